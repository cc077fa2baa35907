package com.altero.group.angrydragon.specific;

import com.artemis.Entity;
import com.artemis.World;
import com.badlogic.gdx.math.Vector2;
import com.altero.group.angrydragon.components.AIMove;
import com.altero.group.angrydragon.components.AddChild;
import com.altero.group.angrydragon.components.Armor;
import com.altero.group.angrydragon.components.Bullet;
import com.altero.group.angrydragon.components.Collision;
import com.altero.group.angrydragon.components.DataGift;
import com.altero.group.angrydragon.components.Health;
import com.altero.group.angrydragon.components.Immortal;
import com.altero.group.angrydragon.components.RenderLayer;
import com.altero.group.angrydragon.components.Side;
import com.altero.group.angrydragon.components.Transform;
import com.altero.group.angrydragon.components.Velocity;
import com.altero.group.angrydragon.components.Visual;
import com.altero.group.common.G;
import com.altero.group.common.R;

/**
 * Builds enemy entities from a Def. Each method creates one entity, attaches its components and
 * only then calls addToWorld, so the world's systems see the full component set. All enemies share
 * RenderLayer 80, Immortal.IMM_ENEMY and ENEMY-side Armor.
 */
public class EntityFactory  {

    /**
     * Every alive* method dereferences this field, so it must be set before any spawn.
     */
    private World world = null;

    private R.GameAtlas atlas = null;

    private R.PlayerAtlas atlasPlayer = null;

    /**
     * Multiplier source for eye enemy HP and damage. It must be set before any eye variant is
     * spawned, since each one dereferences it.
     */
    private LevelShare levelShared;

    /**
     * sinh ra enemy dung hinh nhan vat dang chon
     *
     */
    private void aliveEnemyA(Def def) {
        Entity enemy = world.createEntity();
        enemy.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));
        //so luong hinh anh
        Visual visual = new Visual();
        // The sprite is mirrored when the def moves right. Every variant applies the same rule.
        visual.setFlipX(def.isMoveRight());
        // isSelectedMCID() is used as an int row index into the player atlas, so this enemy looks
        // like the selected character.
        visual.animator(atlasPlayer.player[G.config.isSelectedMCID()], 0)
                .addSequence(0, new int[]{0})
                .helperPlayIdle(0.4f);
        enemy.addComponent(visual);

        //mui nhon
        enemy.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.ENEMY));
        // Side is fixed to U.ENEMY here, whatever def.getSide() holds. The eye variants take the
        // side from def.
        enemy.addComponent(new Side(U.ENEMY, def));

        // Base speed 250 times the level factor. A factor of 1.2 gives 300.
        enemy.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY()).setSpeed(250 * G.levelVaules.f(U.KF_ENEMY_PERCENT_SPEED[def.getID()][def.getLevel()])));
        // The hitbox is sized from the same player atlas row as the animation. The first argument
        // is half a frame width.
        enemy.addComponent(new Collision(
                atlasPlayer.player[G.config.isSelectedMCID()][def.getID()].getRegionWidth() / 2,
                atlasPlayer.player[G.config.isSelectedMCID()][0].getRegionWidth(),
                atlasPlayer.player[G.config.isSelectedMCID()][0].getRegionHeight()
        ));
        enemy.addComponent(new RenderLayer(80));
        // Fixed HP of 10000, not read from the tables and not scaled by levelShared, unlike the
        // eye variants.
        enemy.addComponent(new Health(10000));
        enemy.addComponent(new Immortal(Immortal.IMM_ENEMY));
        // Gold comes from def directly here, while the eye variants read the egg count from
        // U.KI_ENEMY_EGG.
        enemy.addComponent(new DataGift(def.getTypleItem(), def.getGoldNumber(), G.levelVaules.i(U.KI_ENEMY_EXP[def.getID()][def.getLevel()])));
        enemy.addComponent(new Bullet(G.levelVaules.i(U.KI_ENEMY_DAMGE[def.getLevel()][def.getID()])));
        enemy.addToWorld();
    }

    /**
     * sinh ra enemy tu dong chuyen dong
     *
     */
    private void aliveEnemyEye1(Def def) {
        Entity enemy = world.createEntity();
        // Eye1, Eye7 and Eye8 set mass/force to 10, 20; Eye9 uses 5, 10. The other variants leave
        // Transform at its default.
        enemy.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y).setMassForce(10, 20));


        //so luong hinh anh
        Visual visual = new Visual();
        visual.setFlipX(def.isMoveRight());
        // Sequence 0 plays frames 0 to 4 of the row. The row index (0, 1 or 2) is what visually
        // tells the eye variants apart.
        visual.animator(atlas.enemy_one_eye[0], 0)
                .addSequence(0, new int[]{0, 1, 2, 3, 4})
                .helperPlayIdle(0.4f);
        enemy.addComponent(visual);

        //mui nhon
        enemy.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.ENEMY));
        enemy.addComponent(new Side(def.getSide(), def));


        // Base speed 150, the slowest of the eye variants; the others use 350. A factor of 2.0
        // here gives 300.
        enemy.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY()).setSpeed(150 * G.levelVaules.f(U.KF_ENEMY_PERCENT_SPEED[def.getLevel()][def.getID()])));
        // The collision size must come from the same enemy_one_eye row as the animator above, so
        // the hitbox matches the drawn sprite.
        enemy.addComponent(new Collision(
                atlas.enemy_one_eye[0][0].getRegionWidth() / 2,
                atlas.enemy_one_eye[0][0].getRegionWidth(),
                atlas.enemy_one_eye[0][0].getRegionHeight()
        ));
        enemy.addComponent(new RenderLayer(80));
        // Attaches a weapon child, tagged with this enemy's level and ID. Eye1 and Eye9 use
        // WEAPON_EYE_MISLE; every other eye variant uses WEAPON_ENEMY_1 with the same -33, 0
        // arguments.
        enemy.addComponent(new AddChild(new AddChild.Children(Armor.ArmorKind.WEAPON_EYE_MISLE, -33, 0, def.getLevel(), def.getID())));
        // HP is the table value for [level][id] times the shared multiplier, cut toward zero by
        // the int cast. For example 120 * 1.25 gives 150, and 101 * 0.5 gives 50.5, which is
        // stored as 50.
        enemy.addComponent(new Health((int) (G.levelVaules.i(U.KI_ENEMY_HP[def.getLevel()][def.getID()]) * levelShared.getPercentMoveHPAndDamage()) ));
        // Egg and exp are read at [level][id]. def.getLevel() and def.getID() must lie inside
        // every table indexed here, or an ArrayIndexOutOfBoundsException is thrown before
        // addToWorld and no entity is added.
        enemy.addComponent(new DataGift(def.getTypleItem(), G.levelVaules.i(U.KI_ENEMY_EGG[def.getLevel()][def.getID()]), G.levelVaules.i(U.KI_ENEMY_EXP[def.getLevel()][def.getID()])));

        enemy.addComponent(new Immortal(Immortal.IMM_ENEMY));
        // Eye1 is the only variant with FORWARD movement.
        enemy.addComponent(new AIMove(AIMove.MOVE.FORWARD));
        // Damage uses the same multiplier as Health, so HP and damage always scale together for a
        // level.
        enemy.addComponent(new Bullet((int) (G.levelVaules.i(U.KI_ENEMY_DAMGE[def.getLevel()][def.getID()]) * levelShared.getPercentMoveHPAndDamage())));
        enemy.addToWorld();
    }

    /**
     * sinh ra enemy tu dong chuyen dong len xuong
     *
     */
    private void aliveEnemyEye2(Def def) {
        Entity enemy = world.createEntity();
        enemy.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));
        //so luong hinh anh
        Visual visual = new Visual();
        visual.setFlipX(def.isMoveRight());
        visual.animator(atlas.enemy_one_eye[1], 0)
                .addSequence(0, new int[]{0, 1, 2, 3, 4})
                .helperPlayIdle(0.4f);
        enemy.addComponent(visual);

        //mui nhon
        enemy.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.ENEMY));
        enemy.addComponent(new Side(def.getSide(), def));


        enemy.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY()).setSpeed(350 * G.levelVaules.f( U.KF_ENEMY_PERCENT_SPEED[def.getLevel()][def.getID()])));
        enemy.addComponent(new Collision(
                atlas.enemy_one_eye[1][0].getRegionWidth() / 2,
                atlas.enemy_one_eye[1][0].getRegionWidth(),
                atlas.enemy_one_eye[1][0].getRegionHeight()
        ));
        enemy.addComponent(new RenderLayer(80));
        enemy.addComponent(new AddChild(new AddChild.Children(Armor.ArmorKind.WEAPON_ENEMY_1, -33, 0, def.getLevel(), def.getID())));
        enemy.addComponent(new Health((int) (G.levelVaules.i(U.KI_ENEMY_HP[def.getLevel()][def.getID()]) * levelShared.getPercentMoveHPAndDamage()) ));
        enemy.addComponent(new DataGift(def.getTypleItem(), G.levelVaules.i(U.KI_ENEMY_EGG[def.getLevel()][def.getID()]), G.levelVaules.i(U.KI_ENEMY_EXP[def.getLevel()][def.getID()])));
        enemy.addComponent(new Immortal(Immortal.IMM_ENEMY));
        enemy.addComponent(new AIMove(AIMove.MOVE.UP_DOWN));
        enemy.addComponent(new Bullet((int) (G.levelVaules.i(U.KI_ENEMY_DAMGE[def.getLevel()][def.getID()]) * levelShared.getPercentMoveHPAndDamage())));
        enemy.addToWorld();
    }

    /**
     * sinh ra enemy tu dong chuyen dong len xuong
     *
     */
    private void aliveEnemyEye3(Def def) {
        Entity enemy = world.createEntity();
        enemy.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));
        //so luong hinh anh
        Visual visual = new Visual();
        visual.setFlipX(def.isMoveRight());
        visual.animator(atlas.enemy_one_eye[0], 0)
                .addSequence(0, new int[]{0, 1, 2, 3, 4})
                .helperPlayIdle(0.4f);
        enemy.addComponent(visual);

        //mui nhon
        enemy.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.ENEMY));
        enemy.addComponent(new Side(def.getSide(), def));


        enemy.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY()).setSpeed(350 * G.levelVaules.f(U.KF_ENEMY_PERCENT_SPEED[def.getLevel()][def.getID()])));
        enemy.addComponent(new Collision(
                atlas.enemy_one_eye[0][0].getRegionWidth() / 2,
                atlas.enemy_one_eye[0][0].getRegionWidth(),
                atlas.enemy_one_eye[0][0].getRegionHeight()
        ));
        enemy.addComponent(new RenderLayer(80));
        enemy.addComponent(new AddChild(new AddChild.Children(Armor.ArmorKind.WEAPON_ENEMY_1, -33, 0, def.getLevel(), def.getID())));
        enemy.addComponent(new Health((int) (G.levelVaules.i(U.KI_ENEMY_HP[def.getLevel()][def.getID()]) * levelShared.getPercentMoveHPAndDamage())) );
        enemy.addComponent(new DataGift(def.getTypleItem(), G.levelVaules.i(U.KI_ENEMY_EGG[def.getLevel()][def.getID()]), G.levelVaules.i(U.KI_ENEMY_EXP[def.getLevel()][def.getID()])));
        enemy.addComponent(new Immortal(Immortal.IMM_ENEMY));
        enemy.addComponent(new Bullet((int) (G.levelVaules.i(U.KI_ENEMY_DAMGE[def.getLevel()][def.getID()]) * levelShared.getPercentMoveHPAndDamage())));
        // Adding AIMove after Bullet here has no effect on the result, because the world only
        // reads the components at addToWorld.
        enemy.addComponent(new AIMove(AIMove.MOVE.UP_DOWN));
        enemy.addToWorld();
    }

    /**
     * sinh ra enemy tu dong chuyen dong len xuong
     *
     */
    private void aliveEnemyEye4(Def def) {
        Entity enemy = world.createEntity();
        enemy.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));
        //so luong hinh anh
        Visual visual = new Visual();
        visual.setFlipX(def.isMoveRight());
        visual.animator(atlas.enemy_one_eye[2], 0)
                .addSequence(0, new int[]{0, 1, 2, 3, 4})
                .helperPlayIdle(0.4f);
        enemy.addComponent(visual);

        //mui nhon
        enemy.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.ENEMY));
        enemy.addComponent(new Side(def.getSide(), def));


        enemy.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY()).setSpeed(350 * G.levelVaules.f(U.KF_ENEMY_PERCENT_SPEED[def.getLevel()][def.getID()])));
        enemy.addComponent(new Collision(
                atlas.enemy_one_eye[2][0].getRegionWidth() / 2,
                atlas.enemy_one_eye[2][0].getRegionWidth(),
                atlas.enemy_one_eye[2][0].getRegionHeight()
        ));
        enemy.addComponent(new RenderLayer(80));
        enemy.addComponent(new AddChild(new AddChild.Children(Armor.ArmorKind.WEAPON_ENEMY_1, -33, 0, def.getLevel(), def.getID())));
        enemy.addComponent(new Health((int) (G.levelVaules.i(U.KI_ENEMY_HP[def.getLevel()][def.getID()]) * levelShared.getPercentMoveHPAndDamage())) );
        enemy.addComponent(new DataGift(def.getTypleItem(), G.levelVaules.i(U.KI_ENEMY_EGG[def.getLevel()][def.getID()]), G.levelVaules.i(U.KI_ENEMY_EXP[def.getLevel()][def.getID()])));
        enemy.addComponent(new Immortal(Immortal.IMM_ENEMY));
        enemy.addComponent(new Bullet( (int) (G.levelVaules.i(U.KI_ENEMY_DAMGE[def.getLevel()][def.getID()]) * levelShared.getPercentMoveHPAndDamage()) ));
        // TOP_BOTTOM movement is what separates Eye4 from Eye3 and Eye6 apart from the sprite row.
        enemy.addComponent(new AIMove(AIMove.MOVE.TOP_BOTTOM));
        enemy.addToWorld();
    }

    /**
     * sinh ra enemy tu dong chuyen dong len xuong
     *
     */
    private void aliveEnemyEye5(Def def) {
        Entity enemy = world.createEntity();
        enemy.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));
        //so luong hinh anh
        Visual visual = new Visual();
        visual.setFlipX(def.isMoveRight());
        visual.animator(atlas.enemy_one_eye[1], 0)
                .addSequence(0, new int[]{0, 1, 2, 3, 4})
                .helperPlayIdle(0.4f);
        enemy.addComponent(visual);

        //mui nhon
        enemy.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.ENEMY));
        enemy.addComponent(new Side(def.getSide(), def));


        enemy.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY()).setSpeed(350 * G.levelVaules.f(U.KF_ENEMY_PERCENT_SPEED[def.getLevel()][def.getID()])));
        enemy.addComponent(new Collision(
                atlas.enemy_one_eye[1][0].getRegionWidth() / 2,
                atlas.enemy_one_eye[1][0].getRegionWidth(),
                atlas.enemy_one_eye[1][0].getRegionHeight()
        ));
        enemy.addComponent(new RenderLayer(80));
        enemy.addComponent(new AddChild(new AddChild.Children(Armor.ArmorKind.WEAPON_ENEMY_1, -33, 0, def.getLevel(), def.getID())));
        enemy.addComponent(new Health((int) (G.levelVaules.i(U.KI_ENEMY_HP[def.getLevel()][def.getID()]) * levelShared.getPercentMoveHPAndDamage()) ));
        enemy.addComponent(new DataGift(def.getTypleItem(), G.levelVaules.i(U.KI_ENEMY_EGG[def.getLevel()][def.getID()]),  G.levelVaules.i(U.KI_ENEMY_EXP[def.getLevel()][def.getID()])));
        enemy.addComponent(new Immortal(Immortal.IMM_ENEMY));
        // Same as Eye6 apart from the sprite row and the added setHeigh(100).
        enemy.addComponent(new AIMove(AIMove.MOVE.UP_DOWN).setVelocity(new Vector2(0.2f, 0.2f)).setHeigh(100));
        enemy.addComponent(new Bullet( (int) (G.levelVaules.i(U.KI_ENEMY_DAMGE[def.getLevel()][def.getID()]) * levelShared.getPercentMoveHPAndDamage()) ));
        enemy.addToWorld();

    }

    /**
     * sinh ra enemy tu dong chuyen dong len xuong
     *
     */
    private void aliveEnemyEye6(Def def) {
        Entity enemy = world.createEntity();
        enemy.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));
        //so luong hinh anh
        Visual visual = new Visual();
        visual.setFlipX(def.isMoveRight());
        visual.animator(atlas.enemy_one_eye[0], 0)
                .addSequence(0, new int[]{0, 1, 2, 3, 4})
                .helperPlayIdle(0.4f);
        enemy.addComponent(visual);

        //mui nhon
        enemy.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.ENEMY));
        enemy.addComponent(new Side(def.getSide(), def));


        enemy.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY()).setSpeed(350 * G.levelVaules.f(U.KF_ENEMY_PERCENT_SPEED[def.getLevel()][def.getID()])));
        enemy.addComponent(new Collision(
                atlas.enemy_one_eye[0][0].getRegionWidth() / 2,
                atlas.enemy_one_eye[0][0].getRegionWidth(),
                atlas.enemy_one_eye[0][0].getRegionHeight()
        ));
        enemy.addComponent(new RenderLayer(80));
        enemy.addComponent(new AddChild(new AddChild.Children(Armor.ArmorKind.WEAPON_ENEMY_1, -33, 0, def.getLevel(), def.getID())));
        enemy.addComponent(new Health((int) (G.levelVaules.i(U.KI_ENEMY_HP[def.getLevel()][def.getID()]) * levelShared.getPercentMoveHPAndDamage()) ));
        enemy.addComponent(new DataGift(def.getTypleItem(), G.levelVaules.i(U.KI_ENEMY_EGG[def.getLevel()][def.getID()]),  G.levelVaules.i(U.KI_ENEMY_EXP[def.getLevel()][def.getID()])));
        enemy.addComponent(new Immortal(Immortal.IMM_ENEMY));
        // Differs from Eye3 only by the explicit 0.2, 0.2 AIMove velocity.
        enemy.addComponent(new AIMove(AIMove.MOVE.UP_DOWN).setVelocity(new Vector2(0.2f, 0.2f)));
        enemy.addComponent(new Bullet((int) (G.levelVaules.i(U.KI_ENEMY_DAMGE[def.getLevel()][def.getID()]) * levelShared.getPercentMoveHPAndDamage())));


        enemy.addToWorld();


    }

    /**
     * sinh ra enemy tu dong chuyen dong
     *
     */
    private void aliveEnemyEye7(Def def) {
        Entity enemy = world.createEntity();
        enemy.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y).setMassForce(10, 20));
        //so luong hinh anh
        Visual visual = new Visual();
        visual.setFlipX(def.isMoveRight());
        visual.animator(atlas.enemy_one_eye[0], 0)
                .addSequence(0, new int[]{0, 1, 2, 3, 4})
                .helperPlayIdle(0.4f);
        enemy.addComponent(visual);

        //mui nhon
        enemy.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.ENEMY));
        enemy.addComponent(new Side(def.getSide(), def));


        enemy.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY()).setSpeed(350 * G.levelVaules.f(U.KF_ENEMY_PERCENT_SPEED[def.getLevel()][def.getID()])));
        enemy.addComponent(new Collision(
                atlas.enemy_one_eye[0][0].getRegionWidth() / 2,
                atlas.enemy_one_eye[0][0].getRegionWidth(),
                atlas.enemy_one_eye[0][0].getRegionHeight()
        ));
        enemy.addComponent(new RenderLayer(80));
        enemy.addComponent(new AddChild(new AddChild.Children(Armor.ArmorKind.WEAPON_ENEMY_1, -33, 0, def.getLevel(), def.getID())));
        enemy.addComponent(new Health((int) (G.levelVaules.i(U.KI_ENEMY_HP[def.getLevel()][def.getID()]) * levelShared.getPercentMoveHPAndDamage())));
        enemy.addComponent(new DataGift(def.getTypleItem(), G.levelVaules.i(U.KI_ENEMY_EGG[def.getLevel()][def.getID()]),  G.levelVaules.i(U.KI_ENEMY_EXP[def.getLevel()][def.getID()])));
        enemy.addComponent(new Immortal(Immortal.IMM_ENEMY));
        // TANG movement, with the same mass/force as Eye1.
        enemy.addComponent(new AIMove(AIMove.MOVE.TANG));
        enemy.addComponent(new Bullet((int) (G.levelVaules.i(U.KI_ENEMY_DAMGE[def.getLevel()][def.getID()]) * levelShared.getPercentMoveHPAndDamage())));
        enemy.addToWorld();


    }

    /**
     * sinh ra enemy tu dong chuyen dong len xuong
     *
     */
    private void aliveEnemyEye8(Def def) {
        Entity enemy = world.createEntity();
        enemy.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y).setMassForce(10, 20));
        //so luong hinh anh
        Visual visual = new Visual();
        visual.setFlipX(def.isMoveRight());
        visual.animator(atlas.enemy_one_eye[2], 0)
                .addSequence(0, new int[]{0, 1, 2, 3, 4})
                .helperPlayIdle(0.4f);
        enemy.addComponent(visual);

        //mui nhon
        enemy.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.ENEMY));
        enemy.addComponent(new Side(def.getSide(), def));


        enemy.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY()).setSpeed(350 * G.levelVaules.f(U.KF_ENEMY_PERCENT_SPEED[def.getLevel()][def.getID()])));
        enemy.addComponent(new Collision(
                atlas.enemy_one_eye[2][0].getRegionWidth() / 2,
                atlas.enemy_one_eye[2][0].getRegionWidth(),
                atlas.enemy_one_eye[2][0].getRegionHeight()
        ));
        enemy.addComponent(new RenderLayer(80));
        enemy.addComponent(new AddChild(new AddChild.Children(Armor.ArmorKind.WEAPON_ENEMY_1, -33, 0, def.getLevel(), def.getID())));
        enemy.addComponent(new Health((int) (G.levelVaules.i(U.KI_ENEMY_HP[def.getLevel()][def.getID()]) * levelShared.getPercentMoveHPAndDamage()) ));
        enemy.addComponent(new DataGift(def.getTypleItem(), G.levelVaules.i(U.KI_ENEMY_EGG[def.getLevel()][def.getID()]),  G.levelVaules.i(U.KI_ENEMY_EXP[def.getLevel()][def.getID()])));
        enemy.addComponent(new Immortal(Immortal.IMM_ENEMY));
        // MOVE_HAFE_UP_DOWN movement on sprite row 2, with mass/force 10, 20.
        enemy.addComponent(new AIMove(AIMove.MOVE.MOVE_HAFE_UP_DOWN));
        enemy.addComponent(new Bullet((int) (G.levelVaules.i(U.KI_ENEMY_DAMGE[def.getLevel()][def.getID()]) * levelShared.getPercentMoveHPAndDamage())));
        enemy.addToWorld();



    }

    /**
     * sinh ra enemy tu dong chuyen dong
     *
     */
    private void aliveEnemyEye9(Def def) {
        Entity enemy = world.createEntity();
        enemy.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y).setMassForce(5, 10));
        //so luong hinh anh
        Visual visual = new Visual();
        visual.setFlipX(def.isMoveRight());
        visual.animator(atlas.enemy_one_eye[2], 0)
                .addSequence(0, new int[]{0, 1, 2, 3, 4})
                .helperPlayIdle(0.4f);
        enemy.addComponent(visual);

        //mui nhon
        enemy.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.ENEMY));
        enemy.addComponent(new Side(def.getSide(), def));


        enemy.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY()).setSpeed(350 * G.levelVaules.f(U.KF_ENEMY_PERCENT_SPEED[def.getLevel()][def.getID()])));
        enemy.addComponent(new Collision(
                atlas.enemy_one_eye[2][0].getRegionWidth() / 2,
                atlas.enemy_one_eye[2][0].getRegionWidth(),
                atlas.enemy_one_eye[2][0].getRegionHeight()
        ));
        enemy.addComponent(new RenderLayer(80));
        enemy.addComponent(new AddChild(new AddChild.Children(Armor.ArmorKind.WEAPON_EYE_MISLE, -33, 0, def.getLevel(), def.getID())));
        enemy.addComponent(new Health((int) (G.levelVaules.i(U.KI_ENEMY_HP[def.getLevel()][def.getID()]) * levelShared.getPercentMoveHPAndDamage())) );
        enemy.addComponent(new DataGift(def.getTypleItem(), G.levelVaules.i(U.KI_ENEMY_EGG[def.getLevel()][def.getID()]),  G.levelVaules.i(U.KI_ENEMY_EXP[def.getLevel()][def.getID()])));
        enemy.addComponent(new Immortal(Immortal.IMM_ENEMY));
        // RANDOM_AXIS movement with the lighter mass/force of 5, 10 and the eye missile weapon.
        enemy.addComponent(new AIMove(AIMove.MOVE.RANDOM_AXIS));
        enemy.addComponent(new Bullet(( int) (G.levelVaules.i(U.KI_ENEMY_DAMGE[def.getLevel()][def.getID()]) * levelShared.getPercentMoveHPAndDamage() ) ));



        enemy.addToWorld();

    }

}
