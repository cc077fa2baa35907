/*
 * Handles entities whose Expire timer has run out by removing them from LevelShare's side and kind
 * lists, and by spawning a follow-up entity for some armor kinds. A normal player bullet leaves a
 * final bullet 60 velocity units ahead of its position. An expiring pet is replaced by the
 * selected pet when the kinds differ and a pet ID is selected. The Expire timer is advanced every
 * frame, whether or not it has run out.
 */
package com.altero.group.angrydragon.system;

import com.artemis.Aspect;
import com.artemis.ComponentMapper;
import com.artemis.Entity;
import com.artemis.annotations.Mapper;
import com.artemis.systems.EntityProcessingSystem;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.altero.group.angrydragon.components.Armor;
import com.altero.group.angrydragon.components.Expire;
import com.altero.group.angrydragon.components.Side;
import com.altero.group.angrydragon.components.Transform;
import com.altero.group.angrydragon.components.Velocity;
import com.altero.group.angrydragon.specific.Def;
import com.altero.group.angrydragon.specific.EntityFactory;
import com.altero.group.angrydragon.specific.LevelShare;
import com.altero.group.angrydragon.specific.U;
import com.altero.group.angrydragon.specific.Utils;
import com.altero.group.common.G;

public class ExpireSystems extends EntityProcessingSystem {

	@Mapper
	private ComponentMapper<Armor> am;
	@Mapper
	private ComponentMapper<Expire> exp;
	@Mapper
	private ComponentMapper<Transform> trm;
	@Mapper
	private ComponentMapper<Velocity> vm;
	private LevelShare levelShared;

	private EntityFactory entityFactory;

	@SuppressWarnings("unchecked")
	public ExpireSystems(LevelShare levelShared_, EntityFactory entityFactory_) {
		super(Aspect.getAspectForAll(Transform.class, Expire.class));
		this.levelShared = levelShared_;
		this.entityFactory = entityFactory_;

	}

	@Override
	protected void process(Entity e) {
		float dt = Gdx.graphics.getDeltaTime();
		Expire expire = exp.getSafe(e);
		Armor armor = am.getSafe(e);
		Armor.ArmorKind armorKind = Armor.ArmorKind.NONE;
		if (armor != null) {
			armorKind = armor.getKind();
		}

		if (expire.isExpire()) {
			Transform tranform = trm.getSafe(e);
			Velocity velocity = vm.getSafe(e);
			if (e != null) {
				// Side and Armor are read with getComponent and no null check, so entities that
				// expire here are expected to carry both.
				levelShared.removeEntity(
						e,
						e.getComponent(Side.class).getSide(),
						e.getComponent(Armor.class)
								.getKindSide());
			}

			if (armorKind == Armor.ArmorKind.BULLET_NORMAL) {
				// For example, a bullet at (100, 50) with velocity (1, 0) leaves its final bullet
				// at (160, 50).
				entityFactory.createBulletNormalFinal(new Def(new Vector2(
						tranform.getX() + velocity.getX() * 60,
						tranform.getY() + velocity.getY() * 60), new Vector2(0,
						0), 0, U.PLAYER,
						Armor.ArmorKind.BULLET_NORMAL_FINAL) ,0);
			} else if (armorKind == Armor.ArmorKind.PET_PLAYER_ONE
					|| armorKind == Armor.ArmorKind.PET_PLAYER_TWO
					|| armorKind == Armor.ArmorKind.PET_PLAYER_THREE) {
				
				// Nothing spawns when the selected pet ID is negative, or when the expiring pet
				// already has the selected pet's kind.
				if (armorKind != Utils.getAmorKindPet()
						&& G.config.isSelectedPetID() >= 0) {
					entityFactory.create(
							new Def(new Vector2(tranform
									.getX(), tranform.getY()), new Vector2(0.2f,
									0),
									G.config.getLevelPowerPets(G.config.isSelectedPetID()),
											U.PLAYER, Utils.getAmorKindPet(), 1,
											100)
									.setID(G.config.isSelectedPetID()));

				}
			}

		}
		expire.increaseDelayTime(dt);
	}
}
