package com.aldevio.module;

/**
 * What the engine list shows of an engine. The id doubles as the engine's radio button id, so it
 * is positive and distinct.
 */
public interface EngineInfo {
	int getId();

	String getTitle();
}
