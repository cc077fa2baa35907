/*
 * Plays the player's death sequence as a three-step state machine. On the start frame, it launches
 * the entity with the configured vertical velocity at speed 300 and plays the jump-down animation.
 * When the entity falls to the target y, it plays the manual-aim helper and attaches a "menu"
 * Effector. Once play ID 3 is current and finished, it removes that Effector and sets the
 * stopupdatebg flag.
 */
package com.altero.group.angrydragon.system;

import com.artemis.Aspect;
import com.artemis.ComponentMapper;
import com.artemis.Entity;
import com.artemis.annotations.Mapper;
import com.artemis.systems.EntityProcessingSystem;
import com.altero.group.angrydragon.components.EffectDiePlayer;
import com.altero.group.angrydragon.components.Effector;
import com.altero.group.angrydragon.components.Side;
import com.altero.group.angrydragon.components.Transform;
import com.altero.group.angrydragon.components.Velocity;
import com.altero.group.angrydragon.components.Visual;
import com.altero.group.common.G;

public class EffectDiePlayerSystem extends EntityProcessingSystem {

	@Mapper
	private ComponentMapper<EffectDiePlayer> edm;
	@Mapper
	private ComponentMapper<Effector> efftorm;
	@Mapper
	private ComponentMapper<Side> sidem;
	@Mapper
	private ComponentMapper<Transform> tm;
	@Mapper
	private ComponentMapper<Velocity> vm;
	@Mapper
	private ComponentMapper<Visual> vsm;

	@SuppressWarnings("unchecked")
	public EffectDiePlayerSystem() {
		super(Aspect.getAspectForAll(Transform.class, EffectDiePlayer.class,
				Visual.class));
	}

	@Override
	protected void process(Entity e) {
		Transform transform = tm.getSafe(e);
		EffectDiePlayer effectDie = edm.getSafe(e);
		Velocity velocity = vm.getSafe(e);
		Visual visual = vsm.getSafe(e);
		Effector effector = efftorm.getSafe(e);

		if (effectDie.isStart()) {
			velocity.set(0, effectDie.getVelocityY());
			velocity.setSpeed(300);
			effectDie.setStart(false);
			visual.animator().helperJumpDown(0.5f);

		} else if (transform.getY() <= effectDie.getY()
				&& visual.animator().getCurrentPlayID() != 3) {
			visual.animator().helperManualAim(0.8f);
			e.addComponent(new Effector(e, "menu"));
			e.changedInWorld();
		} else if (effector != null
				&& visual.animator().getCurrentPlayID() == 3
				&& visual.animator().isCurrentPlayFinish()) {
			// This last step needs the Effector added in the previous step; without it, the step
			// never runs.
			e.removeComponent(effector);
			e.changedInWorld();
			G.stopupdatebg = true;
		}
	}
}
