/*
 * Base type for a screen that a scene manager drives. The manager fills spriteBatch, bag and
 * sceneManager, calls the require, create, update, render, transition and focus hooks, and
 * disposes the scene. Each scene owns an input multiplexer that the manager attaches while the
 * scene is current.
 */
package com.s.m.future.scenes;

import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Disposable;
import com.s.m.future.input.JInputMultiplexer;
import com.s.m.future.resources.JResourceBag;

public abstract class JScene implements Disposable
{
	protected SpriteBatch spriteBatch;
	/**
	 * Holds the result of requireResources. The manager disposes it and sets it to null when the
	 * scene is disposed.
	 */
	protected JResourceBag bag;
	
	JInputMultiplexer inputMultiplexer;
	JSceneManager sceneManager;

	public JLoadingScene requireLoadingScene()
	{
		return null;
	}

	/**
	 * Called once with true when the scene is shown, then polled with false until it reports at
	 * least 1.
	 */
	public float requireAdditional(boolean init)
	{
		return 1f;
	}

	/**
	 * Returning true consumes a back or escape key, so scenes lower in the stack are not asked.
	 */
	public boolean back()
	{
		return false;
	}

	public void pause()
	{
	}

	public void resume()
	{
	}

	public void focus()
	{
	}

	public void lostFocus()
	{
	}

	public abstract JResourceBag requireResources();

	public abstract void create();

	public abstract void update(float dt);

	public abstract void render();

	@Override
	public abstract void dispose();

	/**
	 * The returned value becomes the step delay; 0 finishes the step at once.
	 */
	public float transitionIn()
	{
		return 0f;
	}

	public float transitionOut()
	{
		return 0f;
	}

	public boolean isUpdateWhenLostFocus()
	{
		return false;
	}

	public JScene()
	{
		this.inputMultiplexer = new JInputMultiplexer();
	}

	public void addInputProcessorFirst(InputProcessor inputProcessor)
	{
		this.inputMultiplexer.addFirst(inputProcessor);
	}

	public void addInputProcessorLaft(InputProcessor inputProcessor)
	{
		this.inputMultiplexer.addLast(inputProcessor);
	}

	public void removeInputProcessor(InputProcessor inputProcessor)
	{
		this.inputMultiplexer.remove(inputProcessor);
	}

	public void removeAllInputProcessor()
	{
		this.inputMultiplexer.clear();
	}

	public JInputMultiplexer getJinputMultiplexer()
	{
		return this.inputMultiplexer;
	}

	public JSceneManager getSceneManager()
	{
		return this.sceneManager;
	}

	public void closeScene()
	{
		// Only scenes passed to gotoScene or pushScene have a manager, and it is cleared again on
		// disposal.
		if(this.sceneManager == null)
			throw new RuntimeException("Can not close a scene that not be managed by any scene manager");

		this.sceneManager.closeScene(this);
	}
}
