/*
 * Drags the player by touch. The system also acts as a libGDX InputProcessor. touchDown stores the
 * world-space touch point and sets isFire. Each touchDragged moves the player's Transform by the
 * world-space distance since the last point, scaled by the slowdown percent and clamped to the
 * 960x640 area. touchUp clears isFire. The process method only refreshes that percent from the
 * Touchable entity's Lower component.
 */
package com.altero.group.angrydragon.system;

import com.artemis.Aspect;
import com.artemis.ComponentMapper;
import com.artemis.Entity;
import com.artemis.annotations.Mapper;
import com.artemis.systems.EntityProcessingSystem;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.math.Vector3;
import com.altero.group.angrydragon.components.Lower;
import com.altero.group.angrydragon.components.Touchable;
import com.altero.group.angrydragon.components.Transform;
import com.altero.group.angrydragon.components.Velocity;
import com.altero.group.angrydragon.specific.LevelShare;
import com.altero.group.common.G;

public class TouchableSystem extends EntityProcessingSystem implements
		InputProcessor {

	@Mapper
	private ComponentMapper<Velocity> vm;
	@Mapper
	private ComponentMapper<Transform> tm;

	@Mapper
	private ComponentMapper<Touchable> touchm;
	@Mapper
	private ComponentMapper<Lower> lwm;

	private Vector3 v3tmp = new Vector3(0, 0, 0),v3tms = new Vector3(0, 0, 0),v3tmc = new Vector3(0, 0, 0);
	private float x = 0,y = 0;
	/**
	 * These give the player box size used for clamping: half of w and half of h are kept clear of
	 * each edge.
	 */
	public static int w = 200;
	public static int h = 150;
	private LevelShare levelShared;

	private float lowerPercent = 1;
	public TouchableSystem(LevelShare levelShared_) {
		super(Aspect.getAspectForAll(Touchable.class));
		levelShared = levelShared_;
	}

	@Override
	protected void process(Entity entity) {

		Lower lower = lwm.getSafe(entity);
		if(lower != null){
			// If several entities are Touchable, the last one processed sets the percent.
			lowerPercent = lower.getLowerSpeedPercent();
		}else{
			lowerPercent = 1;
		}
	}

	@Override
	public boolean keyDown(int keycode) {

		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}
	boolean touch = false;
	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		// While finger 0 stays down, touch stays true and later touchDown calls are ignored.
		// touchUp refreshes the flag.
		if (!touch)
		{
			if(pointer <= 0 && G.update){
				
				touch = Gdx.input.isTouched(0);
				
				levelShared.isFire = true;
				
				G.camera.unproject(v3tmp.set(screenX, screenY, 0.0f));

				
			}
		}
		// Returning false leaves the event unhandled, so other input processors in a chain still
		// receive it.
		return false;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		if(pointer== 0)
		{
			x = 0;
			y = 0;
			
			levelShared.isFire = false;

			touch = Gdx.input.isTouched(0);
		}
		return false;
	}
	float xx = 0;
	float yy = 0;
	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		if(!levelShared.isStopControl && 
				!levelShared.isGameOver 
				&& levelShared.getCurrentHealth() > 0)
		{
			if(pointer <= 0 && G.update){
				G.camera.unproject(v3tms.set(screenX, screenY, 0.0f));

				// v3tmp is reset to the current point below, so each drag step moves by the
				// increment only. A drag of 10 world units with percent 0.5 moves the player 5.
				x = v3tms.x - v3tmp.x;
				y = v3tms.y - v3tmp.y;
				
				G.camera.unproject(v3tmp.set(screenX, screenY, 0.0f));
			
				Transform transform = tm.get(levelShared.getEntityPlayer());
				
				// The move is skipped when the touch point equals the last applied one, which is
				// tracked in v3tmc.
				if (transform != null && !v3tmc.idt(v3tms)) {
					// With w at 200 and h at 150, x stays within 100 to 860 and y within 75 to
					// 565. A NaN target fails both comparisons and leaves that coordinate
					// unchanged.
					xx = transform.getX() + (x) * lowerPercent;
					yy = transform.getY() + (y) * lowerPercent;
					
					// keep the player inside the 960x640 play area
					if(xx <= (w)/2){
						transform.setX((w)/2);
					}else if(xx >= 960 - (w/2)){
						transform.setX(960 - (w/2));
					}else if(!Float.isNaN(xx)){
						transform.setX(xx);
					}
					
					if(yy <= h/2){
						transform.setY(h/2);
					}else if(yy > 640 - (h/2)){
						transform.setY(640 - (h/2));
					}else if(!Float.isNaN(yy)){
						transform.setY(yy);
					}
					
					v3tmc.set(v3tms);
				}				
			}
		}
		
		return false;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {

		return false;
	}

	@Override
	public boolean scrolled(int amount) {

		return false;
	}

}
