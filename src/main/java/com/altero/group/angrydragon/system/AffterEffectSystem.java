/*
 * Keeps particle effects attached to moving entities. When an entity with Transform and Effector
 * joins the system, its particle starts at the entity's position. Each frame after that, a
 * still-running effect is moved to the entity position plus the Effector's offset.
 */
package com.altero.group.angrydragon.system;

import com.artemis.Aspect;
import com.artemis.ComponentMapper;
import com.artemis.Entity;
import com.artemis.annotations.Mapper;
import com.artemis.systems.EntityProcessingSystem;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.altero.group.angrydragon.components.Armor;
import com.altero.group.angrydragon.components.Effector;
import com.altero.group.angrydragon.components.Transform;

public class AffterEffectSystem extends EntityProcessingSystem {

	@Mapper
	private ComponentMapper<Effector> effm;
	@Mapper
	private ComponentMapper<Transform> tm;

	@Mapper
	private ComponentMapper<Armor> arm;

	@SuppressWarnings("unchecked")
	public AffterEffectSystem() {
		super(Aspect.getAspectForAll(Transform.class, Effector.class));
	}

	@Override
	protected void inserted(Entity e) {
		Effector efftor = effm.getSafe(e);
		Transform transform = tm.getSafe(e);
		if (efftor != null)
			efftor.playPaticle( transform.getX(), transform.getY());
		super.inserted(e);
	}

	@Override
	protected void process(Entity e) {
		Effector efftor = effm.getSafe(e);
		Entity objec = efftor.getEntity();
		ParticleEffect eff = efftor.getParticle();
		// Only effects that have an owner entity and are still playing get repositioned; finished
		// effects are left where they ended.
		if ( efftor != null&&
				objec != null && eff != null && !eff.isComplete()) {
			Transform transform = tm.getSafe(e);
			eff.setPosition(transform.getX() + efftor.getX(),
					transform.getY() + efftor.getY());
		}
	}

}
