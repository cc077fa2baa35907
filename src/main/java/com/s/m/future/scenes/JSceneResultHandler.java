package com.s.m.future.scenes;

public interface JSceneResultHandler<T>
{
	void handleSceneResult(T result);
}
