/*
 * Turns a one-shot AddComponent description into real child entities. For each entity with
 * Transform and AddComponent, every listed child is built through the entity factory, placed at
 * the parent's position and linked to the parent in both directions. The AddComponent is then
 * removed and the entity re-registered with the world, so each entity is handled once and then
 * stops matching this system.
 */
package com.altero.group.angrydragon.system;

import com.artemis.Aspect;
import com.artemis.ComponentMapper;
import com.artemis.Entity;
import com.artemis.annotations.Mapper;
import com.artemis.systems.EntityProcessingSystem;
import com.badlogic.gdx.math.Vector2;
import com.altero.group.angrydragon.components.AddComponent;
import com.altero.group.angrydragon.components.Side;
import com.altero.group.angrydragon.components.Transform;
import com.altero.group.angrydragon.specific.Def;
import com.altero.group.angrydragon.specific.EntityFactory;

public class AddComponentSystem extends EntityProcessingSystem {

	@Mapper private ComponentMapper<AddComponent> acopm;
	@Mapper private ComponentMapper<Side> sidem;
	@Mapper private ComponentMapper<Transform> tm;

	private EntityFactory entityFactory;

	@SuppressWarnings("unchecked")
	public AddComponentSystem(EntityFactory entityFactory_) {
		super(Aspect.getAspectForAll(Transform.class, AddComponent.class));
		this.entityFactory = entityFactory_;
	}

	@Override
	protected void process(Entity e) {
		Transform transform = tm.getSafe(e);
		Side side = sidem.getSafe(e);
		AddComponent component = acopm.getSafe(e);

		// When the flag is off, no children are made, but the component is still removed below.
		if (component.isHasCompoent()) {
			
			for (AddComponent.Children comp : component.getComponent()) {
				// Each child Def takes its offset, level, armor kind and ID from the child entry,
				// but its speed and side from the parent's Side definition. Side is read without a
				// null check, so the parent is expected to carry a Side component even though the
				// aspect does not require one.
				Entity child = entityFactory
						.createChildrent(
								e,
								new Def(
										new Vector2(comp.getX(), comp.getY()),
										new Vector2(side.getDef().getSpeedX(),
												side.getDef().getSpeedY()),
										comp.getLevel(), side.getSide(), comp
												.getArmorKind()).setID(comp.getID()));

				// The child starts at the parent's current position, and the links run both ways:
				// the child records its parent, and the parent's transform lists the child.
				Transform tranformE = tm.getSafe(child);
				tranformE.setXY(transform.getX(), transform.getY());

				tranformE.setParrent(e);
				transform.addChildren(child);
			}
		}
		// Removing the component and calling changedInWorld makes the world re-check the entity's
		// aspect, which drops it from this system.
		e.removeComponent(AddComponent.class);
		e.changedInWorld();
	}
}
