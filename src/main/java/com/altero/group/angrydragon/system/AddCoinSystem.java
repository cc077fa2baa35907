/*
 * Slows and pulls down coin entities that carry an AddCoin component, once their delay has run
 * out. Until then, each frame only counts the delay down by the frame time.
 */
package com.altero.group.angrydragon.system;

import com.artemis.Aspect;
import com.artemis.ComponentMapper;
import com.artemis.Entity;
import com.artemis.annotations.Mapper;
import com.artemis.systems.EntityProcessingSystem;
import com.badlogic.gdx.Gdx;
import com.altero.group.angrydragon.components.AddCoin;
import com.altero.group.angrydragon.components.Side;
import com.altero.group.angrydragon.components.Transform;
import com.altero.group.angrydragon.components.Velocity;

public class AddCoinSystem extends EntityProcessingSystem {
    @Mapper
    private ComponentMapper<AddCoin> addCoinMapper;
    @Mapper
    private ComponentMapper<Transform> transformMapper;
    @Mapper
    private ComponentMapper<Velocity> velocityMapper;
    @Mapper
    private ComponentMapper<Side> sidem;

    public AddCoinSystem() {
        super(Aspect.getAspectForAll(Transform.class, Velocity.class, AddCoin.class));
    }

    @Override
    protected void process(Entity e) {
        float dt = Gdx.graphics.getDeltaTime();
        AddCoin adCoin = addCoinMapper.getSafe(e);
        if(!adCoin.isDelay()) {
            Velocity velocity = velocityMapper.getSafe(e);
            // Changes are per frame, not per second. x drops by 0.01 each frame until it is -1 or
            // lower, so from 0 it takes about 100 frames. y drops until it is -0.5 or lower.
            if(velocity.getX() > -1) velocity.setX(velocity.getX() - .01f);
            if(velocity.getY() > -.5) velocity.setY(velocity.getY() - .01f);

        }else {
            // The AddCoin component is never removed here, so the entity stays in this system
            // after its velocity settles.
            adCoin.decreaseTimeDelay(dt);
        }
    }
}
