/*
 * Each world step, picks a firing behaviour for every entity that carries a Weapon, chosen by its
 * Armor kind, and spawns bullets, effects and decorations through EntityFactory. Most kinds run
 * the same cycle. A shot is tried only when the gate of flags and Weapon checks passes. While
 * isStartEffect() holds, the branch plays a charge cue once per isNextEffect() and feeds time into
 * the effect timer. When the shot count reaches getMaxShort(), the burst is reset with next().
 * Otherwise the kind fires and counts the shot. Player and pet kinds also read LevelShare flags
 * such as isFire and lockShot. Boss kinds drive the parent's animator, set the boss's
 * ControlBossAction idle and remove the weapon entity through LevelShare when their attack ends.
 * One boss kind moves the player and toggles LevelShare.isStopControl.
 */
package com.altero.group.angrydragon.system;

import com.artemis.Aspect;
import com.artemis.ComponentMapper;
import com.artemis.Entity;
import com.artemis.annotations.Mapper;
import com.artemis.systems.EntityProcessingSystem;
import com.badlogic.gdx.math.Vector2;
import com.altero.group.angrydragon.components.AddChild;
import com.altero.group.angrydragon.components.Armor;
import com.altero.group.angrydragon.components.Armor.ArmorKind;
import com.altero.group.angrydragon.components.Armor.ArmorKindSide;
import com.altero.group.angrydragon.components.ControlBossAction;
import com.altero.group.angrydragon.components.EffectMoveComponent;
import com.altero.group.angrydragon.components.Effector;
import com.altero.group.angrydragon.components.Health;
import com.altero.group.angrydragon.components.Immortal;
import com.altero.group.angrydragon.components.Lower;
import com.altero.group.angrydragon.components.Side;
import com.altero.group.angrydragon.components.Touchable;
import com.altero.group.angrydragon.components.Transform;
import com.altero.group.angrydragon.components.Velocity;
import com.altero.group.angrydragon.components.Visual;
import com.altero.group.angrydragon.components.Weapon;
import com.altero.group.angrydragon.specific.Def;
import com.altero.group.angrydragon.specific.EntityFactory;
import com.altero.group.angrydragon.specific.LevelShare;
import com.altero.group.angrydragon.specific.U;
import com.altero.group.angrydragon.specific.Utils;
import com.altero.group.common.G;

import java.util.LinkedList;

/**
 * Artemis runs process once per matching entity on each world step; all per-kind state lives in
 * the Weapon component, the shared LevelShare and the static checkCollision flag, so the system
 * itself keeps no per-frame bookkeeping.
 */
public class WeaponSystem extends EntityProcessingSystem {

    @Mapper
    private ComponentMapper <Transform> tm;
    @Mapper
    private ComponentMapper <Visual> visualm;
    @Mapper
    private ComponentMapper <Side> sm;
    @Mapper
    private ComponentMapper <Weapon> wpm;
    @Mapper
    private ComponentMapper <Lower> lm;
    @Mapper
    private ComponentMapper <Armor> am;
    @Mapper
    private ComponentMapper <EffectMoveComponent> efmm;
    @Mapper
    private ComponentMapper <Health> hm;
    @Mapper
    private ComponentMapper <Immortal> im;
    @Mapper
    private ComponentMapper <Velocity> vm;
    @Mapper
    private ComponentMapper <Touchable> touchm;

    /**
     * Level-wide state that this system both reads (isFire, lockShot, the player entity, entity
     * lists, the UI scene) and writes (isFire, isStopControl, enableHealthBoss, entity removal).
     */
    private LevelShare levelShare = null;
    /**
     * Builds every bullet and decoration spawned here; the WEAPON_BOSS_LAVA_2 branch also writes
     * its public timeBulletSill3 field.
     */
    private EntityFactory entityFactory;

    /**
     * Static and public, so one value is shared by every WeaponSystem instance and is visible to
     * other classes. In this class it is written only by WEAPON_BOSS_GRIFFIN_2, which sets it true
     * when the charge starts and false once the charge turns back.
     */
    public static boolean checkCollision = true;

    /**
     * The aspect helper takes a generic Class varargs, which triggers an unchecked warning; the
     * annotation silences only that.
     */
    @SuppressWarnings("unchecked")
    public WeaponSystem(LevelShare levelShare_, EntityFactory entityFactory_) {
        // Only entities that own a Weapon reach process, so wpm.getSafe below returns a component
        // for every processed entity.
        super(Aspect.getAspectForAll(Weapon.class));
        // Both collaborators are kept for the system's lifetime and are used on every frame, so
        // they must be non-null before the world starts processing.
        levelShare = levelShare_;
        entityFactory = entityFactory_;
    }

    @Override
    protected void process(Entity e) {
        // Frame time as reported by the world; it drives the effect timer and the delay countdown
        // in each case.
        float dt = world.getDelta();
        Transform transform = tm.get(e);
        // Fully qualified name for the same Side component that is imported; nearly every case
        // calls side.getDef() or side.getSide(), so entities with those armor kinds are expected
        // to carry a Side.
        com.altero.group.angrydragon.components.Side side = sm.getSafe(e);
        Weapon weapon = wpm.getSafe(e);
        Armor armor =  am.getSafe(e);
        // An entity without Armor keeps the kind NONE. NONE has no case in the switch, so such an
        // entity only goes through the lock check and then does nothing.
        Armor.ArmorKind armorKind = Armor.ArmorKind.NONE;
        if(armor != null)
            armorKind = armor.getKind();

        // weapons attached to a lowered parent do not fire (except thunder and lava)
        boolean isLock = false;
        // The lock applies only to child weapons. Thunder and lava are exempt here because they
        // spawn at random positions rather than at their holder. For example, a fire weapon whose
        // parent has a Lower with style 1 is locked, while a lava weapon on the same parent is
        // not.
        if (transform.getParrent() != null && Armor.ArmorKind.WEAPON_THUNDER != armorKind && Armor.ArmorKind.WEAPON_LAVA != armorKind) {
            // A parent without a Lower component, or with any style other than 1, leaves the
            // weapon free to fire.
            Lower lower = lm.getSafe(transform.getParrent());
            if (lower != null) {
                if (lower.getStyle() == 1) {
                    isLock = true;
                }
            }
        }
        // Returning here also skips decreaseCurrentDelayTime, so the weapon's delay countdown
        // stays frozen for as long as the parent stays lowered.
        if (isLock) {
            return;
        }
        // Every listed case ends with decreaseCurrentDelayTime(dt) whether or not it fired, so a
        // weapon's delay keeps running down even on frames where the gate fails; only the default
        // path leaves it untouched.
        switch (armorKind) {
            // The three player ball weapons share one body and differ only in the effect child,
            // the sound and the bullet kind chosen further down.
            case WEAPON_FIRE:
            case WEAPON_ICE:
            case WEAPON_FIREWORK:
                // The gate needs the level to allow firing (isFire true and lockShot false) as
                // well as the weapon's own checks. Because && short-circuits, nextOneShot() is
                // reached only after the other three checks pass.
                if (levelShare.isFire && !levelShare.lockShot && weapon.isCanFire() && weapon.nextOneShot()) {
                    // While the start effect runs, no bullet is created; isNextEffect() decides on
                    // which frames the charge effect is attached.
                    if (weapon.isStartEffect()) {
                        if (weapon.isNextEffect()) {
                            if (armorKind == Armor.ArmorKind.WEAPON_FIRE) {
                                // The effect is attached as an AddChild component holding the
                                // effect kind and a 0,0 offset; it is presumably picked up by
                                // whichever system processes AddChild.
                                e.addComponent(new AddChild(new AddChild.Children(Armor.ArmorKind.EFFECT_FIRE, 0, 0)));
                            }
                            if (armorKind == Armor.ArmorKind.WEAPON_ICE) {
                                e.addComponent(new AddChild(new AddChild.Children(Armor.ArmorKind.EFFECT_ICE, 0f, 0f)));
                            }
                            if (armorKind == Armor.ArmorKind.WEAPON_FIREWORK) {
                                // Firework uses the longer Children constructor with an x offset
                                // of -20 and two extra zero arguments, unlike fire and ice.
                                e.addComponent(new AddChild(new AddChild.Children(ArmorKind.EFFECT_FIREWORK, -20f, 0f, 0, 0)));
                            }
                            // Artemis only re-matches an entity against system aspects after
                            // changedInWorld, so without this call the newly added AddChild would
                            // not be seen by systems that require it.
                            e.changedInWorld();
                        }
                        // Time is fed into the effect timer on every start-phase frame, not only
                        // on frames where an effect is attached.
                        weapon.increateTimeEffect(dt);
                    } else if (weapon.getMaxShort() == weapon.getBulletTimeShot()) {
                        weapon.resetTimeEffect();
                        weapon.next();
                        weapon.resetBulletTimeShot();
                    } else {
                        // Each shot plays the sound first and then spawns one bullet at the
                        // holder's position heading along (1, 0), tagged with the holder's level
                        // and side.
                        if (armorKind == Armor.ArmorKind.WEAPON_ICE) {
                            levelShare.getUiGameScene().playSound(G.r.soundIceBall);
                            // Def carries position, direction, level, side and bullet kind; the
                            // Weapon itself is passed too, so the factory can read its values when
                            // building the bullet.
                            entityFactory.createBullet(new Def(new Vector2(transform.getX(), transform.getY()), new Vector2(1, 0), side.getDef().getLevel(), side.getSide(), Armor.ArmorKind.BULLET_ICE), weapon);
                        } else if (armorKind == Armor.ArmorKind.WEAPON_FIREWORK) {
                            levelShare.getUiGameScene().playSound(G.r.soundFireWork);
                            entityFactory.createBullet(new Def(new Vector2(transform.getX(), transform.getY()), new Vector2(1, 0), side.getDef().getLevel(), side.getSide(), Armor.ArmorKind.BULLET_FIREWORK), weapon);
                        } else {
                            levelShare.getUiGameScene().playSound(G.r.soundFireBall);
                            entityFactory.createBullet(new Def(new Vector2(transform.getX(), transform.getY()), new Vector2(1, 0), side.getDef().getLevel(), side.getSide(), Armor.ArmorKind.BULLET_FIRE), weapon);
                        }

                        // One shot is counted per firing frame, however many bullets that frame
                        // spawned.
                        weapon.increaseBulletShot();
                    }
                }
                // Runs even when the gate above failed, so the delay countdown advances every
                // frame the weapon is unlocked.
                weapon.decreaseCurrentDelayTime(dt);
                break;
            // Missiles fan out with level. Below 4 a single straight missile is fired; levels 4 to
            // 8 fire two missiles at y slopes of +0.15 and -0.15; level 9 and above fire three, at
            // +0.4, 0 and -0.4. For example, a level 6 holder fires along (1, 0.15) and (1,
            // -0.15).
            case WEAPON_MISLE:
                if (levelShare.isFire && !levelShare.lockShot && weapon.isCanFire() && weapon.nextOneShot()) {
                    if (weapon.isStartEffect()) {
                        if (weapon.isNextEffect()) {
                            // Same attach-and-refresh pattern as the ball weapons, with
                            // EFFECT_MISLE at a zero offset.
                            e.addComponent(new AddChild(new AddChild.Children(Armor.ArmorKind.EFFECT_MISLE, 0, 0)));
                            e.changedInWorld();
                        }
                        weapon.increateTimeEffect(dt);
                    } else if (weapon.getMaxShort() == weapon.getBulletTimeShot()) {
                        weapon.resetTimeEffect();
                        weapon.next();
                        weapon.resetBulletTimeShot();
                    } else {
                        // The sound plays once per volley, before the level-dependent bullet count
                        // is decided.
                        levelShare.getUiGameScene().playSound(G.r.soundMisle);
                        if (side.getDef().getLevel() < 4) {
                            entityFactory.createBullet(new Def(new Vector2(transform.getX(), transform.getY()), new Vector2(1, 0), side.getDef().getLevel(), side.getSide(), Armor.ArmorKind.BULLET_MISLE), weapon);
                        } else if (side.getDef().getLevel() >= 4 && side.getDef().getLevel() < 9) {
                            entityFactory.createBullet(new Def(new Vector2(transform.getX(), transform.getY()), new Vector2(1, 0.15f), side.getDef().getLevel(), side.getSide(), Armor.ArmorKind.BULLET_MISLE), weapon);
                            entityFactory.createBullet(new Def(new Vector2(transform.getX(), transform.getY()), new Vector2(1, -0.15f), side.getDef().getLevel(), side.getSide(), Armor.ArmorKind.BULLET_MISLE), weapon);
                        } else if (side.getDef().getLevel() >= 9) {
                            entityFactory.createBullet(new Def(new Vector2(transform.getX(), transform.getY()), new Vector2(1, 0.4f), side.getDef().getLevel(), side.getSide(), Armor.ArmorKind.BULLET_MISLE), weapon);
                            entityFactory.createBullet(new Def(new Vector2(transform.getX(), transform.getY()), new Vector2(1, 0), side.getDef().getLevel(), side.getSide(), Armor.ArmorKind.BULLET_MISLE), weapon);
                            entityFactory.createBullet(new Def(new Vector2(transform.getX(), transform.getY()), new Vector2(1, -0.4f), side.getDef().getLevel(), side.getSide(), Armor.ArmorKind.BULLET_MISLE), weapon);
                        }
                        // Counted once per volley, so a three-missile volley at level 9 still adds
                        // a single shot to the count.
                        weapon.increaseBulletShot();
                    }
                }
                weapon.decreaseCurrentDelayTime(dt);
                break;

            // This pet fires only while at least one enemy is registered. It ignores
            // levelShare.isFire, so it keeps shooting when the player's own fire is off.
            case WEAPON_PET_ONE:
                // The enemy list is fetched on every frame, including frames where the gate fails.
                LinkedList<Entity> bagEntityEnemy = levelShare.getReceiveEntity(U.ENEMY, ArmorKindSide.ENEMY);
                // The list's size is checked before nextOneShot(), so with no enemies
                // nextOneShot() is never called.
                if (!levelShare.lockShot && weapon.isCanFire() && weapon.nextOneShot() && bagEntityEnemy.size() > 0) {
                    if (weapon.isStartEffect()) {
                        if (weapon.isNextEffect()) {
                            // The thunder effect is played 70 units above the weapon through the
                            // global effect manager rather than attached as a child.
                            G.effManager.playEffect("eff_thunder", transform.getX(), transform.getY() + 70);
                        }
                        weapon.increateTimeEffect(dt);
                    } else if (weapon.getMaxShort() == weapon.getBulletTimeShot()) {
                        weapon.resetTimeEffect();
                        weapon.next();
                        weapon.resetBulletTimeShot();
                    } else {
                        // Only the first entry of the enemy list is examined; the size check in
                        // the gate guarantees that it exists.
                        int i = 0;
                        if(i < bagEntityEnemy.size()) {
                            Entity target = bagEntityEnemy.get(i);
                            Transform tranformTarget = tm.getSafe(target);
                            // A bullet is created only if the pet is left of that first enemy; the
                            // shot is counted below either way, so a volley with an enemy behind
                            // the pet still uses up shots without firing.
                            if (transform.getX() < tranformTarget.getX())
                                entityFactory.createBullet(new Def(new Vector2(transform.getX(), transform.getY()), new Vector2(1, 0), side.getDef().getLevel(), side.getSide(), Armor.ArmorKind.BULLET_PET_ONE), weapon);
                        }
                        weapon.increaseBulletShot();
                    }
                }
                weapon.decreaseCurrentDelayTime(dt);
                break;

            // Fires one straight BULLET_PET_TWO per firing frame. It is gated on lockShot but not
            // on isFire.
            case WEAPON_PET_TWO:
                if (!levelShare.lockShot && weapon.isCanFire() && weapon.nextOneShot()) {
                    if (weapon.isStartEffect()) {
                        if (weapon.isNextEffect()) {
                            G.effManager.playEffect("eff_thunder", transform.getX(), transform.getY() + 70);
                        }
                        weapon.increateTimeEffect(dt);
                    } else if (weapon.getMaxShort() == weapon.getBulletTimeShot()) {
                        weapon.resetTimeEffect();
                        weapon.next();
                        weapon.resetBulletTimeShot();
                    } else {
                        entityFactory.createBullet(new Def(new Vector2(transform.getX(), transform.getY()), new Vector2(1, 0), side.getDef().getLevel(), side.getSide(), Armor.ArmorKind.BULLET_PET_TWO), weapon);
                        weapon.increaseBulletShot();
                    }
                }
                weapon.decreaseCurrentDelayTime(dt);
                break;
            // Three-way spread pet whose bullets are tied to its own animation, gated on lockShot
            // but not on isFire.
            case WEAPON_PET_THREE:
                if (!levelShare.lockShot && weapon.isCanFire() && weapon.nextOneShot()) {
                    if (weapon.isStartEffect()) {
                        if (weapon.isNextEffect()) {
                            G.effManager.playEffect("eff_thunder", transform.getX(), transform.getY() + 70);
                        }
                        weapon.increateTimeEffect(dt);
                    } else if (weapon.getMaxShort() == weapon.getBulletTimeShot()) {
                        weapon.resetTimeEffect();
                        weapon.next();
                        weapon.resetBulletTimeShot();
                    } else {
                        // The Visual belongs to the pet entity itself, not to a parent.
                        Visual visual = visualm.getSafe(e);
                        // Bullets are emitted on each firing frame whose current play id is not 3.
                        // helperManualAim(0.4f) is called just before, and the three bullets go
                        // along y slopes 0.5, 0 and -0.5.
                        if (visual != null && visual.animator().getCurrentPlayID() != 3) {
                            visual.animator().helperManualAim(0.4f);
                            entityFactory.createBullet(new Def(new Vector2(transform.getX(), transform.getY()), new Vector2(1, 0.5f), side.getDef().getLevel(), side.getSide(), Armor.ArmorKind.BULLET_PET_THREE), weapon);
                            entityFactory.createBullet(new Def(new Vector2(transform.getX(), transform.getY()), new Vector2(1, 0), side.getDef().getLevel(), side.getSide(), Armor.ArmorKind.BULLET_PET_THREE), weapon);
                            entityFactory.createBullet(new Def(new Vector2(transform.getX(), transform.getY()), new Vector2(1, -0.5f), side.getDef().getLevel(), side.getSide(), Armor.ArmorKind.BULLET_PET_THREE), weapon);
                        }

                        // The shot is counted only once play id 3 has finished. Switching to idle
                        // afterwards makes the next firing frame pass the id check above again.
                        if (visual.animator().getCurrentPlayID() == 3 && visual.animator().isCurrentPlayFinish()) {
                            weapon.increaseBulletShot();
                            visual.animator().helperPlayIdle(0.5f);
                        }

                    }
                }
                weapon.decreaseCurrentDelayTime(dt);
                break;

            // Player electric ball: the same gate and cycle as the fire weapons, with
            // EFFECT_ELECTRIC as the charge child and one straight bullet per shot.
            case WEAPON_ELECTRIC:
                if (levelShare.isFire && !levelShare.lockShot && weapon.isCanFire() && weapon.nextOneShot()) {
                    if (weapon.isStartEffect()) {
                        if (weapon.isNextEffect()) {
                            e.addComponent(new AddChild(new AddChild.Children(Armor.ArmorKind.EFFECT_ELECTRIC, 0, 0)));
                            e.changedInWorld();

                        }
                        weapon.increateTimeEffect(dt);
                    } else if (weapon.getMaxShort() == weapon.getBulletTimeShot()) {
                        weapon.resetTimeEffect();
                        weapon.next();
                        weapon.resetBulletTimeShot();
                    } else {
                        levelShare.getUiGameScene().playSound(G.r.soundElectricBall);
                        entityFactory.createBullet(new Def(new Vector2(transform.getX(), transform.getY()), new Vector2(1, 0), side.getDef().getLevel(), side.getSide(), Armor.ArmorKind.BULLET_ELECTRIC), weapon);
                        weapon.increaseBulletShot();
                    }
                }
                weapon.decreaseCurrentDelayTime(dt);
                break;
            // Tentacle uses the same level thresholds as the missile but a narrower fan. Levels 4
            // to 8 fire at slopes +0.2 and -0.2; level 9 and above add a straight shot between
            // them, so the fan is 0.2, 0 and -0.2 rather than the missile's 0.4.
            case WEAPON_TENTACLE:
                if (levelShare.isFire && !levelShare.lockShot && weapon.isCanFire() && weapon.nextOneShot()) {
                    if (weapon.isStartEffect()) {
                        if (weapon.isNextEffect()) {
                            e.addComponent(new AddChild(new AddChild.Children(Armor.ArmorKind.EFFECT_BRISTLE, 0, 0)));
                            e.changedInWorld();

                        }
                        weapon.increateTimeEffect(dt);
                    } else if (weapon.getMaxShort() == weapon.getBulletTimeShot()) {
                        weapon.resetTimeEffect();
                        weapon.next();
                        weapon.resetBulletTimeShot();
                    } else {
                        // The sound is played once per volley before the level split.
                        levelShare.getUiGameScene().playSound(G.r.soundComet);
                        if (side.getDef().getLevel() < 4) {
                            entityFactory.createBullet(new Def(new Vector2(transform.getX(), transform.getY()), new Vector2(1, 0), side.getDef().getLevel(), side.getSide(), Armor.ArmorKind.BULLET_TENTACLE), weapon);
                        } else if (side.getDef().getLevel() >= 4 && side.getDef().getLevel() < 9) {
                            entityFactory.createBullet(new Def(new Vector2(transform.getX(), transform.getY()), new Vector2(1, 0.2f), side.getDef().getLevel(), side.getSide(), Armor.ArmorKind.BULLET_TENTACLE), weapon);
                            entityFactory.createBullet(new Def(new Vector2(transform.getX(), transform.getY()), new Vector2(1, -0.2f), side.getDef().getLevel(), side.getSide(), Armor.ArmorKind.BULLET_TENTACLE), weapon);
                        } else if (side.getDef().getLevel() >= 9) {
                            entityFactory.createBullet(new Def(new Vector2(transform.getX(), transform.getY()), new Vector2(1, 0.2f), side.getDef().getLevel(), side.getSide(), Armor.ArmorKind.BULLET_TENTACLE), weapon);
                            entityFactory.createBullet(new Def(new Vector2(transform.getX(), transform.getY()), new Vector2(1, 0), side.getDef().getLevel(), side.getSide(), Armor.ArmorKind.BULLET_TENTACLE), weapon);
                            entityFactory.createBullet(new Def(new Vector2(transform.getX(), transform.getY()), new Vector2(1, -0.2f), side.getDef().getLevel(), side.getSide(), Armor.ArmorKind.BULLET_TENTACLE), weapon);
                        }
                        weapon.increaseBulletShot();
                    }
                }
                weapon.decreaseCurrentDelayTime(dt);
                break;

            // Each shot creates two bullets from the same point along the same direction, one
            // BULLET_SIN and one BULLET_COS, so any difference between them comes from the bullet
            // kind. Unlike most player weapons, the sound plays after the bullets are created.
            case WEAPON_SINCOS:
                if (levelShare.isFire && !levelShare.lockShot && weapon.isCanFire() && weapon.nextOneShot()) {
                    if (weapon.isStartEffect()) {
                        if (weapon.isNextEffect()) {
                            e.addComponent(new AddChild(new AddChild.Children(ArmorKind.EFFECT_SINCOS, 0, 0)));
                            e.changedInWorld();
                        }
                        weapon.increateTimeEffect(dt);
                    } else if (weapon.getMaxShort() == weapon.getBulletTimeShot()) {
                        weapon.resetTimeEffect();
                        weapon.next();
                        weapon.resetBulletTimeShot();
                    } else {
                        entityFactory.createBullet(new Def(new Vector2(transform.getX(), transform.getY()), new Vector2(1, 0), side.getDef().getLevel(), side.getSide(), Armor.ArmorKind.BULLET_SIN), weapon);
                        entityFactory.createBullet(new Def(new Vector2(transform.getX(), transform.getY()), new Vector2(1, 0), side.getDef().getLevel(), side.getSide(), Armor.ArmorKind.BULLET_COS), weapon);
                        levelShare.getUiGameScene().playSound(G.r.soundTwister);
                        weapon.increaseBulletShot();
                    }
                }
                weapon.decreaseCurrentDelayTime(dt);
                break;
            // Single BULLET_SIN per shot, with no sound, and the thunder effect as the charge cue.
            case WEAPON_SIN:
                if (levelShare.isFire && !levelShare.lockShot && weapon.isCanFire() && weapon.nextOneShot()) {
                    if (weapon.isStartEffect()) {
                        if (weapon.isNextEffect()) {
                            G.effManager.playEffect("eff_thunder", transform.getX(), transform.getY() + 70);
                        }
                        weapon.increateTimeEffect(dt);
                    } else if (weapon.getMaxShort() == weapon.getBulletTimeShot()) {
                        weapon.resetTimeEffect();
                        weapon.next();
                        weapon.resetBulletTimeShot();
                    } else {

                        entityFactory.createBullet(new Def(new Vector2(transform.getX(), transform.getY()), new Vector2(1, 0), side.getDef().getLevel(), side.getSide(), Armor.ArmorKind.BULLET_SIN), weapon);

                        weapon.increaseBulletShot();
                    }
                }
                weapon.decreaseCurrentDelayTime(dt);
                break;

            // Mirror of WEAPON_SIN that spawns BULLET_COS instead.
            case WEAPON_COS:
                if (levelShare.isFire && !levelShare.lockShot && weapon.isCanFire() && weapon.nextOneShot()) {
                    if (weapon.isStartEffect()) {
                        if (weapon.isNextEffect()) {
                            G.effManager.playEffect("eff_thunder", transform.getX(), transform.getY() + 70);
                        }
                        weapon.increateTimeEffect(dt);
                    } else if (weapon.getMaxShort() == weapon.getBulletTimeShot()) {
                        weapon.resetTimeEffect();
                        weapon.next();
                        weapon.resetBulletTimeShot();
                    } else {

                        entityFactory.createBullet(new Def(new Vector2(transform.getX(), transform.getY()), new Vector2(1, 0), side.getDef().getLevel(), side.getSide(), Armor.ArmorKind.BULLET_COS), weapon);

                        weapon.increaseBulletShot();
                    }
                }
                weapon.decreaseCurrentDelayTime(dt);
                break;
            // Player weapon using EFFECT_SWET as its charge child and BULLET_FIRE_DESTROY as its
            // bullet, with its own sound.
            case WEAPON_FIRE_DESTROY:
                if (levelShare.isFire && !levelShare.lockShot && weapon.isCanFire() && weapon.nextOneShot()) {
                    if (weapon.isStartEffect()) {
                        if (weapon.isNextEffect()) {
                            e.addComponent(new AddChild(new AddChild.Children(Armor.ArmorKind.EFFECT_SWET, 0, 0)));
                            e.changedInWorld();

                        }
                        weapon.increateTimeEffect(dt);
                    } else if (weapon.getMaxShort() == weapon.getBulletTimeShot()) {
                        weapon.resetTimeEffect();
                        weapon.next();
                        weapon.resetBulletTimeShot();
                    } else {

                        levelShare.getUiGameScene().playSound(G.r.soundCanwet);
                        entityFactory.createBullet(new Def(new Vector2(transform.getX(), transform.getY()), new Vector2(1, 0), side.getDef().getLevel(), side.getSide(), Armor.ArmorKind.BULLET_FIRE_DESTROY), weapon);

                        weapon.increaseBulletShot();
                    }
                }
                weapon.decreaseCurrentDelayTime(dt);
                break;
            // Lava ignores isFire and lockShot and, like thunder, is exempt from the parent lock,
            // so it runs whenever the weapon's own checks allow.
            case WEAPON_LAVA:
                if (weapon.isCanFire() && weapon.nextOneShot()) {
                    if (weapon.isStartEffect()) {
                        if (weapon.isNextEffect()) {
                            G.effManager.playEffect("eff_thunder", transform.getX(), transform.getY() + 70);
                        }
                        weapon.increateTimeEffect(dt);
                    } else if (weapon.getMaxShort() == weapon.getBulletTimeShot()) {
                        weapon.resetTimeEffect();
                        weapon.next();
                        weapon.resetBulletTimeShot();
                    } else {
                        // The spawn x is drawn from 0 to 959 and does not depend on the holder's
                        // position.
                        float x = G.rand.nextInt(960);
                        // Inside this case armorKind is always WEAPON_LAVA, so o is 50 and x is
                        // shifted left by 50. For example, a draw of 300 gives x = 250, and the
                        // full range becomes -50 to 909.
                        int o = (armorKind == ArmorKind.WEAPON_THUNDER) ? -50 : 50;
                        x -= o;

                        // Each lava bullet starts at y = 640 with direction (1, 0); only x comes
                        // from the random draw.
                        entityFactory.createBullet(new Def(new Vector2(x, 640), new Vector2(1, 0), side.getDef().getLevel(), side.getSide(), Armor.ArmorKind.BULLET_LAVA), weapon);

                        weapon.increaseBulletShot();
                    }
                }
                weapon.decreaseCurrentDelayTime(dt);
                break;
            // Thunder also ignores isFire and lockShot. Each shot picks one random x from 0 to 959
            // and uses it both for the bullet at y = 320 and for the ground decoration at y = 60,
            // so the two line up vertically.
            case WEAPON_THUNDER:
                if (weapon.isCanFire() && weapon.nextOneShot()) {
                    if (weapon.isStartEffect()) {
                        if (weapon.isNextEffect()) {
                            G.effManager.playEffect("eff_thunder", transform.getX(), transform.getY() + 70);
                        }
                        weapon.increateTimeEffect(dt);
                    } else if (weapon.getMaxShort() == weapon.getBulletTimeShot()) {
                        weapon.resetTimeEffect();
                        weapon.next();
                        weapon.resetBulletTimeShot();
                    } else {
                        levelShare.getUiGameScene().playSound(G.r.soundThunder);
                        float x = G.rand.nextInt(960);
                        // setID copies the holder's Def id onto the bullet's Def before it is
                        // created.
                        entityFactory.createBullet(new Def(new Vector2(x, 320), new Vector2(1, 0), side.getDef().getLevel(), side.getSide(), Armor.ArmorKind.BULLET_THUNDER).setID(side.getDef().getID()), weapon);
                        weapon.increaseBulletShot();

                        // The impact decoration is created on the U.DECORATION side through create
                        // rather than createBullet, with -1f and 0 as its extra arguments.
                        entityFactory.create(new Def(new Vector2(x, 60), -1f, 0, U.DECORATION, ArmorKind.EFFECT_DESTROY_THUNDER));
                        // Shakes the screen once per thunder shot through the game GUI.
                        levelShare.getUiGameScene().guiGame.lagScreen();
                    }

                }
                weapon.decreaseCurrentDelayTime(dt);
                break;

            // Boss leaves attack: the weapon is a child of the boss and drives the boss's
            // animation. visual and controlBoss come from the parent and stay null when there is
            // none.
            case WEAPON_BOSS_TREE_LEAVES:

                // The boss weapon kinds skip the level flags and rely only on the weapon's own
                // gate.
                if (weapon.isCanFire() && weapon.nextOneShot()) {
                    Entity parrent = transform.getParrent();
                    ControlBossAction controlBoss = null;
                    Visual visual = null;
                    if (parrent != null) {
                        visual = visualm.getSafe(parrent);
                        controlBoss = parrent.getComponent(ControlBossAction.class);
                    }
                    if (weapon.isStartEffect()) {
                        if (weapon.isNextEffect()) {
                            G.effManager.playEffect("eff_thunder", transform.getX(), transform.getY() + 70);
                        }
                        weapon.increateTimeEffect(dt);
                    } else if (weapon.getMaxShort() <= weapon.getBulletTimeShot()) {
                        weapon.resetTimeEffect();
                        weapon.next();
                        weapon.resetBulletTimeShot();
                        visual.animator().helperPlayIdle(1);
                        if (controlBoss != null) {
                            controlBoss.setIdle(true);
                        }
                        levelShare.removeEntity(e, side.getSide(), armor.getKindSide());
                    } else {
                        // Each leaf is tied to one run of animation 6. If the parent is not
                        // playing it, it is started at speed 0.8 first.
                        if (visual != null && visual.animator().getCurrentPlayID() != 6) {
                            visual.animator().play(6, 0.8f, 0);

                        } else if (weapon.isFireEnable() == true && visual.animator().getCurrentFrame() >= visual.animator().getFrameAction() && visual.animator().getCurrentPlayID() == 6) {
                            // Once the animation reaches its action frame and fireEnable is set,
                            // one leaf is spawned 50 units right of the weapon. Its y is jittered
                            // from 100 below to 99 above; for y = 300, nextInt(200) - 100 gives a
                            // value from 200 to 399.
                            int randomY = G.rand.nextInt(200) - 100 + (int) transform.getY();
                            // Clearing fireEnable before spawning keeps the later frames of the
                            // same animation run from releasing extra leaves.
                            weapon.setFieEnable(false);
                            entityFactory.createBullet(new Def(new Vector2(transform.getX() + 50, randomY), new Vector2(-1, 0), side.getDef().getLevel(), side.getSide(), ArmorKind.BULLET_BOSS_TREE_LEAVES), weapon);
                        } else if (visual.animator().isCurrentPlayFinish() && visual.animator().getCurrentPlayID() == 6) {
                            visual.animator().helperPlayIdle(1f);
                            weapon.increaseBulletShot(1);
                            weapon.setFieEnable(true);
                        }
                    }
                }
                weapon.decreaseCurrentDelayTime(dt);
                break;

            // Boss fruit attack: a five-way burst aimed at the player, tied to animation 7 of the
            // parent.
            case WEAPON_BOSS_TREE_FRUIT:

                if (weapon.isCanFire() && weapon.nextOneShot()) {
                    Entity parrent = transform.getParrent();
                    ControlBossAction controlBoss = null;
                    Visual visual = null;
                    if (parrent != null) {
                        visual = visualm.getSafe(parrent);
                        controlBoss = parrent.getComponent(ControlBossAction.class);
                    }
                    if (weapon.isStartEffect()) {
                        if (weapon.isNextEffect()) {
                            G.effManager.playEffect("eff_thunder", transform.getX(), transform.getY() + 70);
                        }
                        weapon.increateTimeEffect(dt);
                    } else if (weapon.getMaxShort() <= weapon.getBulletTimeShot()) {
                        // The end of the attack waits for the current animation to finish, so a
                        // burst in progress is not cut short by reaching the shot limit.
                        if (visual.animator().isCurrentPlayFinish()) {
                            weapon.resetTimeEffect();
                            weapon.next();
                            weapon.resetBulletTimeShot();
                            visual.animator().helperPlayIdle(1);
                            if (controlBoss != null) {
                                controlBoss.setIdle(true);
                            }
                            levelShare.removeEntity(e, side.getSide(), armor.getKindSide());
                        }
                    } else {
                        // Starts animation 7 at speed 1 when the parent is not already playing it.
                        if (visual != null && visual.animator().getCurrentPlayID() != 7) {
                            visual.animator().play(7, 1f, 0);

                        } else if (visual.animator().getCurrentFrame() >= visual.animator().getFrameAction() && visual.animator().getCurrentPlayID() == 7) {
                            Entity target = levelShare.getEntityPlayer();
                            // The player is used only if the world still maps its id to the same
                            // Entity object, which excludes a stored reference to an entity that
                            // has since left the world.
                            if (target != null && world.getEntity(target.getId()) == target) {
                                Transform tranformTarget = tm.getSafe(target);

                                float x = tranformTarget.getX() - transform.getX();
                                float y = tranformTarget.getY() - transform.getY();


                                // atan2 of the offset gives the angle from the weapon to the
                                // player. For example, a player 300 units to the left at the same
                                // height gives pi, i.e. 180 degrees.
                                float angle = (float) Math.atan2(y, x);

                                // five fruits fanned around the direction to the player, 15 degrees apart
                                float radian = (float) Math.toRadians(15);
                                // cos and sin of the angle give a unit direction; the centre fruit
                                // goes straight at the player from the weapon's own position.
                                float yVelocity = (float) Math.sin(angle);
                                float xVelocity = (float) Math.cos(angle);

                                entityFactory.createBullet(new Def(new Vector2(transform.getX(), transform.getY()), new Vector2(xVelocity, yVelocity), side.getDef().getLevel(), side.getSide(), ArmorKind.BULLET_BOSS_TREE_FRUIT), weapon);

                                // Second fruit: turned 15 degrees one way and started 50 units to
                                // the right. With the 180-degree example it heads along 195
                                // degrees.
                                yVelocity = (float) Math.sin(angle + radian);
                                xVelocity = (float) Math.cos(angle + radian);

                                entityFactory.createBullet(new Def(new Vector2(transform.getX() + 50, transform.getY()), new Vector2(xVelocity, yVelocity), side.getDef().getLevel(), side.getSide(), ArmorKind.BULLET_BOSS_TREE_FRUIT), weapon);

                                // Third fruit: turned 30 degrees the same way, started 50 units to
                                // the left (210 degrees in the example).
                                yVelocity = (float) Math.sin(angle + 2 * radian);
                                xVelocity = (float) Math.cos(angle + 2 * radian);

                                entityFactory.createBullet(new Def(new Vector2(transform.getX() - 50, transform.getY()), new Vector2(xVelocity, yVelocity), side.getDef().getLevel(), side.getSide(), ArmorKind.BULLET_BOSS_TREE_FRUIT), weapon);

                                // Fourth fruit: turned 15 degrees the other way, started 50 units
                                // higher (165 degrees in the example).
                                yVelocity = (float) Math.sin(angle - radian);
                                xVelocity = (float) Math.cos(angle - radian);

                                entityFactory.createBullet(new Def(new Vector2(transform.getX(), transform.getY() + 50), new Vector2(xVelocity, yVelocity), side.getDef().getLevel(), side.getSide(), ArmorKind.BULLET_BOSS_TREE_FRUIT), weapon);

                                // Fifth fruit: turned 30 degrees the other way, started 50 units
                                // lower (150 degrees in the example).
                                yVelocity = (float) Math.sin(angle - 2 * radian);
                                xVelocity = (float) Math.cos(angle - 2 * radian);

                                entityFactory.createBullet(new Def(new Vector2(transform.getX(), transform.getY() - 50), new Vector2(xVelocity, yVelocity), side.getDef().getLevel(), side.getSide(), ArmorKind.BULLET_BOSS_TREE_FRUIT), weapon);

                                // A burst counts as five shots. Since this runs on every frame
                                // past the action frame, the count can jump past the maximum,
                                // which the <= test above still catches.
                                weapon.increaseBulletShot(5);

                            }
                        } else if (visual.animator().isCurrentPlayFinish() && visual.animator().getCurrentPlayID() == 7) {
                            visual.animator().helperPlayIdle(1f);
                        }
                    }
                }
                weapon.decreaseCurrentDelayTime(dt);
                break;

            // Boss fire skill: a wind-up animation (8) during the start phase, then a rain of fire
            // bullets while animation 9 plays, each placed around weapon.getxBulletSkill().
            case WEAPON_BOSS_TREE_FIRE_SKILL:

                if (weapon.isCanFire() && weapon.nextOneShot()) {
                    Entity parrent = transform.getParrent();
                    ControlBossAction controlBoss = null;
                    Visual visual = null;
                    if (parrent != null) {
                        visual = visualm.getSafe(parrent);
                        controlBoss = parrent.getComponent(ControlBossAction.class);
                    }
                    if (weapon.isStartEffect()) {
                        if (weapon.isNextEffect()) {
                            // The wind-up animation 8 at speed 0.6 is started only if the parent
                            // is not already playing it.
                            if (visual != null && visual.animator().getCurrentPlayID() != 8) {
                                visual.animator().play(8, 0.6f, 0);
                            }
                        }
                        weapon.increateTimeEffect(dt);
                    } else if (weapon.getMaxShort() == weapon.getBulletTimeShot()) {
                        // Uses exact equality with the maximum, and the reset also waits for the
                        // current animation to finish.
                        if (visual.animator().isCurrentPlayFinish()) {
                            weapon.resetTimeEffect();
                            weapon.next();
                            weapon.resetBulletTimeShot();
                            // Idle is requested at 0.6 only if animation 9 is still current, and
                            // then again at 1 unconditionally before the weapon entity is removed.
                            if (visual != null && visual.animator().getCurrentPlayID() == 9) {
                                visual.animator().helperPlayIdle(0.6f);
                            }
                            if (controlBoss != null) {
                                controlBoss.setIdle(true);
                            }
                            visual.animator().helperPlayIdle(1f);
                            levelShare.removeEntity(e, side.getSide(), armor.getKindSide());
                        }
                    } else {
                        // Switches to animation 9 once the current animation reaches its action
                        // frame, or once animation 8 has finished. The action-frame test reads
                        // whatever animation is current.
                        if (visual.animator().getCurrentFrame() >= visual.animator().getFrameAction() || (visual.animator().isCurrentPlayFinish() && visual.animator().getCurrentPlayID() == 8)) {
                            if (visual.animator().getCurrentPlayID() != 9) {
                                visual.animator().play(9, 0.5f, 0);
                            }

                        }

                        // Every frame while animation 9 plays drops one motionless fire bullet at
                        // the weapon's height. Its x is nextInt(200) + xBulletSkill - 100; for
                        // xBulletSkill = 400 this lands between 300 and 499. Each bullet counts as
                        // one shot.
                        if (visual.animator().getCurrentPlayID() == 9) {
                            int max = 200;
                            float x = G.rand.nextInt(max) + weapon.getxBulletSkill() - 100;
                            entityFactory.createBullet(new Def(new Vector2(x, transform.getY()), new Vector2(0, 0), side.getDef().getLevel(), side.getSide(), ArmorKind.BULLET_BOSS_TREE_FIRE_SKILL), weapon);
                            weapon.increaseBulletShot(1);
                        }
                    }
                }
                weapon.decreaseCurrentDelayTime(dt);
                break;

            // Boss griffin single shot: each shot is tied to the action frame of animation 6 on
            // the parent, and the animation is restarted whenever it finishes.
            case WEAPON_BOSS_GRIFFIN_1:
                if (weapon.isCanFire() && weapon.nextOneShot()) {
                    Entity parrent = transform.getParrent();
                    ControlBossAction controlBoss = null;
                    Visual visual = null;
                    if (parrent != null) {
                        visual = visualm.getSafe(parrent);
                        controlBoss = parrent.getComponent(ControlBossAction.class);
                    }
                    if (weapon.isStartEffect()) {
                        if (weapon.isNextEffect()) {
                            // In the start phase, animation 6 is started if it is not current, and
                            // restarted if it is current but finished.
                            if (visual != null && visual.animator().getCurrentPlayID() != 6) {
                                visual.animator().play(6, 1f, 0);
                            } else if (visual != null && visual.animator().getCurrentPlayID() == 6 && visual.animator().isCurrentPlayFinish()) {
                                visual.animator().play(6, 1f, 0);
                            }
                        }
                        weapon.increateTimeEffect(dt);
                    } else if (weapon.getMaxShort() == weapon.getBulletTimeShot()) {
                        // The attack ends only when the count equals the maximum and animation 6
                        // has finished. Unlike most kinds, this path does not call next() or
                        // resetTimeEffect().
                        if (visual != null && visual.animator().getCurrentPlayID() == 6 && visual.animator().isCurrentPlayFinish()) {
                            weapon.resetBulletTimeShot();
                            visual.animator().helperPlayIdle(0.6f);
                            if (controlBoss != null) {
                                controlBoss.setIdle(true);
                            }
                            visual.animator().helperPlayIdle(1f);
                            levelShare.removeEntity(e, side.getSide(), armor.getKindSide());
                        }
                    } else {
                        // A finished animation 6 is restarted so the next action frame can be
                        // reached.
                        if (visual != null && visual.animator().getCurrentPlayID() == 6 && visual.animator().isCurrentPlayFinish()) {
                            visual.animator().play(6, 1f, 0);
                        }
                        // Fires one leftward bullet on each frame at or past the action frame.
                        // resetTimeEffect() right after restarts the effect timer between shots.
                        if (visual != null && visual.animator().getCurrentPlayID() == 6 && visual.animator().getCurrentFrame() >= visual.animator().getFrameAction()) {
                            entityFactory.createBullet(new Def(new Vector2(transform.getX(), transform.getY()), new Vector2(-1, 0), side.getDef().getLevel(), side.getSide(), ArmorKind.BULLET_BOSS_GRIFFIN_1), weapon);
                            weapon.increaseBulletShot(1);
                            weapon.resetTimeEffect();

                        }
                    }
                }
                weapon.decreaseCurrentDelayTime(dt);
                break;

            // Boss griffin charge: the parent dashes left carrying a hitbox child, turns back at x
            // = 96 or when checkCollision is cleared, and parks at x = 864. The boss health flag
            // is off for the duration of the charge.
            case WEAPON_BOSS_GRIFFIN_2:

                if (weapon.isCanFire() && weapon.nextOneShot()) {
                    Entity parrent = transform.getParrent();
                    // The parent's Velocity and Transform are read and later changed directly to
                    // move the boss.
                    Velocity velocityTarget = vm.getSafe(parrent);
                    Transform tranformTarget = tm.getSafe(parrent);
                    ControlBossAction controlBoss = null;
                    Visual visual = null;
                    if (parrent != null) {
                        visual = visualm.getSafe(parrent);
                        controlBoss = parrent.getComponent(ControlBossAction.class);
                    }

                    if (weapon.isStartEffect()) {
                        if (weapon.isNextEffect()) {
                            // The charge starts only once, when animation 7 is not yet current. A
                            // BULLET_BOSS_GRIFFIN_2 child is attached with the holder's level and
                            // id, and changedInWorld lets the AddChild be matched.
                            if (visual != null && visual.animator().getCurrentPlayID() != 7) {
                                visual.animator().play(7, 1f, 0);
                                e.addComponent(new AddChild(new AddChild.Children(ArmorKind.BULLET_BOSS_GRIFFIN_2, 0f, 0f, side.getDef().getLevel(), side.getDef().getID())));
                                e.changedInWorld();
                                // the boss charges to the left
                                velocityTarget.setX(-5f);
                                // Arms the shared collision flag and hides the boss health for the
                                // charge; enableHealthBoss is turned back on only when the boss
                                // parks at x = 864.
                                checkCollision = true;
                                levelShare.enableHealthBoss = false;
                            }


                        }
                        weapon.increateTimeEffect(dt);
                    } else if (weapon.getMaxShort() != weapon.getBulletTimeShot()) {
                        // Turns the boss back if checkCollision has become false while the parent
                        // still moves left, a case the x <= 96 test below would miss because that
                        // test requires checkCollision.
                        if (checkCollision == false && velocityTarget.getX() < 0) {
                            visual.animator().helperPlayIdle(0.5f);
                            velocityTarget.setX(2f);
                            // Detaching all children removes the charge hitbox, so the boss no
                            // longer carries it on the way back.
                            transform.removeChildrenAll(levelShare);
                        }
                        // Reaching x <= 96 during animation 7 with collision armed reverses the
                        // boss to the right at 2, drops the hitbox, shakes the screen and clears
                        // checkCollision so this turn happens only once.
                        if (tranformTarget.getX() <= 96 && visual.animator().getCurrentPlayID() == 7 && checkCollision) {
                            visual.animator().helperPlayIdle(0.5f);
                            velocityTarget.setX(2f);
                            transform.removeChildrenAll(levelShare);
                            levelShare.getUiGameScene().guiGame.lagScreen();
                            checkCollision = false;

                        } else if (visual.animator().getCurrentPlayID() == 0 && velocityTarget.getX() > 0 && tranformTarget.getX() >= 864) {
                            velocityTarget.setX(0f);
                            tranformTarget.setX(864);
                            levelShare.enableHealthBoss = true;
                            // The weapon entity is removed only when the boss has a
                            // ControlBossAction; otherwise the boss stays parked with the weapon
                            // still attached.
                            if (controlBoss != null) {
                                controlBoss.setIdle(true);
                                levelShare.removeEntity(e, side.getSide(), armor.getKindSide());
                            }
                        }
                    }
                }
                weapon.decreaseCurrentDelayTime(dt);
                break;

            // This case matches an armor kind named as a bullet kind. During the start phase it
            // plays animation 8 with a third argument of 4 and shakes the screen on every frame;
            // no bullets are created here.
            case BULLET_BOSS_GRIFFIN_3:
                if (weapon.isCanFire() && weapon.nextOneShot()) {
                    Entity parrent = transform.getParrent();
                    ControlBossAction controlBoss = null;
                    Visual visual = null;
                    if (parrent != null) {
                        visual = visualm.getSafe(parrent);
                        controlBoss = parrent.getComponent(ControlBossAction.class);
                    }

                    if (weapon.isStartEffect()) {
                        if (visual != null && visual.animator().getCurrentPlayID() != 8) {
                            visual.animator().play(8, 1f, 4);
                        }
                        levelShare.getUiGameScene().guiGame.lagScreen();
                        weapon.increateTimeEffect(dt);
                    } else if (weapon.getMaxShort() != weapon.getBulletTimeShot()) {
                        levelShare.enableHealthBoss = true;
                        visual.animator().helperPlayIdle(0.5f);
                        if (controlBoss != null) {
                            controlBoss.setIdle(true);
                            levelShare.removeEntity(e, side.getSide(), armor.getKindSide());
                        }
                    }
                }
                weapon.decreaseCurrentDelayTime(dt);
                break;

            // Boss lava shot: fires leftward bullets from the action frame of animation 6 and
            // advances the weapon when a non-zero animation finishes.
            case WEAPON_BOSS_LAVA_1:
                if (weapon.isCanFire() && weapon.nextOneShot()) {
                    Entity parrent = transform.getParrent();
                    ControlBossAction controlBoss = null;
                    Visual visual = null;
                    if (parrent != null) {
                        visual = visualm.getSafe(parrent);
                        controlBoss = parrent.getComponent(ControlBossAction.class);
                    }
                    if (weapon.isStartEffect()) {
                        if (weapon.isNextEffect()) {
                            // Starts animation 6 at speed 0.6 if the parent is not already playing
                            // it.
                            if (visual != null && visual.animator().getCurrentPlayID() != 6) {
                                visual.animator().play(6, 0.6f, 0);
                            }
                        }
                        weapon.increateTimeEffect(dt);
                    } else if (weapon.getMaxShort() == weapon.getBulletTimeShot()) {
                        // At the exact maximum this clears the count before idling and removing
                        // the weapon; idle at 0.6 is requested only when play id 11 is current.
                        weapon.resetBulletTimeShot();
                        if (visual != null && visual.animator().getCurrentPlayID() == 11) {
                            visual.animator().helperPlayIdle(0.6f);
                        }
                        if (controlBoss != null) {
                            controlBoss.setIdle(true);
                        }
                        visual.animator().helperPlayIdle(1f);
                        levelShare.removeEntity(e, side.getSide(), armor.getKindSide());
                    } else {
                        // This runs before the firing test: any finished animation other than play
                        // id 0 is switched to idle, and the weapon gets next() and a cleared
                        // effect timer, so the frame that ends animation 6 fires nothing.
                        if (visual != null && visual.animator().getCurrentPlayID() != 0) {
                            if (visual.animator().isCurrentPlayFinish()) {
                                visual.animator().helperPlayIdle(0.6f);
                                weapon.next();
                                weapon.resetTimeEffect();
                            }
                        }

                        // Each frame of animation 6 at or past its action frame spawns one
                        // leftward BULLET_BOSS_LAVA_1 and counts one shot.
                        if (visual.animator().getCurrentFrame() >= visual.animator().getFrameAction() && visual.animator().getCurrentPlayID() == 6) {
                            entityFactory.createBullet(new Def(new Vector2(transform.getX(), transform.getY()), new Vector2(-1, 0), side.getDef().getLevel(), side.getSide(), ArmorKind.BULLET_BOSS_LAVA_1), weapon);
                            weapon.increaseBulletShot(1);
                        }
                    }
                }
                weapon.decreaseCurrentDelayTime(dt);
                break;
            // Boss lava scatter: spawns motionless bullets around the weapon, then plays animation
            // 7 to close the attack.
            case WEAPON_BOSS_LAVA_2:
                if (weapon.isCanFire() && weapon.nextOneShot()) {
                    Entity parrent = transform.getParrent();
                    ControlBossAction controlBoss = null;
                    Visual visual = null;
                    if (parrent != null) {
                        visual = visualm.getSafe(parrent);
                        controlBoss = parrent.getComponent(ControlBossAction.class);
                    }
                    if (weapon.isStartEffect()) {
                        // The start phase calls isNextEffect() and discards its return value, so
                        // there is no cue here.
                        weapon.isNextEffect();
                        weapon.increateTimeEffect(dt);
                    } else if (weapon.getMaxShort() == weapon.getBulletTimeShot()) {
                        // At the maximum, the closing animation 7 is started; the weapon is
                        // removed only after it has finished.
                        if (visual != null && visual.animator().getCurrentPlayID() != 7) {
                            visual.animator().play(7, 1f, 0);
                        }
                        if (visual != null && visual.animator().getCurrentPlayID() == 7 && visual.animator().isCurrentPlayFinish()) {
                            weapon.resetBulletTimeShot();
                            visual.animator().helperPlayIdle(0.6f);
                            // Sets the factory's timeBulletSill3 to 2 as the attack closes.
                            entityFactory.timeBulletSill3 = 2;
                            if (controlBoss != null) {
                                controlBoss.setIdle(true);
                            }
                            visual.animator().helperPlayIdle(1f);
                            levelShare.removeEntity(e, side.getSide(), armor.getKindSide());
                        }
                    } else {
                        // Offsets are nextInt(150) - 150, i.e. -150 to -1 on each axis, so every
                        // bullet lands left of and below the weapon. A draw of 50 gives an offset
                        // of -100.
                        float x = G.rand.nextInt(150) - 150;
                        float y = G.rand.nextInt(150) - 150;
                        Entity es = entityFactory.createBullet(new Def(new Vector2(transform.getX() + x, transform.getY() + y), new Vector2(0, 0), side.getDef().getLevel(), side.getSide(), ArmorKind.BULLET_BOSS_LAVA_2), weapon);
                        // The bullet gets an Effector labelled "menu", and changedInWorld makes
                        // the new component visible to systems.
                        es.addComponent(new Effector(es, "menu"));
                        es.changedInWorld();
                        weapon.increaseBulletShot(1);
                    }

                }
                weapon.decreaseCurrentDelayTime(dt);
                break;

            // Boss lava strike at the player: during animation 8, each frame past the action frame
            // places a motionless bullet at the player's x and y = 320.
            case WEAPON_BOSS_LAVA_3:
                if (weapon.isCanFire() && weapon.nextOneShot()) {
                    Entity parrent = transform.getParrent();
                    ControlBossAction controlBoss = null;
                    Visual visual = null;
                    if (parrent != null) {
                        visual = visualm.getSafe(parrent);
                        controlBoss = parrent.getComponent(ControlBossAction.class);
                    }
                    if (weapon.isStartEffect()) {
                        weapon.isNextEffect();
                        weapon.increateTimeEffect(dt);
                    } else if (weapon.getMaxShort() == weapon.getBulletTimeShot()) {
                        // The attack ends only when the count equals the maximum and animation 8
                        // has finished.
                        if (visual != null && visual.animator().getCurrentPlayID() == 8 && visual.animator().isCurrentPlayFinish()) {
                            weapon.resetBulletTimeShot();
                            visual.animator().helperPlayIdle(0.6f);
                            if (controlBoss != null) {
                                controlBoss.setIdle(true);
                            }
                            visual.animator().helperPlayIdle(1f);
                            levelShare.removeEntity(e, side.getSide(), armor.getKindSide());
                        }
                    } else {

                        if (visual != null && visual.animator().getCurrentPlayID() != 8) {
                            visual.animator().play(8, 1f, 0);
                        }
                        if (visual != null && visual.animator().getCurrentPlayID() == 8 && visual.animator().getCurrentFrame() >= visual.animator().getFrameAction()) {
                            Entity player = levelShare.getEntityPlayer();
                            // The player's Transform is used only if the player entity is still
                            // the one registered in the world; otherwise tranformMC is null and no
                            // bullet is made.
                            Transform tranformMC = (player != null && world.getEntity(player.getId()) == player) ? tm.getSafe(player) : null;
                            if (tranformMC != null) {
                                Entity es = entityFactory.createBullet(new Def(new Vector2(tranformMC.getX(), 320), new Vector2(0, 0), side.getDef().getLevel(), side.getSide(), ArmorKind.BULLET_BOSS_LAVA_3), weapon);
                                es.addComponent(new Effector(es, "menu"));
                                es.changedInWorld();
                            }
                            // The shot is counted even when no player was found, so the attack
                            // still progresses to its end without a target.
                            weapon.increaseBulletShot(1);
                        }

                    }

                }
                weapon.decreaseCurrentDelayTime(dt);
                break;

            // Boss village volley: fireEnable is set once per start phase, and the firing branch
            // releases a pair of bullets moving along (-0.5, 1).
            case WEAPON_BOSS_VILLAGE_1:
                if (weapon.isCanFire() && weapon.nextOneShot()) {
                    Entity parrent = transform.getParrent();
                    ControlBossAction controlBoss = null;
                    Visual visual = null;
                    if (parrent != null) {
                        visual = visualm.getSafe(parrent);
                        controlBoss = parrent.getComponent(ControlBossAction.class);
                    }
                    if (weapon.isStartEffect()) {
                        if (weapon.isNextEffect()) {
                            if (visual != null && visual.animator().getCurrentPlayID() != 6) {
                                visual.animator().play(6, 1f, 0);
                            }
                            weapon.setFieEnable(true);
                        }
                        weapon.increateTimeEffect(dt);
                    } else if (weapon.getMaxShort() <= weapon.getBulletTimeShot()) {
                        // Uses <= against the maximum and waits for the current animation to
                        // finish before resetting, idling and removing the weapon.
                        if (visual.animator().isCurrentPlayFinish()) {
                            weapon.resetTimeEffect();
                            weapon.next();
                            weapon.resetBulletTimeShot();
                            if (visual != null && visual.animator().getCurrentPlayID() == 9) {
                                visual.animator().helperPlayIdle(1);
                            }
                            if (controlBoss != null) {
                                controlBoss.setIdle(true);
                            }
                            visual.animator().helperPlayIdle(1f);
                            levelShare.removeEntity(e, side.getSide(), armor.getKindSide());
                        }
                    } else {
                        // Fires when fireEnable is set and the action frame is reached, or when
                        // animation 6 has finished even without fireEnable. The pair starts 30
                        // units above the weapon, one at its x and one 50 units to the left.
                        if ((weapon.isFireEnable() && visual.animator().getCurrentFrame() >= visual.animator().getFrameAction()) || (visual.animator().isCurrentPlayFinish() && visual.animator().getCurrentPlayID() == 6)) {
                            weapon.setFieEnable(false);
                            float x = transform.getX();
                            entityFactory.createBullet(new Def(new Vector2(x, transform.getY() + 30), new Vector2(-0.5f, 1f), side.getDef().getLevel(), side.getSide(), ArmorKind.BULLET_BOSS_VILLAGE_1), weapon);
                            float xLef = transform.getX() - 50;
                            entityFactory.createBullet(new Def(new Vector2(xLef, transform.getY() + 30), new Vector2(-0.5f, 1f), side.getDef().getLevel(), side.getSide(), ArmorKind.BULLET_BOSS_VILLAGE_1), weapon);
                            weapon.increaseBulletShot(1);
                            // Clearing fireEnable and the effect timer after each pair returns the
                            // weapon to its start phase before the next pair.
                            weapon.resetTimeEffect();
                        }
                    }
                }
                weapon.decreaseCurrentDelayTime(dt);
                break;
            // Boss village grab: during the start phase the player is pulled toward the boss while
            // level with it. If the pull reaches within 10 units, animation 12 plays and its end
            // damages the player and applies a move effect.
            case WEAPON_BOSS_VILLAGE_2:
                if (weapon.isCanFire() && weapon.nextOneShot()) {
                    Entity parrent = transform.getParrent();
                    ControlBossAction controlBoss = null;
                    Visual visual = null;
                    if (parrent != null) {
                        visual = visualm.getSafe(parrent);
                        controlBoss = parrent.getComponent(ControlBossAction.class);
                    }
                    if (weapon.isStartEffect()) {
                        // The screen shakes on every frame of the start phase, and animation 7 is
                        // started with a third argument of 4.
                        levelShare.getUiGameScene().guiGame.lagScreen();
                        if (visual != null && visual.animator().getCurrentPlayID() != 7) {
                            visual.animator().play(7, 0.6f, 4);
                        }
                        Entity mc = levelShare.getEntityPlayer();
                        if (mc != null && world.getEntity(mc.getId()) == mc) {
                            Transform mcTranforn = tm.getSafe(mc);

                            // xOffset is computed but not read afterwards.
                            float xOffset = mcTranforn.getX() - transform.getX();

                            float yTo = mcTranforn.getY() - transform.getY();
                            float xTo;
                            // while the player is level with the boss, pull the player towards it
                            if (mcTranforn.getY() <= transform.getY() + visual.animator().getHeigh() / 2 && mcTranforn.getY() >= transform.getY() - visual.animator().getHeigh() / 2) {
                                levelShare.isStopControl = true;
                                levelShare.isFire = false;
                                // xTo is a pure direction toward the boss: -1 when the player is
                                // to the right, +1 otherwise.
                                if (mcTranforn.getX() > transform.getX()) {
                                    xTo = -1;
                                } else {
                                    xTo = 1;
                                }
                                // yTo is reduced to its sign (-1, 0 or +1); a zero difference is
                                // left as 0, which avoids dividing by zero.
                                float tempY = Math.abs(yTo);
                                if (tempY > 0) {
                                    yTo = yTo / tempY;
                                }
                                // The player moves 4 units per frame on each axis toward the boss.
                                // For a player at (500, 310) and the weapon at (300, 300): xTo =
                                // -1 and yTo = 1, so the player moves to (496, 306).
                                int dis = 4;
                                float temX = dis * xTo;
                                float temY = dis * yTo;
                                // The move is skipped when the vertical step is NaN, which keeps a
                                // NaN position from being written to the player.
                                if (!Float.isNaN(temY)) {
                                    mcTranforn.setXY(mcTranforn.getX() + temX, mcTranforn.getY() - temY);
                                }
                            } else {
                                // Outside the band only isStopControl is released; isFire is not
                                // touched here.
                                levelShare.isStopControl = false;
                            }

                            xTo = mcTranforn.getX() - transform.getX();

                            yTo = mcTranforn.getY() - transform.getY();

                            // The square root of Utils.distance on the fresh offset is compared
                            // with 10. Within that range, animation 12 starts once and 100 is
                            // added to the effect timer on top of dt.
                            float distamce = (float) Math.sqrt(Utils.distance(xTo, yTo));
                            if (distamce < 10 && visual.animator().getCurrentPlayID() != 12) {
                                visual.animator().play(12, 0.6f, 0);
                                weapon.increateTimeEffect(100);
                            }
                        }

                        weapon.increateTimeEffect(dt);
                    } else if (weapon.getMaxShort() == weapon.getBulletTimeShot()) {
                        // The normal end also waits for the animation to finish, and it hands
                        // control back to the player after removing the weapon.
                        if (visual.animator().isCurrentPlayFinish()) {
                            weapon.resetTimeEffect();
                            weapon.next();
                            weapon.resetBulletTimeShot();
                            if (visual != null && visual.animator().getCurrentPlayID() == 9) {
                                visual.animator().helperPlayIdle(0.6f);
                            }
                            if (controlBoss != null) {
                                controlBoss.setIdle(true);
                            }
                            visual.animator().helperPlayIdle(1f);
                            levelShare.removeEntity(e, side.getSide(), armor.getKindSide());
                            levelShare.isStopControl = false;
                        }
                    } else {
                        // Out of the start phase, the outcome depends on whether animation 12 was
                        // reached during the pull.
                        if (visual.animator().getCurrentPlayID() == 12) {
                            if (visual.animator().isCurrentPlayFinish()) {
                                Entity mc = levelShare.getEntityPlayer();
                                if (mc != null && world.getEntity(mc.getId()) == mc) {
                                EffectMoveComponent effMove = efmm.getSafe(mc);
                                Velocity velocityTarget = vm.getSafe(mc);
                                // The move effect is added only when the player has none yet and
                                // has a Velocity. The player's current speed is stored in
                                // EffectMoveComponent with -1, 0 and 100, and the speed is then
                                // set to 0.
                                if (effMove == null && velocityTarget != null) {
                                    mc.addComponent(new EffectMoveComponent(velocityTarget.getSpeed(), -1f, 0f, 100f));
                                    velocityTarget.setSpeed(0);
                                    mc.changedInWorld();
                                    Health health = hm.get(mc);
                                    Immortal imm = im.getSafe(mc);
                                    // Damage needs both Health and Immortal on the player. It is
                                    // applied as the negative of weapon.getDamage(), attributed to
                                    // this weapon entity, its side and its armor kind, and the
                                    // immortal timer is then reset.
                                    if ((health != null && imm != null)) {
                                        health.receiveHealthData(e, side.getSide(), armorKind, -weapon.getDamage());
                                        imm.resetTimImmortal();
                                    }
                                }
                                }
                                // Whether or not the player was hit, the boss goes idle, the
                                // weapon is removed and player control is released.
                                if (controlBoss != null) {
                                    controlBoss.setIdle(true);
                                }
                                visual.animator().helperPlayIdle(1f);
                                levelShare.removeEntity(e, side.getSide(), armor.getKindSide());
                                levelShare.isStopControl = false;
                            }
                        } else {
                            // Animation 12 was never reached, so the grab missed: one shot is
                            // counted, the boss idles, the weapon is removed and control is
                            // released on the same frame.
                            weapon.increaseBulletShot(1);

                            if (controlBoss != null) {
                                controlBoss.setIdle(true);
                            }
                            visual.animator().helperPlayIdle(1f);
                            levelShare.removeEntity(e, side.getSide(), armor.getKindSide());
                            levelShare.isStopControl = false;
                        }

                    }

                }
                weapon.decreaseCurrentDelayTime(dt);
                break;

            // Boss village slam: the boss drops with speed 800, fires one motionless bullet at the
            // player's x once animation 8 ends, then climbs back to y = 320 and finishes.
            case WEAPON_BOSS_VILLAGE_3:
                if (weapon.isCanFire() && weapon.nextOneShot()) {
                    Entity parrent = transform.getParrent();
                    Velocity velocity = vm.getSafe(parrent);
                    Transform tranformParrent = tm.get(parrent);
                    ControlBossAction controlBoss = null;
                    Visual visual = null;
                    if (parrent != null) {
                        visual = visualm.getSafe(parrent);
                        controlBoss = parrent.getComponent(ControlBossAction.class);
                    }
                    if (weapon.isStartEffect()) {
                        if (weapon.isNextEffect()) {
                            // The drop is set up only once: animation 8 at 0.6, parent velocity y
                            // = -1 and speed 800.
                            if (visual != null && visual.animator().getCurrentPlayID() != 8) {
                                visual.animator().play(8, 0.6f, 0);
                                velocity.setY(-1);
                                velocity.setSpeed(800);
                            }
                        }
                        weapon.increateTimeEffect(dt);
                    } else if (weapon.getMaxShort() <= weapon.getBulletTimeShot()) {
                        weapon.resetTimeEffect();
                        weapon.next();
                        weapon.resetBulletTimeShot();
                        if (visual != null && visual.animator().getCurrentPlayID() == 9) {
                            visual.animator().helperPlayIdle(0.6f);
                        }
                        if (controlBoss != null) {
                            controlBoss.setIdle(true);
                        }
                        visual.animator().helperPlayIdle(1f);
                        levelShare.removeEntity(e, side.getSide(), armor.getKindSide());
                    } else {
                        levelShare.getUiGameScene().guiGame.lagScreen();
                        // The parent is never left below y = 100; a position of 80 is snapped to
                        // 100.
                        if (tranformParrent.getY() <= 100) {
                            tranformParrent.setY(100);
                        }
                        // When animation 8 finishes, the boss idles and one BULLET_BOSS_VILLAGE_3
                        // is placed at y = 320 and at the player's x, or at x = 100 when the
                        // player has no Transform.
                        if (visual != null && visual.animator().getCurrentPlayID() == 8 && visual.animator().isCurrentPlayFinish()) {
                            visual.animator().helperPlayIdle(0.5f);
                            float x = 100;
                            int y = 320;
                            Transform tranformMC = tm.getSafe(levelShare.getEntityPlayer());
                            if (tranformMC != null) {
                                x = tranformMC.getX();
                            }
                            entityFactory.createBullet(new Def(new Vector2(x, y), new Vector2(0, 0), side.getDef().getLevel(), side.getSide(), ArmorKind.BULLET_BOSS_VILLAGE_3), weapon);
                        }
                        // Logs the parent's current y through Utils.showMessage on every frame of
                        // this branch.
                        Utils.showMessage("Y :" + tranformParrent.getY());
                        // With play id 0, the boss climbs at speed 300 with y = 1 until it reaches
                        // 320. There it is snapped to 320, the count is raised by 100, vertical
                        // motion stops, and the weapon is removed.
                        if (visual != null && visual.animator().getCurrentPlayID() == 0) {
                            velocity.setSpeed(300);
                            velocity.setY(1);
                            Utils.showMessage("Y :" + tranformParrent.getY());
                            if (tranformParrent.getY() >= 320) {
                                tranformParrent.setY(320);
                                weapon.increaseBulletShot(100);
                                velocity.setSpeed(300);
                                velocity.setY(0);
                                if (controlBoss != null) {
                                    controlBoss.setIdle(true);
                                }
                                visual.animator().helperPlayIdle(1f);
                                levelShare.removeEntity(e, side.getSide(), armor.getKindSide());
                            }
                        }

                    }

                }
                weapon.decreaseCurrentDelayTime(dt);
                break;

            // Boss tape strike: marks the player's x with an alert, then drops a bullet at that x
            // from the action frame of animation 6.
            case WEAPON_BOSS_TAPE_1:
                if (weapon.isCanFire() && weapon.nextOneShot()) {
                    Entity parrent = transform.getParrent();
                    ControlBossAction controlBoss = null;
                    Visual visual = null;
                    if (parrent != null) {
                        visual = visualm.getSafe(parrent);
                        controlBoss = parrent.getComponent(ControlBossAction.class);
                    }
                    if (weapon.isStartEffect()) {
                        if (weapon.isNextEffect()) {
                            // The start phase re-arms the weapon through setEnabled(true) only if
                            // the boss's play id is not 0, after calling helperPlayIdle.
                            if (visual != null && visual.animator().getCurrentPlayID() != 0) {
                                visual.animator().helperPlayIdle(1f);
                                weapon.setEnabled(true);
                            }
                        }
                        weapon.increateTimeEffect(dt);
                    } else if (weapon.getMaxShort() == weapon.getBulletTimeShot()) {
                        visual.animator().helperPlayIdle(1f);
                        if (controlBoss != null) {
                            controlBoss.setIdle(true);
                            levelShare.removeEntity(e, side.getSide(), armor.getKindSide());
                        }
                    } else {
                        if (visual != null && visual.animator().getCurrentPlayID() != 6) {
                            visual.animator().play(6, 1f, 0);
                        }
                        // One bullet per armed run: it falls at (pXTarget, 360) with zero
                        // velocity, then the weapon is disarmed and pXTarget is cleared to 0 so a
                        // new target will be picked.
                        if (visual != null && visual.animator().getCurrentPlayID() == 6 && visual.animator().getCurrentFrame() >= visual.animator().getFrameAction() && weapon.isEnabled()) {
                            entityFactory.createBullet(new Def(new Vector2(weapon.pXTarget, 360), new Vector2(0, 0), side.getDef().getLevel(), side.getSide(), ArmorKind.BULLET_BOSS_TAPE_1), weapon);
                            weapon.setEnabled(false);
                            weapon.pXTarget = 0;
                        }
                        // A finished animation 6 counts the shot and clears the effect timer,
                        // sending the weapon back to its start phase, where it is re-armed.
                        if (visual != null && visual.animator().getCurrentPlayID() == 6 && visual.animator().isCurrentPlayFinish()) {
                            weapon.increaseBulletShot();
                            weapon.resetTimeEffect();
                        }
                    }

                }
                // pick the next target at the player's position and mark it with an alert
                if (weapon.pXTarget == 0) {
                    Entity target = levelShare.getEntityPlayer();
                    if (target != null && world.getEntity(target.getId()) == target) {
                        Transform tranformTarget = tm.getSafe(target);
                        // Both target coordinates are stored on the weapon; only pXTarget is used
                        // by the drop above.
                        weapon.pXTarget = tranformTarget.getX();
                        weapon.pYTarget = tranformTarget.getY();
                        // The alert decoration is spawned only while shots remain, at (pXTarget,
                        // 100) with arguments 8 and 10 and id 0.
                        if(weapon.getMaxShort() > weapon.getBulletTimeShot())
                        entityFactory.create(new Def(new Vector2(weapon.pXTarget, 100), new Vector2(0, 0), 1, U.DECORATION, ArmorKind.ALERT, 8, 10).setID(0));
                    }
                }

                weapon.decreaseCurrentDelayTime(dt);
                break;

            // Boss tape shot: one leftward bullet per armed run of animation 7, from the weapon's
            // own position.
            case WEAPON_BOSS_TAPE_2:
                if (weapon.isCanFire() && weapon.nextOneShot()) {
                    Entity parrent = transform.getParrent();
                    ControlBossAction controlBoss = null;
                    Visual visual = null;
                    if (parrent != null) {
                        visual = visualm.getSafe(parrent);
                        controlBoss = parrent.getComponent(ControlBossAction.class);
                    }
                    if (weapon.isStartEffect()) {
                        if (weapon.isNextEffect()) {
                            // Re-arming happens only in the start phase, so at most one bullet is
                            // fired per pass through the start phase.
                            if (visual != null && visual.animator().getCurrentPlayID() != 0) {
                                visual.animator().helperPlayIdle(0.5f);
                                weapon.setEnabled(true);
                            }
                        }
                        weapon.increateTimeEffect(dt);
                    } else if (weapon.getMaxShort() == weapon.getBulletTimeShot()) {
                        visual.animator().helperPlayIdle(1f);
                        if (controlBoss != null) {
                            controlBoss.setIdle(true);
                            levelShare.removeEntity(e, side.getSide(), armor.getKindSide());
                        }
                    } else {

                        if (visual != null && visual.animator().getCurrentPlayID() != 7) {
                            visual.animator().play(7, 1f, 0);
                        }
                        // The bullet waits for the action frame of animation 7, and disarming
                        // right after keeps the remaining frames of that run from firing again.
                        if (visual != null && visual.animator().getCurrentPlayID() == 7 && visual.animator().getCurrentFrame() >= visual.animator().getFrameAction() && weapon.isEnabled()) {
                            entityFactory.createBullet(new Def(new Vector2(transform.getX(), transform.getY()), new Vector2(-1, 0), side.getDef().getLevel(), side.getSide(), ArmorKind.BULLET_BOSS_TAPE_2), weapon);
                            weapon.setEnabled(false);

                        }
                        // A finished animation 7 counts the shot and clears the effect timer for
                        // the next start phase.
                        if (visual != null && visual.animator().getCurrentPlayID() == 7 && visual.animator().isCurrentPlayFinish()) {
                            weapon.increaseBulletShot();
                            weapon.resetTimeEffect();
                        }
                    }

                }

                weapon.decreaseCurrentDelayTime(dt);
                break;

            // Boss tape rain: bullets fall from y = 640 at random x while animation 8 runs, and
            // one bullet is counted per firing frame.
            case WEAPON_BOSS_TAPE_3:
                if (weapon.isCanFire() && weapon.nextOneShot()) {
                    Entity parrent = transform.getParrent();
                    ControlBossAction controlBoss = null;
                    Visual visual = null;
                    if (parrent != null) {
                        visual = visualm.getSafe(parrent);
                        controlBoss = parrent.getComponent(ControlBossAction.class);
                    }
                    if (weapon.isStartEffect()) {
                        if (weapon.isNextEffect()) {
                            // The start phase keeps the weapon enabled only if it already is; a
                            // weapon disabled below is not re-enabled here.
                            if (visual != null && visual.animator().getCurrentPlayID() != 0 && weapon.isEnabled()) {
                                visual.animator().helperPlayIdle(0.5f);
                                weapon.setEnabled(true);
                            }
                        }
                        weapon.increateTimeEffect(dt);
                    } else if (weapon.getMaxShort() == weapon.getBulletTimeShot()) {
                        // At the exact maximum the boss idles and the weapon is removed; this kind
                        // does not reset the controller to idle at that point.
                        visual.animator().helperPlayIdle(1f);
                        levelShare.removeEntity(e, side.getSide(), armor.getKindSide());
                    } else {

                        // Animation 8 is restarted only while the weapon is enabled.
                        if (visual != null && visual.animator().getCurrentPlayID() != 8 && weapon.isEnabled()) {
                            visual.animator().play(8, 1f, 0);
                        }

                        // The fixed direction is -115 degrees: cos gives about -0.423 and sin
                        // about -0.906, so every bullet travels mostly along negative y and
                        // slightly along negative x.
                        float angle = (float) Math.toRadians(-115);
                        float x = (float) Math.cos(angle);
                        float y = (float) Math.sin(angle);
                        int max = 672;
                        // The start x is nextInt(672) - 100 + 80, i.e. -20 to 651; a draw of 300
                        // gives x = 280.
                        float ranX = G.rand.nextInt(max) - 100;
                        float ranY = 640;
                        entityFactory.createBullet(new Def(new Vector2(ranX + 80, ranY), new Vector2(x, y), side.getDef().getLevel(), side.getSide(), ArmorKind.BULLET_BOSS_TAPE_3), weapon);
                        // A bullet is spawned and counted on every firing frame, whether or not
                        // the animation is playing.
                        weapon.increaseBulletShot();
                        // When animation 8 finishes and a controller exists, the boss idles and
                        // the weapon is disabled. Bullets keep falling until the count reaches the
                        // maximum.
                        if (visual != null && visual.animator().getCurrentPlayID() == 8 && visual.animator().isCurrentPlayFinish() && controlBoss != null) {
                            visual.animator().helperPlayIdle(1f);
                            controlBoss.setIdle(true);
                            weapon.setEnabled(false);
                        }

                    }

                }
                weapon.decreaseCurrentDelayTime(dt);
                break;

            // Boss tape side weapon: each shot fires three BULLET_BOSS_TAPE_1_TIA bullets from 30
            // units left of and 10 units below the weapon.
            case WEAPON_BOSS_TAPE_2_TIA:
                if (weapon.isCanFire() && weapon.nextOneShot()) {
                    if (weapon.isStartEffect()) {
                        weapon.isNextEffect();
                        weapon.increateTimeEffect(dt);
                    } else if (weapon.getMaxShort() <= weapon.getBulletTimeShot()) {
                        weapon.resetTimeEffect();
                        weapon.next();
                        weapon.resetBulletTimeShot();
                    } else {

                        // Logs the current shot index through Utils.showMessage on each firing
                        // frame.
                        Utils.showMessage("Index :" + (int) weapon.getBulletTimeShot());
                        // The three directions come from cos and sin of 90, 135 and 45 degrees:
                        // (0, 1), about (-0.707, 0.707) and about (0.707, 0.707).
                        float angle = (float) Math.toRadians(90);
                        float x = (float) Math.cos(angle);
                        float y = (float) Math.sin(angle);
                        entityFactory.createBullet(new Def(new Vector2(transform.getX() - 30, transform.getY() - 10), new Vector2(x, y), side.getDef().getLevel(), side.getSide(), ArmorKind.BULLET_BOSS_TAPE_1_TIA), weapon);

                        angle = (float) Math.toRadians(135);
                        x = (float) Math.cos(angle);
                        y = (float) Math.sin(angle);
                        entityFactory.createBullet(new Def(new Vector2(transform.getX() - 30, transform.getY() - 10), new Vector2(x, y), side.getDef().getLevel(), side.getSide(), ArmorKind.BULLET_BOSS_TAPE_1_TIA), weapon);

                        angle = (float) Math.toRadians(45);
                        x = (float) Math.cos(angle);
                        y = (float) Math.sin(angle);
                        entityFactory.createBullet(new Def(new Vector2(transform.getX() - 30, transform.getY() - 10), new Vector2(x, y), side.getDef().getLevel(), side.getSide(), ArmorKind.BULLET_BOSS_TAPE_1_TIA), weapon);
                        weapon.increaseBulletShot();
                    }

                }
                weapon.decreaseCurrentDelayTime(dt);
                break;

            // Enemy bite: waits for its parent's animation. While the parent is in play id 0 it
            // calls helperManualAim(0.5f); the bite bullet is released only after play id 3
            // finishes.
            case WEAPON_BITE_NORMAL:
                if (weapon.isCanFire() && weapon.nextOneShot()) {
                    if (weapon.isStartEffect()) {
                        if (weapon.isNextEffect()) {
                            G.effManager.playEffect("eff_thunder", transform.getX(), transform.getY() + 70);
                        }
                        weapon.increateTimeEffect(dt);
                    } else if (weapon.getMaxShort() == weapon.getBulletTimeShot()) {
                        weapon.resetTimeEffect();
                        weapon.next();
                        weapon.resetBulletTimeShot();
                    } else {
                        Entity parent = transform.getParrent();
                        Visual visual = visualm.getSafe(parent);

                        // Both tests first check that the parent is still the entity registered
                        // under its id in the world.
                        if (world.getEntity(parent.getId()) == parent && visual.animator().getCurrentPlayID() == 0) {
                            visual.animator().helperManualAim(0.5f);
                        } else if (world.getEntity(parent.getId()) == parent && visual.animator().getCurrentPlayID() == 3 && visual.animator().isCurrentPlayFinish()) {
                            visual.animator().helperPlayIdle(0.3f);
                            // The bite starts 30 units left of and 10 units below the weapon with
                            // direction (-3, 0); the shot is counted only when a bite is released.
                            entityFactory.createBullet(new Def(new Vector2(transform.getX() - 30, transform.getY() - 10), new Vector2(-3, 0), side.getDef().getLevel(), side.getSide(), ArmorKind.BULLET_BITE_NORMAL), weapon);
                            weapon.increaseBulletShot();
                        }

                    }

                }
                weapon.decreaseCurrentDelayTime(dt);
                break;

            // Enemy missile: one BULLET_GHOST_MISLE per firing frame, from the same offset and
            // with the same (-3, 0) direction as the bite.
            case WEAPON_GHOST_MISLE:
                if (weapon.isCanFire() && weapon.nextOneShot()) {
                    if (weapon.isStartEffect()) {
                        if (weapon.isNextEffect()) {
                            G.effManager.playEffect("eff_thunder", transform.getX(), transform.getY() + 70);
                        }
                        weapon.increateTimeEffect(dt);
                    } else if (weapon.getMaxShort() == weapon.getBulletTimeShot()) {
                        weapon.resetTimeEffect();
                        weapon.next();
                        weapon.resetBulletTimeShot();
                    } else {
                        entityFactory.createBullet(new Def(new Vector2(transform.getX() - 30, transform.getY() - 10), new Vector2(-3, 0), side.getDef().getLevel(), side.getSide(), ArmorKind.BULLET_GHOST_MISLE), weapon);
                        weapon.increaseBulletShot();
                    }

                }
                weapon.decreaseCurrentDelayTime(dt);
                break;
            // Standard enemy shooter whose start cue also requests helperManualAim(0.5f) on its
            // own Visual; each shot is one leftward BULLET_ENEMY_1.
            case WEAPON_ENEMY_1:
                if (weapon.isCanFire() && weapon.nextOneShot()) {
                    // Uses get on the entity's own Visual; the null test below covers an entity
                    // without one.
                    Visual visual = visualm.get(e);

                    if (weapon.isStartEffect()) {
                        if (weapon.isNextEffect()) {
                            if (visual != null) {
                                visual.animator().helperManualAim(0.5f);
                            }
                            G.effManager.playEffect("eff_thunder", transform.getX(), transform.getY() + 70);
                        }
                        weapon.increateTimeEffect(dt);
                    } else if (weapon.getMaxShort() == weapon.getBulletTimeShot()) {
                        weapon.resetTimeEffect();
                        weapon.next();
                        weapon.resetBulletTimeShot();
                    } else {
                        entityFactory.createBullet(new Def(new Vector2(transform.getX(), transform.getY()), new Vector2(-1, 0), side.getDef().getLevel(), side.getSide(), ArmorKind.BULLET_ENEMY_1), weapon);
                        weapon.increaseBulletShot();
                    }
                }
                weapon.decreaseCurrentDelayTime(dt);
                break;
            // One leftward BULLET_EYE_MISLE per firing frame, from 30 units left of and 10 units
            // below the weapon.
            case WEAPON_EYE_MISLE:
                if (weapon.isCanFire() && weapon.nextOneShot()) {
                    if (weapon.isStartEffect()) {
                        if (weapon.isNextEffect()) {
                            G.effManager.playEffect("eff_thunder", transform.getX(), transform.getY() + 70);
                        }
                        weapon.increateTimeEffect(dt);
                    } else if (weapon.getMaxShort() == weapon.getBulletTimeShot()) {
                        weapon.resetTimeEffect();
                        weapon.next();
                        weapon.resetBulletTimeShot();
                    } else {
                        entityFactory.createBullet(new Def(new Vector2(transform.getX() - 30, transform.getY() - 10), new Vector2(-1, 0), side.getDef().getLevel(), side.getSide(), ArmorKind.BULLET_EYE_MISLE), weapon);
                        weapon.increaseBulletShot();
                    }

                }
                weapon.decreaseCurrentDelayTime(dt);
                break;
            // Plain enemy cycle: thunder cue in the start phase and one leftward BULLET_ENEMY_2
            // per shot.
            case WEAPON_ENEMY_2:
                if (weapon.isCanFire() && weapon.nextOneShot()) {
                    if (weapon.isStartEffect()) {
                        if (weapon.isNextEffect()) {
                            G.effManager.playEffect("eff_thunder", transform.getX(), transform.getY() + 70);
                        }
                        weapon.increateTimeEffect(dt);
                    } else if (weapon.getMaxShort() == weapon.getBulletTimeShot()) {
                        weapon.resetTimeEffect();
                        weapon.next();
                        weapon.resetBulletTimeShot();
                    } else {

                        entityFactory.createBullet(new Def(new Vector2(transform.getX(), transform.getY()), new Vector2(-1, 0), side.getDef().getLevel(), side.getSide(), ArmorKind.BULLET_ENEMY_2), weapon);
                        weapon.increaseBulletShot();
                    }

                }
                weapon.decreaseCurrentDelayTime(dt);
                break;
            // Same plain enemy cycle as WEAPON_ENEMY_2, spawning BULLET_ENEMY_3.
            case WEAPON_ENEMY_3:

                if (weapon.isCanFire() && weapon.nextOneShot()) {
                    if (weapon.isStartEffect()) {
                        if (weapon.isNextEffect()) {
                            G.effManager.playEffect("eff_thunder", transform.getX(), transform.getY() + 70);
                        }
                        weapon.increateTimeEffect(dt);
                    } else if (weapon.getMaxShort() == weapon.getBulletTimeShot()) {
                        weapon.resetTimeEffect();
                        weapon.next();
                        weapon.resetBulletTimeShot();
                    } else {

                        entityFactory.createBullet(new Def(new Vector2(transform.getX(), transform.getY()), new Vector2(-1, 0), side.getDef().getLevel(), side.getSide(), ArmorKind.BULLET_ENEMY_3), weapon);
                        weapon.increaseBulletShot();
                    }

                }
                weapon.decreaseCurrentDelayTime(dt);
                break;
            // Three-way enemy spread sharing one shot count per volley.
            case WEAPON_ENEMY_5:

                if (weapon.isCanFire() && weapon.nextOneShot()) {
                    if (weapon.isStartEffect()) {
                        if (weapon.isNextEffect()) {
                            G.effManager.playEffect("eff_thunder", transform.getX(), transform.getY() + 70);
                        }
                        weapon.increateTimeEffect(dt);
                    } else if (weapon.getMaxShort() == weapon.getBulletTimeShot()) {
                        weapon.resetTimeEffect();
                        weapon.next();
                        weapon.resetBulletTimeShot();
                    } else {

                        // The side bullets use sin(15 degrees), about 0.259, as their y component
                        // with x = -1, giving directions of about (-1, 0.259), (-1, 0) and (-1,
                        // -0.259).
                        entityFactory.createBullet(new Def(new Vector2(transform.getX(), transform.getY()), new Vector2(-1, (float) Math.sin(Math.toRadians(15))), side.getDef().getLevel(), side.getSide(), ArmorKind.BULLET_ENEMY_5), weapon);
                        entityFactory.createBullet(new Def(new Vector2(transform.getX(), transform.getY()), new Vector2(-1, 0), side.getDef().getLevel(), side.getSide(), ArmorKind.BULLET_ENEMY_5), weapon);
                        entityFactory.createBullet(new Def(new Vector2(transform.getX(), transform.getY()), new Vector2(-1, (float) Math.sin(Math.toRadians(-15))), side.getDef().getLevel(), side.getSide(), ArmorKind.BULLET_ENEMY_5), weapon);
                        weapon.increaseBulletShot();
                    }

                }
                weapon.decreaseCurrentDelayTime(dt);
                break;

            // Plain enemy cycle that spawns one leftward BULLET_FIRE_ENEMY_GRIFFIN per shot.
            case WEAPON_FIRE_ENEMY_GRIFFIN:

                if (weapon.isCanFire() && weapon.nextOneShot()) {
                    if (weapon.isStartEffect()) {
                        if (weapon.isNextEffect()) {
                            G.effManager.playEffect("eff_thunder", transform.getX(), transform.getY() + 70);

                        }
                        weapon.increateTimeEffect(dt);
                    } else if (weapon.getMaxShort() == weapon.getBulletTimeShot()) {
                        weapon.resetTimeEffect();
                        weapon.next();
                        weapon.resetBulletTimeShot();
                    } else {

                        entityFactory.createBullet(new Def(new Vector2(transform.getX(), transform.getY()), new Vector2(-1, 0), side.getDef().getLevel(), side.getSide(), ArmorKind.BULLET_FIRE_ENEMY_GRIFFIN), weapon);
                        weapon.increaseBulletShot();
                    }

                }
                weapon.decreaseCurrentDelayTime(dt);
                break;
            // Plain enemy cycle whose bullet carries the holder's Def id through setID, as the
            // thunder bullet does.
            case WEAPON_SIN_ENEMY_THUONGLUONG:

                if (weapon.isCanFire() && weapon.nextOneShot()) {
                    if (weapon.isStartEffect()) {
                        if (weapon.isNextEffect()) {
                            G.effManager.playEffect("eff_thunder", transform.getX(), transform.getY() + 70);
                        }
                        weapon.increateTimeEffect(dt);
                    } else if (weapon.getMaxShort() == weapon.getBulletTimeShot()) {
                        weapon.resetTimeEffect();
                        weapon.next();
                        weapon.resetBulletTimeShot();
                    } else {

                        entityFactory.createBullet(new Def(new Vector2(transform.getX(), transform.getY()), new Vector2(-1, 0), side.getDef().getLevel(), side.getSide(), ArmorKind.BULLET_SIN_ENEMY_THUONGLUONG).setID(side.getDef().getID()), weapon);
                        weapon.increaseBulletShot();
                    }

                }
                weapon.decreaseCurrentDelayTime(dt);
                break;
            // Any armor kind without a case, including NONE, does nothing and leaves the weapon's
            // delay countdown unchanged.
            default:
                break;
        }
    }
}
