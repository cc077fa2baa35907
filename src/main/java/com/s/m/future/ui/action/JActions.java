/*
 * Static factories, inherited alongside the libGDX Actions helpers, that build the package's
 * move-from and move-to temporal actions with an interpolation. Each longer variant constructs the
 * action, sets its interpolation and returns it, and each shorter overload delegates with
 * Interpolation.linear. The single-axis variants pass 0 for the unused axis and set that axis's
 * keep flag. When the action begins, the actor's current coordinate replaces that 0, so the axis
 * does not move.
 */
package com.s.m.future.ui.action;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class JActions extends Actions
{
	public static Action moveFrom(float x, float y, float duration) 
	{
		return moveFrom(x, y, duration, Interpolation.linear);
	}

	public static Action moveFrom(float x, float y, float duration, Interpolation interpolation) 
	{
		MoveFromAction moveFromAction = new MoveFromAction(x, y, duration);
		moveFromAction.setInterpolation(interpolation);
		return moveFromAction;
	}
	
	public static Action moveXFrom(float x, float duration)
	{
		return moveXFrom(x, duration, Interpolation.linear);
	}
	
	public static Action moveXFrom(float x, float duration, Interpolation interpolation)
	{
		// Example: for x = -50, an actor at (100, 20) when this starts runs from (-50, 20) back to
		// (100, 20), because keepY copies 20 over the 0 passed here.
		MoveFromAction moveFromAction = new MoveFromAction(x, 0 , duration);
		moveFromAction.setInterpolation(interpolation);
		moveFromAction.setKeepY(true);
		return moveFromAction;
	}
	
	public static Action moveYFrom(float y, float duration)
	{
		return moveYFrom(y, duration, Interpolation.linear);
	}
	
	public static Action moveYFrom(float y, float duration, Interpolation interpolation)
	{
		MoveFromAction moveFromAction = new MoveFromAction(0, y , duration);
		moveFromAction.setInterpolation(interpolation);
		moveFromAction.setKeepX(true);
		return moveFromAction;
	}
	
	public static Action moveXTo(float x, float duration, Interpolation interpolation)
	{
		// The end point is used as given and the start is read from the actor when the action
		// begins, so moveXTo(300, 1) from (100, 20) ends at (300, 20).
		MoveToAction moveToAction = new MoveToAction(x, 0, duration);
		moveToAction.setInterpolation(interpolation);
		moveToAction.setKeepY(true);
		return moveToAction;
	}
	
	public static Action moveXTo(float x, float duration)
	{
		return moveXTo(x, duration, Interpolation.linear);
	}
	
	public static Action moveYTo(float y, float duration, Interpolation interpolation)
	{
		MoveToAction moveToAction = new MoveToAction(0, y, duration);
		moveToAction.setInterpolation(interpolation);
		moveToAction.setKeepX(true);
		return moveToAction;
	}
	
	public static Action moveYTo(float y, float duration)
	{
		return moveYTo(y, duration, Interpolation.linear);
	}
}
