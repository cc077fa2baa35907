/*
 * Keeps child entities pinned to a parent. Each frame the child's Transform is set to the parent's
 * position plus the offset stored in ParentComponent. When the parent is gone, a child with both
 * Side and Armor is passed to LevelShare for removal, together with its own children. A child with
 * neither component is deleted directly.
 */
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
import com.altero.group.angrydragon.components.Weapon;
import com.altero.group.angrydragon.specific.LevelShare;

public class MoveToParentSystem extends EntityProcessingSystem{
	
	@Mapper
	private ComponentMapper<Transform> tm;
	@Mapper
	private ComponentMapper<ParentComponent> cm;
	@Mapper
	private ComponentMapper<Side> sdm;
	@Mapper
	private ComponentMapper<Armor> am;
	@Mapper
	private ComponentMapper<Weapon> wm;
	
	private LevelShare levelShared = null;

	public MoveToParentSystem(LevelShare levelShared_) {
		super(Aspect.getAspectForAll(ParentComponent.class));
		levelShared = levelShared_;
	}

	@Override
	protected void process(Entity entity) {
		
		ParentComponent chilren =  cm.get(entity);
		
		if(chilren != null){
			Transform tranform = tm.getSafe(entity);
			Side side = sdm.getSafe(entity);
			
			
			Entity parrent = chilren.getParent();
			Armor armor = am.getSafe(entity);
			// The identity check confirms that the world still holds this exact entity under the
			// parent's id. Example: a parent at (100, 200) with offset (10, -5) puts the child at
			// (110, 195).
			if(parrent != null && world.getEntity(parrent.getId()) == parrent){
				Transform transformParrent = tm.getSafe(parrent);
				tranform.setXY(transformParrent.getX() + chilren.getX(),
						transformParrent.getY() + chilren.getY());
			}else{
				if(side != null && armor != null){
					tranform.removeChildrenAll(levelShared);
					levelShared.removeEntity(entity, side.getSide(), armor.getKindSide());
				}else if(side == null && armor == null){
					entity.deleteFromWorld();
				}
			} 
		}	
	}	
}
