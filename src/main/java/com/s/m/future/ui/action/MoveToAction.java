package com.s.m.future.ui.action;

import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;

class MoveToAction extends TemporalAction 
{
	private boolean keepX;
	private boolean keepY;
	private float startX, startY;
	private float endX, endY;

	/**
	 * Creates a new MoveToAction 
	 * @param endX End X value
	 * @param endY End Y value
	 * @param duration 	length in seconds of this action
	 */
	public MoveToAction(float endX, float endY, float duration)
	{
		this.endX = endX;
		this.endY = endY;
		setDuration(duration);
		keepX = false;
		keepY = false;
	}
	
	public void setKeepX(boolean keepX)
	{
		this.keepX = keepX;
	}
	
	public void setKeepY(boolean keepY)
	{
		this.keepY = keepY;
	}

	@Override
	protected void begin() 
	{
		// The start is read when the action begins, so the move runs from wherever the actor is
		// then.
		startX = actor.getX();
		startY = actor.getY();
		
		// A kept axis overwrites the end value given to the constructor with the start, so the
		// actor does not move along it.
		if(keepX)
			endX = startX;
		if(keepY)
			endY = startY;
	}

	@Override
	protected void update(float percent) 
	{
		actor.setPosition(startX + (endX - startX) * percent, startY + (endY - startY) * percent);
	}
}
