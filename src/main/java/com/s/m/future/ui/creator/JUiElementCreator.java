package com.s.m.future.ui.creator;

/**
 * Creates ui elements of one kind from the given params
 */
public interface JUiElementCreator<T>
{
	T create(boolean forceNewStyle, Object... params);
}
