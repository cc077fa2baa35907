package com.altero.group.angrydragon.specific;

import com.artemis.Entity;
import com.artemis.World;
import com.badlogic.gdx.graphics.Color;
import com.altero.group.angrydragon.components.Alpha;
import com.altero.group.angrydragon.components.Armor;
import com.altero.group.angrydragon.components.Bullet;
import com.altero.group.angrydragon.components.Collision;
import com.altero.group.angrydragon.components.ControlWaveBoss;
import com.altero.group.angrydragon.components.DataGift;
import com.altero.group.angrydragon.components.Expire;
import com.altero.group.angrydragon.components.Health;
import com.altero.group.angrydragon.components.Immortal;
import com.altero.group.angrydragon.components.InitBoss;
import com.altero.group.angrydragon.components.ParentComponent;
import com.altero.group.angrydragon.components.RenderLayer;
import com.altero.group.angrydragon.components.Side;
import com.altero.group.angrydragon.components.Transform;
import com.altero.group.angrydragon.components.Velocity;
import com.altero.group.angrydragon.components.Visual;
import com.altero.group.angrydragon.components.Weapon;
import com.altero.group.common.G;
import com.altero.group.common.R;

// Builds boss entities and the weapons and bullets they fire.
public class EntityFactory {

    /**
     * Every builder dereferences world, so it must be set before any of them runs.
     */
    private World world = null;

    private R.GameAtlas atlas = null;

    /**
     * Read only by aliveBulletBossIceSkill1. The other bullets that delay damage use a fixed 0.5.
     */
    private float fTimeApplyDamge = 0.2f;

    /**
     * Each skill picks its own level slot, and the mapping differs by boss. Lava skills 1, 2 and 3
     * use slots 0, 2 and 1. Griffin skills 1, 2 and 3 use slots 0, 1 and 2, and the ice skill uses
     * slot 0. Damage, pending time and bullet speed for one skill must share the same slot.
     */
    int[] levelBullet;

    /**
     * Public and read by aliveBulletLavaSkill2 despite its name. Each bullet built there takes
     * this value and then lowers it by 0.2.
     */
    public float timeBulletSill3;

    /**
     * Six rows of frame indices for the griffin animation, indexed 0 to 5 in aliveBossGriffin.
     */
    int[][] frameBossGriffin;

    /**
     * Six rows of frame indices for the tape boss animation, indexed 0 to 5 in aliveBossTape.
     */
    int[][] frameBossTape;


    private LevelShare levelShared;

    private Entity aliveWeaponLavaSkill1(Entity parent_, Def def_) {
        Entity e = world.createEntity();
        e.addComponent(new Transform(def_.getPostionInit().x, def_.getPostionInit().y));

        e.addComponent(new Weapon(
                G.levelVaules.i(U.KI_BOSS_DAMAGE[def_.getID()][levelBullet[0]]),//damage
                G.levelVaules.f(U.KF_BOSS_TIME_PENDING[def_.getID()][levelBullet[0]])//f_timelag
        ).setMaxBullesOneShot((short) G.levelVaules.f(U.KI_BOSS_QUALITY[def_.getID()][levelBullet[0]]), 0.05f)
                .setTimeEffAffterShot(0.001f, 1));

        Visual visual = new Visual();
        e.addComponent(visual);

        e.addComponent(new Side(def_.getSide(), def_));
        e.addComponent(new Velocity(def_.getSpeedX(), def_.getSpeedY()));
        e.addComponent(new Armor(def_.getAmorKind(), Armor.ArmorKindSide.WEAPON_ENEMY));
        e.addComponent(new Collision(20, 20));
        // The weapon is attached to parent_, with def's initial position stored in the
        // ParentComponent.
        e.addComponent(new ParentComponent(parent_, def_.getPostionInit().x, def_.getPostionInit().y));

        e.addToWorld();
        return e;
    }

    private Entity aliveBulletLavaSkill1(Def def, Weapon weapon_) {
        Entity e = world.createEntity();

        e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));

        Visual visual = new Visual();

        visual.setFlipX(!def.isMoveRight());
        visual.animator(atlas.b_boss_lava_skill1, 0).addSequence(0, new int[]{0, 1, 2, 3, 4, 0}).helperPlayIdle(0.2f);

        e.addComponent(visual);

        e.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.BULLET_ENEMY));
        // Bullets always take the ENEMY side, while their weapons take def's side.
        e.addComponent(new Side(U.ENEMY, def));

        e.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY()).setSpeed(G.levelVaules.i(U.KI_BOSS_SPEED[def.getID()][levelBullet[0]])));
        e.addComponent(new Collision(atlas.b_boss_lava_skill1[0].getRegionWidth(), atlas.b_boss_lava_skill1[0].getRegionHeight()));
        e.addComponent(new RenderLayer(150));

        Bullet bullet = new Bullet(weapon_.getDamage());
        e.addComponent(bullet);

        e.addToWorld();
        return e;
    }

    private Entity aliveWeaponLavaSkill2(Entity parent_, Def def_) {
        Entity e = world.createEntity();
        e.addComponent(new Transform(def_.getPostionInit().x, def_.getPostionInit().y));

        e.addComponent(new Weapon(
                G.levelVaules.i(U.KI_BOSS_DAMAGE[def_.getID()][levelBullet[2]]),//damage
                G.levelVaules.f(U.KF_BOSS_TIME_PENDING[def_.getID()][levelBullet[2]])//f_timelag
        ).setMaxBullesOneShot((short) 6, 0.001f)
                .setTimeEffAffterShot(0.001f, 1));

        Visual visual = new Visual();
        e.addComponent(visual);

        e.addComponent(new Side(def_.getSide(), def_));
        e.addComponent(new Velocity(def_.getSpeedX(), def_.getSpeedY()));
        e.addComponent(new Armor(def_.getAmorKind(), Armor.ArmorKindSide.WEAPON_ENEMY));
        e.addComponent(new Collision(20, 20));
        e.addComponent(new ParentComponent(parent_, def_.getPostionInit().x, def_.getPostionInit().y));

        e.addToWorld();
        return e;
    }

    private Entity aliveBulletLavaSkill2(Def def, Weapon weapon_) {
        Entity e = world.createEntity();

        e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));

        Visual visual = new Visual();

        visual.setFlipX(!def.isMoveRight());
        visual.animator(atlas.b_boss_lava_skill2, 0).addSequence(0, new int[]{0, 1, 2, 3, 4, 0}).helperPlayIdle(0.2f);

        e.addComponent(visual);
        e.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.BULLET_ENEMY));
        e.addComponent(new Side(U.ENEMY, def));
        // Speed uses slot 2 to match the weapon built in aliveWeaponLavaSkill2. The bullet's
        // damage comes from that weapon, not from the table.
        e.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY()).setSpeed(G.levelVaules.i(U.KI_BOSS_SPEED[def.getID()][levelBullet[2]])));
        e.addComponent(new Collision(atlas.b_boss_lava_skill2[0].getRegionWidth(), atlas.b_boss_lava_skill2[0].getRegionHeight()));
        e.addComponent(new RenderLayer(150));

        // each following bullet of the volley waits a bit less
        Bullet bullet = new Bullet(weapon_.getDamage());
        // The delay is read before it is lowered, so the first bullet gets the current value.
        // Starting from 1.0, the six bullets of one shot get 1.0, 0.8, 0.6, 0.4, 0.2 and 0.0. This
        // class only ever lowers the field, so without a reset between volleys the delays keep
        // falling below zero.
        bullet.setTimeDelay(timeBulletSill3);
        timeBulletSill3 -= 0.2f;

        e.addComponent(bullet);
        e.addComponent(new Alpha(true, 0.2f, 0.1f, 1f));
        e.addToWorld();
        return e;
    }

    private Entity aliveWeaponLavaSkill3(Entity parent_, Def def_) {
        Entity e = world.createEntity();
        e.addComponent(new Transform(def_.getPostionInit().x, def_.getPostionInit().y));

        e.addComponent(new Weapon(
                G.levelVaules.i(U.KI_BOSS_DAMAGE[def_.getID()][levelBullet[1]]),//damage
                G.levelVaules.f(U.KF_BOSS_TIME_PENDING[def_.getID()][levelBullet[1]])//f_timelag
        ).setMaxBullesOneShot((short) 1, 0.001f)
                .setTimeEffAffterShot(0.001f, 1));

        Visual visual = new Visual();
        e.addComponent(visual);

        e.addComponent(new Side(def_.getSide(), def_));
        e.addComponent(new Velocity(def_.getSpeedX(), def_.getSpeedY()));
        e.addComponent(new Armor(def_.getAmorKind(), Armor.ArmorKindSide.WEAPON_ENEMY));
        e.addComponent(new Collision(20, 20));
        e.addComponent(new ParentComponent(parent_, def_.getPostionInit().x, def_.getPostionInit().y));

        e.addToWorld();
        return e;
    }

    private Entity aliveBulletLavaSkill3(Def def, Weapon weapon_) {
        Entity e = world.createEntity();

        e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));

        Visual visual = new Visual();

        visual.setFlipX(!def.isMoveRight());
        // Sequence 3 is driven by manual aim, not by idle playback.
        visual.animator(atlas.b_boss_lava_skill3, 0).addSequence(3, new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8}).helperManualAim(1);

        e.addComponent(visual);

        e.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.BULLET_ENEMY));
        e.addComponent(new Side(U.ENEMY, def));
        e.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY()).setSpeed(G.levelVaules.i(U.KI_BOSS_SPEED[def.getID()][levelBullet[1]])));
        // The hit box is half the frame width at full frame height. For a 120 by 80 frame that is
        // 60 by 80.
        e.addComponent(new Collision((int) (atlas.b_boss_lava_skill3[0].getRegionWidth() * 0.5f), atlas.b_boss_lava_skill3[0].getRegionHeight()));
        e.addComponent(new RenderLayer(150));

        Bullet bullet = new Bullet(weapon_.getDamage());
        // The 0.5 damage delay is half of the 1-second lifetime that Expire gives this bullet.
        bullet.setDelayTimeApplyDamage(0.5f);
        e.addComponent(new Expire(1f));
        e.addComponent(bullet);
        e.addToWorld();
        return e;
    }

    private void aliveBossGriffin(Def def) {
        Entity e = world.createEntity();

        e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));
        Visual visual = new Visual();
        visual.setFlipX(!def.isMoveRight());
        // frameBossGriffin needs at least six rows. Rows 0 to 5 feed sequence ids 0, 10, 6, 7, 8
        // and 9 in that order, and only ids 6, 7 and 8 get an action frame.
        visual.animator(levelShared.getUiGameScene().boss_texture(3), 0)
                .addSequence(0, frameBossGriffin[0])
                .addSequence(10, frameBossGriffin[1])
                .addSequence(6, frameBossGriffin[2]).setActionFrame(6, 15)
                .addSequence(7, frameBossGriffin[3]).setActionFrame(7, 22)
                .addSequence(8, frameBossGriffin[4]).setActionFrame(8, 30)
                .addSequence(9, frameBossGriffin[5])
                .helperPlayIdle(1f);

        e.addComponent(visual);

        e.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.ENEMY));
        e.addComponent(new Side(def.getSide(), def));
        e.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY()).setSpeed(150));
        // The three sizes come from the first boss frame. For a 200 by 150 region they are 80, 160
        // and 90.
        e.addComponent(new Collision((int) (levelShared.getUiGameScene().boss_texture(3)[0].getRegionWidth() * 0.4f),
                (int) (levelShared.getUiGameScene().boss_texture(3)[0].getRegionWidth() * 0.8f),
                (int) (levelShared.getUiGameScene().boss_texture(3)[0].getRegionHeight() * 0.6f)

        ));

        e.addComponent(new RenderLayer(60));
        e.addComponent(new Health(G.levelVaules.i(U.KI_BOSS_HP[def.getID()])));
        e.addComponent(new DataGift(def.getTypleItem(), G.levelVaules.i(U.KI_BOSS_EGG[def.getID()]), G.levelVaules.i(U.KI_BOSS_EXP[def.getID()])));
        e.addComponent(new Immortal(Immortal.IMM_ENEMY).setColor(Color.WHITE));
        // The boss itself carries a Bullet, and its damage column is chosen by def.getLevel(), not
        // by levelBullet.
        e.addComponent(new Bullet(G.levelVaules.i(U.KI_BOSS_DAMAGE[def.getID()][def.getLevel()])));

        // Both bosses use the same InitBoss and ControlWaveBoss settings. Changing them here
        // changes only the griffin.
        e.addComponent(new InitBoss(2f, 3));

        e.addComponent(new ControlWaveBoss(1250f, 80, 60, 30));

        e.addToWorld();
    }

    private Entity aliveWeaponGriffinSkill1(Entity parent_, Def def_) {
        Entity e = world.createEntity();
        e.addComponent(new Transform(def_.getPostionInit().x, def_.getPostionInit().y));

        e.addComponent(new Weapon(
                G.levelVaules.i(U.KI_BOSS_DAMAGE[def_.getID()][levelBullet[0]]),//damage
                G.levelVaules.f(U.KF_BOSS_TIME_PENDING[def_.getID()][levelBullet[0]])//f_timelag
        ).setMaxBullesOneShot((short) 4, 0.1f)
                .setTimeEffAffterShot(0.001f, 1));

        Visual visual = new Visual();
        e.addComponent(visual);

        e.addComponent(new Side(def_.getSide(), def_));
        e.addComponent(new Velocity(def_.getSpeedX(), def_.getSpeedY()));
        e.addComponent(new Armor(def_.getAmorKind(), Armor.ArmorKindSide.WEAPON_ENEMY));
        e.addComponent(new Collision(20, 20));
        e.addComponent(new ParentComponent(parent_, def_.getPostionInit().x, def_.getPostionInit().y));

        e.addToWorld();
        return e;
    }

    private Entity aliveBulletGriffinSkill1(Def def, Weapon weapon_) {
        Entity e = world.createEntity();

        e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));

        Visual visual = new Visual();

        visual.setFlipX(!def.isMoveRight());
        visual.animator(atlas.b_boss_griffin_skill1, 0).addSequence(0, new int[]{0, 1, 2, 0}).helperPlayIdle(0.5f);

        e.addComponent(visual);

        e.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.BULLET_ENEMY));
        e.addComponent(new Side(U.ENEMY, def));

        e.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY()).setSpeed(G.levelVaules.i(U.KI_BOSS_SPEED[def.getID()][levelBullet[0]])));
        e.addComponent(new Collision(atlas.b_boss_griffin_skill1[0].getRegionWidth(), atlas.b_boss_griffin_skill1[0].getRegionHeight()));
        e.addComponent(new RenderLayer(150));

        Bullet bullet = new Bullet(weapon_.getDamage());
        e.addComponent(bullet);

        e.addToWorld();
        return e;
    }

    private Entity aliveWeaponGriffinSkill2(Entity parent_, Def def_) {
        Entity e = world.createEntity();
        e.addComponent(new Transform(def_.getPostionInit().x, def_.getPostionInit().y));

        Weapon weapon = new Weapon(G.levelVaules.i(U.KI_BOSS_DAMAGE[def_.getID()][levelBullet[1]]), G.levelVaules.f(U.KF_BOSS_TIME_PENDING[def_.getID()][levelBullet[1]])).setMaxBullesOneShot((short) 1, 0.001f).setTimeEffAffterShot(0.001f, 1);
        e.addComponent(weapon);

        Visual visual = new Visual();
        e.addComponent(visual);

        e.addComponent(new Side(def_.getSide(), def_));
        e.addComponent(new Velocity(def_.getSpeedX(), def_.getSpeedY()));
        e.addComponent(new Armor(def_.getAmorKind(), Armor.ArmorKindSide.WEAPON_ENEMY));
        // This weapon's hit box is 1 by 1, while the other weapon entities use 20 by 20.
        e.addComponent(new Collision(1, 1));
        e.addComponent(new ParentComponent(parent_, def_.getPostionInit().x, def_.getPostionInit().y));

        e.addToWorld();
        return e;
    }

    private Entity aliveEffWeaponGriffinSkill(Entity parent_, Def def_) {
        Entity e = world.createEntity();
        e.addComponent(new Transform(def_.getPostionInit().x, def_.getPostionInit().y));

        Visual visual = new Visual();
        visual.animator(atlas.e_boss_griffin_skill2, 0).addSequence(0, new int[]{0, 1, 2}).helperPlayIdle(0.1f);
        e.addComponent(visual);

        e.addComponent(new Side(def_.getSide(), def_));
        e.addComponent(new Velocity(def_.getSpeedX(), def_.getSpeedY()));
        e.addComponent(new Armor(def_.getAmorKind(), Armor.ArmorKindSide.BULLET_ENEMY));
        e.addComponent(new Collision(20, 20));
        e.addComponent(new ParentComponent(parent_, def_.getPostionInit().x, def_.getPostionInit().y));

        // The damage slot matches aliveWeaponGriffinSkill2, so this effect deals the skill-2
        // damage.
        Bullet bullet = new Bullet(G.levelVaules.i(U.KI_BOSS_DAMAGE[def_.getID()][levelBullet[1]]));
        e.addComponent(bullet);

        e.addToWorld();
        return e;
    }

    private Entity aliveWeaponGriffinSkill3(Entity parent_, Def def_) {
        Entity e = world.createEntity();
        e.addComponent(new Transform(def_.getPostionInit().x, def_.getPostionInit().y));

        // This weapon has zero pending time and a 5-second after-shot time, where the other
        // weapons use 0.001. It also carries a Bullet and bullet-side armor itself.
        e.addComponent(new Weapon(
                G.levelVaules.i(U.KI_BOSS_DAMAGE[def_.getID()][levelBullet[2]]),//damage
                0f
        ).setMaxBullesOneShot((short) 1, 0.001f)
                .setTimeEffAffterShot(5f, 1));

        Visual visual = new Visual();
        visual.animator(atlas.e_boss_griffin_skill3, 0).addSequence(0, new int[]{0, 1, 2, 3}).helperPlayIdle(0.1f);
        e.addComponent(visual);

        e.addComponent(new Side(def_.getSide(), def_));
        e.addComponent(new Velocity(def_.getSpeedX(), def_.getSpeedY()));
        e.addComponent(new Armor(def_.getAmorKind(), Armor.ArmorKindSide.BULLET_ENEMY));
        // covers the whole screen
        e.addComponent(new Collision(960, 640));
        e.addComponent(new ParentComponent(parent_, def_.getPostionInit().x, def_.getPostionInit().y));

        Bullet bullet = new Bullet(G.levelVaules.i(U.KI_BOSS_DAMAGE[def_.getID()][levelBullet[2]]));
        // Damage here is delayed by 0.5, while the ice bullet uses the 0.2 held in
        // fTimeApplyDamge.
        bullet.setDelayTimeApplyDamage(0.5f);
        e.addComponent(bullet);

        e.addToWorld();
        return e;
    }

    private void aliveBossTape(Def def) {
        Entity e = world.createEntity();

        e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));
        Visual visual = new Visual();

        visual.setFlipX(!def.isMoveRight());
        // frameBossTape needs at least six rows, mapped to sequence ids 0, 10, 6, 7, 8 and 9 like
        // the griffin. Its action frames are 33, 26 and 42.
        visual.animator(levelShared.getUiGameScene().boss_texture(4), 0)
                .addSequence(0, frameBossTape[0])
                .addSequence(10, frameBossTape[1])
                .addSequence(6, frameBossTape[2]).setActionFrame(6, 33)
                .addSequence(7, frameBossTape[3]).setActionFrame(7, 26)
                .addSequence(8, frameBossTape[4]).setActionFrame(8, 42)
                .addSequence(9, frameBossTape[5])
                .helperPlayIdle(1f);
        e.addComponent(visual);
        e.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.ENEMY));
        e.addComponent(new Side(def.getSide(), def));
        e.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY()).setSpeed(150));
        // Integer division and the float half give the same result for any int width. For example,
        // 201 gives 100 both ways.
        e.addComponent(new Collision(levelShared.getUiGameScene().boss_texture(4)[0].getRegionWidth() / 2,
                (int) (levelShared.getUiGameScene().boss_texture(4)[0].getRegionWidth() * 0.5f),
                (int) (levelShared.getUiGameScene().boss_texture(4)[0].getRegionHeight() * 0.7f)
        ));
        e.addComponent(new RenderLayer(60));
        e.addComponent(new Health(G.levelVaules.i(U.KI_BOSS_HP[def.getID()])));
        e.addComponent(new DataGift(def.getTypleItem(), G.levelVaules.i(U.KI_BOSS_EGG[def.getID()]), G.levelVaules.i(U.KI_BOSS_EXP[def.getID()])));
        e.addComponent(new Immortal(Immortal.IMM_ENEMY).setColor(Color.WHITE));
        e.addComponent(new Bullet(G.levelVaules.i(U.KI_BOSS_DAMAGE[def.getID()][def.getLevel()])));

        e.addComponent(new InitBoss(2f, 3));

        e.addComponent(new ControlWaveBoss(1250f, 80, 60, 30));

        e.addToWorld();
    }

    private Entity aliveWeaponBossIceSkill1(Entity parent_, Def def_) {
        Entity e = world.createEntity();
        e.addComponent(new Transform(def_.getPostionInit().x, def_.getPostionInit().y));

        e.addComponent(new Weapon(
                G.levelVaules.i(U.KI_BOSS_DAMAGE[def_.getID()][levelBullet[0]]),//damage
                G.levelVaules.f(U.KF_BOSS_TIME_PENDING[def_.getID()][levelBullet[0]])//f_timelag
        ).setMaxBullesOneShot((short) 3, 0.5f)
                .setTimeEffAffterShot(0.001f, 1));

        Visual visual = new Visual();
        e.addComponent(visual);

        e.addComponent(new Side(def_.getSide(), def_));
        e.addComponent(new Velocity(def_.getSpeedX(), def_.getSpeedY()));
        e.addComponent(new Armor(def_.getAmorKind(), Armor.ArmorKindSide.WEAPON_ENEMY));
        e.addComponent(new Collision(20, 20));
        e.addComponent(new ParentComponent(parent_, def_.getPostionInit().x, def_.getPostionInit().y));

        e.addToWorld();
        return e;
    }

    private Entity aliveBulletBossIceSkill1(Def def, Weapon weapon_) {
        Entity e = world.createEntity();

        e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));

        Visual visual = new Visual();

        visual.setFlipX(!def.isMoveRight());
        visual.animator(atlas.b_boss_ice_skill1, 0).addSequence(3, new int[]{0, 1, 2, 3, 4, 5, 6, 7}).helperManualAim(1);

        e.addComponent(visual);

        e.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.BULLET_ENEMY));
        e.addComponent(new Side(U.ENEMY, def));
        e.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY()).setSpeed(G.levelVaules.i(U.KI_BOSS_SPEED[def.getID()][levelBullet[0]])));
        // The hit box width is 60% of the frame, so a 100-pixel frame gives 60. The height stays
        // full.
        e.addComponent(new Collision((int) (atlas.b_boss_ice_skill1[0].getRegionWidth() * 0.6f), (int) (atlas.b_boss_ice_skill1[0].getRegionHeight() * 1f)));
        e.addComponent(new RenderLayer(150));

        Bullet bullet = new Bullet(weapon_.getDamage());
        bullet.setDelayTimeApplyDamage(fTimeApplyDamge);
        e.addComponent(bullet);

        e.addComponent(new Expire(1f));
        e.addToWorld();
        return e;
    }
}
