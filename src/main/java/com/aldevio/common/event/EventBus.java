/*
 * Lazily created singleton that dispatches named events synchronously on the posting thread. post
 * walks every subscription list in the map and calls each listener whose event name equals the
 * posted one, in HashMap order, which is unspecified. A listener exception stops the dispatch, is
 * logged through LogUtils and is rethrown to the poster.
 */
package com.aldevio.common.event;

import android.os.Handler;

import com.aldevio.module.LogUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * an simple EventBus
 * 
 */
public final class EventBus {
	private final boolean active = true;
	private static EventBus instance = null;
	private Map<Object, List<EventSubscription>> listeners;
	private final Handler handler;

	/**
	 * new Handler() binds to the Looper of whichever thread first calls getInstance, so that call
	 * needs a thread with a Looper.
	 */
	private EventBus() {
		handler = new Handler();
		listeners = new HashMap<Object, List<EventSubscription>>();
	}

	public static EventBus getInstance() {
		if (instance == null) {
			instance = new EventBus();
		}

		return instance;
	}

	/**
	 * post an event to bus
	 * 
	 * @param eventName
	 *            the unique name of event
	 * @param param
	 *            the param will push to event's listener
	 */
	public void post(String eventName, Object param) {
		if (!active) {
			return;
		}

		try {
			Iterator<Map.Entry<Object, List<EventSubscription>>> entries = listeners
					.entrySet().iterator();

			while (entries.hasNext()) {
				Map.Entry<Object, List<EventSubscription>> entry = entries.next();
				List<EventSubscription> eventSubscriptions = entry.getValue();
				for (EventSubscription item : eventSubscriptions) {
					if (item.eventName.equals(eventName)) {
						item.listener.onEvent(param);
					}
				}
			}
		} catch (Exception e) {
			LogUtils.logException(e.getMessage());
			throw e;
		}
	}

}
