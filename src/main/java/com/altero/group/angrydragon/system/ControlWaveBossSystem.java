/*
 * Moves a boss out of the scene and back between waves, driven by its health percentage and
 * LevelShare flags. When the boss is idle and its health lies inside the ControlWaveBoss band, its
 * ControlBossAction is removed and it moves right at speed 150. Once a boss action is active and
 * the boss is past the stored x, it stops and clears the LevelShare stop-control flag. When
 * LevelShare.controlWaveBoss is set and no boss action runs, it moves left and gets an InitBoss
 * component.
 */
package com.altero.group.angrydragon.system;

import com.artemis.Aspect;
import com.artemis.ComponentMapper;
import com.artemis.Entity;
import com.artemis.annotations.Mapper;
import com.artemis.systems.EntityProcessingSystem;
import com.altero.group.angrydragon.components.ControlBossAction;
import com.altero.group.angrydragon.components.ControlWaveBoss;
import com.altero.group.angrydragon.components.Health;
import com.altero.group.angrydragon.components.InitBoss;
import com.altero.group.angrydragon.components.Side;
import com.altero.group.angrydragon.components.Transform;
import com.altero.group.angrydragon.components.Velocity;
import com.altero.group.angrydragon.components.Visual;
import com.altero.group.angrydragon.specific.EntityFactory;
import com.altero.group.angrydragon.specific.LevelShare;

public class ControlWaveBossSystem extends EntityProcessingSystem {

	@Mapper
	private ComponentMapper<ControlBossAction> bam;
	@Mapper
	private ComponentMapper<ControlWaveBoss> ctrm;
	@Mapper
	private ComponentMapper<Health> hm;
	@Mapper
	private ComponentMapper<Side> sidem;
	@Mapper
	private ComponentMapper<Transform> tm;
	@Mapper
	private ComponentMapper<Velocity> vm;

	@Mapper
	private ComponentMapper<Visual> vsm;
	private LevelShare levelShare;

	private EntityFactory entityFactory;

	@SuppressWarnings("unchecked")
	public ControlWaveBossSystem(EntityFactory entityFactory_,
			LevelShare levelShare_) {

		super(Aspect.getAspectForAll(Transform.class, ControlWaveBoss.class,
				Visual.class, Health.class));
		this.entityFactory = entityFactory_;
		this.levelShare = levelShare_;

	}

	@Override
	protected void process(Entity e) {
		Transform transform = tm.getSafe(e);
		ControlWaveBoss controlWaveBoss = ctrm.getSafe(e);
		Velocity velocity = vm.getSafe(e);
		Visual visual = vsm.getSafe(e);
		Health health = hm.getSafe(e);
		ControlBossAction controlBossAction = bam.getSafe(e);
		if (health != null) {
			// For example, 300 of 1000 health gives 30, which falls inside a band with a minimum
			// of 25 and a maximum of 50.
			float percent = health.getCurrentHealth() * 100
					/ health.getMaxHealth();
			if (controlBossAction != null
					&& controlBossAction.isIdle()
					&& !controlWaveBoss.isMove()
					&& controlWaveBoss.getPercentHPMin() <= percent
					&& controlWaveBoss.getHPMax() >= percent) {

				// Setting isMove keeps this branch from firing again until the return branch below
				// clears it.
				controlWaveBoss.setMove(true);

				e.removeComponent(ControlBossAction.class);
				visual.animator().helperPlayIdle(1.0f);
				e.changedInWorld();
				velocity.setX(1);
				velocity.setSpeed(150.0f);
				controlWaveBoss.increaseIndex();

				// Clearing both LevelShare flags here means the return branch can fire only after
				// other code sets controlWaveBoss again.
				levelShare.controlWaveBoss = false;
				levelShare.enableHealthBoss = false;

			} else if (levelShare.actionBoss && controlWaveBoss.isMove()
					&& transform.getX() > controlWaveBoss.getX()) {
				velocity.setX(0);
				levelShare.actionBoss = false;
				levelShare.isStopControl = false;

			} else if (levelShare.controlWaveBoss && !levelShare.actionBoss
					&& controlWaveBoss.isMove()) {
				velocity.setX(-1);
				e.addComponent(new InitBoss(2.0f, 3.0f).setStopAnimInit(true));
				e.changedInWorld();
				// Clearing isMove lets the first branch fire again for a later health band.
				controlWaveBoss.setMove(false);
			}
		}
	}

}
