/*
 * Drives a libGDX OrthographicCamera from gestures: a drag pans, a two-finger pinch or the scroll
 * wheel sets zoom between 1 and 1.5, and every move goes through fixPosition so the view, 480 by
 * 320 half-size scaled by zoom, stays inside the map. touchDown records the zoom and the world
 * point between the two pointers, and zoom then uses them as its base and anchor. update must be
 * called each frame to play the timed zoom-back to MIN_ZOOM that the constructor starts. The
 * detector from getGestureDetector shares the allowUp flag with pan and zoom.
 */
package com.altero.group.common;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;

public class CameraControling implements GestureDetector.GestureListener
{
	private static final float MIN_ZOOM = 1f;
	private static final float MAX_ZOOM = 1.5f;
	private static final float DOUBLE_TAP_ZOOM_TIME = 0.3f;
	
	private final Vector3 v3tmp = new Vector3();

	private OrthographicCamera camera = null;
	private float mapWidth = 0;
	private float mapHeight = 0;

	private float currentZoom = MIN_ZOOM;
	private float zoomAtX = 0;
	private float zoomAtY = 0;
	private boolean allowUp = true;

	private float doubleTapOldX = 0, doubleTapOldY = 0;
	private float doubleTapZoomAtX = 0, doubleTapZoomAtY = 0;
	private float doubleTapZoomOld = 0;
	/**
	 * Seconds left in the zoom-back animation. update runs it only while this is above zero, and
	 * it stops at exactly zero.
	 */
	private float doubleTapZoomDelay = -1;
	
	
 	public CameraControling(OrthographicCamera camera_, float mapWidth_, float mapHeight_)
 	{
 		camera = camera_;
 		mapWidth = mapWidth_;
 		mapHeight = mapHeight_;
 		
 		// Starts an animation that, over DOUBLE_TAP_ZOOM_TIME, eases zoom from its current value
 		// to MIN_ZOOM while the centre moves from (x+480, y) to (x+480, y-320).
 		doubleTapOldX = camera.position.x+480f;
 		doubleTapOldY = camera.position.y;
 	
 		doubleTapZoomAtX = camera.position.x+480f;
 		doubleTapZoomAtY = camera.position.y-320f;
 		doubleTapZoomOld = camera.zoom;
 		doubleTapZoomDelay = DOUBLE_TAP_ZOOM_TIME;
 		
 		fixPosition(camera.position.x, camera.position.y, camera.zoom);
 	}
	
	public GestureDetector getGestureDetector() 
	{
		// Each call builds a new detector bound to this listener. touchDown resets allowUp, so a
		// release is reported normally unless pan or zoom ran first.
		return new GestureDetector(this) 
		{
			@Override
			public boolean touchDown(float x, float y, int pointer, int button) 
			{
				allowUp=true;
				return super.touchDown(x, y, pointer, button);
			}
			@Override
			public boolean touchUp(float x, float y, int pointer, int button)
			{
				// After a pan or zoom the detector still sees the release, but it is reported as
				// handled.
				boolean handled = super.touchUp(x, y, pointer, button);
				if (allowUp ==false) 
				{
					return true;
				}
				return handled;
			}
			@Override
			public boolean scrolled(int amount) 
			{
				currentZoom = camera.zoom;
				zoomAtX = camera.position.x;
				zoomAtY = camera.position.y;
				// Scroll reuses zoom with a ratio of 1/(1 - 0.1*amount), anchored at the current
				// centre. Amount 1 gives about 1.11 times the zoom (further out), and amount -1
				// gives about 0.91.
				zoom(1, 1f - amount * 0.1f);
				return false;
			}
		};
	}
	
	public void update(float dt)
	{
		if (doubleTapZoomDelay > 0)
		{
			doubleTapZoomDelay -= dt;
			if (doubleTapZoomDelay < 0)
				doubleTapZoomDelay = 0;
			
			// ratio climbs from 0 to 1 as the delay runs out. With 0.15 s left it is 0.5, so zoom
			// and centre sit halfway between start and target.
			float ratio = 1 - (doubleTapZoomDelay / DOUBLE_TAP_ZOOM_TIME);
			
			camera.zoom = doubleTapZoomOld + (MIN_ZOOM - doubleTapZoomOld) * ratio;
			fixPosition(
					doubleTapOldX + (doubleTapZoomAtX - doubleTapOldX) * ratio,
					doubleTapOldY + (doubleTapZoomAtY - doubleTapOldY) * ratio,
					camera.zoom);
		}
	}
	
	// Touch.
	@Override
	public boolean touchDown(float x, float y, int pointer, int button)
	{	
		currentZoom = camera.zoom;
		// The anchor is the midpoint of pointers 0 and 1 read from Gdx.input, not x and y, turned
		// into world coordinates so a pinch centres on the gap between the fingers.
		camera.unproject(v3tmp.set( (Gdx.input.getX(0)+Gdx.input.getX(1))/2,(Gdx.input.getY(0)+Gdx.input.getY(1))/2,0));
		zoomAtX=v3tmp.x;
		zoomAtY=v3tmp.y;
		return false;
	}
	
	@Override
	public boolean tap(float x, float y, int count, int button) 
	{
		return false;
	}
		
	@Override
	public boolean fling(float velocityX, float velocityY, int button) 
	{
		return false;
	}

	@Override
	public boolean longPress(float x, float y) 
	{	
		return false;
	}

	@Override
	public boolean pan(float x, float y, float deltaX, float deltaY)
	{	
      	float newZoom = camera.zoom;
      	// Screen-pixel deltas are scaled by zoom into world units. y is added because screen y
      	// grows downward. deltaX 10 at zoom 1.5 moves the camera 15 units left.
      	float cx = camera.position.x - deltaX * newZoom;
      	float cy = camera.position.y + deltaY * newZoom;
      	
      	fixPosition(cx, cy, newZoom);
      	allowUp=false;
      	return false;
	}

	@Override
	public boolean panStop(float x, float y, int pointer, int button) 
	{	
		return false;
	}

	@Override
	public boolean zoom(float initialDistance, float distance)
	{	
		// Spreading the fingers makes distance exceed initialDistance, which lowers zoom.
		// currentZoom 1.2 going from 100 to 150 gives 0.8, which is clamped up to 1.
		float ratio = initialDistance / distance;
		camera.zoom = currentZoom * ratio;
		if (camera.zoom > MAX_ZOOM)
			camera.zoom = MAX_ZOOM;
		else if (camera.zoom < MIN_ZOOM)
			camera.zoom = MIN_ZOOM;
		
		fixPosition(zoomAtX, zoomAtY, camera.zoom);
		allowUp=false;
		return false;
	}

	@Override
	public boolean pinch(Vector2 initialPointer1, Vector2 initialPointer2,
			Vector2 pointer1, Vector2 pointer2)
	{
		return false;
	}
	
	// Keeps the camera view inside the map bounds for the given zoom.
	private void fixPosition(float cx, float cy, float zoom)
	{
		// At zoom 1.5 with mapWidth 2000, cx is held within 720 to 1280.
		if (cx < 480f*zoom)
			cx = 480f*zoom;
		else if (cx > mapWidth-480f*zoom)
			cx = mapWidth-480f*zoom;
		
		if (cy < 320f*zoom)
			cy = 320f*zoom;
		else if (cy > mapHeight-320f*zoom)
			cy = mapHeight-320f*zoom;
		
		camera.position.set(cx, cy, 0);
	}
	
	public void zoomMoveToPosition(float cx, float cy)
	{
		// Jumps straight to MAX_ZOOM centred on the given point, clamped. A zoom-back still
		// running in update will overwrite it.
		camera.zoom = MAX_ZOOM;
		fixPosition(cx, cy, camera.zoom);
	}
	
	
}
