/*
 * Resolves every hit in the game each frame and applies what follows from it: damage, knock-backs,
 * slowdowns, item pickups and removal of spent bullets. When an entity joins the system, inserted
 * records the player, pets, shield and weapons in the shared LevelShare and files PLAYER and ENEMY
 * entities into per-side lists. process then checks by side: player bullets against the ENEMY
 * lists, icon items against the player, and enemy bullets or bodies against the live shield or
 * else the player. Overlap is always tested with the box test in CollisionWith, and all removals
 * go through LevelShare.removeEntity so its lists stay in step with the world.
 */
package com.altero.group.angrydragon.system;

import com.artemis.Aspect;
import com.artemis.ComponentMapper;
import com.artemis.Entity;
import com.artemis.annotations.Mapper;
import com.artemis.systems.EntityProcessingSystem;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.altero.group.angrydragon.components.AddChild;
import com.altero.group.angrydragon.components.Armor;
import com.altero.group.angrydragon.components.Armor.ArmorKind;
import com.altero.group.angrydragon.components.Armor.ArmorKindSide;
import com.altero.group.angrydragon.components.Bullet;
import com.altero.group.angrydragon.components.Collision;
import com.altero.group.angrydragon.components.EffectMoveComponent;
import com.altero.group.angrydragon.components.Health;
import com.altero.group.angrydragon.components.Immortal;
import com.altero.group.angrydragon.components.Lower;
import com.altero.group.angrydragon.components.Side;
import com.altero.group.angrydragon.components.Transform;
import com.altero.group.angrydragon.components.Velocity;
import com.altero.group.angrydragon.specific.Def;
import com.altero.group.angrydragon.specific.EntityFactory;
import com.altero.group.angrydragon.specific.LevelShare;
import com.altero.group.angrydragon.specific.U;
import com.altero.group.angrydragon.specific.Utils;
import com.altero.group.common.G;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * Runs once per frame over each entity that matches the aspect; its own work is all in inserted
 * and process, and it keeps no per-frame state in its fields.
 */
public class CollisionSystem extends EntityProcessingSystem {

    /**
     * Mappers are filled in by Artemis when the system joins the world. getSafe returns null when
     * an entity lacks the component, which is why optional parts such as Armor and Immortal are
     * null-checked.
     */
    @Mapper
    private ComponentMapper<Transform> tm;
    @Mapper
    private ComponentMapper<Velocity> vm;
    @Mapper
    private ComponentMapper<Health> hm;
    @Mapper
    private ComponentMapper<Armor> arm;
    @Mapper
    private ComponentMapper<Side> sidem;
    @Mapper
    private ComponentMapper<Collision> cm;
    @Mapper
    private ComponentMapper<Bullet> bm;
    @Mapper
    private ComponentMapper<Immortal> im;
    @Mapper
    private ComponentMapper<EffectMoveComponent> effm;
    /**
     * Shared level state: the per-side entity lists, the current player, shield and weapons, and
     * flags such as isGameOver, actionBoss and bossDie that gate the checks below.
     */
    private LevelShare levelShare;
    /**
     * Spawns the effects, split bullets, pets and weapon children that hits and pickups create.
     */
    private EntityFactory entityFactory;

    @SuppressWarnings("unchecked")
    public CollisionSystem(LevelShare levelShare_,EntityFactory entityFactory_) {
        // Only entities with a Transform, a Velocity and a Collision reach inserted and process.
        super(Aspect.getAspectForAll(Transform.class, Velocity.class, Collision.class));
        this.levelShare = levelShare_;
        this.entityFactory=entityFactory_;
    }

    @Override
    protected void inserted(Entity e) {
        Side side = sidem.getSafe(e);
        Armor armor = arm.getSafe(e);
        // NONE stands in when there is no Armor, so the switch below has a value and matches none
        // of its cases.
        Armor.ArmorKind armorKind = Armor.ArmorKind.NONE;
        if (armor != null) {
            armorKind = armor.getKind();
        }
        // -1 matches neither PLAYER nor ENEMY, so an entity without a Side is not registered
        // anywhere.
        int sd = -1;
        if (side != null) {
            sd = side.getSide();
        }
        if (sd == U.PLAYER) {
            switch (armorKind) {
                case PLAYER:
                    this.levelShare.setEntityPlayer(e);
                    break;
                case PET_PLAYER_THREE:
                case PET_PLAYER_TWO:
                case PET_PLAYER_ONE:
                    this.levelShare.setPet(e);
                    break;
                case SHIELD:
                    this.levelShare.setSheild(e);
                    break;
                case WEAPON_FIRE:
                case WEAPON_MISLE:
                case WEAPON_ELECTRIC:
                case WEAPON_ICE:
                case WEAPON_FIREWORK:
                case WEAPON_TENTACLE:
                case WEAPON_SINCOS:
                case WEAPON_SIN:
                case WEAPON_COS:
                case WEAPON_FIRE_DESTROY:
                    // Picks the default gun. The first weapon whose kind equals
                    // Utils.getArmorKindGun() arrives while no weapon is set and becomes the
                    // default; later weapons of that kind, and every other weapon kind, become the
                    // current weapon.
                    if (armorKind==Utils.getArmorKindGun()) {
                        if(this.levelShare.getWeaponPlayer()==null){
                            this.levelShare.setWeaponDefaulPlayer(e);
                        }else{
                            this.levelShare.setWeaponPlayer(e);
                        }
                    } else {
                        this.levelShare.setWeaponPlayer(e);
                    }
                    break;
            }
            // armor.getKindSide() is read here without a null check, so any PLAYER or ENEMY entity
            // must carry an Armor. The entity is then filed under its side and kind-side;
            // getReceiveEntity reads the same lists back in process.
            this.levelShare.receiveEntity(sd, armor.getKindSide(), e);
        } else if (sd == U.ENEMY) {
            this.levelShare.receiveEntity(sd, armor.getKindSide(), e);
        }
        super.inserted(e);
    }

    @Override
    protected void process(Entity e) {
        // Once the game is over no hits are resolved, so nothing takes damage and nothing is
        // removed by this system.
        if (levelShare.isGameOver) {
            return;
        }
        // The frame time is used only to run down an enemy bullet's damage delay while it overlaps
        // its target.
        float dt = Gdx.graphics.getDeltaTime();
        Side side = sidem.getSafe(e);
        Transform transform = tm.getSafe(e);
        Collision collision = cm.getSafe(e);
        Armor armor = arm.getSafe(e);
        ArmorKind armorKind = ArmorKind.NONE;
        if (armor != null) {
            armorKind = armor.getKind();
        }
        // side.getSide() is read unguarded, so every processed entity must have a Side; in this
        // branch Armor must exist too.
        if (side.getSide() == U.PLAYER
                && armor.getKindSide() == ArmorKindSide.BULLET_PLAYER) {
            // Every enemy body registered in inserted, tested one by one against this bullet.
            LinkedList<Entity> enemy = this.levelShare.getReceiveEntity(U.ENEMY, ArmorKindSide.ENEMY);
            Iterator<Entity> iteror = enemy.iterator();
            boolean isCollEnemy = false;
            Bullet bullet = bm.get(e);
            boolean isDestroyEffect = false;
            boolean removeBullet = false;
            // Asked once per frame before the loop, so every enemy this bullet touches in the same
            // frame shares one answer on whether damage applies.
            boolean applyDamage = bullet.nextDelayTimeApplyDamage();
            boolean isBoss = false;
            while (iteror.hasNext()) {
                Entity target = iteror.next();
                Transform transformTarget = tm.getSafe(target);
                Velocity velocityTarget = vm.getSafe(target);
                Collision collisTarget = cm.getSafe(target);
                Immortal imm = im.getSafe(target);

                boolean isCollision = true;
                // Targets with zero or negative width or height can never be hit, even when their
                // centres overlap.
                if (collisTarget.getHeight() <= 0 || collisTarget.getWidth() <= 0) {
                    isCollision = false;
                }
                if (CollisionWith(transform, transformTarget, collision, collisTarget) && isCollision) {
                    Health healthTarget = hm.getSafe(target);
                    Armor armorTarget = arm.getSafe(target);
                    isDestroyEffect = false;
                    isBoss = false;
                    // Damage needs the bullet's delay to be ready, a Health on the target, and the
                    // target at x 1010 or less; targets further right are touched but take no
                    // damage.
                    if (applyDamage && healthTarget != null && transformTarget.getX()<=1010.0F) {
                        if ((armorTarget.getKind() == ArmorKind.BOSS_TREE
                                || armorTarget.getKind() == ArmorKind.BOSS_GRIFFIN
                                || armorTarget.getKind() == ArmorKind.BOSS_LAVA
                                || armorTarget.getKind() == ArmorKind.BOSS_TAPE
                                || armorTarget.getKind() == ArmorKind.BOSS_VILLAGE)) {
                            // Bosses take damage only while both actionBoss and enableHealthBoss
                            // are set; otherwise the hit still counts as a collision but leaves
                            // the boss's health alone.
                            if (levelShare.actionBoss && levelShare.enableHealthBoss) {
                                healthTarget.receiveHealthData(e, side.getSide(), armorKind, -bullet.getDamage());
                                // Compares the damage with the health read after
                                // receiveHealthData. When true, the destroy-point effect below is
                                // skipped for this hit.
                                if (bullet.getDamage() >= healthTarget.getCurrentHealth()) {
                                    isDestroyEffect = true;
                                }
                                // isBoss moves the destroy-point effect onto the bullet's position
                                // instead of the boss's centre.
                                isBoss = true;
                            }
                        } else {
                            healthTarget.receiveHealthData(e, side.getSide(), armorKind, -bullet.getDamage());
                            if (bullet.getDamage() >= healthTarget.getCurrentHealth()) {
                                isDestroyEffect = true;
                            }
                        }
                        // Each damaging hit restarts the target's immortal timer.
                        if (imm != null) {
                            imm.resetTimImmortal();
                        }
                    }
                    // Fire-destroy bullets push back non-boss targets left of x 960. They push
                    // along x only; the vertical part is worked out but not passed on.
                    if (transformTarget.getX()<960.0F && Armor.ArmorKind.BULLET_FIRE_DESTROY == armorKind
                            && (armorTarget.getKind() != ArmorKind.BOSS_TREE
                            && armorTarget.getKind() != ArmorKind.BOSS_GRIFFIN
                            && armorTarget.getKind() != ArmorKind.BOSS_LAVA
                            && armorTarget.getKind() != ArmorKind.BOSS_TAPE
                            && armorTarget.getKind() != ArmorKind.BOSS_VILLAGE)) {

                        float xTo = transformTarget.getX() - transform.getX();
                        float yTo = transformTarget.getY() - transform.getY();
                        float temp;
                        // Divides both offsets by the larger absolute offset. Example: xTo=200,
                        // yTo=50 gives temp=200, so xTo=1 and yTo=0.25. Only xTo is passed on to
                        // the push.
                        if (Math.abs(xTo) > Math.abs(yTo)) {
                            temp = Math.abs(xTo);
                        } else {
                            temp = Math.abs(yTo);
                        }
                        if (temp > 0) {
                            xTo = xTo / temp;
                            yTo = yTo / temp;
                        }
                        EffectMoveComponent effMove = effm.getSafe(target);
                        // A target that already carries an EffectMoveComponent is not pushed
                        // again. The component keeps the target's old speed, the speed is then set
                        // to 0, and changedInWorld makes the systems recheck the target's
                        // components. Example: an enemy 200 to the right of the bullet gets xTo 1.
                        if (effMove == null) {
                            target.addComponent(new EffectMoveComponent(velocityTarget.getSpeed(), xTo, 0, 100));
                            velocityTarget.setSpeed(0);
                            target.changedInWorld();
                        }

                    } else if (ArmorKind.BULLET_FIREWORK == armorKind) {
                        // Firework bullets burst on contact: a destroy effect, then eleven normal
                        // bullets (i from 0 to 10), each with a fifth of the bullet's damage.
                        // Math.cos and Math.sin read i*36 as radians.
                        this.levelShare.getUiGameScene().playSound(G.r.soundFireWorkDestroy);
                        entityFactory.create(new Def(new Vector2(transform.getX(), transform.getY())
                                , new Vector2(-1, 0)
                                , 0, side.getSide(), Armor.ArmorKind.EFFECT_FIREWORK_DESTROY));
                        for (int i = 0; i <= 10; i++) {
                            entityFactory.createBulletNormal(new Def(new Vector2(transform.getX(), transform.getY())
                                    , new Vector2((float) Math.cos(i * 36), (float) Math.sin(i * 36))
                                    , 0, side.getSide(), Armor.ArmorKind.BULLET_NORMAL), bullet.getDamage() / 5);
                        }
                    }else if(ArmorKind.BULLET_LAVA==armorKind){
                        this.levelShare.getUiGameScene().playSound(G.r.soundLavaDestroyLand);
                    }
                    // Bullet kinds in this list pierce: they stay alive and go on to the next
                    // enemy. Every other kind loses its children, is removed, and sets
                    // removeBullet so the loop stops.
                    if (ArmorKind.BULLET_THUNDER != armorKind
                            && ArmorKind.BULLET_NORMAL_FINAL != armorKind
                            && ArmorKind.BULLET_NORMAL != armorKind
                            && ArmorKind.BULLET_KAME != armorKind
                            && ArmorKind.BULLET_BOSS_TREE_FIRE_SKILL != armorKind
                            && ArmorKind.BULLET_BOSS_VILLAGE_3 != armorKind
                            && ArmorKind.BULLET_BOSS_LAVA_3 != armorKind
                            && ArmorKind.BULLET_BOSS_TAPE_1 != armorKind
                            && ArmorKind.BULLET_BOSS_TAPE_1_TIA != armorKind
                            && ArmorKind.BULLET_BOSS_VILLAGE_3 != armorKind) {
                        transform.removeChildrenAll(this.levelShare);
                        this.levelShare.removeEntity(e, side.getSide(), armor.getKindSide());
                        removeBullet = true;
                        // The generic point effect plays only when this hit was not judged to be
                        // fatal.
                        if (!isDestroyEffect) {
                            G.effManager.playEffect("e_destroy_point",isBoss?transform.getX():transformTarget.getX(),isBoss?transform.getY():transformTarget.getY() );
                        }
                    }
                    // Set on any overlap, piercing or not, so a bullet that touched an enemy this
                    // frame skips the enemy-bullet check below.
                    isCollEnemy = true;
                    // Ice slows a target left of x 960 only while it has no Lower yet, so repeated
                    // hits neither stack nor restart the slow.
                    if (Armor.ArmorKind.BULLET_ICE == armorKind && transformTarget.getX()<960.0F) {
                        Lower lower = target.getComponent(Lower.class);
                        if (lower == null) {
                            // These four kinds get three ice children, at x offsets -80, 0 and 80;
                            // other non-boss kinds get a single centred one.
                            if (armorTarget.getKind() == ArmorKind.ENEMY_THUONGLUONG_1
                                    || armorTarget.getKind() == ArmorKind.ENEMY_THUONGLUONG_2
                                    || armorTarget.getKind() == ArmorKind.ENEMY_THUONGLUONG_3
                                    || armorTarget.getKind() == ArmorKind.ENEMY_THUONGLUONG_4) {
                                target.addComponent(new AddChild(new AddChild.Children(ArmorKind.COMPONENT_ICE_EFFECT, -80, 0))
                                        .addMore(new AddChild.Children(ArmorKind.COMPONENT_ICE_EFFECT))
                                        .addMore(new AddChild.Children(ArmorKind.COMPONENT_ICE_EFFECT, 80, 0)));
                                this.levelShare.getUiGameScene().playSound(G.r.soundIceCollistionEnemy);
                                target.addComponent(new Lower(0.7f, 5f).setStyle(1));
                            } else if (ArmorKind.BOSS_LAVA == armorTarget.getKind()
                                    || ArmorKind.BOSS_GRIFFIN == armorTarget.getKind()
                                    || ArmorKind.BOSS_TAPE == armorTarget.getKind()
                                    || ArmorKind.BOSS_TREE == armorTarget.getKind()
                                    || ArmorKind.BOSS_VILLAGE == armorTarget.getKind()) {
                                // bosses are not slowed down by ice
                            } else {
                                target.addComponent(new AddChild(new AddChild.Children(ArmorKind.COMPONENT_ICE_EFFECT)));
                                target.addComponent(new Lower(0.7f, 5f).setStyle(1));
                                this.levelShare.getUiGameScene().playSound(G.r.soundIceCollistionEnemy);
                            }
                            // Runs for bosses too, even though nothing was added to them.
                            target.changedInWorld();
                        }
                    }
                    // A removed bullet cannot hit more enemies in the same frame.
                    if(removeBullet){
                        break;
                    }
                }
            }
            // Bullet-against-bullet checks run only on frames where this bullet touched no enemy.
            if (isCollEnemy) {
                return;
            }

            // Player bullets can also destroy enemy bullets. The kinds listed below are skipped
            // and fly through player fire untouched.
            LinkedList<Entity> bullets = this.levelShare.getReceiveEntity(U.ENEMY, ArmorKindSide.BULLET_ENEMY);
            Iterator<Entity> iterorBullet = bullets.iterator();
            while (iterorBullet.hasNext()) {
                Entity target = iterorBullet.next();
                Transform transformTarget = tm.getSafe(target);
                Collision collisTarget = cm.getSafe(target);
                Armor armorBulletrtarget = arm.getSafe(target);
                if(armorBulletrtarget==null){
                    continue;
                }
                if(armorBulletrtarget.getKind()==ArmorKind.BULLET_BOSS_GRIFFIN_1
                        ||armorBulletrtarget.getKind() ==ArmorKind.BULLET_ENEMY_1
                        ||armorBulletrtarget.getKind()==ArmorKind.BULLET_BITE_NORMAL
                        ||armorBulletrtarget.getKind()==ArmorKind.BULLET_ELEPHENFLY
                        ||armorBulletrtarget.getKind()==ArmorKind.BULLET_BOSS_GRIFFIN_2
                        ||armorBulletrtarget.getKind()==ArmorKind.BULLET_BOSS_GRIFFIN_3
                        ||armorBulletrtarget.getKind()==ArmorKind.BULLET_BOSS_TAPE_2
                        ||armorBulletrtarget.getKind()==ArmorKind.BULLET_BOSS_LAVA_1
                        ||armorBulletrtarget.getKind()==ArmorKind.BULLET_BOSS_LAVA_2
                        ||armorBulletrtarget.getKind()==ArmorKind.WEAPON_BOSS_TAPE_3
                        ||armorBulletrtarget.getKind()==ArmorKind.BULLET_BOSS_VILLAGE_1
                        ||armorBulletrtarget.getKind()==ArmorKind.BULLET_BOSS_TREE_FIRE_SKILL
                        ){
                    continue;
                }
                if (CollisionWith(transform, transformTarget, collision, collisTarget)) {
                    // The player bullet is lost only when it meets a BOSS_LAVA_3 bullet and is not
                    // KAME, NORMAL_FINAL or NORMAL; in every other clash it survives.
                    if(ArmorKind.BULLET_KAME!=armorKind
                            &&ArmorKind.BULLET_NORMAL_FINAL!=armorKind
                            &&ArmorKind.BULLET_NORMAL!=armorKind
                            &&armorBulletrtarget.getKind()==ArmorKind.BULLET_BOSS_LAVA_3
                            ){
                        transform.removeChildrenAll(this.levelShare);
                        this.levelShare.removeEntity(e, side.getSide(), armor.getKindSide());
                    }
                    // The enemy bullet is destroyed unless it is one of these sturdier boss kinds.
                    // Its Side and Armor are read straight from the entity.
                    if(armorBulletrtarget.getKind()!=ArmorKind.BULLET_BOSS_TREE_LEAVES
                            &&armorBulletrtarget.getKind()!=ArmorKind.BULLET_BOSS_VILLAGE_3
                            &&armorBulletrtarget.getKind()!=ArmorKind.BULLET_BOSS_LAVA_3
                            &&ArmorKind.BULLET_BOSS_TAPE_1 != armorBulletrtarget.getKind()
                            &&armorBulletrtarget.getKind()!=ArmorKind.BULLET_BOSS_TAPE_1_TIA
                            ){
                        transformTarget.removeChildrenAll(this.levelShare);
                        this.levelShare.removeEntity(target, target.getComponent(Side.class).getSide(), target.getComponent(Armor.class).getKindSide());
                    }
                    // Only the first overlapping enemy bullet is handled in each frame.
                    break;
                }
            }
        } else if (side.getSide() == U.DECORATION && armor.getKindSide() == ArmorKindSide.DECORATION) {
            // Icon items are picked up when they overlap the player; other decorations are ignored
            // here.
            if (armorKind == ArmorKind.ICON_ITEM) {
                if (collision != null) {
                    Entity target = this.levelShare.getEntityPlayer();
                    Transform transformTarget = tm.get(target);
                    Collision collisTarget = cm.getSafe(target);
                    // world.getEntity(id) == target checks that the stored player reference is
                    // still the live entity with that id, so a removed player is never matched.
                    if (target != null
                            && world.getEntity(target.getId()) == target && CollisionWith(transform, transformTarget, collision, collisTarget)) {
                        boolean isDestroy = false;
                        Immortal imma;
                        // The item's type comes from its Def. Every listed case sets isDestroy, so
                        // only a type outside 0 to 24 leaves the item in the world after contact.
                        switch (side.getDef().getTypleItem()) {
                            case 0:
                                isDestroy = true;
                                break;
                            case 1:
                                // Adds a boil effect child and a Lower(0.5f, 10f) to the player.
                                target.addComponent(new AddChild(new AddChild.Children(ArmorKind.COMPONENT_BOIL_EFFECT)));
                                target.addComponent(new Lower(0.5f, 10f));
                                target.changedInWorld();
                                isDestroy = true;
                                break;
                            case 2:
                                // Types 2 to 4 set the egg multiplier to 2, 3 or 4 and its timer
                                // to 5.0; case 8 multiplies gold by this value.
                                this.levelShare.setTimeXEGG(5.0F);
                                this.levelShare.setXEgg(2);
                                isDestroy = true;
                                break;
                            case 3:
                                this.levelShare.setTimeXEGG(5.0F);
                                this.levelShare.setXEgg(3);
                                isDestroy = true;
                                break;
                            case 4:
                                this.levelShare.setTimeXEGG(5.0F);
                                this.levelShare.setXEgg(4);
                                isDestroy = true;
                                break;
                            case 5:
                                // Sets lockShot with a 5.0 timer and, when the player has an
                                // Immortal, starts its colour change and sets its type to 0.
                                this.levelShare.lockShot = true;
                                this.levelShare.setTimeLockShot(5.0F);
                                isDestroy = true;
                                imma = im.getSafe(target);
                                if (imma != null) {
                                    imma.setTimeChangeColor(0.1f, 0.2f, 5.0F);
                                    imma.setType(0);
                                }
                                break;
                            case 6:
                                // Turns on the magnet with a 5.0 timer.
                                this.levelShare.enableMagnet = true;
                                this.levelShare.setTimeMagnet(5.0F);
                                isDestroy = true;
                                break;
                            case 7:
                                Health health = hm.getSafe(target);
                                // Heals by half the level's max health, passed as a positive
                                // amount where hits pass negative ones. Assumes the player has a
                                // Health.
                                health.receiveHealthData(target, target.getComponent(Side.class).getSide(), ArmorKind.PLAYER, this.levelShare.getMaxHealth() / 2);
                                isDestroy = true;
                                break;
                            case 8:
                                // Gold is the item's gold number times the current egg multiplier.
                                // Example: 10 gold while the multiplier is 2 adds 20, shows "+20"
                                // at the item, and counts 20 toward eggs collected.
                                int gold = side.getDef().getGoldNumber() * this.levelShare.getXEgg();
                                G.config.increaseGold(gold);
                                this.levelShare.getUiGameScene().guiGame.showTextEffect("+" + gold, transform.getX(), transform.getY());
                                this.levelShare.increaseEggCollition(gold);
                                isDestroy = true;
                                break;
                            case 9:
                                // Types 9 to 15 each offer one weapon kind to changeWeapon, which
                                // levels up the current weapon or replaces it; changedInWorld lets
                                // the player's new AddChild be picked up.
                                Entity weapon = this.levelShare.getWeaponPlayer();
                                changeWeapon(target, weapon, ArmorKind.WEAPON_ICE);
                                target.changedInWorld();
                                isDestroy = true;
                                break;
                            case 10:
                                weapon = this.levelShare.getWeaponPlayer();
                                changeWeapon(target, weapon, ArmorKind.WEAPON_ELECTRIC);
                                target.changedInWorld();
                                isDestroy = true;
                                break;
                            case 11:
                                weapon = this.levelShare.getWeaponPlayer();
                                changeWeapon(target, weapon, ArmorKind.WEAPON_MISLE);
                                target.changedInWorld();
                                isDestroy = true;
                                break;
                            case 12:
                                weapon = this.levelShare.getWeaponPlayer();
                                changeWeapon(target, weapon, ArmorKind.WEAPON_SINCOS);
                                target.changedInWorld();
                                isDestroy = true;
                                break;
                            case 13:
                                weapon = this.levelShare.getWeaponPlayer();
                                changeWeapon(target, weapon, ArmorKind.WEAPON_TENTACLE);
                                target.changedInWorld();
                                isDestroy = true;
                                break;
                            case 14:
                                weapon = this.levelShare.getWeaponPlayer();
                                changeWeapon(target, weapon, ArmorKind.WEAPON_FIREWORK);
                                target.changedInWorld();
                                isDestroy = true;
                                break;
                            case 15:
                                weapon = this.levelShare.getWeaponPlayer();
                                changeWeapon(target, weapon, ArmorKind.WEAPON_FIRE_DESTROY);
                                target.changedInWorld();
                                isDestroy = true;
                                break;
                            case 16:
                                // The player is read and checked again before a KAME child is
                                // attached at offset (540, 0). A selected index below 1 uses the
                                // level for index 0, otherwise the level of the selected index;
                                // enableKame is set even when no player is live.
                                target = this.levelShare.getEntityPlayer();
                                if (target != null && world.getEntity(target.getId()) == target) {
                                    if (G.config.indexSelectKame < 1) {
                                        entityFactory.createChildrent(target, new Def(new Vector2(540, 0)
                                                , 0F, G.config.getLevelKame(0), U.PLAYER
                                                , ArmorKind.BULLET_KAME));
                                    } else {
                                        entityFactory.createChildrent(target, new Def(new Vector2(540, 0)
                                                , 0F, G.config.getLevelKame(G.config.indexSelectKame), U.PLAYER
                                                , ArmorKind.BULLET_KAME));
                                    }
                                }
                                this.levelShare.enableKame = true;
                                isDestroy = true;
                                break;
                            case 17:
                                // Attaches a thunder weapon child to the live player and sets
                                // enableThunder.
                                target = this.levelShare.getEntityPlayer();
                                if (target != null && world.getEntity(target.getId()) == target) {
                                    if (G.config.indexSelectThunder < 0) {
                                        target.addComponent(new AddChild(new AddChild.Children(ArmorKind.WEAPON_THUNDER)));
                                        target.changedInWorld();
                                    } else {
                                        target.addComponent(new AddChild(new AddChild.Children(ArmorKind.WEAPON_THUNDER)));
                                        target.changedInWorld();
                                    }
                                }
                                this.levelShare.enableThunder = true;
                                isDestroy = true;
                                break;
                            case 18:
                                // Attaches a shield child at the player's centre with the level
                                // carried in the item's Def.
                                target.addComponent(new AddChild(new AddChild.Children(ArmorKind.SHIELD, 0, 0, side.getDef().getLevel())));
                                target.changedInWorld();
                                isDestroy = true;

                                break;
                            case 19:
                                // Types 19 to 21 spawn pet one, two or three 50 above the player,
                                // with IDs 0, 1 and 2 and power from the selected pet's level.
                                entityFactory.create(new Def(new Vector2(transformTarget.getX(), transformTarget.getY() + 50)
                                        , new Vector2(0.2f, 0)
                                        , G.config.getLevelPowerPets(G.config.isSelectedPetID()), U.PLAYER
                                        , ArmorKind.PET_PLAYER_ONE
                                        , 1, 100).setID(0));
                                isDestroy = true;
                                break;
                            case 20:
                                entityFactory.create(new Def(new Vector2(transformTarget.getX(), transformTarget.getY() + 50)
                                        , new Vector2(0.2f, 0)
                                        , G.config.getLevelPowerPets(G.config.isSelectedPetID()), U.PLAYER
                                        , ArmorKind.PET_PLAYER_TWO
                                        , 1, 100).setID(1));
                                isDestroy = true;
                                break;
                            case 21:
                                entityFactory.create(new Def(new Vector2(transformTarget.getX(), transformTarget.getY() + 50)
                                        , new Vector2(0.2f, 0)
                                        , G.config.getLevelPowerPets(G.config.isSelectedPetID()), U.PLAYER
                                        , ArmorKind.PET_PLAYER_THREE
                                        , 1, 100).setID(2));
                                isDestroy = true;

                                break;
                            case 22:
                                // Refills mana to half of MAX_MANA or, for type 23, to all of it.
                                this.levelShare.setMana(this.levelShare.MAX_MANA/2);
                                isDestroy = true;
                                break;
                            case 23:
                                this.levelShare.setMana(this.levelShare.MAX_MANA);
                                isDestroy = true;
                                break;
                            case 24:
                                // Heals by the full max health; assumes the player has a Health.
                                health = hm.getSafe(target);
                                health.receiveHealthData(target, target.getComponent(Side.class).getSide(), ArmorKind.PLAYER, this.levelShare.getMaxHealth());
                                isDestroy = true;
                                break;
                        }
                        // Removes the item with its children once its effect is applied.
                        if (isDestroy) {
                            transform.removeChildrenAll(this.levelShare);
                            this.levelShare.removeEntity(e, side.getSide(), armor.getKindSide());
                        }
                    }
                }
            }
        } else if (side.getSide() == U.ENEMY) {
            // Enemies hit the shield while it is still live in the world, and otherwise the
            // player.
            Entity target = this.levelShare.getSheild();
            if (target == null || (target != null && world.getEntity(target.getId()) != target)) {
                target = this.levelShare.getEntityPlayer();
            }
            Transform transformTarget = tm.get(target);
            Collision collisTarget = cm.getSafe(target);
            // Enemy bullets deal their damage, then most of them are removed; boss kinds in the
            // list below stay.
            if (armor.getKindSide() == ArmorKindSide.BULLET_ENEMY) {
                if (target != null && world.getEntity(target.getId()) == target && CollisionWith(transform, transformTarget, collision, collisTarget)) {
                    Immortal imm = im.getSafe(target);
                    Bullet bulet = bm.getSafe(e);
                    Health healthTarget = hm.getSafe(target);
                    if (healthTarget != null) {
                        // Damage waits for the bullet's delay and is blocked once the boss is
                        // dead. While the delay is not ready, the bullet counts it down by dt on
                        // each frame it overlaps.
                        if (bulet != null && bulet.nextDelayTimeApplyDamage()&&!this.levelShare.bossDie) {
                            healthTarget.receiveHealthData(e, side.getSide(), armorKind, -bulet.getDamage());
                            if (imm != null) {
                                imm.resetTimImmortal();
                            }
                            // These boss bullet kinds survive hitting the player and can go on
                            // dealing damage as their delay allows.
                            if(!(armorKind==ArmorKind.BULLET_BOSS_TREE_LEAVES
                                    ||armorKind==ArmorKind.BULLET_BOSS_TREE_FIRE_SKILL
                                    ||armorKind==ArmorKind.BULLET_BOSS_VILLAGE_3
                                    ||armorKind==ArmorKind.BULLET_BOSS_LAVA_3
                                    ||armorKind==ArmorKind.BULLET_BOSS_GRIFFIN_3
                                    ||armorKind==ArmorKind.BULLET_BOSS_TAPE_2
                                    ||armorKind==ArmorKind.BULLET_BOSS_TAPE_1
                                    ||armorKind==ArmorKind.BULLET_BOSS_TAPE_1_TIA
                                    )){
                                transform.removeChildrenAll(this.levelShare);
                                this.levelShare.removeEntity(e, side.getSide(), armor.getKindSide());
                            }
                            // A GRIFFIN_2 hit sets WeaponSystem.checkCollision to false, shakes
                            // the screen and knocks the target back by -3 on x for 150, keeping
                            // its speed in the component and setting it to 0.
                            if(armorKind==ArmorKind.BULLET_BOSS_GRIFFIN_2){
                                WeaponSystem.checkCollision=false;
                                this.levelShare.getUiGameScene().guiGame.lagScreen();
                                Velocity velocityTarget = vm.getSafe(target);
                                target.addComponent(new EffectMoveComponent(velocityTarget.getSpeed(), -3, 0, 150));
                                velocityTarget.setSpeed(0);
                                target.changedInWorld();
                            } else if(armorKind==ArmorKind.BULLET_BOSS_TAPE_3){
                                target.addComponent(new AddChild(new AddChild.Children(ArmorKind.COMPONENT_ICE_EFFECT)));
                                target.addComponent(new Lower(0.8f, 5f).setStyle(1));
                                target.changedInWorld();
                                this.levelShare.getUiGameScene().playSound(G.r.soundIceCollistionEnemy);
                            }
                        } else if (bulet != null) {
                            bulet.decreaseCurrentDelayTime(dt);
                        }
                    }else{
                        // Against a target without Health, the bullet is removed on contact with
                        // no damage.
                        transform.removeChildrenAll(this.levelShare);
                        this.levelShare.removeEntity(e, side.getSide(), armor.getKindSide());
                    }
                }

            } else if (armor.getKindSide() == ArmorKindSide.ENEMY&&armorKind!= ArmorKind.ENEMY_TRANSFORM_ITEM) {
                if (target != null && world.getEntity(target.getId()) == target && CollisionWith(transform, transformTarget, collision, collisTarget)) {
                    Immortal imm = im.getSafe(target);
                    Bullet bulet = bm.getSafe(e);
                    Health healthTarget = hm.getSafe(target);
                    if (healthTarget != null) {
                        // Ram damage is five times the enemy's Bullet damage and needs the
                        // target's immortal time to be over. Example: damage 4 takes 20 health,
                        // then the timer restarts. An enemy with a Bullet needs the target to have
                        // an Immortal here.
                        if (bulet != null && imm.isExpiredTimeImmortal()&&!this.levelShare.bossDie) {
                            healthTarget.receiveHealthData(e, side.getSide(), armorKind, -bulet.getDamage()*5);
                            imm.resetTimImmortal();
                        } 
                    }
                    // A non-boss enemy dies on contact even when no damage was dealt, leaving a
                    // destroy effect at its position; bosses stay.
                    if (!(armorKind == ArmorKind.BOSS_TREE
                            ||armorKind == ArmorKind.BOSS_GRIFFIN
                            ||armorKind == ArmorKind.BOSS_LAVA
                            ||armorKind == ArmorKind.BOSS_TAPE
                            ||armorKind == ArmorKind.BOSS_VILLAGE)) {
                        transform.removeChildrenAll(this.levelShare);
                        this.levelShare.removeEntity(e, side.getSide(), armor.getKindSide());
                        this.entityFactory.create(new Def(new Vector2(transform.getPosion())
                                , -1F
                                , 0, U.DECORATION, ArmorKind.EFFECT_DESTROY_ENEMY));
                        // Each enemy destroyed by contact counts as one kill for the wave and the
                        // saved totals.
                        this.levelShare.increateNumberKillEnemyInWave(1);
                        G.config.increaseKillEnemy(1);
                    }
                    // ELEPHENFLY enemies also burst into eleven bullets (i from 0 to 10), at
                    // angles of i*36+180 read as radians, with their own level and ID.
                    if(armorKind == ArmorKind.ENEMY_ELEPHENFLY){
                        this.entityFactory.create(new Def(new Vector2(transform.getPosion())
                                ,-1F, 0, U.DECORATION, ArmorKind.EFFECT_BOBONGMA_DESTROY));
                        for (int i = 0; i <= 10; i++) {
                            entityFactory.create(new Def(new Vector2(transform.getX(), transform.getY())
                                    , new Vector2((float) Math.cos(i * 36+180), (float) Math.sin(i * 36+180))
                                    , side.getDef().getLevel(), side.getSide(), Armor.ArmorKind.BULLET_ELEPHENFLY)
                                    .setID(side.getDef().getID()));
                        }
                    }
                }
            }
        }
    }

    // Axis-aligned bounding box overlap test, positions are box centres
    private boolean CollisionWith(Transform transformPlayer, Transform transformTarget, Collision cA, Collision cB) {
        // Treats each position as a box centre with its Collision size. The tests are strict, so
        // boxes that only touch do not collide. Example: A at x 100, width 20 spans 90 to 110; B
        // at 115, width 10 spans 110 to 120; 110 > 110 fails, so no hit.
        if (transformPlayer.getX() - cA.getWidth() / 2 < transformTarget.getX() - cB.getWidth() / 2 + cB.getWidth()
                && transformPlayer.getX() - cA.getWidth() / 2 + cA.getWidth() > transformTarget.getX() - cB.getWidth() / 2
                && transformPlayer.getY() - cA.getHeight() / 2 < transformTarget.getY() - cB.getHeight() / 2 + cB.getHeight()
                && transformPlayer.getY() - cA.getHeight() / 2 + cA.getHeight() > transformTarget.getY() - cB.getHeight() / 2) {
            return true;
        }
        return false;
    }

    /**
     * Circle test: a hit when the centre distance is at most the sum of the radii, so touching
     * counts. Example: distance 10 with radii 4 and 6 is a hit.
     */
    private boolean collssionCirle(Transform transformPlayer, Transform transformTarget, Collision cA, Collision cB) {
        if (distance(transformPlayer, transformTarget) <= cA.getRadius() + cB.getRadius()) {
            return true;
        }
        return false;
    }

    /**
     * Straight-line distance between two centres. Example: (0, 0) and (3, 4) give 5.
     */
    public float distance(Transform cA, Transform cB) {
        float x = cB.getX() - cA.getX();
        float y = cB.getY() - cA.getY();
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Turns a weapon pickup into a new weapon child on the player. Picking up the default weapon's
     * kind does nothing. The same kind as the current weapon raises its level by one, capped at 19
     * (18 goes to 19, and 19 stays 19); a different kind starts at level 0.
     */
    public void changeWeapon(Entity target, Entity weapon, ArmorKind armorKind_) {
        ArmorKind armorKindWeaponDefault = ArmorKind.NONE;
        // getWeaponDefaulPlayer() is used without a null check, so a default weapon must have been
        // registered in inserted before any weapon pickup.
        Armor armor = levelShare.getWeaponDefaulPlayer().getComponent(Armor.class);
        if (armor != null) {
            armorKindWeaponDefault = armor.getKind();
        }
        if (armorKind_ != armorKindWeaponDefault) {
            // The current weapon's level counts only while it is still live in the world;
            // otherwise the new weapon starts at level 0.
            if (weapon != null && world.getEntity(weapon.getId()) == weapon) {
                Side sidew = sidem.getSafe(weapon);
                ArmorKind armorKind = arm.getSafe(weapon).getKind();
                int level = 0; 
                if(armorKind == armorKind_){
                    level = sidew.getDef().getLevel() + 1;
                    if(level>=19){
                        level=19;
                    }
                }
                // The child is placed at the factory's bullet offset; the AddChild component
                // creates the weapon entity from it.
                target.addComponent(new AddChild(new AddChild.Children(armorKind_, entityFactory.xBullet, entityFactory.yBullet, level)));
            } else {
                target.addComponent(new AddChild(new AddChild.Children(armorKind_, entityFactory.xBullet, entityFactory.yBullet, 0)));
                
            }
        }
    }

}
