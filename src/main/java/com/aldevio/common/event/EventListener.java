/*
 * Callback that EventBus.post invokes with the posted parameter for a matching name.
 */
package com.aldevio.common.event;

public interface EventListener {
	void onEvent(Object param);
}
