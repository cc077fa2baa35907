/*
 * Drives scripted enemy and item movement: each frame, every entity that has both a Transform and
 * an AIMove is handled by the branch for its AIMove mode, which sets the entity's Velocity or
 * passes a target point to the Utils steering helpers. Progress through a mode is kept on the
 * AIMove component itself, in the fist and oneMove flags, the top direction flag, the stored
 * currentPosision, the point array with its index, and the delay timer. Most modes use fist for a
 * one-time setup on their first frame. FORWARD removes the AIMove, and MOVE_HAFE_UP_DOWN swaps it
 * for a TOP_BOTTOM one. Modes that track the player read it from LevelShare and first check that
 * world.getEntity still returns that same entity.
 */
package com.altero.group.angrydragon.system;

import com.artemis.Aspect;
import com.artemis.ComponentMapper;
import com.artemis.Entity;
import com.artemis.annotations.Mapper;
import com.artemis.systems.EntityProcessingSystem;
import com.badlogic.gdx.Gdx;
import com.altero.group.angrydragon.components.AIMove;
import com.altero.group.angrydragon.components.Armor;
import com.altero.group.angrydragon.components.Side;
import com.altero.group.angrydragon.components.Transform;
import com.altero.group.angrydragon.components.Velocity;
import com.altero.group.angrydragon.components.Visual;
import com.altero.group.angrydragon.specific.LevelShare;
import com.altero.group.angrydragon.specific.Utils;
import com.altero.group.common.G;

/**
 * Move entity base on aicontrol component
 */
public class AIMoveSystem extends EntityProcessingSystem {
    /**
     * getSafe on these Artemis mappers returns null for a missing component. Only Transform and
     * AIMove are in the aspect, so Velocity, Visual, Side and Armor must be present on any entity
     * whose mode uses them.
     */
    @Mapper
    private ComponentMapper<AIMove> aictrolm;
    @Mapper
    private ComponentMapper<Transform> transformMapper;
    @Mapper
    private ComponentMapper<Velocity> velocityMapper;
    @Mapper
    private ComponentMapper<Visual> visualMapper;
    @Mapper
    private ComponentMapper<Side> sidem;
    @Mapper
    private ComponentMapper<Armor> armorMapper;

    /**
     * Offset of 200 on each axis used by MOVE_SIN to place its next waypoint diagonally ahead and
     * to the left.
     */
    private int detalMove = 200;
    /**
     * Gives access to the player entity and to entity removal for the gold item.
     */
    private LevelShare levelShared;

    public AIMoveSystem(LevelShare levelShared) {
        // The system only sees entities that carry both Transform and AIMove. Removing the AIMove
        // and calling changedInWorld takes an entity out of this system.
        super(Aspect.getAspectForAll(Transform.class, AIMove.class));
        this.levelShared = levelShared;
    }

    @Override
    protected void process(Entity e) {
        // Frame time in seconds. Only the RANDOM_AXIS pause timer uses it, so every other mode
        // changes speed per frame, not per second.
        float dt = Gdx.graphics.getDeltaTime();
        Transform transform = transformMapper.getSafe(e);
        AIMove aiComtrol = aictrolm.getSafe(e);
        Visual visual = visualMapper.getSafe(e);
        Velocity velocity = velocityMapper.getSafe(e);
        Armor armor = armorMapper.getSafe(e);
        Side side = sidem.getSafe(e);
        Entity target;
        switch (aiComtrol.getMove_ai()) {
            // One-shot mode. It copies the stored velocity, then removes AIMove and calls
            // changedInWorld, so the entity keeps drifting at that velocity but this system no
            // longer processes it.
            case FORWARD:
                velocity.set(aiComtrol.getVelocity().x, aiComtrol.getVelocity().y);
                e.removeComponent(AIMove.class);
                e.changedInWorld();
                break;
            case FORWARD_CONTROL_TO_MC:
                // Once the entity reaches x 760 it stops moving horizontally and is steered only
                // vertically, toward the player's y at its own x. The oneMove flag makes this lock
                // happen a single time.
                if (transform.getX() <= 760 && aiComtrol.isOneMove()) {
                    Entity mc = levelShared.getEntityPlayer();
                    // Compares the stored player entity with the world's entity for that id, so a
                    // player that is no longer in the world is not used as a target.
                    if(world.getEntity(mc.getId()) == mc){
                        Transform transformTarget = transformMapper.getSafe(mc);
                        velocity.setX(0);
                        Utils.moveAndNoRotationToTarget(velocity, transform, transform.getX(), transformTarget.getY());

                        // When the entity is within 5 units of the player's height, it plays the
                        // aim animation, gets a fixed velocity of (-8, 0), and clears oneMove so
                        // it stops tracking.
                        if (Utils.Distance(transform.getX(), transform.getY(), transform.getX(), transformTarget.getY()) < 5) {
                            visual.animator().helperManualAim(.2f);
                            velocity.set(-8, 0);
                            aiComtrol.setOneMove(false);
                        }
                    }
                }
                break;
            case MOVE_HAFE_UP_DOWN:
                // The first time x falls to 480 or below, the x velocity is reversed, for example
                // from -3 to 3, and oneMove is cleared.
                if ((transform.getX() <= 480 && aiComtrol.isOneMove())) {
                    velocity.setX(-velocity.getX());
                    aiComtrol.setOneMove(false);
                }else if (!aiComtrol.isOneMove() && transform.getX() >= 860) {
                    velocity.setX(0);
                    e.removeComponent(AIMove.class);
                    e.addComponent(new AIMove(AIMove.MOVE.TOP_BOTTOM));
                    e.changedInWorld();
                }
                break;
            case TOP_BOTTOM:
                // On the first frame the vertical direction is chosen from the midline. Above y
                // 320 the stored y speed is negated, otherwise it is used as is.
                if (aiComtrol.isFist()) {
                    if (transform.getY() > 320) {
                        velocity.setY(-aiComtrol.getVelocity().y);
                    } else {
                        velocity.setY(aiComtrol.getVelocity().y);
                    }
                    aiComtrol.setFist(false);
                }
                // Bounces between y = visual height and y = 640 - visual height. For a sprite 100
                // high, that means turning down above 540 and turning up below 100.
                if (transform.getY() > 640 - visual.getHeight()) {
                    velocity.setY(-aiComtrol.getVelocity().y);
                } else if (transform.getY() < visual.getHeight()) {
                    velocity.setY(aiComtrol.getVelocity().y);
                }
                break;
            case TOP_BOTTOM_STOP_X:
                // While fist is still set, the entity keeps its incoming velocity until x is 860
                // or less. Then x stops and the y direction starts as the negated stored speed.
                // Only after that do the same top and bottom bounces as TOP_BOTTOM apply.
                if (aiComtrol.isFist()) {
                    if (transform.getX() <= 860) {
                        velocity.setY(-aiComtrol.getVelocity().y);
                        velocity.setX(0);
                        aiComtrol.setFist(false);
                    }
                }else {
                    if (transform.getY() > 640 - visual.getHeight()) {
                        velocity.setY(-aiComtrol.getVelocity().y);
                    } else if (transform.getY() < visual.getHeight()) {
                        velocity.setY(aiComtrol.getVelocity().y);
                    }
                }
                break;
            case UP_DOWN:
                // The starting direction comes from the 320 midline, and the current spot is saved
                // as the pivot. top records whether the entity is moving with positive y.
                if (aiComtrol.isFist()) {
                    if (transform.getY() > 320) {
                        velocity.setY(-aiComtrol.getVelocity().y);
                        aiComtrol.setTop(false);
                    } else {
                        velocity.setY(aiComtrol.getVelocity().y);
                        aiComtrol.setTop(true);
                    }
                    aiComtrol.setCurrentPosision(transform.getX(), transform.getY());
                    aiComtrol.setFist(false);
                }
                // Turns around after travelling amount along y from the last turning point, then
                // saves the new turning point. With amount 50 and a turn at y 300, the next turn
                // happens at 350, and the one after that at 300.
                if (aiComtrol.isTop() && transform.getY() >= aiComtrol.getCurrentPosision().y + aiComtrol.getAmount()) {
                    velocity.setY(-aiComtrol.getVelocity().y);
                    aiComtrol.setCurrentPosision(transform.getX(), transform.getY());
                    aiComtrol.setTop(false);
                } else if (!aiComtrol.isTop() && transform.getY() <= aiComtrol.getCurrentPosision().y - aiComtrol.getAmount()) {
                    velocity.setY(aiComtrol.getVelocity().y);
                    aiComtrol.setCurrentPosision(transform.getX(), transform.getY());
                    aiComtrol.setTop(true);
                }
                break;
            case FORWARD_TO_DESTROY:
                if (aiComtrol.isFist()) {
                    velocity.set(aiComtrol.getVelocity().x, aiComtrol.getVelocity().y);
                    aiComtrol.setCurrentPosision(transform.getX(), transform.getY());
                    aiComtrol.setFist(false);
                }
                // Once x reaches 760, the stored x speed becomes 5 and the live x velocity -5. The
                // check against 5 keeps this from running again on later frames.
                if (transform.getX() <= 760 && aiComtrol.getVelocity().x != 5) {
                    aiComtrol.getVelocity().x = 5;
                    velocity.setX(-5);
                }
                break;
            case FORWARD_TO_MC:
                if (aiComtrol.isFist()) {
                    velocity.set(aiComtrol.getVelocity().x, aiComtrol.getVelocity().y);
                    aiComtrol.setCurrentPosision(transform.getX(), transform.getY());
                    aiComtrol.setFist(false);
                }
                // Once x reaches 760, the entity aims at the player's position at that moment, and
                // oneMove makes the aim happen only once. After that it keeps flying in a straight
                // line.
                if (transform.getX() <= 760 && aiComtrol.isOneMove()) {
                    Entity mc = levelShared.getEntityPlayer();
                    if(world.getEntity(mc.getId()) == mc) {
                        visual.animator().helperManualAim(.2f);
                        Transform tranFormtarget = transformMapper.getSafe(mc);
                        // Dividing by speed does not change the final direction when speed is
                        // positive, but speed must be nonzero. The larger component is scaled to
                        // magnitude 5: offset (-300, 100) at speed 10 gives (-30, 10), max 30,
                        // velocity (-5, 1.67).
                        float x = (tranFormtarget.getX() - transform.getX()) / (velocity.getSpeed());
                        float y = (tranFormtarget.getY() - transform.getY()) / (velocity.getSpeed());
                        float Max = Math.max(Math.abs(x), Math.abs(y));
                        aiComtrol.getVelocity().set(x / Max, y / Max).scl(5);
                        velocity.set(aiComtrol.getVelocity().x, aiComtrol.getVelocity().y);
                        aiComtrol.setOneMove(false);
                    }
                }
                break;
            case MOVE_SIN:
                // The first waypoint is 200 to the left and 200 toward the middle: down if the
                // entity starts above y 320, otherwise up.
                if (transform.getY() > 320 && aiComtrol.isFist()) {
                    aiComtrol.setCurrentPosision(transform.getX() - detalMove, transform.getY() - detalMove);
                    aiComtrol.setFist(false);
                    aiComtrol.setTop(false);
                } else if (aiComtrol.isFist()) {
                    aiComtrol.setCurrentPosision(transform.getX() - detalMove, transform.getY() + detalMove);
                    aiComtrol.setFist(false);
                    aiComtrol.setTop(true);
                }
                // Within 5 units of a waypoint, the next one is set 200 left and 200 in the
                // opposite vertical direction, which makes a zigzag. From (800, 400) the path goes
                // to (600, 200), then (400, 400), and so on.
                float distan = Math.abs(Utils.Distance(transform.getX(), transform.getY(), aiComtrol.getCurrentPosision().x, aiComtrol.getCurrentPosision().y));
                if (distan < 5 && aiComtrol.isTop()) {
                    aiComtrol.setCurrentPosision(transform.getX() - detalMove, transform.getY() - detalMove);
                    aiComtrol.setTop(false);
                } else if (distan < 5 && !aiComtrol.isTop()) {
                    aiComtrol.setCurrentPosision(transform.getX() - detalMove, transform.getY() + detalMove);
                    aiComtrol.setTop(true);
                } else {
                    Utils.moveSeeringNoRotation(e, aiComtrol.getCurrentPosision().x, aiComtrol.getCurrentPosision().y);
                }
                break;
            case FORWORD_MC_TO_SIN:
                // Starts only after x drops below 810. On the first frame the velocity is set from
                // the atan2 angle toward the player, and the player's position then is stored as
                // the fixed target.
                if (transform.getX() < 810) {
                    target = levelShared.getEntityPlayer();
                    Transform transformTarget = transformMapper.getSafe(target);
                    if (target != null && world.getEntity(target.getId()) == target && aiComtrol.isFist()) {
                        float x = transformTarget.getX() - transform.getX();
                        float y = transformTarget.getY() - transform.getY();
                        float angle = (float) Math.atan2(y, x);
                        velocity.setVelocityXY(angle);
                        float f = (float) Math.toDegrees(angle);
                        aiComtrol.setCurrentPosision(transformTarget.getX(), transformTarget.getY());
                        aiComtrol.setFist(false);
                        // If the entity is more than 80 away vertically from the stored target,
                        // its y velocity is replaced by 1.5 when y is below 480, or by -1.5
                        // otherwise.
                        if (transform.getY() > aiComtrol.getCurrentPosision().y - 80 && transform.getY() < aiComtrol.getCurrentPosision().y + 80) {
                        } else {
                            if (transform.getY() < 480) {
                                velocity.setY(1.5f);
                            } else {
                                velocity.setY(-1.5f);
                            }
                        }
                    } else if (!aiComtrol.isFist() && aiComtrol.isOneMove()) {
                        // Passing the stored target's x clears oneMove, which ends all steering in
                        // this mode. ENEMY_THIEUTHAN also switches to its idle animation at that
                        // point.
                        if(transform.getX() <= aiComtrol.getCurrentPosision().x){
                            aiComtrol.setOneMove(false);
                            if(armor.getKind() == Armor.ArmorKind.ENEMY_THIEUTHAN){
                                visual.animator().helperPlayIdle(.1f);
                            }
                        }
                        // For ENEMY_THIEUTHAN the x velocity grows by 5% every frame. This
                        // compounds, so after 20 frames it is about 2.65 times the starting value.
                        if(armor.getKind() == Armor.ArmorKind.ENEMY_THIEUTHAN) {
                            velocity.setX(velocity.getX() + velocity.getX() / 20);
                        }
                        Utils.moveSeeringNoRotation(e, aiComtrol.getCurrentPosision().x, aiComtrol.getCurrentPosision().y);
                    }
                }
                break;
            case TANG:
                // The loop does not start until x drops below 760.
                if(aiComtrol.isOneMove()){
                    if (transform.getX() < 760) {
                        aiComtrol.setOneMove(false);
                    }
                }else {
                    float v = 500;
                    // The four waypoints are built from a 120 degree direction with v = 500, and t
                    // times velocY always equals 500. Above y 320 they are (x, y), (x-288.7,
                    // y-333.3), (x-288.7, y-166.7) and (x, y-500). Otherwise they are the same
                    // points mirrored upward.
                    if (aiComtrol.isFist() && transform.getY() > 320) {
                        float angle = (float) Math.toRadians(-120);
                        float velocX = (float) Math.cos(angle);
                        float velocY = (float) Math.sin(angle);
                        float t = v / velocY;
                        aiComtrol.point[0][0] = transform.getX();
                        aiComtrol.point[1][0] = transform.getY();
                        aiComtrol.point[0][1] = transform.getX() - t * velocX;
                        aiComtrol.point[1][1] = transform.getY() - t * velocY * 2 / 3;
                        aiComtrol.point[0][2] = aiComtrol.point[0][1];
                        aiComtrol.point[1][2] = aiComtrol.point[1][1] + t * velocY / 3;
                        aiComtrol.point[0][3] = transform.getX();
                        aiComtrol.point[1][3] = transform.getY() - v;
                        aiComtrol.setFist(false);
                    } else if (aiComtrol.isFist()) {
                        float angle = (float) Math.toRadians(120);
                        float velocX = (float) Math.cos(angle);
                        float velocY = (float) Math.sin(angle);
                        float t = v / velocY;
                        aiComtrol.point[0][0] = transform.getX();
                        aiComtrol.point[1][0] = transform.getY();
                        aiComtrol.point[0][1] = transform.getX() + t * velocX;
                        aiComtrol.point[1][1] = transform.getY() + t * velocY * 2 / 3;
                        aiComtrol.point[0][2] = aiComtrol.point[0][1];
                        aiComtrol.point[1][2] = aiComtrol.point[1][1] - t * velocY / 3;
                        aiComtrol.point[0][3] = transform.getX();
                        aiComtrol.point[1][3] = transform.getY() + v;
                        aiComtrol.setFist(false);
                    }
                    // Within 20 units of the current waypoint, the index moves to the next point.
                    // It wraps to 0 at point[0].length, so the entity circles the waypoints for as
                    // long as it has this mode.
                    if (Utils.Distance(transform.getX(), transform.getY(), aiComtrol.point[0][aiComtrol.index], aiComtrol.point[1][aiComtrol.index]) < 20) {
                        aiComtrol.index++;
                        if (aiComtrol.index >= aiComtrol.point[0].length) {
                            aiComtrol.index = 0;
                        }
                    }
                    Utils.moveSeeringNoRotation(e, aiComtrol.point[0][aiComtrol.index], aiComtrol.point[1][aiComtrol.index]);
                }
                break;
            case RANDOM_AXIS:
                // On the first frame at x 660 or less, a random target is picked with x in 400 to
                // 899 and y in 20 to 619. The current speed is saved at that point.
                if (aiComtrol.isOneMove() && transform.getX() <= 660) {
                    float x = G.rand.nextInt(500) + 400;
                    float y = G.rand.nextInt(600) + 20;
                    aiComtrol.setCurrentPosision(x, y);
                    aiComtrol.setOneMove(false);
                    aiComtrol.setSpeedSave(velocity.getSpeed());
                } else if (!aiComtrol.isOneMove()) {
                    if (!aiComtrol.isDelay()) {
                        // While not paused, speed is set from the component and the entity is
                        // steered to the target. Reaching it within 5 units starts a pause, and
                        // later targets use y in 20 to 519.
                        velocity.setSpeed(aiComtrol.getSpeed());
                        float distance = (Utils.Distance(transform.getX(), transform.getY(), aiComtrol.getCurrentPosision().x, aiComtrol.getCurrentPosision().y));
                        Utils.moveAndNoRotationToTarget(velocity, transform, aiComtrol.getCurrentPosision().x, aiComtrol.getCurrentPosision().y);
                        if (distance < 5) {
                            aiComtrol.resetTimeDelay();
                            float x = G.rand.nextInt(500) + 400;
                            float y = G.rand.nextInt(500) + 20;
                            aiComtrol.setCurrentPosision(x, y);
                        }
                    } else {
                        // During the pause speed is held at 0 and the timer counts down by the
                        // frame time.
                        velocity.setSpeed(0);
                        aiComtrol.decreaseTimeDelay(dt);
                    }
                }
                break;
            case FOLLOW_MC_FOR_PET:
                target = levelShared.getEntityPlayer();
                if(target != null && world.getEntity(target.getId()) == target) {
                    Transform transformTarget = transformMapper.getSafe(target);
                    float distance;
                    float delX = 100;
                    // The pet keeps 100 units above the player, or 100 below when the player is
                    // above y 440. Within 10 units of that spot it stops completely.
                    if (transformTarget.getY() > 440) {
                        delX = -100;
                        distance = Utils.Distance(transform.getX(), transform.getY(),
                                transformTarget.getX(), transformTarget.getY() + delX);
                    } else {
                        distance = Utils.Distance(transform.getX(), transform.getY(),
                                transformTarget.getX(), transformTarget.getY() + delX);
                    }

                    if (distance < 10) {
                        velocity.set(0, 0);
                    } else {
                        Utils.moveAndNoRotationToTarget(velocity, transform, transformTarget.getX(), transformTarget.getY() + delX);
                    }
                }
                break;
            case FOLLOW_MC:
                // On the first frame past x 760, horizontal motion stops and oneMove is cleared.
                // From then on only vertical tracking runs.
                if(transform.getX() < 760 && aiComtrol.isOneMove()){
                    velocity.setX(0);
                    aiComtrol.setOneMove(false);
                }else if(!aiComtrol.isOneMove()) {
                    target = levelShared.getEntityPlayer();
                    Transform transformTarget = transformMapper.getSafe(target);
                    if(world.getEntity(target.getId()) == target) {
                        // The target is 100 ahead at the player's height. Zeroing x afterwards
                        // keeps only the vertical part of the steering.
                        Utils.moveAndNoRotationToTarget(velocity, transform, transform.getX() + 100, transformTarget.getY());
                        velocity.setX(0);
                    }
                }
                break;
            case TANG_HAFT_SCREEN:
                target = levelShared.getEntityPlayer();
                Transform transformTarget = transformMapper.getSafe(target);

                // On the first frame, the target is set to x 400 and 300 below the entity if the
                // player is above y 320, otherwise 300 above it.
                if (aiComtrol.isFist() && transformTarget.getY() > 320) {
                    aiComtrol.setCurrentPosision(400, transform.getY() - 300);
                    aiComtrol.setFist(false);
                } else if (aiComtrol.isFist()) {
                    aiComtrol.setCurrentPosision(400, transform.getY() + 300);
                    aiComtrol.setFist(false);
                }
                if(transform.getX() <= 760) {
                    Utils.moveAndNoRotationToTarget(velocity, transform, aiComtrol.getCurrentPosision().x, aiComtrol.getCurrentPosision().y);
                    float distance = (Utils.Distance(transform.getX(), transform.getY(), aiComtrol.getCurrentPosision().x, aiComtrol.getCurrentPosision().y));
                    velocity.setSpeed(800);
                    if (distance < 10 && aiComtrol.isOneMove()) {
                        // On reaching the first target, the target is moved to x -960 at the
                        // current height, so the entity then rushes left at speed 800.
                        aiComtrol.setCurrentPosision(-960, transform.getY());
                        aiComtrol.setOneMove(false);
                    }
                }
                break;
            case MOVE_ITEM_GOLD:
                // On the first frame, the gold is sent toward (480, 540) at three times its speed.
                if (aiComtrol.isFist()) {
                    aiComtrol.setCurrentPosision(480,540);
                    aiComtrol.setFist(false);
                    velocity.setSpeed(velocity.getSpeed() * 3);
                    Utils.moveAndNoRotationToTarget(velocity, transform, aiComtrol.getCurrentPosision().x, aiComtrol.getCurrentPosision().y);
                }

                if (transform.getX() <= 760) {
                    if (Utils.Distance(transform.getX(), transform.getY(), aiComtrol.getCurrentPosision().x, aiComtrol.getCurrentPosision().y) < 10) {
                        transform.removeChildrenAll(levelShared);
                        // Within 10 units of (480, 540) and past x 760, the item's children and
                        // then the item itself are removed through LevelShare. This uses its Side
                        // and Armor.
                        levelShared.removeEntity(e, side.getSide(), armor.getKindSide());
                    }
                }
                break;
            case MOVE_ITEM_HUB:
                // The item chases the player's current position at speed 800 on every frame for as
                // long as the player exists.
                target = levelShared.getEntityPlayer();
                if(target != null && world.getEntity(target.getId()) == target) {
                    transformTarget = transformMapper.getSafe(target);
                    velocity.setSpeed(800);
                    Utils.moveSeeringNoRotation(e, transformTarget.getX(), transformTarget.getY());
                }
                break;
        }

    }
}
