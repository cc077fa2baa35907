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
import com.altero.group.angrydragon.components.MoveSinComponent;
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
 * Builds the enemy, weapon and bullet entities for a level. Each builder adds a full component set
 * and then registers the entity with the world.
 */
public class EntityFactory {

    /**
     * world, atlas and levelShared start null and must be assigned before any alive method runs.
     * Every builder dereferences them.
     */
    private World world = null;
    private R.GameAtlas atlas = null;

    /**
     * Bite animation frame lists are shared by all bite variants. Index 0 is registered as
     * sequence 0 and index 1 as sequence 3.
     */
    int[][] frameBite;
    /**
     * Offset of the bite weapon relative to its enemy. Only the first two entries are read.
     */
    float[] xyBite;

    private LevelShare levelShared;

    private void aliveEnemyThoungluong2(Def def){
        Entity enemy =  world.createEntity();
        // def.getLevel() and def.getID() index every U table in this method. Both must be inside
        // the table bounds, or an ArrayIndexOutOfBoundsException stops creation partway through.
        enemy.addComponent(new Transform(def.getPostionInit().x,def.getPostionInit().y));
        Visual animator = new Visual();
        animator.setFlipX(def.isMoveRight());
        // The sequence ends on frame 0, so each loop returns to the first pose.
        animator.animator(atlas.enemyThuongLuong[0],0)
                .addSequence(0,new int[]{0,1,2,3,4,0})
                .helperPlayIdle(0.4f);
        enemy.addComponent(animator);
        enemy.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.ENEMY));
        enemy.addComponent(new Side(def.getSide(),def));
        enemy.addComponent(new Velocity(def.getSpeedX(),def.getSpeedY())
                .setSpeed(250f*G.levelVaules.f(U.KF_ENEMY_PERCENT_SPEED[def.getLevel()][def.getID()])));
        // The arguments are half the first frame's width, the full width and the height. A frame
        // 120 wide and 80 high gives 60, 120, 80.
        enemy.addComponent(new Collision(atlas.enemyThuongLuong[0][0].getRegionWidth()/2,atlas.enemyThuongLuong[0][0].getRegionWidth(),atlas.enemyThuongLuong[0][0].getRegionHeight()));
        enemy.addComponent(new RenderLayer(80));
        // The child weapon gets this enemy's level and ID, so it reads the same table rows for
        // damage and pending time. It is placed at offset -100, 0 from the enemy.
        enemy.addComponent(new AddChild(new AddChild.Children(Armor.ArmorKind.WEAPON_SIN_ENEMY_THUONGLUONG,-100f,0f,def.getLevel(),def.getID())));
        // Table HP is multiplied by the shared level percent and truncated toward zero. For
        // example, 45 scaled by 1.5 gives 67, and any result below 1 becomes 0.
        enemy.addComponent(new Health((int) ( G.levelVaules.i(U.KI_ENEMY_HP[def.getLevel()][def.getID()])*levelShared.getPercentMoveHPAndDamage())));
        enemy.addComponent(new DataGift(def.getTypleItem(),
                G.levelVaules.i(U.KI_ENEMY_EGG[def.getLevel()][def.getID()]),G.levelVaules.i(U.KI_ENEMY_EXP[def.getLevel()][def.getID()])));
        enemy.addComponent(new Immortal(Immortal.IMM_ENEMY));
        enemy.addComponent(new AIMove(AIMove.MOVE.UP_DOWN));
        // The enemy's own Bullet uses the same scaled and truncated damage as the HP above. Keep
        // both formulas in step if the multiplier changes.
        enemy.addComponent(new Bullet((int) ( G.levelVaules.i(U.KI_ENEMY_DAMGE[def.getLevel()][def.getID()])*levelShared.getPercentMoveHPAndDamage())));
        // Components are only processed once the entity has been added to the world, so this call
        // must stay last.
        enemy.addToWorld();
    }

    private void aliveEnemyThoungluong3(Def def){
        Entity enemy =  world.createEntity();
        enemy.addComponent(new Transform(def.getPostionInit().x,def.getPostionInit().y));
        Visual animator = new Visual();
        animator.setFlipX(def.isMoveRight());
        // Variants 3 and 4 share animation row 1, while variant 2 uses row 0. The variants also
        // differ in their AIMove mode.
        animator.animator(atlas.enemyThuongLuong[1],0)
                .addSequence(0,new int[]{0,1,2,3,4,0})
                .helperPlayIdle(0.4f);
        enemy.addComponent(animator);
        enemy.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.ENEMY));
        enemy.addComponent(new Side(def.getSide(),def));
        enemy.addComponent(new Velocity(def.getSpeedX(),def.getSpeedY())
                .setSpeed(250f*G.levelVaules.f(U.KF_ENEMY_PERCENT_SPEED[def.getLevel()][def.getID()])));
        enemy.addComponent(new Collision(atlas.enemyThuongLuong[1][0].getRegionWidth()/2,atlas.enemyThuongLuong[1][0].getRegionWidth(),atlas.enemyThuongLuong[1][0].getRegionHeight()));
        enemy.addComponent(new RenderLayer(80));
        enemy.addComponent(new AddChild(new AddChild.Children(Armor.ArmorKind.WEAPON_SIN_ENEMY_THUONGLUONG,-100f,0f,def.getLevel(),def.getID())));
        enemy.addComponent(new Health((int)( G.levelVaules.i(U.KI_ENEMY_HP[def.getLevel()][def.getID()])*levelShared.getPercentMoveHPAndDamage())));
        enemy.addComponent(new DataGift(def.getTypleItem(),
                G.levelVaules.i(U.KI_ENEMY_EGG[def.getLevel()][def.getID()]),G.levelVaules.i(U.KI_ENEMY_EXP[def.getLevel()][def.getID()])));
        enemy.addComponent(new Immortal(Immortal.IMM_ENEMY));
        enemy.addComponent(new AIMove(AIMove.MOVE.RANDOM_AXIS));
        enemy.addComponent(new Bullet((int) ( G.levelVaules.i(U.KI_ENEMY_DAMGE[def.getLevel()][def.getID()])*levelShared.getPercentMoveHPAndDamage())));
        enemy.addToWorld();
    }

    private void aliveEnemyThoungluong4(Def def){
        Entity enemy =  world.createEntity();
        enemy.addComponent(new Transform(def.getPostionInit().x,def.getPostionInit().y));
        Visual animator = new Visual();
        animator.setFlipX(def.isMoveRight());
        animator.animator(atlas.enemyThuongLuong[1],0)
                .addSequence(0,new int[]{0,1,2,3,4,0})
                .helperPlayIdle(0.4f);
        enemy.addComponent(animator);
        enemy.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.ENEMY));
        enemy.addComponent(new Side(def.getSide(),def));
        enemy.addComponent(new Velocity(def.getSpeedX(),def.getSpeedY())
                .setSpeed(250f*G.levelVaules.f(U.KF_ENEMY_PERCENT_SPEED[def.getLevel()][def.getID()])));
        enemy.addComponent(new Collision(atlas.enemyThuongLuong[1][0].getRegionWidth()/2,atlas.enemyThuongLuong[1][0].getRegionWidth(),atlas.enemyThuongLuong[1][0].getRegionHeight()));
        enemy.addComponent(new RenderLayer(80));
        enemy.addComponent(new AddChild(new AddChild.Children(Armor.ArmorKind.WEAPON_SIN_ENEMY_THUONGLUONG,-100f,0f,def.getLevel(),def.getID())));
        enemy.addComponent(new Health((int)( G.levelVaules.i(U.KI_ENEMY_HP[def.getLevel()][def.getID()])*levelShared.getPercentMoveHPAndDamage())));
        enemy.addComponent(new DataGift(def.getTypleItem(),
                G.levelVaules.i(U.KI_ENEMY_EGG[def.getLevel()][def.getID()]),G.levelVaules.i(U.KI_ENEMY_EXP[def.getLevel()][def.getID()])));
        enemy.addComponent(new Immortal(Immortal.IMM_ENEMY));
        enemy.addComponent(new AIMove(AIMove.MOVE.FOLLOW_MC));
        enemy.addComponent(new Bullet((int) ( G.levelVaules.i(U.KI_ENEMY_DAMGE[def.getLevel()][def.getID()])*levelShared.getPercentMoveHPAndDamage())));
        enemy.addToWorld();
    }

    /**
     * Returns the weapon so the caller can hand it to aliveBulletThuongluong when firing.
     */
    private Entity aliveWeaponThuongluong(Entity parent,Def def){
        Entity weapon = world.createEntity();
        // The weapon has zero mass force. Its position follows the parent through ParentComponent
        // below.
        weapon.addComponent(new Transform(def.getPostionInit().x,def.getPostionInit().y).setMassForce(0,0));
        // The weapon's damage is truncated to int when it is built. Bullets fired from it copy
        // this value through getDamage(), so changing the multiplier later does not affect a
        // weapon that already exists.
        weapon.addComponent(new Weapon((int)(G.levelVaules.i(U.KI_ENEMY_DAMGE[def.getLevel()][def.getID()])*levelShared.getPercentMoveHPAndDamage()),
                G.levelVaules.f(U.KF_ENEMY_TIME_PENDING[def.getLevel()][def.getID()])).setTimeEffAffterShot(0.01f,
                3));
        Visual visual = new Visual();
        weapon.addComponent(visual);
        weapon.addComponent(new Side(def.getSide(),def));
        weapon.addComponent(new Velocity(def.getSpeedX(),def.getSpeedY()));
        weapon.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.WEAPON_ENEMY));
        // Uses a fixed 20 by 20 box with the two-argument constructor, not the sprite size. The
        // Visual is added without any animation.
        weapon.addComponent(new Collision(20,20));
        // Links the weapon to the entity that owns it. The initial position is passed again as the
        // reference point.
        weapon.addComponent(new ParentComponent(parent,def.getPostionInit().x,def.getPostionInit().y));
        weapon.addToWorld();
        return  weapon;
    }

    /**
     *  bắn viên đạn của thượng lượng.
     * @param def
     */

    private Entity aliveBulletThuongluong(Def def, Weapon weapon){
        // The weapon argument supplies the bullet's damage and must not be null.
        Entity bullet = world.createEntity();
        bullet.addComponent(new Transform(def.getPostionInit().x,def.getPostionInit().y));
        Visual render =  new Visual();
        render.setFlipX(def.isMoveRight());
        int index = 0;
        // IDs 36 and 37 use the second bullet animation row; every other ID uses the first. The
        // collision box below is read from the same row, so hitbox and sprite always match.
        if(def.getID() == 36 || def.getID() == 37){
            index = 1;
        }
        render.animator(atlas.bulletThuongLuong[index],0)
                .addSequence(0,new int[]{0,1,2})
                .helperPlayIdle(0.3f);
        bullet.addComponent(render);
        bullet.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.BULLET_ENEMY));
        bullet.addComponent(new Side(def.getSide(),def));
        bullet.addComponent(new Velocity(def.getSpeedX(),def.getSpeedY())
                .setSpeed(400f));
        bullet.addComponent(new Collision(atlas.bulletThuongLuong[index][0].getRegionWidth()/2,atlas.bulletThuongLuong[index][0].getRegionWidth(),atlas.bulletThuongLuong[index][0].getRegionHeight()));
        // Bullets use render layer 150, while enemies use 80.
        bullet.addComponent(new RenderLayer(150));
        // Damage comes from the parent weapon, not from the level tables. It already has the level
        // multiplier applied once when the weapon was built, so it must not be scaled again here.
        bullet.addComponent(new Bullet(weapon.getDamage()).setTimeMove(0.3f));
        bullet.addComponent(new MoveSinComponent(false));
        bullet.addToWorld();
        return bullet;
    }

    /// ENEMY_THIEU_THAN

    private void aliveEnemyThieuThan(Def def){
        Entity enemy =  world.createEntity();
        enemy.addComponent(new Transform(def.getPostionInit().x,def.getPostionInit().y));
        Visual animator = new Visual();
        animator.setFlipX(def.isMoveRight());
        animator.animator(atlas.enemyThieuThan,0)
                .addSequence(0,new int[]{0,1,2,3,0})
                .helperPlayIdle(0.4f);
        enemy.addComponent(animator);
        enemy.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.ENEMY));
        enemy.addComponent(new Side(def.getSide(),def));
        // Uses the highest speed base here, 500. It has no child weapon and moves with
        // FORWORD_MC_TO_SIN.
        enemy.addComponent(new Velocity(def.getSpeedX(),def.getSpeedY())
       .setSpeed(500f*G.levelVaules.f(U.KF_ENEMY_PERCENT_SPEED[def.getLevel()][def.getID()])));
        // This atlas is one-dimensional, so the hitbox is taken from its element 0.
        enemy.addComponent(new Collision(atlas.enemyThieuThan[0].getRegionWidth()/2,atlas.enemyThieuThan[0].getRegionWidth(),atlas.enemyThieuThan[0].getRegionHeight()));
        enemy.addComponent(new RenderLayer(80));
        enemy.addComponent(new Health((int)( G.levelVaules.i(U.KI_ENEMY_HP[def.getLevel()][def.getID()])*levelShared.getPercentMoveHPAndDamage())));
        enemy.addComponent(new DataGift(def.getTypleItem(),
                G.levelVaules.i(U.KI_ENEMY_EGG[def.getLevel()][def.getID()]),G.levelVaules.i(U.KI_ENEMY_EXP[def.getLevel()][def.getID()])));
        enemy.addComponent(new Immortal(Immortal.IMM_ENEMY));
        enemy.addComponent(new AIMove(AIMove.MOVE.FORWORD_MC_TO_SIN));
        enemy.addComponent(new Bullet((int) ( G.levelVaules.i(U.KI_ENEMY_DAMGE[def.getLevel()][def.getID()])*levelShared.getPercentMoveHPAndDamage())));
        enemy.addToWorld();
    }

    private void aliveEnemyElePhenFly(Def def){
        Entity enemy =  world.createEntity();
        // Unlike the other spawns, this enemy gets a non-zero mass force of 5 and 10.
        enemy.addComponent(new Transform(def.getPostionInit().x,def.getPostionInit().y).setMassForce(5,10));
        Visual animator = new Visual();
        // Unlike the other enemies, the flip is inverted here, which suggests this atlas faces the
        // other way.
        animator.setFlipX(!def.isMoveRight());
        // Starts on frame 6 and plays the frames backwards, 6 down to 0 and then back to 6.
        animator.animator(atlas.enemyElephenFly,6)
                .addSequence(0,new int[]{6,5,4,3,2,1,0,6})
                .helperPlayIdle(1.15f);
        enemy.addComponent(animator);
        enemy.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.ENEMY));
        enemy.addComponent(new Side(def.getSide(),def));
        enemy.addComponent(new Velocity(def.getSpeedX(),def.getSpeedY())
                .setSpeed(200f*G.levelVaules.f(U.KF_ENEMY_PERCENT_SPEED[def.getLevel()][def.getID()])));
        enemy.addComponent(new Collision(atlas.enemyElephenFly[0].getRegionWidth()/2,atlas.enemyElephenFly[0].getRegionWidth(),atlas.enemyElephenFly[0].getRegionHeight()));
        enemy.addComponent(new RenderLayer(80));
        enemy.addComponent(new Health((int)( G.levelVaules.i(U.KI_ENEMY_HP[def.getLevel()][def.getID()])*levelShared.getPercentMoveHPAndDamage())));
        enemy.addComponent(new DataGift(def.getTypleItem(),
                G.levelVaules.i(U.KI_ENEMY_EGG[def.getLevel()][def.getID()]),G.levelVaules.i(U.KI_ENEMY_EXP[def.getLevel()][def.getID()])));
        enemy.addComponent(new Immortal(Immortal.IMM_ENEMY));
        enemy.addComponent(new Bullet((int) ( G.levelVaules.i(U.KI_ENEMY_DAMGE[def.getLevel()][def.getID()])*levelShared.getPercentMoveHPAndDamage())));
        enemy.addComponent(new AIMove(AIMove.MOVE.MOVE_SIN));
        enemy.addToWorld();
    }

    private Entity aliveBulletElePhenFly(Def def){
        Entity bullet = world.createEntity();
        bullet.addComponent(new Transform(def.getPostionInit().x,def.getPostionInit().y));
        Visual render =  new Visual(atlas.bullet_elephenFy);
        render.setFlipX(def.isMoveRight());
        bullet.addComponent(render);
        bullet.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.BULLET_ENEMY));
        bullet.addComponent(new Side(def.getSide(),def));
        // Bullet speed is a flat 400 and is not scaled by the enemy speed table.
        bullet.addComponent(new Velocity(def.getSpeedX(),def.getSpeedY())
                .setSpeed(400f));
        bullet.addComponent(new Collision(atlas.bullet_elephenFy.getRegionWidth()/2,atlas.bullet_elephenFy.getRegionWidth(),atlas.bullet_elephenFy.getRegionHeight()));
        bullet.addComponent(new RenderLayer(150));
        // This bullet has no parent weapon, so it scales table damage itself, the same way the
        // enemies do.
        bullet.addComponent(new Bullet((int) ( G.levelVaules.i(U.KI_ENEMY_DAMGE[def.getLevel()][def.getID()])*levelShared.getPercentMoveHPAndDamage())));
        bullet.addToWorld();
        return bullet;
    }

    /**
     *  quái cắn
     * @param def
     */
    private void aliveEnemyBite1(Def def){
        Entity enemy =  world.createEntity();
        enemy.addComponent(new Transform(def.getPostionInit().x,def.getPostionInit().y));
        Visual animator = new Visual();
        animator.setFlipX(def.isMoveRight());
        // Uses the shared frameBite sequences 0 and 3, which must be assigned before any bite
        // enemy is created.
        animator.animator(atlas.enemy_one_bite[0],0)
                .addSequence(0,frameBite[0])
                .addSequence(3,frameBite[1])
                .helperPlayIdle(0.4f);
        enemy.addComponent(animator);
        enemy.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.ENEMY));
        enemy.addComponent(new Side(def.getSide(),def));
        enemy.addComponent(new Velocity(def.getSpeedX(),def.getSpeedY())
                .setSpeed(350f*G.levelVaules.f(U.KF_ENEMY_PERCENT_SPEED[def.getLevel()][def.getID()])));
        enemy.addComponent(new Collision(atlas.enemy_one_bite[0][0].getRegionWidth()/2,atlas.enemy_one_bite[0][0].getRegionWidth(),atlas.enemy_one_bite[0][0].getRegionHeight()));
        enemy.addComponent(new RenderLayer(80));
        // The child offset comes from xyBite[0] and xyBite[1], so xyBite needs at least two
        // entries.
        enemy.addComponent(new AddChild(new AddChild.Children(Armor.ArmorKind.WEAPON_BITE_NORMAL,xyBite[0],xyBite[1],def.getLevel(),def.getID())));
        enemy.addComponent(new Health((int)( G.levelVaules.i(U.KI_ENEMY_HP[def.getLevel()][def.getID()])*levelShared.getPercentMoveHPAndDamage())));
        enemy.addComponent(new DataGift(def.getTypleItem(),
                G.levelVaules.i(U.KI_ENEMY_EGG[def.getLevel()][def.getID()]),G.levelVaules.i(U.KI_ENEMY_EXP[def.getLevel()][def.getID()])));
        enemy.addComponent(new Immortal(Immortal.IMM_ENEMY));
        enemy.addComponent(new AIMove(AIMove.MOVE.FORWARD));
        enemy.addComponent(new Bullet((int) ( G.levelVaules.i(U.KI_ENEMY_DAMGE[def.getLevel()][def.getID()])*levelShared.getPercentMoveHPAndDamage())));
        enemy.addToWorld();
    }

    /**
     * quái cắn
     * @param def
     */
    private void aliveEnemyBite2(Def def){
        // Uses animation row 1 with UP_DOWN movement and a 400 speed base. Variant 1 uses row 0,
        // FORWARD movement and a 350 base.
        Entity enemy =  world.createEntity();
        enemy.addComponent(new Transform(def.getPostionInit().x,def.getPostionInit().y));
        Visual animator = new Visual();
        animator.setFlipX(def.isMoveRight());
        animator.animator(atlas.enemy_one_bite[1],0)
                .addSequence(0,frameBite[0])
                .addSequence(3,frameBite[1])
                .helperPlayIdle(0.4f);
        enemy.addComponent(animator);
        enemy.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.ENEMY));
        enemy.addComponent(new Side(def.getSide(),def));
        enemy.addComponent(new Velocity(def.getSpeedX(),def.getSpeedY())
                .setSpeed(400f*G.levelVaules.f(U.KF_ENEMY_PERCENT_SPEED[def.getLevel()][def.getID()])));
        enemy.addComponent(new Collision(atlas.enemy_one_bite[1][0].getRegionWidth()/2,atlas.enemy_one_bite[1][0].getRegionWidth(),atlas.enemy_one_bite[1][0].getRegionHeight()));
        enemy.addComponent(new RenderLayer(80));
        enemy.addComponent(new AddChild(new AddChild.Children(Armor.ArmorKind.WEAPON_BITE_NORMAL,xyBite[0],xyBite[1],def.getLevel(),def.getID())));
        enemy.addComponent(new Health((int)( G.levelVaules.i(U.KI_ENEMY_HP[def.getLevel()][def.getID()])*levelShared.getPercentMoveHPAndDamage())));
        enemy.addComponent(new DataGift(def.getTypleItem(),
                G.levelVaules.i(U.KI_ENEMY_EGG[def.getLevel()][def.getID()]),G.levelVaules.i(U.KI_ENEMY_EXP[def.getLevel()][def.getID()])));
        enemy.addComponent(new Immortal(Immortal.IMM_ENEMY));
        enemy.addComponent(new AIMove(AIMove.MOVE.UP_DOWN));
        enemy.addComponent(new Bullet((int) ( G.levelVaules.i(U.KI_ENEMY_DAMGE[def.getLevel()][def.getID()])*levelShared.getPercentMoveHPAndDamage())));
        enemy.addToWorld();
    }

    /**
     * quái cắn
     * @param def
     */
    private void aliveEnemyBite3(Def def){
        // Unlike bite variants 1 and 2, this one adds no AddChild, so it spawns without a bite
        // weapon. It also moves with FORWORD_MC_TO_SIN.
        Entity enemy =  world.createEntity();
        enemy.addComponent(new Transform(def.getPostionInit().x,def.getPostionInit().y));
        Visual animator = new Visual();
        animator.setFlipX(def.isMoveRight());
        animator.animator(atlas.enemy_one_bite[0],0)
                .addSequence(0,frameBite[0])
                .addSequence(3,frameBite[1])
                .helperPlayIdle(0.4f);
        enemy.addComponent(animator);
        enemy.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.ENEMY));
        enemy.addComponent(new Side(def.getSide(),def));
        enemy.addComponent(new Velocity(def.getSpeedX(),def.getSpeedY())
                .setSpeed(400f*G.levelVaules.f(U.KF_ENEMY_PERCENT_SPEED[def.getLevel()][def.getID()])));
        enemy.addComponent(new Collision(atlas.enemy_one_bite[0][0].getRegionWidth()/2,atlas.enemy_one_bite[0][0].getRegionWidth(),atlas.enemy_one_bite[0][0].getRegionHeight()));
        enemy.addComponent(new RenderLayer(80));
        enemy.addComponent(new Health((int)( G.levelVaules.i(U.KI_ENEMY_HP[def.getLevel()][def.getID()])*levelShared.getPercentMoveHPAndDamage())));
        enemy.addComponent(new DataGift(def.getTypleItem(),
                G.levelVaules.i(U.KI_ENEMY_EGG[def.getLevel()][def.getID()]),G.levelVaules.i(U.KI_ENEMY_EXP[def.getLevel()][def.getID()])));
        enemy.addComponent(new Immortal(Immortal.IMM_ENEMY));
        enemy.addComponent(new AIMove(AIMove.MOVE.FORWORD_MC_TO_SIN));
        enemy.addComponent(new Bullet((int) ( G.levelVaules.i(U.KI_ENEMY_DAMGE[def.getLevel()][def.getID()])*levelShared.getPercentMoveHPAndDamage())));
        enemy.addToWorld();
    }

}
