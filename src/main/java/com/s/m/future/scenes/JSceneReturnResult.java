package com.s.m.future.scenes;

/**
 * A scene that hands a result to its handler when it is closed (see JSceneManager.pushSceneReturnResult)
 */
public abstract class JSceneReturnResult<T> extends JScene
{
	JSceneResultHandler<T> resultHandler;

	public abstract T getSceneResult();
}
