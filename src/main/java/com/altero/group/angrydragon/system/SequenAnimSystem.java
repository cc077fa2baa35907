/*
 * Waits for an entity's current animation to finish, then switches it to idle and removes the
 * SequenAnim marker. InitBossSystem adds that marker after starting the boss aim animation.
 */
package com.altero.group.angrydragon.system;

import com.artemis.Aspect;
import com.artemis.ComponentMapper;
import com.artemis.Entity;
import com.artemis.annotations.Mapper;
import com.artemis.systems.EntityProcessingSystem;
import com.altero.group.angrydragon.components.SequenAnim;
import com.altero.group.angrydragon.components.Side;
import com.altero.group.angrydragon.components.Transform;
import com.altero.group.angrydragon.components.Visual;

public class SequenAnimSystem extends EntityProcessingSystem{
	@Mapper
	private ComponentMapper<Transform> tm;
	@Mapper
	private ComponentMapper<Visual> visulm;
	@Mapper
	private ComponentMapper<Side> sidem;
	
	public SequenAnimSystem() {
		super(Aspect.getAspectForAll(Transform.class,Visual.class,SequenAnim.class));
	}

	@Override
	protected void process(Entity entity) {
		Visual visual = visulm.getSafe(entity);
		if(visual.animator().isCurrentPlayFinish()){
			
			visual.animator().helperPlayIdle(1f);
			
			// Removing the marker and calling changedInWorld drops the entity from this system, so
			// idle is started only once.
			entity.removeComponent(SequenAnim.class);
			entity.changedInWorld();
		}
	}

}
