package com.altero.group.angrydragon.specific;

import com.artemis.Entity;
import com.artemis.World;
import com.altero.group.angrydragon.components.AIMove;
import com.altero.group.angrydragon.components.AddChild;
import com.altero.group.angrydragon.components.Armor;
import com.altero.group.angrydragon.components.Bullet;
import com.altero.group.angrydragon.components.Collision;
import com.altero.group.angrydragon.components.DataGift;
import com.altero.group.angrydragon.components.Health;
import com.altero.group.angrydragon.components.Immortal;
import com.altero.group.angrydragon.components.ParentComponent;
import com.altero.group.angrydragon.components.RenderLayer;
import com.altero.group.angrydragon.components.Side;
import com.altero.group.angrydragon.components.Transform;
import com.altero.group.angrydragon.components.Velocity;
import com.altero.group.angrydragon.components.Visual;
import com.altero.group.angrydragon.components.Weapon;
import com.altero.group.common.G;
import com.altero.group.common.R;

/**
 * Creates the enemy, enemy-weapon and enemy-bullet entities in the artemis World. Stats are read
 * from G.levelVaules through U table keys indexed by [level][ID], so a Def whose level or ID falls
 * outside a table throws ArrayIndexOutOfBoundsException.
 */
public class EntityFactory {
    /**
     * world, levelShared and atlas all start null and every alive method dereferences them, so
     * they must be assigned before any entity is built.
     */
    private World world = null;
    private LevelShare levelShared = null;
    private R.GameAtlas atlas = null;

    /**
     * Builds a one-eye enemy that follows the player's character and carries a WEAPON_ENEMY_1
     * child at offset (-33, 0).
     */
    private void aliveEnemyEye10(final Def def_) {
        Entity entity = world.createEntity();
        entity.addComponent(new Transform(def_.getPostionInit().x, def_.getPostionInit().y));
        Visual visual = new Visual();
        // The flip follows the move direction, so the frames are drawn facing one way only.
        visual.setFlipX(def_.isMoveRight());
        visual.animator(atlas.enemy_one_eye[0], 0)
                .addSequence(0,new int[]{0,1,2,3,4}).helperPlayIdle(0.4f);
        entity.addComponent(visual);
        entity.addComponent(new Armor(def_.getAmorKind(), Armor.ArmorKindSide.ENEMY));
        entity.addComponent(new Side(def_.getSide(), def_));

        // The base speed 300 is scaled by the per-level factor; a factor of 0.5 gives 150.
        entity.addComponent(new Velocity(def_.getSpeedX(), def_.getSpeedY()).setSpeed(
                300*G.levelVaules.f(U.KF_ENEMY_PERCENT_SPEED[def_.getLevel()][def_.getID()])));
        // The first value is half the frame width from the first frame of the first set; a 96 px
        // wide frame gives 48.
        entity.addComponent(new Collision((atlas.enemy_one_eye[0][0].getRegionWidth()>>1), atlas.enemy_one_eye[0][0].getRegionWidth(), atlas.enemy_one_eye[0][0].getRegionHeight()));
        entity.addComponent(new RenderLayer(80));
        // The level and ID go with the child kind, so the child can read the same [level][ID]
        // table row as this enemy.
        entity.addComponent(new AddChild(new AddChild.Children(Armor.ArmorKind.WEAPON_ENEMY_1,-33,0,def_.getLevel(),def_.getID())));

        // The cast truncates toward zero after scaling, so 7 HP with a scale of 1.5 gives 10, not
        // 11.
        entity.addComponent(new Health((int)(G.levelVaules.i(U.KI_ENEMY_HP[def_.getLevel()][def_.getID()])* levelShared.getPercentMoveHPAndDamage())));
        // Egg and exp come from the same [level][ID] row as HP, so the reward stays matched to the
        // enemy's stats.
        entity.addComponent(new DataGift(def_.getTypleItem(), G.levelVaules.i(U.KI_ENEMY_EGG[def_.getLevel()][def_.getID()]), G.levelVaules.i(U.KI_ENEMY_EXP[def_.getLevel()][def_.getID()])));
        entity.addComponent(new Immortal(Immortal.IMM_ENEMY));
        entity.addComponent(new AIMove(AIMove.MOVE.FOLLOW_MC));
        // Contact damage is scaled the same way as HP and truncated in the same way.
        entity.addComponent(new Bullet((int)(G.levelVaules.i(U.KI_ENEMY_DAMGE[def_.getLevel()][def_.getID()]) * levelShared.getPercentMoveHPAndDamage())));
        // Every component is added before addToWorld so that systems matching on components see
        // the complete entity when it joins.
        entity.addToWorld();
    }

    /**
     * Builds the weapon attached to entity_. Damage uses the same table and scale as the owner's
     * contact damage, and the fire interval comes from the time-pending table.
     */
    private Entity aliveWeaponEnemy1(Entity entity_, Def def_) {
        Entity entity = world.createEntity();
        entity.addComponent(new Transform(def_.getPostionInit().x, def_.getPostionInit().y));
        // The 3 passed here is the same number as the sequence id registered on the Visual below.
        // If one changes, check the other.
        entity.addComponent(new Weapon((int)(G.levelVaules.i(U.KI_ENEMY_DAMGE[def_.getLevel()][def_.getID()]) * levelShared.getPercentMoveHPAndDamage()), G.levelVaules.f(U.KF_ENEMY_TIME_PENDING[def_.getLevel()][def_.getID()])).setTimeEffAffterShot(0.01f,3));
        Visual visual = new Visual();
        // Sequence 3 gets no idle play here, unlike the enemies and bullets.
        visual.animator(atlas.eff_weapoin_Enemy1, 3).addSequence(3,new int[]{0,1,2,3});
        entity.addComponent(visual);
        entity.addComponent(new Side(def_.getSide(), def_));
        entity.addComponent(new Velocity(def_.getSpeedX(), def_.getSpeedY()));
        entity.addComponent(new Armor(def_.getAmorKind(), Armor.ArmorKindSide.WEAPON_ENEMY));
        // A fixed 20 x 20 box, independent of any sprite size.
        entity.addComponent(new Collision(20, 20));
        // The initial position is stored with the parent so that the weapon can be placed relative
        // to entity_.
        entity.addComponent(new ParentComponent(entity_, def_.getPostionInit().x, def_.getPostionInit().y));
        entity.addToWorld();
        return  entity;
    }

    /* Toac ban ra tu Enemy1 */
    private Entity aliveBulletEnemy1(Def def_, Weapon weapon_) {
        // Damage is copied from the firing Weapon instead of being read again from the tables, so
        // the level scale is applied only once. Speed is a fixed 400 and does not use the level
        // speed factor.
        Entity entity = world.createEntity();
        entity.addComponent(new Transform(def_.getPostionInit().x, def_.getPostionInit().y));

        Visual visual = new Visual();
        visual.setFlipX(def_.isMoveRight());
        visual.animator(atlas.bulletEnemy1,0)
                .addSequence(0,new int[]{0,1,2}).helperPlayIdle(0.3f);
        entity.addComponent(visual);

        entity.addComponent(new Armor(def_.getAmorKind(), Armor.ArmorKindSide.BULLET_ENEMY));
        entity.addComponent(new Side(def_.getSide(), def_));
        // The speed of 400 is the same for every level, unlike the enemies' scaled speed.
        entity.addComponent(new Velocity(def_.getSpeedX(), def_.getSpeedY()).setSpeed(400));
        entity.addComponent(new Collision((((atlas.bulletEnemy1[0].getRegionWidth())>>1)), atlas.bulletEnemy1[0].getRegionWidth(), atlas.bulletEnemy1[0].getRegionHeight()));
        entity.addComponent(new RenderLayer(150));
        // The Weapon's damage has already been scaled and truncated, so it is passed through as
        // is.
        entity.addComponent(new Bullet(weapon_.getDamage()));
        entity.addToWorld();
        return entity;
    }

    /* EYE MISLE */
    private Entity aliveWeaponEyeMisle(Entity entity_, Def def_) {
        // Has the same setup as aliveWeaponEnemy1, including the eff_weapoin_Enemy1 frames,
        // sequence 3 and the 20 x 20 box.
        Entity entity = world.createEntity();
        entity.addComponent(new Transform(def_.getPostionInit().x, def_.getPostionInit().y));
        entity.addComponent(new Weapon((int)(G.levelVaules.i(U.KI_ENEMY_DAMGE[def_.getLevel()][def_.getID()]) * levelShared.getPercentMoveHPAndDamage()), G.levelVaules.f(U.KF_ENEMY_TIME_PENDING[def_.getLevel()][def_.getID()])).setTimeEffAffterShot(0.01f,3));
        Visual visual = new Visual();
        visual.animator(atlas.eff_weapoin_Enemy1, 3).addSequence(3,new int[]{0,1,2,3});
        entity.addComponent(visual);
        entity.addComponent(new Side(def_.getSide(), def_));
        entity.addComponent(new Velocity(def_.getSpeedX(), def_.getSpeedY()));
        entity.addComponent(new Armor(def_.getAmorKind(), Armor.ArmorKindSide.WEAPON_ENEMY));
        entity.addComponent(new Collision(20, 20));
        entity.addComponent(new ParentComponent(entity_, def_.getPostionInit().x, def_.getPostionInit().y));
        entity.addToWorld();
        return  entity;
    }

    /**
     * Has the same setup as aliveBulletEnemy1, including the bulletEnemy1 frames and the fixed
     * speed of 400.
     */
    private Entity aliveBulletEyeMisle(Def def_, Weapon weapon_) {
        Entity entity = world.createEntity();
        entity.addComponent(new Transform(def_.getPostionInit().x, def_.getPostionInit().y));
        Visual visual = new Visual();
        visual.setFlipX(def_.isMoveRight());
        visual.animator(atlas.bulletEnemy1,0)
                .addSequence(0,new int[]{0,1,2}).helperPlayIdle(0.3f);
        entity.addComponent(visual);
        entity.addComponent(new Armor(def_.getAmorKind(), Armor.ArmorKindSide.BULLET_ENEMY));
        entity.addComponent(new Side(def_.getSide(), def_));
        entity.addComponent(new Velocity(def_.getSpeedX(), def_.getSpeedY()).setSpeed(400));
        entity.addComponent(new Collision((((atlas.bulletEnemy1[0].getRegionWidth())>>1)), atlas.bulletEnemy1[0].getRegionWidth(), atlas.bulletEnemy1[0].getRegionHeight()));
        entity.addComponent(new RenderLayer(150));
        entity.addComponent(new Bullet(weapon_.getDamage()));
        entity.addToWorld();
        return entity;
    }

    /* GRIFFIN*/
    private void aliveEnemyGriffin1(final Def def_) {
        // Griffin variants 1 to 4 differ only in their AIMove; this one moves FORWARD. Base speed
        // is 250 before the level factor.
        Entity entity = world.createEntity();
        entity.addComponent(new Transform(def_.getPostionInit().x, def_.getPostionInit().y));
        Visual visual = new Visual();
        visual.setFlipX(def_.isMoveRight());
        visual.animator(atlas.enemyGriffin, 0)
                .addSequence(0,new int[]{0,1,2,3,4,0}).helperPlayIdle(0.4f);
        entity.addComponent(visual);
        entity.addComponent(new Armor(def_.getAmorKind(), Armor.ArmorKindSide.ENEMY));
        entity.addComponent(new Side(def_.getSide(), def_));
        entity.addComponent(new Velocity(def_.getSpeedX(), def_.getSpeedY()).setSpeed(
                250*G.levelVaules.f(U.KF_ENEMY_PERCENT_SPEED[def_.getLevel()][def_.getID()])));
        // enemyGriffin is indexed once, so the collision uses its first frame; 80 px wide would
        // give 40.
        entity.addComponent(new Collision((atlas.enemyGriffin[0].getRegionWidth()>>1), atlas.enemyGriffin[0].getRegionWidth(), atlas.enemyGriffin[0].getRegionHeight()));
        entity.addComponent(new RenderLayer(80));
        // The child is a WEAPON_FIRE_ENEMY_GRIFFIN at offset (-33, 0), with level and ID passed
        // along for its stats.
        entity.addComponent(new AddChild(new AddChild.Children(Armor.ArmorKind.WEAPON_FIRE_ENEMY_GRIFFIN, -33, 0,def_.getLevel(), def_.getID())));
        entity.addComponent(new Health((int)(G.levelVaules.i(U.KI_ENEMY_HP[def_.getLevel()][def_.getID()])* levelShared.getPercentMoveHPAndDamage())));
        entity.addComponent(new DataGift(def_.getTypleItem(), G.levelVaules.i(U.KI_ENEMY_EGG[def_.getLevel()][def_.getID()]), G.levelVaules.i(U.KI_ENEMY_EXP[def_.getLevel()][def_.getID()])));
        entity.addComponent(new Immortal(Immortal.IMM_ENEMY));
        entity.addComponent(new Bullet((int)(G.levelVaules.i(U.KI_ENEMY_DAMGE[def_.getLevel()][def_.getID()]) * levelShared.getPercentMoveHPAndDamage())));
        entity.addComponent(new AIMove(AIMove.MOVE.FORWARD));
        entity.addToWorld();
    }

    /**
     * Moves UP_DOWN; everything else matches aliveEnemyGriffin1.
     */
    private void aliveEnemyGriffin2(final Def def_) {
        Entity entity = world.createEntity();
        entity.addComponent(new Transform(def_.getPostionInit().x, def_.getPostionInit().y));
        Visual visual = new Visual();
        visual.setFlipX(def_.isMoveRight());
        visual.animator(atlas.enemyGriffin, 0)
                .addSequence(0,new int[]{0,1,2,3,4,0}).helperPlayIdle(0.4f);
        entity.addComponent(visual);
        entity.addComponent(new Armor(def_.getAmorKind(), Armor.ArmorKindSide.ENEMY));
        entity.addComponent(new Side(def_.getSide(), def_));
        entity.addComponent(new Velocity(def_.getSpeedX(), def_.getSpeedY()).setSpeed(
                250*G.levelVaules.f(U.KF_ENEMY_PERCENT_SPEED[def_.getLevel()][def_.getID()])));
        entity.addComponent(new Collision((atlas.enemyGriffin[0].getRegionWidth()>>1), atlas.enemyGriffin[0].getRegionWidth(), atlas.enemyGriffin[0].getRegionHeight()));
        entity.addComponent(new RenderLayer(80));
        entity.addComponent(new AddChild(new AddChild.Children(Armor.ArmorKind.WEAPON_FIRE_ENEMY_GRIFFIN, -33, 0,def_.getLevel(), def_.getID())));

        entity.addComponent(new Health((int)(G.levelVaules.i(U.KI_ENEMY_HP[def_.getLevel()][def_.getID()])* levelShared.getPercentMoveHPAndDamage())));
        entity.addComponent(new DataGift(def_.getTypleItem(), G.levelVaules.i(U.KI_ENEMY_EGG[def_.getLevel()][def_.getID()]), G.levelVaules.i(U.KI_ENEMY_EXP[def_.getLevel()][def_.getID()])));
        entity.addComponent(new Immortal(Immortal.IMM_ENEMY));
        entity.addComponent(new Bullet((int)(G.levelVaules.i(U.KI_ENEMY_DAMGE[def_.getLevel()][def_.getID()]) * levelShared.getPercentMoveHPAndDamage())));
        entity.addComponent(new AIMove(AIMove.MOVE.UP_DOWN));
        entity.addToWorld();
    }

    /**
     * Moves MOVE_HAFE_UP_DOWN; everything else matches aliveEnemyGriffin1.
     */
    private void aliveEnemyGriffin3(final Def def_) {
        Entity entity = world.createEntity();
        entity.addComponent(new Transform(def_.getPostionInit().x, def_.getPostionInit().y));
        Visual visual = new Visual();
        visual.setFlipX(def_.isMoveRight());
        visual.animator(atlas.enemyGriffin, 0)
                .addSequence(0,new int[]{0,1,2,3,4,0}).helperPlayIdle(0.4f);
        entity.addComponent(visual);
        entity.addComponent(new Armor(def_.getAmorKind(), Armor.ArmorKindSide.ENEMY));
        entity.addComponent(new Side(def_.getSide(), def_));
        entity.addComponent(new Velocity(def_.getSpeedX(), def_.getSpeedY()).setSpeed(250*G.levelVaules.f(U.KF_ENEMY_PERCENT_SPEED[def_.getLevel()][def_.getID()])));
        entity.addComponent(new Collision((atlas.enemyGriffin[0].getRegionWidth()>>1), atlas.enemyGriffin[0].getRegionWidth(), atlas.enemyGriffin[0].getRegionHeight()));
        entity.addComponent(new RenderLayer(80));
        entity.addComponent(new AddChild(new AddChild.Children(Armor.ArmorKind.WEAPON_FIRE_ENEMY_GRIFFIN, -33, 0,def_.getLevel(), def_.getID())));
        entity.addComponent(new Health((int)(G.levelVaules.i(U.KI_ENEMY_HP[def_.getLevel()][def_.getID()])* levelShared.getPercentMoveHPAndDamage())));
        entity.addComponent(new DataGift(def_.getTypleItem(), G.levelVaules.i(U.KI_ENEMY_EGG[def_.getLevel()][def_.getID()]), G.levelVaules.i(U.KI_ENEMY_EXP[def_.getLevel()][def_.getID()])));
        entity.addComponent(new Immortal(Immortal.IMM_ENEMY));
        entity.addComponent(new AIMove(AIMove.MOVE.MOVE_HAFE_UP_DOWN));
        entity.addComponent(new Bullet((int)(G.levelVaules.i(U.KI_ENEMY_DAMGE[def_.getLevel()][def_.getID()]) * levelShared.getPercentMoveHPAndDamage())));
        entity.addToWorld();
    }

    /**
     * Moves RANDOM_AXIS; everything else matches aliveEnemyGriffin1.
     */
    private void aliveEnemyGriffin4(final Def def_) {
        Entity entity = world.createEntity();
        entity.addComponent(new Transform(def_.getPostionInit().x, def_.getPostionInit().y));
        Visual visual = new Visual();
        visual.setFlipX(def_.isMoveRight());
        visual.animator(atlas.enemyGriffin, 0)
                .addSequence(0,new int[]{0,1,2,3,4,0}).helperPlayIdle(0.4f);
        entity.addComponent(visual);
        entity.addComponent(new Armor(def_.getAmorKind(), Armor.ArmorKindSide.ENEMY));
        entity.addComponent(new Side(def_.getSide(), def_));
        entity.addComponent(new Velocity(def_.getSpeedX(), def_.getSpeedY()).setSpeed(250*G.levelVaules.f(U.KF_ENEMY_PERCENT_SPEED[def_.getLevel()][def_.getID()])));
        entity.addComponent(new Collision((atlas.enemyGriffin[0].getRegionWidth()>>1), atlas.enemyGriffin[0].getRegionWidth(), atlas.enemyGriffin[0].getRegionHeight()));
        entity.addComponent(new RenderLayer(80));
        entity.addComponent(new AddChild(new AddChild.Children(Armor.ArmorKind.WEAPON_FIRE_ENEMY_GRIFFIN, -33, 0,def_.getLevel(), def_.getID())));
        entity.addComponent(new Health((int)(G.levelVaules.i(U.KI_ENEMY_HP[def_.getLevel()][def_.getID()])* levelShared.getPercentMoveHPAndDamage())));
        entity.addComponent(new DataGift(def_.getTypleItem(), G.levelVaules.i(U.KI_ENEMY_EGG[def_.getLevel()][def_.getID()]), G.levelVaules.i(U.KI_ENEMY_EXP[def_.getLevel()][def_.getID()])));
        entity.addComponent(new Immortal(Immortal.IMM_ENEMY));
        entity.addComponent(new AIMove(AIMove.MOVE.RANDOM_AXIS));
        entity.addComponent(new Bullet((int)(G.levelVaules.i(U.KI_ENEMY_DAMGE[def_.getLevel()][def_.getID()]) * levelShared.getPercentMoveHPAndDamage())));
        entity.addToWorld();
    }

    /* weapon entity without its own animation, attached to its parent griffin */
    private Entity aliveWeaponGriffin(Entity entity_, Def def_) {
        // Damage and fire interval are read from the same [level][ID] row as the parent griffin's
        // contact damage.
        Entity entity = world.createEntity();
        entity.addComponent(new Transform(def_.getPostionInit().x, def_.getPostionInit().y));
        entity.addComponent(new Weapon((int)(G.levelVaules.i(U.KI_ENEMY_DAMGE[def_.getLevel()][def_.getID()]) * levelShared.getPercentMoveHPAndDamage()), G.levelVaules.f(U.KF_ENEMY_TIME_PENDING[def_.getLevel()][def_.getID()])).setTimeEffAffterShot(0.01f,3));
        Visual visual = new Visual();
        // The Visual is added with no animator, so the weapon still has the component but no
        // frames of its own.
        entity.addComponent(visual);
        entity.addComponent(new Side(def_.getSide(), def_));
        entity.addComponent(new Velocity(def_.getSpeedX(), def_.getSpeedY()));
        entity.addComponent(new Armor(def_.getAmorKind(), Armor.ArmorKindSide.WEAPON_ENEMY));
        entity.addComponent(new Collision(20, 20));
        entity.addComponent(new ParentComponent(entity_, def_.getPostionInit().x, def_.getPostionInit().y));
        entity.addToWorld();
        return  entity;
    }

    /**
     * Uses the bulletEnemyGriffin frames. Damage comes from the firing Weapon, and the speed is a
     * fixed 400.
     */
    private Entity aliveBulletGriffin(Def def_, Weapon weapon_) {
        Entity entity = world.createEntity();
        entity.addComponent(new Transform(def_.getPostionInit().x, def_.getPostionInit().y));

        Visual visual = new Visual();
        visual.setFlipX(def_.isMoveRight());
        visual.animator(atlas.bulletEnemyGriffin,0)
                .addSequence(0,new int[]{0,1,2}).helperPlayIdle(0.3f);
        entity.addComponent(visual);

        entity.addComponent(new Armor(def_.getAmorKind(), Armor.ArmorKindSide.BULLET_ENEMY));
        entity.addComponent(new Side(def_.getSide(), def_));
        entity.addComponent(new Velocity(def_.getSpeedX(), def_.getSpeedY()).setSpeed(400));
        entity.addComponent(new Collision((((atlas.bulletEnemyGriffin[0].getRegionWidth())>>1)), atlas.bulletEnemyGriffin[0].getRegionWidth(), atlas.bulletEnemyGriffin[0].getRegionHeight()));
        entity.addComponent(new RenderLayer(150));
        entity.addComponent(new Bullet(weapon_.getDamage()));
        entity.addToWorld();
        return entity;
    }

    /**
     * Uses base speed 250 and moves FORWARD. Its child weapon sits at offset (-100, 0), further
     * out than the -33 used by the other enemies.
     */
    private void aliveEnemyThoungluong1(final Def def_) {
        Entity entity = world.createEntity();
        entity.addComponent(new Transform(def_.getPostionInit().x, def_.getPostionInit().y));
        Visual visual = new Visual();
        visual.setFlipX(def_.isMoveRight());
        visual.animator(atlas.enemyThuongLuong[0], 0)
                .addSequence(0,new int[]{0,1,2,3,4,0}).helperPlayIdle(0.4f);
        entity.addComponent(visual);
        entity.addComponent(new Armor(def_.getAmorKind(), Armor.ArmorKindSide.ENEMY));
        entity.addComponent(new Side(def_.getSide(), def_));
        entity.addComponent(new Velocity(def_.getSpeedX(), def_.getSpeedY()).setSpeed(250*G.levelVaules.f(U.KF_ENEMY_PERCENT_SPEED[def_.getLevel()][def_.getID()])));
        entity.addComponent(new Collision((atlas.enemyThuongLuong[0][0].getRegionWidth()>>1), atlas.enemyThuongLuong[0][0].getRegionWidth(), atlas.enemyThuongLuong[0][0].getRegionHeight()));
        entity.addComponent(new RenderLayer(80));
        // The level and ID go with WEAPON_SIN_ENEMY_THUONGLUONG so that the weapon reads the same
        // table row as this enemy.
        entity.addComponent(new AddChild(new AddChild.Children(Armor.ArmorKind.WEAPON_SIN_ENEMY_THUONGLUONG, -100, 0,def_.getLevel(), def_.getID())));
        entity.addComponent(new Health((int)(G.levelVaules.i(U.KI_ENEMY_HP[def_.getLevel()][def_.getID()])* levelShared.getPercentMoveHPAndDamage())));
        entity.addComponent(new DataGift(def_.getTypleItem(), G.levelVaules.i(U.KI_ENEMY_EGG[def_.getLevel()][def_.getID()]), G.levelVaules.i(U.KI_ENEMY_EXP[def_.getLevel()][def_.getID()])));
        entity.addComponent(new Immortal(Immortal.IMM_ENEMY));
        entity.addComponent(new Bullet((int)(G.levelVaules.i(U.KI_ENEMY_DAMGE[def_.getLevel()][def_.getID()]) * levelShared.getPercentMoveHPAndDamage())));
        entity.addComponent(new AIMove(AIMove.MOVE.FORWARD));
        entity.addToWorld();
    }
}
