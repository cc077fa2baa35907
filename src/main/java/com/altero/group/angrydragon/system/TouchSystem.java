/*
 * Does the same per-frame move as TouchControlSystem, but for entities with a Touch component.
 */
package com.altero.group.angrydragon.system;

import com.artemis.Aspect;
import com.artemis.ComponentMapper;
import com.artemis.Entity;
import com.artemis.annotations.Mapper;
import com.artemis.systems.EntityProcessingSystem;
import com.altero.group.angrydragon.components.Touch;
import com.altero.group.angrydragon.components.Transform;
import com.altero.group.angrydragon.components.Velocity;

public class TouchSystem extends EntityProcessingSystem{
	
	@Mapper
	private ComponentMapper<Velocity> vm;
	@Mapper
	private ComponentMapper<Transform> tm;
	@Mapper
	private ComponentMapper<Touch> touchm;

	/**
	 * These are separate from TouchControlSystem's axes. With ASIX_Y at -1 and speed 3, an entity
	 * moves down 3 units every frame, whatever the frame time.
	 */
	public static float ASIX_X = 0;
	public static float ASIX_Y = 0;
	
	public TouchSystem() {
		super(Aspect.getAspectForAll(Touch.class, Velocity.class,
				Transform.class));
	}

	@Override
	protected void process(Entity e) {
		Transform transform = tm.getSafe(e);
		Touch touchControl = touchm.getSafe(e);
		
		if(transform != null) {
			float x = transform.getX() + ASIX_X * touchControl.speed;
			float y = transform.getY() + ASIX_Y * touchControl.speed;
			transform.setXY(x,y);
		}
		
	}

}
