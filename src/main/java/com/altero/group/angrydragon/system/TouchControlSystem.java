/*
 * Moves each entity that has TouchControl, Velocity and Transform by the shared axis values times
 * its own speed, once per frame with no time scaling.
 */
package com.altero.group.angrydragon.system;

import com.artemis.Aspect;
import com.artemis.ComponentMapper;
import com.artemis.Entity;
import com.artemis.annotations.Mapper;
import com.artemis.systems.EntityProcessingSystem;
import com.altero.group.angrydragon.components.TouchControl;
import com.altero.group.angrydragon.components.Transform;
import com.altero.group.angrydragon.components.Velocity;

public class TouchControlSystem extends EntityProcessingSystem {

	@Mapper
	private ComponentMapper<Velocity> vm;
	@Mapper
	private ComponentMapper<Transform> tm;

	@Mapper
	private ComponentMapper<TouchControl> touchm;

	/**
	 * These are static and public, so one pair of axis values drives every matching entity, and at
	 * 0 nothing moves. Example: an x axis of 0.5 with speed 4 adds 2 to x each frame.
	 */
	public static float ASIX_X = 0;
	public static float ASIX_Y = 0;

	public TouchControlSystem() {
		super(Aspect.getAspectForAll(TouchControl.class, Velocity.class,
				Transform.class));
	}

	@Override
	protected void process(Entity e) {
		Transform transform = tm.getSafe(e);
		TouchControl touchControl = touchm.getSafe(e);
		
		if(transform != null) {
			float x = transform.getX() + ASIX_X * touchControl.speed;
			float y = transform.getY() + ASIX_Y * touchControl.speed;
			transform.setXY(x,y);
		}
		
	}

}
