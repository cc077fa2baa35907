package com.altero.group.angrydragon.specific;

import com.artemis.Entity;
import com.artemis.World;
import com.altero.group.angrydragon.components.AIMove;
import com.altero.group.angrydragon.components.AIMoveAction;
import com.altero.group.angrydragon.components.AddChild;
import com.altero.group.angrydragon.components.Armor;
import com.altero.group.angrydragon.components.Bullet;
import com.altero.group.angrydragon.components.Collision;
import com.altero.group.angrydragon.components.DataGift;
import com.altero.group.angrydragon.components.Expire;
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

public class EntityFactory {

    /**
     * Every factory method dereferences world, atlas or levelShared. All three must be set before
     * any method is called.
     */
    private World world = null;

    private R.GameAtlas atlas = null;

    private LevelShare levelShared;


    private void aliveEnemy4(Def def) {
        int id = def.getID() ;

        Entity e = world.createEntity();
        e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));

        Visual visual = new Visual();
        visual.setFlipX(def.isMoveRight());

        visual.animator(atlas.enemy4, 0)
                .addSequence(0, what("idle",0,1,2,3,4))
                .addSequence(4, what("move",0,1,2,3,4))
                .addSequence(5, what("dead",0,1,2,3,4))
                .helperPlayIdle(0.4f);
        e.addComponent(visual);
        e.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.ENEMY));
        e.addComponent(new Side(def.getSide(), def));
        e.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY())
                .setSpeed(500.0f * G.levelVaules.f(U.KF_ENEMY_PERCENT_SPEED[def.getLevel()][id])));
        e.addComponent(new Collision(atlas.enemy4[0].getRegionWidth() / 2,  atlas.enemy4[0].getRegionWidth(),  atlas.enemy4[0].getRegionHeight()));
        e.addComponent(new RenderLayer(80));
        // The table HP is scaled by the level's percent and then truncated by the int cast. A
        // table value of 100 at 1.25 gives 125; at 0.333 it gives 33. A factor near zero can give
        // 0 HP.
        e.addComponent(new Health((int) ((float)G.levelVaules.i(U.KI_ENEMY_HP[def.getLevel()][id])
                * levelShared.getPercentMoveHPAndDamage())));
        e.addComponent(new DataGift(def.getTypleItem(), G.levelVaules.i(U.KI_ENEMY_EGG[def.getLevel()][id]),
                G.levelVaules.i(U.KI_ENEMY_EXP[def.getLevel()][id])));
        e.addComponent(new Immortal(Immortal.IMM_ENEMY));
        e.addComponent(new AIMoveAction(AIMoveAction.CONTROL.IDLE).setTimeIdle(0));
        e.addComponent(new Bullet((int) ((float)G.levelVaules.i(U.KI_ENEMY_DAMGE[def.getLevel()][id]) * levelShared.getPercentMoveHPAndDamage()) ));
        // Components are all added before addToWorld, so the entity enters the world with its full
        // set.
        e.addToWorld();
    }

    private void aliveTranformItem(Def def) {
        int id = def.getID() ;

        Entity e = world.createEntity();
        e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));

        Visual visual = new Visual();
        visual.setFlipX(def.isMoveRight());

        visual.animator(atlas.enemyTranformItem, 0)
                .addSequence(0, what("idle",0,1,2,3))
                .helperPlayIdle(0.4f);
        e.addComponent(visual);
        e.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.ENEMY));
        e.addComponent(new Side(def.getSide(), def));
        e.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY())
                .setSpeed(150.0f * G.levelVaules.f(U.KF_ENEMY_PERCENT_SPEED[def.getLevel()][id])));
        e.addComponent(new Collision(atlas.enemyTranformItem[0].getRegionWidth() / 2,  atlas.enemyTranformItem[0].getRegionWidth(),  atlas.enemyTranformItem[0].getRegionHeight()));
        e.addComponent(new RenderLayer(80));
        // Health here is a fixed 10 and is not scaled by level. The gift carries def's gold number
        // and 0 experience.
        e.addComponent(new Health(10));
        e.addComponent(new Immortal(Immortal.IMM_ENEMY));
        e.addComponent(new DataGift(def.getTypleItem(), def.getGoldNumber(), 0 ));
        // This item moves straight forward, unlike enemy4, which starts idle with no idle time.
        e.addComponent(new AIMove(AIMove.MOVE.FORWARD));
        e.addToWorld();

    }


    private Entity aliveWeaponEnemy2(Entity parent_, Def def_){
        int id = def_.getID() ;

        Entity e = world.createEntity();
        e.addComponent(new Transform(def_.getPostionInit().x,def_.getPostionInit().y));
        // Damage gets the same level scaling and truncation as enemy HP. The second argument comes
        // from the same [level][id] cell of the pending-time table.
        e.addComponent(new Weapon((int) ((float)G.levelVaules.i(U.KI_ENEMY_DAMGE[def_.getLevel()][id])
                * levelShared.getPercentMoveHPAndDamage()), G.levelVaules.f(U.KF_ENEMY_TIME_PENDING[def_.getLevel()][id])));

        Visual visual = new Visual();
        e.addComponent(visual);
        e.addComponent(new Side(def_.getSide(), def_));

        e.addComponent(new Velocity(def_.getSpeedX(), def_.getSpeedY()));
        e.addComponent(new Armor(def_.getAmorKind(), Armor.ArmorKindSide.WEAPON_ENEMY));
        // Weapons use a fixed 20 by 20 collision box with no offset argument.
        e.addComponent(new Collision(20, 20));
        // The weapon is bound to parent_ and stores def's initial position alongside it.
        e.addComponent(new ParentComponent(parent_, def_.getPostionInit().x, def_.getPostionInit().y));
        e.addToWorld();
        return e;
    }


    private Entity aliveBulletEnemy2(Def def, Weapon weapon_){
        Entity e = world.createEntity();
        e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));

        Visual visual = new Visual();
        visual.setFlipX(def.isMoveRight());

        visual.animator(atlas.bulletEnemy2, 0)
                .addSequence(0, what("idle", 0,1))
                .helperPlayIdle(0.1f);
        e.addComponent(visual);

        e.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.BULLET_ENEMY));
        e.addComponent(new Side(def.getSide(), def));
        e.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY())
                .setSpeed(300.0f));
        e.addComponent(new Collision(atlas.bulletEnemy2[0].getRegionWidth() / 2,  atlas.bulletEnemy2[0].getRegionWidth(),  atlas.bulletEnemy2[0].getRegionHeight()));
        e.addComponent(new RenderLayer(150));

        // The bullet copies the weapon's damage, so the level scaling is applied once, when the
        // weapon is built, and not again here.
        e.addComponent(new Bullet( weapon_.getDamage()));

        e.addToWorld();
        return e;
    }

    private Entity aliveWeaponEnemy3(Entity parent_, Def def_){
        int id = def_.getID() ;

        Entity e = world.createEntity();
        e.addComponent(new Transform(def_.getPostionInit().x,def_.getPostionInit().y));
        e.addComponent(new Weapon((int) ((float)G.levelVaules.i(U.KI_ENEMY_DAMGE[def_.getLevel()][id])
                * levelShared.getPercentMoveHPAndDamage()), G.levelVaules.f(U.KF_ENEMY_TIME_PENDING[def_.getLevel()][id]))
                .setMaxBullesOneShot((short) 1, 0f));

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

    private Entity aliveBulletEnemy3(Def def, Weapon weapon_){
        Entity e = world.createEntity();
        e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));

        Visual visual = new Visual();
        visual.setFlipX(def.isMoveRight());

        visual.animator(atlas.bulletEnemy3, 0)
                .addSequence(0, what("idle", 0,1))
                .helperPlayIdle(0.1f);
        e.addComponent(visual);

        e.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.BULLET_ENEMY));
        e.addComponent(new Side(def.getSide(), def));
        e.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY())
                .setSpeed(300.0f));
        e.addComponent(new Collision(atlas.bulletEnemy3[0].getRegionWidth() / 2,  atlas.bulletEnemy3[0].getRegionWidth(),  atlas.bulletEnemy3[0].getRegionHeight()));
        e.addComponent(new RenderLayer(150));

        e.addComponent(new Bullet( weapon_.getDamage()));

        e.addToWorld();
        return e;
    }

    private Entity aliveWeaponEnemy5(Entity parent_, Def def_){
        int id = def_.getID() ;

        Entity e = world.createEntity();
        e.addComponent(new Transform(def_.getPostionInit().x,def_.getPostionInit().y));
        e.addComponent(new Weapon((int) ((float)G.levelVaules.i(U.KI_ENEMY_DAMGE[def_.getLevel()][id])
                * levelShared.getPercentMoveHPAndDamage()), G.levelVaules.f(U.KF_ENEMY_TIME_PENDING[def_.getLevel()][id]))
                .setMaxBullesOneShot((short) 1, 0f));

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

    private Entity aliveBulletEnemy5(Def def, Weapon weapon_){
        Entity e = world.createEntity();
        e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));

        Visual visual = new Visual();
        visual.setFlipX(def.isMoveRight());

        visual.animator(atlas.bulletEnemy5, 0)
                .addSequence(0, what("idle", 0,1))
                .helperPlayIdle(0.1f);
        e.addComponent(visual);

        e.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.BULLET_ENEMY));
        e.addComponent(new Side(def.getSide(), def));
        e.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY())
                .setSpeed(500.0f));
        e.addComponent(new Collision(atlas.bulletEnemy5[0].getRegionWidth() / 2,  atlas.bulletEnemy5[0].getRegionWidth(),  atlas.bulletEnemy5[0].getRegionHeight()));
        e.addComponent(new RenderLayer(150));

        e.addComponent(new Bullet( weapon_.getDamage()));

        e.addToWorld();
        return e;
    }


    private Entity aliveItem(Def def,boolean randon){
        // Without randon the item always drifts with direction (-1, -0.4). With randon, nextFloat
        // gives sy in [0, 1) and sx in [-1, 1). For example, a draw of 0.25 gives sx = -0.5.
        float sx = -1, sy = -0.4f;
        if (randon) {
            sy = G.rand.nextFloat();
            sx = G.rand.nextFloat()*2 -1;
        }
        Entity e = world.createEntity();
        e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y).setMassForce(5, 10));

        // getTypleItem() indexes iconItem here and in the collision size below, so it must be a
        // valid index into that array.
        Visual visual = new Visual(atlas.iconItem[def.getTypleItem()]);
        visual.setFlipX(def.isMoveRight());

        e.addComponent(visual);

        e.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.DECORATION));
        e.addComponent(new Side(def.getSide(), def));
        // When G.stopupdatebg is set, only the horizontal part is zeroed; the vertical drift
        // stays.
        e.addComponent(new Velocity(G.stopupdatebg? 0 : sx, sy)
                .setSpeed(135.0f));

        e.addComponent(new Collision(atlas.iconItem[def.getTypleItem()].getRegionWidth() / 2,  atlas.iconItem[def.getTypleItem()].getRegionWidth(),  atlas.iconItem[def.getTypleItem()].getRegionHeight()));
        e.addComponent(new RenderLayer(120));
        // The child entry carries the item type as its last argument.
        e.addComponent(new AddChild(new AddChild.Children(Armor.ArmorKind.COMPONENT, 0, 0, 0, def.getTypleItem() ) ));
        e.addComponent(new Expire(10.f));
        e.addToWorld();
        return e;
    }


    private Entity aliveAffectItem(Entity parent_, Def def){
        Entity e = world.createEntity();
        e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));

        Visual visual = new Visual();
        visual.setFlipX(def.isMoveRight());

        visual.animator(atlas.affectItem, 0)
                .addSequence(0, what("idle", 0, def.getID()==5? 2: (def.getID()==1? 3: 1) ))
                .helperPlayIdle(0.5f);
        e.addComponent(visual);


        e.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.DECORATION));
        e.addComponent(new Side(U.DECORATION, def));
        e.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY()));

        e.addComponent(new Collision(atlas.affectItem[0].getRegionWidth() / 2,  atlas.affectItem[0].getRegionWidth(),  atlas.affectItem[0].getRegionHeight()));
        e.addComponent(new RenderLayer(119));

        e.addComponent(new ParentComponent(parent_, def.getPostionInit().x, def.getPostionInit().y));
        e.addToWorld();
        return e;
    }

    private Entity aliveSheildProtected(Entity parent_, Def def){
        Entity e = world.createEntity();
        e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));

        Visual visual = new Visual(atlas.shild_proteced[1]);
        visual.setFlipX(def.isMoveRight());

        e.addComponent(visual);

        e.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.PLAYER));
        e.addComponent(new Side(U.PLAYER, def));
        e.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY()));

        // The collision box is scaled by the visual's scale before the int cast. A 100-pixel width
        // at scale 1.5 gives width 150 and a first argument of 75.
        e.addComponent(new Collision((int)((float)atlas.shild_proteced[0].getRegionWidth()* visual.getScaleX()) / 2,
                (int)((float)atlas.shild_proteced[0].getRegionWidth()*visual.getScaleX()),  (int)((float)atlas.shild_proteced[0].getRegionHeight()*visual.getScaleY())));
        e.addComponent(new RenderLayer(119));

        e.addComponent(new ParentComponent( parent_, def.getPostionInit().x, def.getPostionInit().y));
        // The shield adds a SHIELD_CIRLE child entry to its own entity.
        e.addComponent(new AddChild(new AddChild.Children(Armor.ArmorKind.SHIELD_CIRLE) ));
        e.addComponent(new Expire(10.f));
        e.addToWorld();
        return e;
    }


    private Entity aliveSheildEffCirleProtected(Entity parent_, Def def){
        Entity e = world.createEntity();
        e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));
        Visual visual = new Visual(atlas.shild_proteced[0]);
        e.addComponent(visual);


        e.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.PLAYER));
        e.addComponent(new Side(U.PLAYER, def));
        e.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY()));

        e.addComponent(new Collision((int)((float)atlas.shild_proteced[0].getRegionWidth()* visual.getScaleX()) / 2,  (int)((float)atlas.shild_proteced[0].getRegionWidth()* visual.getScaleX()),  (int)((float)atlas.shild_proteced[0].getRegionHeight()*visual.getScaleY())));
        e.addComponent(new RenderLayer(120));

        e.addComponent(new ParentComponent(parent_, def.getPostionInit().x, def.getPostionInit().y));
        e.addToWorld();
        return e;
    }


    private Entity aliveCrater(Def def){
        Entity e = world.createEntity();
        // The crater is drawn 50 units below def's initial y.
        e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y - 50));
        // A crater variant is picked at random from the row for def.getLevel(). nextInt throws if
        // that row is empty.
        Visual visual = new Visual(atlas.crater[def.getLevel()][G.rand.nextInt(atlas.crater[def.getLevel()].length)]);
        e.addComponent(visual);

        e.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.DECORATION));
        e.addComponent(new Side(U.DECORATION, def));
        e.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY())
                .setSpeed(150.0f));

        // The crater's collision size comes from affectItem[0], not from the crater region it
        // shows.
        e.addComponent(new Collision((int)((float)atlas.affectItem[0].getRegionWidth() * visual.getScaleX()) / 2,
                (int)((float)atlas.affectItem[0].getRegionWidth()*visual.getScaleX()),  (int)((float)atlas.affectItem[0].getRegionHeight()*visual.getScaleY())));
        // Layer 0 is the lowest of the layers used in this class.
        e.addComponent(new RenderLayer(0));
        e.addToWorld();
        return e;
    }

    private Entity aliveArlertBoss( Def def){
        Entity e = world.createEntity();

        // place the alert at the screen edge the boss comes in from
        float x = atlas.affectItem[0].getRegionWidth()/2, y = atlas.affectItem[0].getRegionHeight()/2;

        // The alert sits on the edge the boss enters from. The default is the bottom-left corner,
        // inset by half the alert sprite. Moving right keeps the left inset and takes y from def.
        // Moving left moves x to 960 minus half the width; for a 64-pixel sprite, x = 928. With no
        // horizontal speed, the else branch handles vertical entry. If both speeds are zero, it
        // also falls to the top-edge case.
        if ( def.getSpeedX() != 0){
            if ( def.getSpeedX() >0){
                y = def.getPostionInit().y;
            }else {
                x = 960 - atlas.affectItem[0].getRegionWidth()/2;
                y = def.getPostionInit().y;
            }
        }else {
            if ( def.getSpeedY() > 0){
                x = def.getPostionInit().x;
            }else{
                x = def.getPostionInit().x;
                y = 640 - atlas.affectItem[0].getRegionHeight()/2;
            }
        }

        e.addComponent(new Transform(x, y));
        Visual visual = new Visual();
        visual.animator(atlas.alertBoss, 0)
                .addSequence(0, what("idle", 0,1))
                .helperPlayIdle(0.5f);
        e.addComponent(visual);

        e.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.DECORATION));
        e.addComponent(new Side(U.DECORATION, def));
        // The direction is copied from def, but the speed is set to 0.
        e.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY())
                .setSpeed(0));

        e.addComponent(new Collision((int)((float)atlas.affectItem[0].getRegionWidth() * visual.getScaleX()) / 2,
                (int)((float)atlas.affectItem[0].getRegionWidth()*visual.getScaleX()),  (int)((float)atlas.affectItem[0].getRegionHeight()*visual.getScaleY())));
        e.addComponent(new RenderLayer(200));
        // The boss alert lasts 6; the plain alert below lasts 3.
        e.addComponent(new Expire(6));
        e.addToWorld();
        return e;
    }
    private Entity aliveArlert( Def def){
        Entity e = world.createEntity();

        // place the alert at the screen edge the entity comes in from, or at its position if it does not move
        float x = atlas.affectItem[0].getRegionWidth()/2, y = atlas.affectItem[0].getRegionHeight()/2;

        // Unlike the boss alert, a def with zero speed on both axes puts the alert at its own
        // initial position, not on an edge.
        if ( def.getSpeedX() != 0){
            if ( def.getSpeedX() >0){
                y = def.getPostionInit().y;
            }else {
                x = 960 - atlas.affectItem[0].getRegionWidth()/2;
                y = def.getPostionInit().y;
            }
        }else if ( def.getSpeedY() != 0){
            if ( def.getSpeedY() > 0){
                x = def.getPostionInit().x;
            }else{
                x = def.getPostionInit().x;
                y = 640 - atlas.affectItem[0].getRegionHeight()/2;
            }
        }else {
            x = def.getPostionInit().x;
            y = def.getPostionInit().y;
        }

        e.addComponent(new Transform(x, y));
        Visual visual = new Visual();
        visual.animator(atlas.alertBoss, 0)
                .addSequence(0, what("idle", 0,1))
                .helperPlayIdle(0.5f);
        e.addComponent(visual);

        e.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.DECORATION));
        e.addComponent(new Side(U.DECORATION, def));
        e.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY())
                .setSpeed(0));

        e.addComponent(new Collision((int)((float)atlas.affectItem[0].getRegionWidth() * visual.getScaleX()) / 2,
                (int)((float)atlas.affectItem[0].getRegionWidth()*visual.getScaleX()),  (int)((float)atlas.affectItem[0].getRegionHeight()*visual.getScaleY())));
        e.addComponent(new RenderLayer(200));
        e.addComponent(new Expire(3));
        e.addToWorld();
        return e;
    }


    public Entity aliveEffDestroyEnemy(Def def){
        Entity e = world.createEntity();
        e.addComponent(new Transform(def.getPostionInit().x,def.getPostionInit().y));
        Visual visual = new Visual();

        visual.animator(atlas.effDestroyEnemy, 0)
                .addSequence(3, what("idle", 0,1,2,3,4))
                .helperManualAim(0.5f);
        e.addComponent(visual);

        e.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.DECORATION));

        e.addComponent(new Side(U.DECORATION, def));
        // Both velocity parts drop to zero while G.stopupdatebg is set. The two ternaries are
        // written in opposite senses but act the same way.
        e.addComponent(new Velocity(G.stopupdatebg? 0 :def.getSpeedX(), !G.stopupdatebg? def.getSpeedY() : 0)
                .setSpeed(150.0f));
        // Zero size on every axis.
        e.addComponent(new Collision(0, 0,0));
        e.addComponent(new RenderLayer(0));
        e.addComponent(new Expire(10));
        e.addToWorld();
        // The enemy-death sound plays every time this effect is created, so callers should create
        // it once per death.
        levelShared.getUiGameScene().playSound(G.r.soundEnemyDie);
        return e;
    }


    // the name only labels an animation sequence at the call site
    private static int[] what(String name, int... values) {
        return values;
    }
}
