/*
 * Runs a boss's death sequence in two phases. While the BossDie delay lasts, the boss's children
 * are removed once, animation 10 is played, destroy effects spawn at random spots near the boss,
 * and village and griffin bosses sink until y reaches 100. After the delay, once animation 10
 * finishes, the boss drifts left, fades, expires after five seconds and clears the LevelShare boss
 * flags. Any DataGift gold is then split into coin items.
 */
package com.altero.group.angrydragon.system;

import com.artemis.Aspect;
import com.artemis.ComponentMapper;
import com.artemis.Entity;
import com.artemis.annotations.Mapper;
import com.artemis.systems.EntityProcessingSystem;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.altero.group.angrydragon.components.AddCoin;
import com.altero.group.angrydragon.components.Alpha;
import com.altero.group.angrydragon.components.Armor;
import com.altero.group.angrydragon.components.BossDie;
import com.altero.group.angrydragon.components.DataGift;
import com.altero.group.angrydragon.components.Expire;
import com.altero.group.angrydragon.components.Side;
import com.altero.group.angrydragon.components.Transform;
import com.altero.group.angrydragon.components.Velocity;
import com.altero.group.angrydragon.components.Visual;
import com.altero.group.angrydragon.specific.Def;
import com.altero.group.angrydragon.specific.EntityFactory;
import com.altero.group.angrydragon.specific.LevelShare;
import com.altero.group.angrydragon.specific.U;
import com.altero.group.common.G;

public class BossDieSystem extends EntityProcessingSystem {

	@Mapper private ComponentMapper<Armor> arm;
	@Mapper private ComponentMapper<BossDie> bdm;
	@Mapper private ComponentMapper<DataGift> dm;
	@Mapper private ComponentMapper<Side> sidem;
	@Mapper private ComponentMapper<Transform> tm;
	@Mapper private ComponentMapper<Velocity> vlm;
	@Mapper private ComponentMapper<Visual> vsm;

	private LevelShare levelShare;
	private EntityFactory entityFactory;

	@SuppressWarnings("unchecked")
	public BossDieSystem(EntityFactory entityFactory_, LevelShare levelShare_) {
		super(Aspect
				.getAspectForAll(Visual.class, Transform.class, BossDie.class));
		this.entityFactory = entityFactory_;
		this.levelShare = levelShare_;
	}

	@Override
	protected void process(Entity e) {

		float dt = Gdx.graphics.getDeltaTime();
		Transform transform = tm.getSafe(e);
		Velocity velocity = vlm.getSafe(e);
		Side safe = sidem.getSafe(e);
		BossDie bossdie = bdm.getSafe(e);
		Visual visual = vsm.getSafe(e);
		Armor armor = arm.getSafe(e);
		// Bosses without Armor count as NONE, which skips the sinking step.
		Armor.ArmorKind armorKind = Armor.ArmorKind.NONE;

		if (armor != null) {
			armorKind = armor.getKind();
		}
		if (bossdie.isDelay()) {
			// isStartBossDie makes child removal a one-time step. It is also checked in the
			// after-delay branch, so children are removed even if the delay is already over on the
			// first frame.
			if (bossdie.isStartBossDie) {
				transform.removeChildrenAll(levelShare);
				bossdie.isStartBossDie = false;
			}

			if (bossdie.isActiEffect()) {

				// Play is started only when animation 10 is not current, so it does not restart
				// every frame.
				if (visual.animator().getCurrentPlayID() != 10) {
					visual.animator().play(10, 0.8f,
							0);
				}

				// nextInt(200) - 100 gives an offset from -100 to 99 on each axis.
				float x = transform.getX() + G.rand.nextInt(200)
						- 100;
				float y = transform.getY() + G.rand.nextInt(200)
						- 100;

				G.effManager.playEffect("e_destroy", x, y);
			} else {
				bossdie.decreaseTimePending(dt);
			}
			if (armorKind == Armor.ArmorKind.BOSS_VILLAGE
					|| armorKind == Armor.ArmorKind.BOSS_GRIFFIN) {

				velocity.setY(-1);
				if (transform.getY() <= 100.0f) {
					transform.setY(100.0f);
					velocity.setY(0);
				}

			}
			bossdie.decreaseTimeDelay(dt);

		} else {
			if (bossdie.isStartBossDie) {
				transform.removeChildrenAll(levelShare);
				bossdie.isStartBossDie = false;
			}

			if (visual.animator().getCurrentPlayID() != 10) {
				visual.animator().play(
						10,
						0.8f,
						0);
			} else {
				if (visual.animator().getCurrentPlayID()==10&&visual.animator().isCurrentPlayFinish()) {
					velocity.setX(-1);
					// Adding Expire and Alpha and removing BossDie means this branch runs only
					// once; after changedInWorld the entity leaves this system.
					e.addComponent(new Expire(5.0f));
					
					e.addComponent(new Alpha(true, 2,1, 0));
					e.removeComponent(bossdie);
					e.changedInWorld();
					G.stopupdatebg = false;
					levelShare.actionBoss = false;
					levelShare.isStopControl = false;
					levelShare.enableHealthBoss = false;
					DataGift  datagift = dm.getSafe(e);
					if (datagift!=null) {
							// Gold is split into at most 20 coin items. For example, 95 gold gives
							// 20 items of 4 each, and integer division drops the remaining 15; 7
							// gold gives 7 items of 1.
							int number = 20;
							int amout;
							if (datagift.getGold()<number) {
								number = datagift.getGold();
								amout = 1;
							}else{
								amout = datagift.getGold()/number;
							}
							
							for (int i = 0; i < number; i++) {
								Entity itemBoss = entityFactory.create(new Def(new Vector2(
										transform.getX(), transform.getY()),
										U.DECORATION,
										Armor.ArmorKind.ICON_ITEM,
										8, amout),1);
								
								itemBoss.addComponent(new AddCoin());
								itemBoss.changedInWorld();
							}
							e.removeComponent(datagift);
							e.changedInWorld();
							levelShare.getUiGameScene().playMusicBackground();	
					}
				}
			}

		}
	}
}
