package com.altero.group.angrydragon.system;

import com.artemis.Aspect;
import com.artemis.ComponentMapper;
import com.artemis.Entity;
import com.artemis.annotations.Mapper;
import com.artemis.systems.EntityProcessingSystem;
import com.altero.group.angrydragon.components.Armor;
import com.altero.group.angrydragon.components.ParentComponent;
import com.altero.group.angrydragon.components.Side;
import com.altero.group.angrydragon.components.Transform;
import com.altero.group.angrydragon.components.Velocity;
import com.altero.group.angrydragon.specific.EntityFactory;
import com.altero.group.angrydragon.specific.LevelShare;

/**
 * Moves every entity by its Velocity, in units per second of world time. An entity that has left
 * the screen (Transform.isDie) is removed through LevelShare together with its children; a child
 * held at an offset from its parent (ParentComponent, e.g. the kame beam 540 units ahead) is left
 * to MoveToParentSystem and its Expire.
 */
public class MovementSystem extends EntityProcessingSystem {

	@Mapper
	private ComponentMapper<Transform> tm;
	@Mapper
	private ComponentMapper<Velocity> vm;
	@Mapper
	private ComponentMapper<Side> sidem;
	@Mapper
	private ComponentMapper<Armor> am;
	@Mapper
	private ComponentMapper<ParentComponent> pm;

	private LevelShare levelShared;
	private EntityFactory entityFactory;

	@SuppressWarnings("unchecked")
	public MovementSystem(LevelShare levelShared_, EntityFactory entityFactory_) {
		super(Aspect.getAspectForAll(Transform.class, Velocity.class));
		this.levelShared = levelShared_;
		this.entityFactory = entityFactory_;
	}

	@Override
	protected void process(Entity e) {
		float dt = world.getDelta();
		Transform transform = tm.get(e);
		Velocity velocity = vm.get(e);
		// Direction times speed times dt: velocity (1, 0) at speed 250 moves 250 units a second.
		transform.setXY(transform.getX() + velocity.getVelocityX() * dt,
				transform.getY() + velocity.getVelocityY() * dt);
		// Every moving entity carries Side and Armor, which the removal needs.
		if (transform.isDie() && !pm.has(e)) {
			transform.removeChildrenAll(levelShared);
			levelShared.removeEntity(e, sidem.get(e).getSide(), am.get(e).getKindSide());
		}
	}

}
