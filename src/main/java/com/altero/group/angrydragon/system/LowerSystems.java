/*
 * Applies a timed slowdown. On the first pass of a Lower component it saves the entity's real
 * speed and scales the speed by the lower percent. When the Lower expires it restores that speed
 * and removes the component. For the player side the percent is also written to LevelShare while
 * the slowdown lasts and reset to 1 afterward.
 */
package com.altero.group.angrydragon.system;

import com.artemis.Aspect;
import com.artemis.ComponentMapper;
import com.artemis.Entity;
import com.artemis.annotations.Mapper;
import com.artemis.systems.EntityProcessingSystem;
import com.badlogic.gdx.Gdx;
import com.altero.group.angrydragon.components.Armor;
import com.altero.group.angrydragon.components.Lower;
import com.altero.group.angrydragon.components.Side;
import com.altero.group.angrydragon.components.Transform;
import com.altero.group.angrydragon.components.Velocity;
import com.altero.group.angrydragon.components.Weapon;
import com.altero.group.angrydragon.specific.EntityFactory;
import com.altero.group.angrydragon.specific.LevelShare;
import com.altero.group.angrydragon.specific.U;

public class LowerSystems extends EntityProcessingSystem{
	@Mapper
	private ComponentMapper<Transform> trm;
	@Mapper
	private ComponentMapper<Side> sidem;
	@Mapper
	private ComponentMapper<Lower> lowerm;
	@Mapper
	private ComponentMapper<Velocity> vm;
	@Mapper
	private ComponentMapper<Weapon> wpm;
	@Mapper
	private ComponentMapper<Armor> am;
	
	
	private LevelShare levelShared;
	private EntityFactory entityFactory;

	public LowerSystems(LevelShare levelShared_,EntityFactory  entityFactory_) {
		super(Aspect.getAspectForAll(Transform.class,Lower.class));
		levelShared = levelShared_;
		entityFactory = entityFactory_;
	}

	@Override
	protected void process(Entity entity) {
		float dt = Gdx.graphics.getDeltaTime();
		Transform transform = trm.getSafe(entity);
		Side side = sidem.getSafe(entity);
		Velocity velocity = vm.getSafe(entity);
		
		Lower lower = lowerm.getSafe(entity);
		// Scaling example: a speed of 200 with percent 0.5 becomes 100, and 200 is kept in the
		// Lower for the restore.
		if(lower.isInitLow()){
			if(side.getSide() == U.PLAYER){		
				levelShared.setlowerSpeedPercent(lower.getLowerSpeedPercent());
			}
			lower.setSpeedTruth(velocity.getSpeed());
			velocity.setSpeed(velocity.getSpeed() * lower.getLowerSpeedPercent());
			lower.setInitLow(false);
		}
		// This check runs after the init block, so a Lower that is already expired on its first
		// frame still saves the true speed before putting it back.
		if(lower.expiredLower()){
			if(side.getSide() == U.PLAYER){
				levelShared.setlowerSpeedPercent(1f);
			}
			velocity.setSpeed(lower.getSpeedTruTh());
			entity.removeComponent(Lower.class);
			entity.changedInWorld();
		}
		// The countdown runs after the expiry check, so each frame's expiry test sees the time
		// left from the previous frame.
		lower.decreateTime(dt);
		
	}

}
