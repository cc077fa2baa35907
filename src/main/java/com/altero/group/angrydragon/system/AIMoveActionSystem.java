/*
 * Runs a repeating jump cycle for entities with Transform, Velocity and AIMoveAction: wait on the
 * ground, rise, fall, and land at height 100. Each frame, process picks its branch from the
 * entity's control state, advances the AIMoveAction's own motion by the frame delta, and copies
 * that vertical velocity into Velocity. Each state change also starts the matching animation on
 * the entity's Visual component.
 */
package com.altero.group.angrydragon.system;

import com.artemis.Aspect;
import com.artemis.ComponentMapper;
import com.artemis.Entity;
import com.artemis.annotations.Mapper;
import com.artemis.systems.EntityProcessingSystem;
import com.badlogic.gdx.Gdx;
import com.altero.group.angrydragon.components.AIMoveAction;
import com.altero.group.angrydragon.components.Transform;
import com.altero.group.angrydragon.components.Velocity;
import com.altero.group.angrydragon.components.Visual;
import com.altero.group.angrydragon.specific.LevelShare;

public class AIMoveActionSystem extends EntityProcessingSystem {

    @Mapper private ComponentMapper<AIMoveAction> aiMoveActionMapper;
    @Mapper private ComponentMapper<Transform> transformMapper;
    @Mapper private ComponentMapper<Velocity> velocityMapper;
    @Mapper private ComponentMapper<Visual> visualMapper;

    private LevelShare levelShared;

    @SuppressWarnings("unchecked")
    public AIMoveActionSystem(LevelShare levelShare) {
        super(Aspect.getAspectForAll(Transform.class, Velocity.class, AIMoveAction.class));
        this.levelShared = levelShare;
    }

    @Override
    protected void process(Entity e) {
        float dt = Gdx.graphics.getDeltaTime();
        Transform transform = transformMapper.getSafe(e);

        AIMoveAction aiMoveAction = aiMoveActionMapper.getSafe(e);
        Visual visual = visualMapper.getSafe(e);
        Velocity velocity = velocityMapper.getSafe(e);
        switch (aiMoveAction.getControl()) {
            case IDLE:
                velocity.set(0, 0);
                // Once isIdle reports false, launch toward a point getDistanceJump above the
                // current position, with a slight leftward drift.
                if (!aiMoveAction.isIdle()) {
                    aiMoveAction.setControl(AIMoveAction.CONTROL.JUMP_UP);
                    aiMoveAction.shootToward(transform.getX(), transform.getY() + aiMoveAction.getDistanceJump());
                    velocity.setY(aiMoveAction.velocity.y);
                    velocity.setX(-0.2f);
                    visual.animator().helperJumpUp(0.5f);
                }
                // Idle time builds up by dt on every idle frame and is reset only on landing.
                aiMoveAction.increaseTimeIdle(dt);
                break;
            case JUMP_UP:

                aiMoveAction.update(dt);
                velocity.setY(aiMoveAction.velocity.y);

                // Reaching the apex, where vertical speed is no longer positive, switches to
                // falling.
                if (aiMoveAction.velocity.y <= 0) {
                    aiMoveAction.setControl(AIMoveAction.CONTROL.JUMP_DOWN);
                    visual.animator().helperJumpDown(0.5f);
                }
                break;
            case JUMP_DOWN:
                aiMoveAction.update(dt);
                velocity.setY(aiMoveAction.velocity.y);
                // Height 100 is the ground. Snapping a landing that overshoots, for example y = 97
                // up to 100, keeps the entity from resting below it.
                if (transform.getY() <= 100) {
                    transform.setY(100);
                    aiMoveAction.setControl(AIMoveAction.CONTROL.IDLE);
                    visual.animator().helperPlayIdle(0.5f);
                    aiMoveAction.resetTimeIdle();
                }
                break;
            default:
                break;
        }
    }

}
