package com.altero.group.angrydragon.specific;

import com.artemis.Entity;
import com.artemis.World;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.altero.group.angrydragon.components.Armor;
import com.altero.group.angrydragon.components.Bullet;
import com.altero.group.angrydragon.components.Collision;
import com.altero.group.angrydragon.components.ControlWaveBoss;
import com.altero.group.angrydragon.components.DataGift;
import com.altero.group.angrydragon.components.Effector;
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

/**
 * Builds boss bodies, their weapon emitters and the bullets those weapons fire as Artemis
 * entities. Every method attaches all components before addToWorld, so systems first see the
 * entity with its full set.
 */
public class EntityFactory {
    private World world = null;
    private R.GameAtlas atlas = null;
    /**
     * Needs at least 6 rows for aliveBossTree, indexed 0 to 5 in sequence order.
     */
    int[][] frameBossTree;
    /**
     * Index 0 picks the table level for the fruit and village skill 1, index 1 for the leaves and
     * village skill 2, and index 2 for the fire plan and village skill 3. At least 3 entries are
     * required.
     */
    int[] levelBullet;
    private LevelShare levelShared;
    private void aliveBossTree(Def def_) {
        Entity enemy = world.createEntity();
        enemy.addComponent(new Transform(def_.getPostionInit().x, def_.getPostionInit().y));
        Visual visualEnemy = new Visual();
        visualEnemy.setFlipX(!def_.isMoveRight());
        // Each action frame is set right after the sequence with the same id (6, 7, 8). If the
        // frame tables change, these frame numbers must change with them.
        visualEnemy.animator(levelShared.getUiGameScene().boss_texture(0), 0)
                .addSequence(0, frameBossTree[0])
                .addSequence(10, frameBossTree[1])
                .addSequence(6, frameBossTree[2])
                .setActionFrame(6, 15)
                .addSequence(7, frameBossTree[3])
                .setActionFrame(7, 22)
                .addSequence(8, frameBossTree[4])
                .setActionFrame(8, 30)
                .addSequence(9, frameBossTree[5])
                .helperPlayIdle(1);
        enemy.addComponent(visualEnemy);
        enemy.addComponent(new Armor(def_.getAmorKind(), Armor.ArmorKindSide.ENEMY));
        enemy.addComponent(new Side(def_.getSide(), def_));
        enemy.addComponent(new Velocity(def_.getSpeedX(), def_.getSpeedY()).setSpeed(150f));
        // Collision is derived from the first boss frame. For a 200x300 frame this gives 100, 100
        // and 240.
        enemy.addComponent(new Collision(levelShared.getUiGameScene().boss_texture(0)[0].getRegionWidth()/2,
                (int) (levelShared.getUiGameScene().boss_texture(0)[0].getRegionWidth()*0.5f),
                (int) (levelShared.getUiGameScene().boss_texture(0)[0].getRegionHeight()*0.8f)));
        enemy.addComponent(new RenderLayer(60));
        // def_.getID() indexes every KI_BOSS table, so it must be in range for all of them. Damage
        // also needs def_.getLevel() in range for that id's row.
        enemy.addComponent(new Health(G.levelVaules.i(U.KI_BOSS_HP[def_.getID()])));
        enemy.addComponent(new DataGift(def_.getTypleItem(), G.levelVaules.i(U.KI_BOSS_EGG[def_.getID()]),
                G.levelVaules.i(U.KI_BOSS_EXP[def_.getID()])));
        enemy.addComponent(new Immortal(Immortal.IMM_BOSS).setColor(Color.WHITE));
        enemy.addComponent(new Bullet(G.levelVaules.i(U.KI_BOSS_DAMAGE[def_.getID()][def_.getLevel()])));
        enemy.addComponent(new InitBoss(2, 3));
        enemy.addToWorld();
    }
    /**
     * A weapon entity has no art of its own and a fixed 20x20 collision box. ParentComponent ties
     * it to the boss passed in, with the def position as its offset.
     */
    private Entity aliveWeaponLeavesBossTre(Entity parent_, Def def_) {
        Entity leaves = world.createEntity();
        leaves.addComponent(new Transform(def_.getPostionInit().x, def_.getPostionInit().y));
        // The leaves fire a fixed 3 bullets per shot. Fruit and fire plan read their count from
        // KI_BOSS_QUALITY instead.
        leaves.addComponent(new Weapon(G.levelVaules.i(U.KI_BOSS_DAMAGE[def_.getID()][levelBullet[1]]),
                G.levelVaules.f(U.KF_BOSS_TIME_PENDING[def_.getID()][levelBullet[1]]))
                .setMaxBullesOneShot((short) 3, 0.01f)
                .setTimeEffAffterShot(0.1f,1));
        Visual vWeapon = new Visual();
        leaves.addComponent(vWeapon);
        leaves.addComponent(new Side(def_.getSide(), def_));
        leaves.addComponent(new Velocity(def_.getSpeedX(), def_.getSpeedY()));
        leaves.addComponent(new Armor(def_.getAmorKind(), Armor.ArmorKindSide.WEAPON_ENEMY));
        leaves.addComponent(new Collision(20, 20));
        leaves.addComponent(new ParentComponent(parent_, def_.getPostionInit().x, def_.getPostionInit().y));
        leaves.addToWorld();
        return leaves;
    }
    /**
     * Builds one leaves bullet. Its speed uses the level in levelBullet[1], the same one its
     * weapon uses.
     */
    private Entity aliveBulletLeavesBossTree(Def def_, Weapon weapon_) {
        Entity leaves = world.createEntity();
        leaves.addComponent(new Transform(def_.getPostionInit().x, def_.getPostionInit().y));
        Visual vLeaves = new Visual();
        // Bullets flip when the def moves right, while the boss bodies flip when it does not.
        vLeaves.setFlipX(def_.isMoveRight());
        vLeaves.animator(atlas.bullet_boss_tree, 0)
                .addSequence(0, new int[]{0, 1, 2, 3, 4, 5}).helperPlayIdle(0.5f);
        leaves.addComponent(vLeaves);
        leaves.addComponent(new Armor(def_.getAmorKind(), Armor.ArmorKindSide.BULLET_ENEMY));
        // Bullets always use U.ENEMY, whereas their weapons take the side from the def.
        leaves.addComponent(new Side(U.ENEMY, def_));
        leaves.addComponent(new Velocity(def_.getSpeedX(), def_.getSpeedY()).setSpeed(G.levelVaules.i(U.KI_BOSS_SPEED[def_.getID()][levelBullet[1]])));
        leaves.addComponent(new Collision(atlas.bullet_boss_tree[0].getRegionWidth(), atlas.bullet_boss_tree[0].getRegionHeight()));
        leaves.addComponent(new RenderLayer(150));
        // Damage comes from the firing weapon, not from a fresh table lookup, so bullets follow
        // whatever damage that weapon holds.
        Bullet bLeaves = new Bullet(weapon_.getDamage()).setDelayTimeApplyDamage(0.5f);
        leaves.addComponent(bLeaves);
        // The effect is offset left by half the bullet frame width.
        leaves.addComponent(new Effector(leaves,"eff_e_leaves", -atlas.bullet_boss_tree[0].getRegionWidth()*0.5f,0));
        leaves.addToWorld();
        return leaves;
    }
    /**
     * Builds the fruit weapon. Damage, pending time and bullet count all come from the level in
     * levelBullet[0].
     */
    private Entity aliveWeaponFruitBossTre(Entity parent_, Def def_) {
        Entity fruit = world.createEntity();
        fruit.addComponent(new Transform(def_.getPostionInit().x, def_.getPostionInit().y));
        Weapon weaponFruit = new Weapon(G.levelVaules.i(U.KI_BOSS_DAMAGE[def_.getID()][levelBullet[0]]),
                G.levelVaules.f(U.KF_BOSS_TIME_PENDING[def_.getID()][levelBullet[0]]))
                .setMaxBullesOneShot((short) G.levelVaules.f(U.KI_BOSS_QUALITY[def_.getID()][levelBullet[0]]), 0.05f);
        fruit.addComponent(weaponFruit);
        Visual vWeapon = new Visual();
        fruit.addComponent(vWeapon);
        fruit.addComponent(new Side(def_.getSide(), def_));
        fruit.addComponent(new Velocity(def_.getSpeedX(), def_.getSpeedY()));
        fruit.addComponent(new Armor(def_.getAmorKind(), Armor.ArmorKindSide.WEAPON_ENEMY));
        fruit.addComponent(new Collision(20, 20));
        fruit.addComponent(new ParentComponent(parent_, def_.getPostionInit().x, def_.getPostionInit().y));
        fruit.addToWorld();
        return fruit;
    }
    /**
     * Builds one fruit bullet with a single-frame animation. Unlike the leaves, it has no delayed
     * damage and no effect.
     */
    private Entity aliveBulletFruitBossTree(Def def_, Weapon weapon_) {
        Entity fruit = world.createEntity();
        fruit.addComponent(new Transform(def_.getPostionInit().x, def_.getPostionInit().y));
        Visual vFruit = new Visual();
        vFruit.setFlipX(def_.isMoveRight());
        vFruit.animator(atlas.bullet_boss_tree_fruit, 0).addSequence(0, new int[]{0}).helperPlayIdle(0.2f);
        fruit.addComponent(vFruit);
        fruit.addComponent(new Armor(def_.getAmorKind(), Armor.ArmorKindSide.BULLET_ENEMY));
        fruit.addComponent(new Side(U.ENEMY, def_));
        fruit.addComponent(new Velocity(def_.getSpeedX(), def_.getSpeedY()).setSpeed(G.levelVaules.i(U.KI_BOSS_SPEED[def_.getID()][levelBullet[0]])));
        fruit.addComponent(new Collision(atlas.bullet_boss_tree_fruit[0].getRegionWidth(), atlas.bullet_boss_tree_fruit[0].getRegionHeight()));
        fruit.addComponent(new RenderLayer(150));
        Bullet bFruit = new Bullet(weapon_.getDamage());
        fruit.addComponent(bFruit);
        fruit.addToWorld();
        return fruit;
    }
    /**
     * The alert decoration is created while this weapon is being built, before the weapon itself
     * joins the world.
     */
    private Entity aliveWeaponFirePlanBossTre(Entity parent_, Def def_) {
        Entity firePlan = world.createEntity();
        firePlan.addComponent(new Transform(def_.getPostionInit().x, def_.getPostionInit().y));
        Weapon weaponFirePlan = new Weapon(G.levelVaules.i(U.KI_BOSS_DAMAGE[def_.getID()][levelBullet[2]]),
                G.levelVaules.f(U.KF_BOSS_TIME_PENDING[def_.getID()][levelBullet[2]]))
                .setMaxBullesOneShot((short) G.levelVaules.f(U.KI_BOSS_QUALITY[def_.getID()][levelBullet[2]]),0.05f)
                .setTimeEffAffterShot(0.01f,1);
        firePlan.addComponent(weaponFirePlan);
        Visual vWeapon = new Visual();
        firePlan.addComponent(vWeapon);
        firePlan.addComponent(new Side(def_.getSide(), def_));
        firePlan.addComponent(new Velocity(def_.getSpeedX(), def_.getSpeedY()));
        firePlan.addComponent(new Armor(def_.getAmorKind(), Armor.ArmorKindSide.WEAPON_ENEMY));
        firePlan.addComponent(new Collision(20, 20));
        firePlan.addComponent(new ParentComponent(parent_, def_.getPostionInit().x, def_.getPostionInit().y));
        // nextInt(576) returns 0 to 575, so the strike x falls between -100 and 475. The same x
        // goes to both the weapon and the alert, so the two always line up.
        float x = G.rand.nextInt(576) - 100;
        weaponFirePlan.setxBulletSkill(x);
        // alert decoration marking where the plane strike will land
        create(new Def(new Vector2(x, 0),
                new Vector2(0, 640f),
                1, U.DECORATION, Armor.ArmorKind.ALERT,
                8, 10)
                .setID(0));
        firePlan.addToWorld();
        return firePlan;
    }
    /**
     * Builds one fire plan bullet. It carries a begin and end y and is removed through Expire(3).
     */
    private Entity aliveBulletFirePlanBossTree(Def def_, Weapon weapon_) {
        Entity firePlan = world.createEntity();
        // The bullet starts half the sprite height below the def position. The begin point set
        // further down still uses the unshifted def y.
        firePlan.addComponent(new Transform(def_.getPostionInit().x, def_.getPostionInit().y - atlas.bullet_boss_tree_plan.getRegionHeight()/2));
        Visual vFirePlan = new Visual(atlas.bullet_boss_tree_plan);
        vFirePlan.setFlipX(def_.isMoveRight());
        firePlan.addComponent(vFirePlan);
        firePlan.addComponent(new Armor(def_.getAmorKind(), Armor.ArmorKindSide.BULLET_ENEMY));
        firePlan.addComponent(new Side(U.ENEMY, def_));
        firePlan.addComponent(new Velocity(def_.getSpeedX(), def_.getSpeedY()).setSpeed(G.levelVaules.i(U.KI_BOSS_SPEED[def_.getID()][levelBullet[2]])));
        firePlan.addComponent(new Collision((int) (atlas.bullet_boss_tree_plan.getRegionWidth() * 0.7f), atlas.bullet_boss_tree_plan.getRegionHeight()));
        firePlan.addComponent(new RenderLayer(150));
        Bullet recoredPlan = new Bullet(weapon_.getDamage());
        recoredPlan.setPointBeginY(def_.getPostionInit().y);
        // nextInt needs a positive bound, so the plane sprite must be taller than 200 pixels. For
        // a height of 400 this gives nextInt(100) + 50, an end y from 50 to 149.
        recoredPlan.setPointEndY(G.rand.nextInt(atlas.bullet_boss_tree_plan.getRegionHeight()/2-100) + 50);
        recoredPlan.setDelayTimeApplyDamage(0.5f);
        firePlan.addComponent(recoredPlan);
        firePlan.addComponent(new Expire(3));
        firePlan.addToWorld();
        return firePlan;
    }
    int [][] frameBossVillage;
    /**
     * Same layout as the tree boss, plus ControlWaveBoss and two more animation sequences.
     */
    private void aliveBossVillage(Def def_){
        Entity enemy = world.createEntity();
        enemy.addComponent(new Transform(def_.getPostionInit().x, def_.getPostionInit().y));
        Visual visualEnemy = new Visual();
        visualEnemy.setFlipX(!def_.isMoveRight());
        // frameBossVillage must hold at least 8 rows. Rows 6 and 7 feed sequences 12 and 3, which
        // the tree boss does not have.
        visualEnemy.animator(levelShared.getUiGameScene().boss_texture(1), 0)
                .addSequence(0, frameBossVillage[0])
                .addSequence(10, frameBossVillage[1])
                .addSequence(6, frameBossVillage[2])
                .setActionFrame(6, 20)
                .addSequence(7, frameBossVillage[3])
                .setActionFrame(7, 31)
                .addSequence(8, frameBossVillage[4])
                .setActionFrame(8, 39)
                .addSequence(9, frameBossVillage[5])
                .addSequence(12, frameBossVillage[6])
                .addSequence(3, frameBossVillage[7])
                .helperPlayIdle(1);
        enemy.addComponent(visualEnemy);
        enemy.addComponent(new Armor(def_.getAmorKind(), Armor.ArmorKindSide.ENEMY));
        enemy.addComponent(new Side(def_.getSide(), def_));
        enemy.addComponent(new Velocity(def_.getSpeedX(), def_.getSpeedY()).setSpeed(150f));
        // This box is wider and flatter than the tree's. For a 200x300 frame it gives 100, 160 and
        // 120.
        enemy.addComponent(new Collision(levelShared.getUiGameScene().boss_texture(1)[0].getRegionWidth()/2,
                (int) (levelShared.getUiGameScene().boss_texture(1)[0].getRegionWidth()*0.8f),
                (int) (levelShared.getUiGameScene().boss_texture(1)[0].getRegionHeight()*0.4f)));
        enemy.addComponent(new RenderLayer(60));
        enemy.addComponent(new Health(G.levelVaules.i(U.KI_BOSS_HP[def_.getID()])));
        enemy.addComponent(new DataGift(def_.getTypleItem(), G.levelVaules.i(U.KI_BOSS_EGG[def_.getID()]),
                G.levelVaules.i(U.KI_BOSS_EXP[def_.getID()])));
        enemy.addComponent(new Immortal(Immortal.IMM_ENEMY).setColor(Color.WHITE));
        enemy.addComponent(new Bullet(G.levelVaules.i(U.KI_BOSS_DAMAGE[def_.getID()][def_.getLevel()])));
        enemy.addComponent(new InitBoss(2, 3));
        enemy.addComponent(new ControlWaveBoss(1250f, 80, 50));
        enemy.addToWorld();
    }

    private Entity aliveWeaponWillageSkill1(Entity parent_, Def def_) {
        Entity root = world.createEntity();
        root.addComponent(new Transform(def_.getPostionInit().x, def_.getPostionInit().y));
        Weapon weapon1 = new Weapon(G.levelVaules.i(U.KI_BOSS_DAMAGE[def_.getID()][levelBullet[0]]),
                G.levelVaules.f(U.KF_BOSS_TIME_PENDING[def_.getID()][levelBullet[0]]))
                .setMaxBullesOneShot((short) 4, 0.05f)
                .setTimeEffAffterShot(0.05f,1);
        root.addComponent(weapon1);
        Visual vWeapon = new Visual();
        root.addComponent(vWeapon);
        root.addComponent(new Side(def_.getSide(),def_));
        root.addComponent(new Velocity(def_.getSpeedX(),def_.getSpeedY()));
        root.addComponent(new Armor(def_.getAmorKind(), Armor.ArmorKindSide.WEAPON_ENEMY));
        root.addComponent(new Collision(20, 20));
        root.addComponent(new ParentComponent(parent_, def_.getPostionInit().x, def_.getPostionInit().y));
        root.addToWorld();
        return root;
    }
    /**
     * Builds a static-sprite bullet whose speed is halved from the table value.
     */
    private Entity aliveBulletWillageSkill1(Def def_, Weapon weapon_) {
        Entity enemy = world.createEntity();
        enemy.addComponent(new Transform(def_.getPostionInit().x, def_.getPostionInit().y));
        Visual visualEnemy = new Visual(atlas.b_boss_village_skill1);
        visualEnemy.setFlipX(def_.isMoveRight());
        enemy.addComponent(visualEnemy);
        enemy.addComponent(new Armor(def_.getAmorKind(), Armor.ArmorKindSide.BULLET_ENEMY));
        enemy.addComponent(new Side(U.ENEMY, def_));
        // Village skill 1 bullets move at half the table speed, using integer division. A table
        // value of 301 gives 150.
        enemy.addComponent(new Velocity(def_.getSpeedX(), def_.getSpeedY()).setSpeed(G.levelVaules.i(U.KI_BOSS_SPEED[def_.getID()][levelBullet[0]])/2));
        enemy.addComponent(new Collision(atlas.b_boss_village_skill1.getRegionWidth(), atlas.b_boss_village_skill1.getRegionHeight()));
        enemy.addComponent(new RenderLayer(150));
        Bullet bullet = new Bullet(weapon_.getDamage());
        bullet.setTimeDelay(0.5f);
        enemy.addComponent(bullet);
        enemy.addToWorld();
        return enemy;
    }
    private Entity aliveWeaponWillageSkill2(Entity parent_, Def def_) {
        Entity root = world.createEntity();
        root.addComponent(new Transform(def_.getPostionInit().x, def_.getPostionInit().y));
        // The pending time here is 0 rather than a KF_BOSS_TIME_PENDING lookup. Only the damage
        // and bullet count come from the tables.
        Weapon weapon1 = new Weapon(G.levelVaules.i(U.KI_BOSS_DAMAGE[def_.getID()][levelBullet[1]]),
                0)
                .setMaxBullesOneShot((short) G.levelVaules.f(U.KI_BOSS_QUALITY[def_.getID()][levelBullet[1]]),
                        0.02f)
                .setTimeEffAffterShot(5f,1);
        root.addComponent(weapon1);
        Visual visual = new Visual();
        visual.animator(atlas.w_boss_village_skill2, 0).addSequence(0, new int[]{0,1,2}).helperPlayIdle(0.5f);
        root.addComponent(visual);
        root.addComponent(new Side(def_.getSide(),def_));
        root.addComponent(new Velocity(def_.getSpeedX(),def_.getSpeedY()));
        root.addComponent(new Armor(def_.getAmorKind(), Armor.ArmorKindSide.WEAPON_ENEMY));
        root.addComponent(new Collision(20, 20));
        root.addComponent(new ParentComponent(parent_, def_.getPostionInit().x, def_.getPostionInit().y));
        root.addToWorld();
        return root;
    }
    /**
     * Uses the shortest post-shot time of the skill weapons, 0.001.
     */
    private Entity aliveWeaponWillageSkill3(Entity parent_, Def def_) {
        Entity root = world.createEntity();
        root.addComponent(new Transform(def_.getPostionInit().x, def_.getPostionInit().y));
        Weapon weapon = new Weapon(G.levelVaules.i(U.KI_BOSS_DAMAGE[def_.getID()][levelBullet[2]]),
                G.levelVaules.f(U.KF_BOSS_TIME_PENDING[def_.getID()][levelBullet[2]]))
                .setMaxBullesOneShot((short) G.levelVaules.f(U.KI_BOSS_QUALITY[def_.getID()][levelBullet[2]]),
                        0.05f)
                .setTimeEffAffterShot(0.001f,1);
        root.addComponent(weapon);
        Visual visual = new Visual();
        root.addComponent(visual);
        root.addComponent(new Side(def_.getSide(),def_));
        root.addComponent(new Velocity(def_.getSpeedX(),def_.getSpeedY()));
        root.addComponent(new Armor(def_.getAmorKind(), Armor.ArmorKindSide.WEAPON_ENEMY));
        root.addComponent(new Collision(20, 20));
        root.addComponent(new ParentComponent(parent_, def_.getPostionInit().x, def_.getPostionInit().y));
        root.addToWorld();
        return root;
    }
    /**
     * The collision width is half the frame width. Expire(2f) limits the bullet's lifetime.
     */
    private Entity aliveBulletWillageSkill3(Def def_, Weapon weapon_) {
        Entity enemy = world.createEntity();
        enemy.addComponent(new Transform(def_.getPostionInit().x, def_.getPostionInit().y));
        Visual visualEnemy = new Visual();
        visualEnemy.setFlipX(def_.isMoveRight());
        // Frame 0 is listed at both ends of the sequence.
        visualEnemy.animator(atlas.b_boss_village_skill3, 0).addSequence(0, new int[]{0,1,2,3,4,0}).helperPlayIdle(0.5f);
        enemy.addComponent(visualEnemy);
        enemy.addComponent(new Armor(def_.getAmorKind(), Armor.ArmorKindSide.BULLET_ENEMY));
        enemy.addComponent(new Side(U.ENEMY, def_));
        enemy.addComponent(new Velocity(def_.getSpeedX(), def_.getSpeedY()).setSpeed(G.levelVaules.i(U.KI_BOSS_SPEED[def_.getID()][levelBullet[2]])));
        enemy.addComponent(new Collision((int) (atlas.b_boss_village_skill3[0].getRegionWidth()*0.5f), atlas.b_boss_village_skill3[0].getRegionHeight()));
        enemy.addComponent(new RenderLayer(150));
        Bullet bullet = new Bullet(weapon_.getDamage());
        bullet.setDelayTimeApplyDamage(0.5f);
        enemy.addComponent(bullet);
        enemy.addComponent(new Expire(2f));
        enemy.addToWorld();
        return enemy;
    }
    int[][] frameBossLava;
    /**
     * Same layout as the village boss, with a four-argument ControlWaveBoss.
     */
    private void aliveBossLava(Def def_){
        Entity enemy = world.createEntity();
        enemy.addComponent(new Transform(def_.getPostionInit().x, def_.getPostionInit().y));
        Visual visualEnemy = new Visual();
        visualEnemy.setFlipX(!def_.isMoveRight());
        // frameBossLava must hold at least 8 rows. Unlike the other bosses, this one starts in the
        // walk helper rather than idle.
        visualEnemy.animator(levelShared.getUiGameScene().boss_texture(2), 0)
                .addSequence(0, frameBossLava[0])
                .addSequence(10, frameBossLava[1])
                .addSequence(6, frameBossLava[2])
                .setActionFrame(6, 22)
                .addSequence(7, frameBossLava[3])
                .setActionFrame(7, 30)
                .addSequence(8, frameBossLava[4])
                .setActionFrame(8, 36)
                .addSequence(9, frameBossLava[5])
                .addSequence(1, frameBossLava[6])
                .addSequence(3, frameBossLava[7]).helperPlayWalk(0.5f);
        enemy.addComponent(visualEnemy);
        enemy.addComponent(new Armor(def_.getAmorKind(), Armor.ArmorKindSide.ENEMY));
        enemy.addComponent(new Side(def_.getSide(), def_));
        enemy.addComponent(new Velocity(def_.getSpeedX(), def_.getSpeedY()).setSpeed(150f));
        enemy.addComponent(new Collision(levelShared.getUiGameScene().boss_texture(2)[0].getRegionWidth()/2,
                (int) (levelShared.getUiGameScene().boss_texture(2)[0].getRegionWidth()*0.5f),
                (int) (levelShared.getUiGameScene().boss_texture(2)[0].getRegionHeight()*0.8f)));
        enemy.addComponent(new RenderLayer(60));
        enemy.addComponent(new Health(G.levelVaules.i(U.KI_BOSS_HP[def_.getID()])));
        enemy.addComponent(new DataGift(def_.getTypleItem(), G.levelVaules.i(U.KI_BOSS_EGG[def_.getID()]),
                G.levelVaules.i(U.KI_BOSS_EXP[def_.getID()])));
        enemy.addComponent(new Immortal(Immortal.IMM_ENEMY).setColor(Color.WHITE));
        enemy.addComponent(new Bullet(G.levelVaules.i(U.KI_BOSS_DAMAGE[def_.getID()][def_.getLevel()])));
        enemy.addComponent(new InitBoss(2, 3));
        enemy.addComponent(new ControlWaveBoss(1250f, 80, 60,30));
        enemy.addToWorld();
    }
}
