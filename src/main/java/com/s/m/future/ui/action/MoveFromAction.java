package com.s.m.future.ui.action;

import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;

/**
 * Moves the actor from a given position to the position it has when the action begins.
 */
class MoveFromAction extends TemporalAction 
{
	private boolean keepX;
	private boolean keepY;
	private float startX, startY;
	private float endX, endY;

	/**
	 * Creates a new MoveFromAction 
	 * @param startX	starting X value
	 * @param startY	starting Y value
	 * @param duration 	length in seconds of this action
	 */
	public MoveFromAction(float startX, float startY, float duration)
	{
		this.startX = startX;
		this.startY = startY;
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
		// The end point is read when the action starts, so the actor returns to wherever it is at
		// that moment.
		endX = actor.getX();
		endY = actor.getY();
		
		// A kept axis has start equal to end, so the actor does not move along it.
		if(keepX)
			startX = endX;
		if(keepY)
			startY = endY;
	}

	@Override
	protected void update(float percent) 
	{
		// TemporalAction has already applied the interpolation to percent. With start 0, end 100
		// and percent 0.5, the coordinate is 50.
		actor.setPosition(startX + (endX - startX) * percent, startY + (endY - startY) * percent);
	}
}
