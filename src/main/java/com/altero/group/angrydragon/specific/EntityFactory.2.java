package com.altero.group.angrydragon.specific;

import com.artemis.Entity;
import com.artemis.World;
import com.altero.group.angrydragon.components.AddChild;
import com.altero.group.angrydragon.components.Armor;
import com.altero.group.angrydragon.components.Bullet;
import com.altero.group.angrydragon.components.Collision;
import com.altero.group.angrydragon.components.Effector;
import com.altero.group.angrydragon.components.Expire;
import com.altero.group.angrydragon.components.Health;
import com.altero.group.angrydragon.components.Immortal;
import com.altero.group.angrydragon.components.ParentComponent;
import com.altero.group.angrydragon.components.RenderLayer;
import com.altero.group.angrydragon.components.Side;
import com.altero.group.angrydragon.components.Touch;
import com.altero.group.angrydragon.components.Touchable;
import com.altero.group.angrydragon.components.Transform;
import com.altero.group.angrydragon.components.Velocity;
import com.altero.group.angrydragon.components.Visual;
import com.altero.group.angrydragon.components.Weapon;
import com.altero.group.common.G;
import com.altero.group.common.R;

/**
 * Builds the game's Artemis entities. Each method creates an entity, attaches its components and
 * calls addToWorld last, so systems only see the entity once it is complete.
 */
public class EntityFactory {

    private World world = null;
    private R.GameAtlas atlas = null;
    private R.PlayerAtlas atlasPlayer = null;

    /**
     * Delay before damage applies, used only by createBulletNormal.
     */
    private float fTimeApplyDamge = 0.2f;
    /**
     * Offset of the gun child from the player, passed to AddChild in alivePLayer.
     */
    public int xBullet = 120;
    public int yBullet = -10;

    private int[] frameBulletEletric = {0, 1, 2, 0};
    int defaulSpecialSkill = 0;
    float TIME_PENDING_TO_MAX = 0f;
    float TIMES = 0f;

    private int[] alignMC = {-20, -30, -50};
    private int[] frameWeaponMC = {0, 1, 2, 3};

    int[][] frameBite = {
            {9, 8, 7, 6, 5},
            {4, 3, 2, 1, 0}
    };

    float[] xyBite = {0, -10};

    int[][] frameLavaDestroy = {
            {0, 1, 2, 3, 4, 5, 6},
            {0, 1, 2, 3, 4}
    };

    int[][] frameBossTree = {
            what("idle", 0, 1, 2, 3, 4, 5, 5),
            what("die", 6, 7, 8, 9, 10, 11, 11),
            what("fireleaves", 12, 13, 14, 15, 16, 17, 17),
            what("firefruit", 18, 19, 20, 21, 22, 23, 24, 25, 26, 26),
            what("fireskill", 27, 28, 29, 30, 31, 32, 33, 33),
            what("fireskillidle", 32, 33, 32, 33, 32, 33, 32, 33)
    };
    int[] levelBullet = {0, 1, 2};
    int[][] frameBossVillage = {
            what("idle", 0, 1, 2, 3, 4, 5, 6, 7, 7),
            what("die", 8, 9, 10, 11, 12, 13, 14, 15, 16, 16),
            what("skill1", 17, 18, 19, 20, 21, 22, 23, 23),
            what("skill2", 24, 25, 26, 27, 28, 29, 24),
            what("skill3", 32, 33, 34, 35, 36, 37, 38, 39, 37, 38, 39, 37, 38, 39, 37, 38, 39),
            what("fireskillidle", 38, 39, 38, 39, 38, 39, 38, 39),
            what("final skill2", 30, 31, 31),
            what("final skill2", 8)
    };
    int[][] frameBossLava = {
            what("idle", 0, 1, 2, 3, 4, 5, 6, 7, 0),
            what("die", 8, 9, 10, 11, 12, 13, 14, 15, 16, 16, 16, 16, 16, 16, 16, 16),
            what("skill1", 17, 18, 19, 20, 21, 22, 23, 24, 25, 25, 25, 25),
            what("skill2", 26, 27, 28, 29, 30, 31, 32),
            what("skill3", 33, 34, 35, 36, 37, 38, 39, 40, 40),
            what("fireskillidle", 39, 40, 39, 40, 39, 40),
            what("init", 15, 16, 15),
            what("show init", 16, 15, 14, 13, 12, 11, 10, 9, 8, 0)
    };

    public float timeBulletSill3 = 2.0f;

    int[][] frameBossGriffin = {
            what("idle", 0, 1, 2, 3, 4, 0),
            what("die", 5, 6, 7, 8, 9, 10, 10),
            what("skill1", 11, 12, 13, 14, 15, 11),
            what("skill2", 16, 17, 18, 19, 20, 20),
            what("skill3", 24, 25, 24),
            what("fireskillidle", 23, 24, 23, 24, 23, 24, 23, 24)
    };

    int[][] frameBossTape = {
            what("idle", 0, 1, 2, 3, 4, 5, 6, 7, 8, 8),
            what("die", 9, 10, 11, 12, 13, 14, 15, 16, 17, 17),
            what("skill1", 28, 29, 30, 31, 32, 33, 34, 35, 35),
            what("skill 2", 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 27),
            what("skill 3", 36, 37, 38, 39, 40, 41, 42, 43, 43),
            what("fireskillidle", 42, 43, 42, 43, 42, 43, 42, 43, 42, 43)
    };

    private LevelShare levelShared;

    public EntityFactory(World world_,
                         LevelShare levelShared_,
                         R.GameAtlas atlas_,
                         R.PlayerAtlas atlasPlayer_) {
        world = world_;
        levelShared = levelShared_;
        atlas = atlas_;
        atlasPlayer = atlasPlayer_;
    }

    /**
     * The label string is ignored; the rows come back exactly as passed, so the label only names
     * the row for the reader.
     */
    private static int[][] whatTree(String s, int[]... a) {
        return a;
    }

    /**
     * Builds the player for the currently selected character. Its frames, collision size and
     * health all depend on G.config.isSelectedMCID(), so that ID must index framePlayer,
     * atlasPlayer.player and U.KI_MC_HP.
     */
    private void alivePLayer(Def def) {
        Entity e = world.createEntity();
        e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));

        Visual visual = new Visual();
        visual.setFlipX(def.isMoveRight());
        visual.setScale(0.8f, 0.8f);

        //Player Shape
        visual.animator(atlasPlayer.player[G.config.isSelectedMCID()], 0)
                .addSequence(0, framePlayer[G.config.isSelectedMCID()][0])
                .addSequence(5, framePlayer[G.config.isSelectedMCID()][1])
                .addSequence(3, framePlayer[G.config.isSelectedMCID()][2])
                .helperPlayIdle(0.6f);
        e.addComponent(visual);

        //Player Config
        e.addComponent(new Armor(Armor.ArmorKind.PLAYER, Armor.ArmorKindSide.PLAYER));
        e.addComponent(new Side(U.PLAYER, def));
        e.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY()).setSpeed(1));
        // The collision size comes from the first frame of the second sequence, the one registered
        // as sequence 5. Int division and casts truncate it: a 201x150 region gives 100, 140 and
        // 60.
        e.addComponent(new Collision(
                atlasPlayer.player[G.config.isSelectedMCID()][framePlayer[G.config.isSelectedMCID()][1][0]].getRegionWidth() / 2,
                (int) (atlasPlayer.player[G.config.isSelectedMCID()][framePlayer[G.config.isSelectedMCID()][1][0]].getRegionWidth() * 0.7f),
                (int) (atlasPlayer.player[G.config.isSelectedMCID()][framePlayer[G.config.isSelectedMCID()][1][0]].getRegionHeight() * 0.4f)));
        e.addComponent(new RenderLayer(100));

        //Create gun
        if (G.config.isSelectedMCID() == 2) {
            xBullet = 130;
            yBullet = 0;
        }
        // The gun is attached as a child at the offset above. Its level is read for the selected
        // gun, not the selected character.
        e.addComponent(new AddChild(new AddChild.Children(
                Utils.getArmorKindGun(),
                xBullet,
                yBullet,
                G.config.getlevelSkill(G.config.isSelectedGunID()))));

        //Touch
        e.addComponent(new Touchable());
        e.addComponent(new Touch());
        // Starting health is looked up per character and per def level, so def.getLevel() must be
        // a valid index into that row.
        e.addComponent(new Health(G.levelVaules.i(U.KI_MC_HP[G.config.isSelectedMCID()][def.getLevel()])));
        e.addComponent(new Immortal(Immortal.IMM_PLAYER_INIT));
        e.addToWorld();
    }

    /**
     * Weapon entities carry damage and fire interval but no animation. Their collision box is a
     * fixed 20x20, whatever the art size.
     */
    private Entity aliveWeaponFire(Entity parent_, Def def_) {
        Entity e = world.createEntity();
        e.addComponent(new Transform(def_.getPostionInit().x, def_.getPostionInit().y));
        e.addComponent(new Weapon(
                G.levelVaules.i(U.KI_GUN_FIREBALL_DAMGE[def_.getLevel()]),
                G.levelVaules.f(U.KF_GUN_FIREBALL_TIME_PENDING[def_.getLevel()]))
                .setTimeEffAffterShot(Utils.getArmorKindGun() == def_.getAmorKind() ? 0.1f : 0f, 1));
        e.addComponent(new Side(def_.getSide(), def_));
        e.addComponent(new Velocity(def_.getSpeedX(), def_.getSpeedY()));
        e.addComponent(new Armor(def_.getAmorKind(), Armor.ArmorKindSide.WEAPON_PLAYER));
        e.addComponent(new Collision(
                20,
                20));
        // The spawn position is used both as the Transform position and as the offset given to
        // ParentComponent.
        e.addComponent(new ParentComponent(parent_, def_.getPostionInit().x, def_.getPostionInit().y));
        e.addComponent(new Visual());
        e.addToWorld();
        return e;
    }

    /**
     * The bullet's damage is copied from the weapon when the bullet is created, so later changes
     * to the weapon do not affect bullets already in flight.
     */
    private Entity aliveBulletFire(Def def, Weapon weapon_) {
        Entity e = world.createEntity();
        e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));

        Visual visual = new Visual();
        visual.setFlipX(def.isMoveRight());
        visual.animator(atlas.bullet_fire[0], 0)
                .addSequence(0, new int[]{0, 1, 2})
                .helperPlayIdle(0.2f);
        e.addComponent(visual);

        e.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.BULLET_PLAYER));
        e.addComponent(new Side(U.PLAYER, def));
        // Def supplies the direction components; the speed magnitude comes from the per-level
        // table.
        e.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY()).setSpeed(G.levelVaules.f(U.KF_GUN_FIREBALL_SPEED[def.getLevel()])));
        // The hit box is 60% of the frame width and 50% of its height, truncated: a 100x45 frame
        // gives 60x22.
        e.addComponent(new Collision(
                (int) (atlas.bullet_fire[0][0].getRegionWidth() * 0.6f),
                (int) (atlas.bullet_fire[0][0].getRegionHeight() * 0.5f)));

        e.addComponent(new RenderLayer(150));
        e.addComponent(new Bullet(weapon_.getDamage()));
        e.addToWorld();
        return e;
    }

    //IceBall
    private Entity aliveWeaponIce(Entity parent_, Def def_) {
        Entity e = world.createEntity();
        e.addComponent(new Transform(def_.getPostionInit().x, def_.getPostionInit().y));
        e.addComponent(new Weapon(
                G.levelVaules.i(U.KI_GUN_ICEBALL_DAMGE[def_.getLevel()]),
                G.levelVaules.f(U.KF_GUN_ICEBALL_TIME_PENDING[def_.getLevel()]))
                .setTimeEffAffterShot(Utils.getArmorKindGun() == def_.getAmorKind() ? 0.1f : 0f, 1));
        e.addComponent(new Side(def_.getSide(), def_));
        e.addComponent(new Velocity(def_.getSpeedX(), def_.getSpeedY()));
        e.addComponent(new Armor(def_.getAmorKind(), Armor.ArmorKindSide.WEAPON_PLAYER));
        e.addComponent(new Collision(
                20,
                20));
        e.addComponent(new ParentComponent(parent_, def_.getPostionInit().x, def_.getPostionInit().y));
        e.addComponent(new Visual());
        e.addToWorld();
        return e;
    }

    private Entity aliveBulletIce(Def def, Weapon weapon_) {
        Entity e = world.createEntity();
        e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));

        Visual visual = new Visual();
        visual.setFlipX(def.isMoveRight());
        visual.animator(atlas.bullet_ice[0], 0)
                .addSequence(0, new int[]{0, 1})
                .helperPlayIdle(0.4f);
        e.addComponent(visual);

        e.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.BULLET_PLAYER));
        e.addComponent(new Side(U.PLAYER, def));
        e.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY()).setSpeed(G.levelVaules.f(U.KF_GUN_ICEBALL_SPEED[def.getLevel()])));
        // Same three-value layout as the player collision: half the width, the full width, then
        // the height.
        e.addComponent(new Collision(
                atlas.bullet_ice[0][0].getRegionWidth() / 2,
                (atlas.bullet_ice[0][0].getRegionWidth()),
                atlas.bullet_ice[0][0].getRegionHeight()));

        e.addComponent(new RenderLayer(150));
        e.addComponent(new Bullet(weapon_.getDamage()));
        e.addToWorld();
        return e;
    }


    //FireWork
    private Entity aliveWeaponFireWork(Entity parent_, Def def_) {
        Entity e = world.createEntity();
        e.addComponent(new Transform(def_.getPostionInit().x, def_.getPostionInit().y));
        e.addComponent(new Weapon(
                G.levelVaules.i(U.KI_GUN_FIREWORKBALL_DAMGE[def_.getLevel()]),
                G.levelVaules.f(U.KF_GUN_FIREWORKBALL_TIME_PENDING[def_.getLevel()]))
                .setTimeEffAffterShot(Utils.getArmorKindGun() == def_.getAmorKind() ? 0.1f : 0f, 1));
        e.addComponent(new Side(def_.getSide(), def_));
        e.addComponent(new Velocity(def_.getSpeedX(), def_.getSpeedY()));
        e.addComponent(new Armor(def_.getAmorKind(), Armor.ArmorKindSide.WEAPON_PLAYER));
        e.addComponent(new Collision(
                20,
                20));
        e.addComponent(new ParentComponent(parent_, def_.getPostionInit().x, def_.getPostionInit().y));
        e.addComponent(new Visual());
        e.addToWorld();
        return e;
    }

    private Entity aliveBulletFireWork(Def def, Weapon weapon_) {
        Entity e = world.createEntity();
        e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));

        Visual visual = new Visual();
        visual.setFlipX(def.isMoveRight());
        visual.animator(atlas.bullet_firework, 0)
                .addSequence(0, new int[]{0, 1, 2})
                .helperPlayIdle(0.4f);
        e.addComponent(visual);

        e.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.BULLET_PLAYER));
        e.addComponent(new Side(U.PLAYER, def));
        e.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY()).setSpeed(G.levelVaules.f(U.KF_GUN_FIREWORKBALL_SPEED[def.getLevel()])));
        e.addComponent(new Collision(
                atlas.bullet_firework[0].getRegionWidth() / 2,
                (atlas.bullet_firework[0].getRegionWidth()),
                atlas.bullet_firework[0].getRegionHeight()));

        e.addComponent(new RenderLayer(150));
        // The delay shrinks with level: level 1 gives 0.5 s, level 2 gives 0.25 s, level 4 gives
        // 0.125 s. Level 0 or below uses 0.5 s, which avoids a division by zero.
        e.addComponent(new Bullet(weapon_.getDamage()).setTimeDelay(
                def.getLevel() > 0 ? 0.5f / def.getLevel() : 0.5f));
        e.addToWorld();
        return e;
    }

    /**
     * Decoration spawned when a firework bullet is destroyed. Its animation is stepped manually
     * instead of looping idle.
     */
    private Entity aliveEffDestroyFireWork(Def def) {
        Entity e = world.createEntity();
        e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));

        Visual visual = new Visual();
        visual.setFlipX(def.isMoveRight());
        visual.animator(atlas.destroy_firework, 0)
                .addSequence(3, new int[]{0, 1, 2, 3})
                .helperManualAim(1f);
        e.addComponent(visual);

        e.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.DECORATION));
        e.addComponent(new Side(U.PLAYER, def));
        e.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY()).setSpeed(150));
        e.addComponent(new Collision(
                atlas.destroy_firework[0].getRegionWidth() / 2,
                (atlas.destroy_firework[0].getRegionWidth()),
                atlas.bullet_firework[0].getRegionHeight()));

        e.addComponent(new RenderLayer(151));
        // Removed 4 s after creation.
        e.addComponent(new Expire(4f));
        e.addToWorld();
        return e;
    }

    //Bullet normal
    public void createBulletNormalFinal(Def def, int damge) {
        Entity e = world.createEntity();
        // atan2(y, x) gives the travel direction in radians: a speed of (1, 1) gives about 0.785
        // (45 degrees).
        float angle = (float) Math.atan2(def.getSpeedY(), def.getSpeedX());
        e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y).setAngle(angle));

        Visual visual = new Visual(atlas.bullet_normal_ball[0]);
        // The sprite is set but hidden, so this bullet only exists for its collision and damage.
        visual.setEnabled(false);
        e.addComponent(visual);

        e.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.BULLET_PLAYER));
        e.addComponent(new Side(U.PLAYER, def));
        e.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY()).setSpeed(500));
        e.addComponent(new Collision(
                atlas.bullet_normal_ball[0].getRegionWidth() / 2,
                (atlas.bullet_normal_ball[0].getRegionWidth()),
                atlas.bullet_normal_ball[0].getRegionHeight()));

        e.addComponent(new RenderLayer(150));
        // With speed 500 and a 0.15 s lifetime, the bullet covers at most about 75 units. The 0.09
        // s time delay has to stay below the lifetime to have any effect.
        e.addComponent(new Bullet(damge).setTimeDelay(0.09f));
        e.addComponent(new Expire(0.15f));
        e.addToWorld();
    }

    /**
     * The visible counterpart of createBulletNormalFinal. It lives 0.3 s, about 150 units at speed
     * 500, and applies damage after fTimeApplyDamge, 0.2 s by default.
     */
    public void createBulletNormal(Def def, int damge) {
        Entity e = world.createEntity();
        float angle = (float) Math.atan2(def.getSpeedY(), def.getSpeedX());
        e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y).setAngle(angle));

        Visual visual = new Visual();
        visual.animator(atlas.bullet_normal, 0)
                .addSequence(0, new int[]{0, 1, 2})
                .helperPlayIdle(0.2f);
        e.addComponent(visual);

        e.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.BULLET_PLAYER));
        e.addComponent(new Side(U.PLAYER, def));
        e.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY()).setSpeed(500));
        e.addComponent(new Collision(
                atlas.bullet_normal[0].getRegionWidth() / 2,
                (atlas.bullet_normal[0].getRegionWidth()),
                atlas.bullet_normal[0].getRegionHeight()));

        e.addComponent(new RenderLayer(150));
        e.addComponent(new Bullet(damge).setDelayTimeApplyDamage(fTimeApplyDamge));
        e.addComponent(new Expire(0.3f));
        e.addToWorld();
    }

    //Missle
    //FollowBall
    private Entity aliveWeaponMisle(Entity parent_, Def def_) {
        Entity e = world.createEntity();
        e.addComponent(new Transform(def_.getPostionInit().x, def_.getPostionInit().y));
        e.addComponent(new Weapon(
                G.levelVaules.i(U.KI_GUN_FOLLOWBALL_DAMGE[def_.getLevel()]),
                G.levelVaules.f(U.KF_GUN_FOLLOWBALL_TIME_PENDING[def_.getLevel()]))
                .setTimeEffAffterShot(Utils.getArmorKindGun() == def_.getAmorKind() ? 0.1f : 0f, 1));

        Visual visual = new Visual();
        e.addComponent(visual);

        e.addComponent(new Side(def_.getSide(), def_));
        e.addComponent(new Velocity(def_.getSpeedX(), def_.getSpeedY()));
        e.addComponent(new Armor(def_.getAmorKind(), Armor.ArmorKindSide.WEAPON_PLAYER));
        e.addComponent(new Collision(
                20,
                20));
        e.addComponent(new ParentComponent(parent_, def_.getPostionInit().x, def_.getPostionInit().y));
        e.addToWorld();
        return e;
    }

    private Entity aliveBulletMisle(Def def, Weapon weapon_) {
        Entity e = world.createEntity();
        // The arguments are swapped and the result negated, so the angle is measured from the +y
        // axis. Moving straight along +y gives 0, and a speed of (1, 0) gives about -1.571. This
        // differs from the atan2(y, x) used for normal bullets.
        float angle = -(float) Math.atan2(def.getSpeedX(), def.getSpeedY());
        e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y)
                .setMassForce(10, 20)
                .setAngle(angle));

        Visual visual = new Visual();
        visual.setFlipX(def.isMoveRight());
        visual.animator(atlas.bulletmisle, 0)
                .addSequence(0, new int[]{0, 1, 2})
                .helperPlayIdle(0.1f);
        e.addComponent(visual);

        e.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.BULLET_PLAYER));
        e.addComponent(new Side(U.PLAYER, def));
        e.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY()).setSpeed(G.levelVaules.f(U.KF_GUN_FOLLOWBALL_SPEED[def.getLevel()])));
        e.addComponent(new Collision(
                atlas.bulletmisle[0].getRegionWidth(),
                atlas.bulletmisle[0].getRegionHeight()));

        e.addComponent(new RenderLayer(150));
        // Damage from the owning weapon, with a 0.2 s time delay.
        e.addComponent(new Bullet(weapon_.getDamage()).setTimeDelay(0.2f));
        e.addComponent(new Effector(e, "menu"));
        e.addToWorld();
        return e;
    }

}
