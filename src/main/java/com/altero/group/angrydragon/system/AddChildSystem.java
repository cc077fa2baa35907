/*
 * A one-shot step that spawns the child entities listed in an entity's AddChild component. Each
 * child is built through EntityFactory from that entry's offset, level, armor kind and ID,
 * together with the parent's Side speed and side. Every child is placed at the parent's position
 * and linked both ways. AddChild is then removed so the parent is not processed again.
 */
package com.altero.group.angrydragon.system;

import com.artemis.Aspect;
import com.artemis.ComponentMapper;
import com.artemis.Entity;
import com.artemis.annotations.Mapper;
import com.artemis.systems.EntityProcessingSystem;
import com.badlogic.gdx.math.Vector2;
import com.altero.group.angrydragon.components.AddChild;
import com.altero.group.angrydragon.components.Side;
import com.altero.group.angrydragon.components.Transform;
import com.altero.group.angrydragon.specific.Def;
import com.altero.group.angrydragon.specific.EntityFactory;

public class AddChildSystem extends EntityProcessingSystem {
    @Mapper
    private ComponentMapper<AddChild> acopm;
    @Mapper
    private ComponentMapper<Transform> transformMapper;
    @Mapper
    private ComponentMapper<Side> sidem;
    private EntityFactory entityFactory;


    public AddChildSystem(EntityFactory entityFactory) {
        super(Aspect.getAspectForAll(Transform.class, AddChild.class));
        this.entityFactory = entityFactory;

    }

    @Override
    protected void process(Entity e) {
        Transform transform = transformMapper.getSafe(e);
        // Side is not in the aspect but is dereferenced below. It must be present whenever there
        // are children to create.
        Side side = sidem.getSafe(e);
        AddChild component = acopm.getSafe(e);
        if(component.isHasCompoent()) {
            for (AddChild.Children comp : component.getComponent()) {
                Entity child = entityFactory.createChildrent(e, new Def(
                        new Vector2(comp.getX(), comp.getY()),
                        new Vector2(side.getDef().getSpeedX(), side.getDef().getSpeedY()),
                        comp.getLevel(), side.getSide(), comp.getArmorKind()).setID(comp.getID()));
                Transform tranformE = transformMapper.getSafe(child);
                // The child starts exactly at the parent's position. The entry's x and y go into
                // the Def rather than into this position.
                tranformE.setXY(transform.getX(), transform.getY());
                tranformE.setParrent(e);
                transform.addChildren(child);
            }
        }
        // The component is removed even when isHasCompoent is false. changedInWorld then drops the
        // entity from this system.
        e.removeComponent(AddChild.class);
        e.changedInWorld();
    }
}
