/*
 * Counts down each entity's immortality time using the world delta. When a player's immortality
 * has expired and its delay is zero or more, it starts a new IMM_PLAYER period on the player. It
 * does the same for each player weapon listed by LevelShare that has an Immortal component.
 */
package com.altero.group.angrydragon.system;

import com.artemis.Aspect;
import com.artemis.ComponentMapper;
import com.artemis.Entity;
import com.artemis.annotations.Mapper;
import com.artemis.systems.EntityProcessingSystem;
import com.altero.group.angrydragon.components.Armor;
import com.altero.group.angrydragon.components.Health;
import com.altero.group.angrydragon.components.Immortal;
import com.altero.group.angrydragon.components.Transform;
import com.altero.group.angrydragon.specific.LevelShare;
import com.altero.group.angrydragon.specific.U;

import java.util.Iterator;

public class ImmortalSystem extends EntityProcessingSystem {

	@Mapper
	private ComponentMapper<Armor> am;
	@Mapper
	private ComponentMapper<Health> hm;

	@Mapper
	private ComponentMapper<Immortal> im;
	private LevelShare levelShared = null;

	@SuppressWarnings("unchecked")
	public ImmortalSystem(LevelShare levelShared_) {
		super(Aspect.getAspectForAll(Immortal.class, Transform.class));
		this.levelShared = levelShared_;

	}

	@Override
	protected void process(Entity e) {
		// get is used rather than getSafe because the aspect requires Immortal.
		Immortal immortal = im.get(e);
		Armor armor = am.getSafe(e);
		
			immortal.decreaseTimeImmortal(this.world.getDelta());
			// The reset runs only when the time has expired, the delay is zero or more, and the
			// armor kind is PLAYER.
			if (immortal.isExpiredTimeImmortal() && immortal.getTimeDelay()>=0)
				if (armor.getKind()==Armor.ArmorKind.PLAYER) {
					
					immortal.setTimeImmortal(Immortal.IMM_PLAYER);
					immortal.setTimeCurrent(-1);
					Iterator<Entity> entity = levelShared.getReceiveEntity(U.PLAYER, Armor.ArmorKindSide.WEAPON_PLAYER)
							.iterator();

					while (entity.hasNext()) {
						  Entity en = entity.next();
						Immortal immortal1 = im.getSafe(en);	
							if (immortal1!=null) {
								// Weapons get the same IMM_PLAYER time and the same timeCurrent of
								// -1 as the player, so their immortality runs in step with it.
								immortal1.setTimeImmortal(Immortal.IMM_PLAYER);
								immortal1.setTimeCurrent(-1);
							}							
					}
				}
			
	}
}
