/*
 * Pairs an event name with its listener; the private constructor allows creation only inside this
 * class.
 */
package com.aldevio.common.event;

final class EventSubscription {
	String eventName;
	EventListener listener;

	private EventSubscription() {
	}
}
