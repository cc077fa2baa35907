/*
 * Runs a timed movement effect stored in EffectMoveComponent. When the effect finishes, it sets
 * the velocity speed to the value the component holds and removes the component, so the entity
 * leaves this system.
 */
package com.altero.group.angrydragon.system;

import com.artemis.Aspect;
import com.artemis.ComponentMapper;
import com.artemis.Entity;
import com.artemis.annotations.Mapper;
import com.artemis.systems.EntityProcessingSystem;
import com.badlogic.gdx.Gdx;
import com.altero.group.angrydragon.components.EffectMoveComponent;
import com.altero.group.angrydragon.components.Side;
import com.altero.group.angrydragon.components.Transform;
import com.altero.group.angrydragon.components.Velocity;

public class EffectMoveSystem extends EntityProcessingSystem {

	@Mapper private ComponentMapper<EffectMoveComponent> effm;
	@Mapper private ComponentMapper<Side> sidem;
	@Mapper private ComponentMapper<Transform> tm;
	@Mapper private ComponentMapper<Velocity> vlm;

	@SuppressWarnings("unchecked")
	public EffectMoveSystem() {
		super(Aspect.getAspectForAll(Transform.class,EffectMoveComponent.class));
	}

	@Override
	protected void process(Entity e) {
		float dt = Gdx.graphics.getDeltaTime();
		Transform transform = tm.getSafe(e);
		EffectMoveComponent componentMove = effm.getSafe(e);

		// Starting a move and finishing are exclusive within a frame. The timer is decreased after
		// either branch, including on the frame the component is removed.
		if (componentMove.moveNext()) {
			componentMove.startMoveAmoutX(transform);
		} else if (componentMove.isFinish()) {
			// Velocity is read without a null check here, so entities that reach the end of the
			// effect are expected to have one.
			Velocity velocity = vlm.getSafe(e);
			velocity.setSpeed(componentMove.getSpeed());
			e.removeComponent(EffectMoveComponent.class);
			e.changedInWorld();
		}
		componentMove.decreaseTimeMove(dt);
	}
}
