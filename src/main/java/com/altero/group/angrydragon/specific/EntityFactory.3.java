package com.altero.group.angrydragon.specific;

import com.artemis.Entity;
import com.artemis.World;
import com.altero.group.angrydragon.components.AIMove;
import com.altero.group.angrydragon.components.AddChild;
import com.altero.group.angrydragon.components.Armor;
import com.altero.group.angrydragon.components.Bullet;
import com.altero.group.angrydragon.components.Collision;
import com.altero.group.angrydragon.components.Effector;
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
 * Builds the player's pets, the weapons attached to them and to the player, and the bullets those
 * weapons fire. Each method adds all its components before calling addToWorld, because Artemis
 * registers an entity with its systems from the components it holds at that moment.
 */
public class EntityFactory {
    private World world = null;
    private R.GameAtlas atlas = null;
    private R.PlayerAtlas atlasPlayer = null;
    private int[] frameBulletEletric;

    /**
     * Creates pet one. It is Immortal, follows through AIMove, and carries an AddChild that spawns
     * its own weapon at the given level.
     */
    private void alivePet1(Def def) {
        Entity e = world.createEntity();
        e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));
        Visual visual = new Visual();
        visual.setFlipX(def.isMoveRight());
        visual.animator(atlasPlayer.charactor_pet[0], 0).addSequence(0, new int[]{0, 1, 2, 3, 4, 0}).helperPlayIdle(0.5f);
        e.addComponent(visual);
        // The armor side is ENEMY even though the Side component below is fixed to the player, so
        // the two fields are set separately.
        e.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.ENEMY));
        e.addComponent(new Side(U.PLAYER, def));
        // The child weapon kind and its two numbers differ per pet: (40, 0) here, (60, 0) for pet
        // two and (40, 10) for pet three. The pet's level is passed through so the weapon reads
        // the same level tables.
        e.addComponent(new AddChild(new AddChild.Children(Armor.ArmorKind.WEAPON_PET_ONE, 40, 0, def.getLevel())));
        e.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY()).setSpeed(250));
        // The first collision argument is half the frame width, so a 64-pixel-wide first frame
        // gives 32, 64 and the frame height.
        e.addComponent(new Collision(atlasPlayer.charactor_pet[0][0].getRegionWidth() / 2, atlasPlayer.charactor_pet[0][0].getRegionWidth(), atlasPlayer.charactor_pet[0][0].getRegionHeight()));
        e.addComponent(new RenderLayer(100));
        e.addComponent(new Immortal());
        e.addComponent(new AIMove(AIMove.MOVE.FOLLOW_MC_FOR_PET));
        e.addToWorld();
    }

    /**
     * Creates the weapon entity for pet one. It draws nothing itself, but an empty Visual is still
     * added.
     */
    private Entity aliveWeaponPet1(Entity parent, Def def) {
        Entity e = world.createEntity();
        e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));
        // Damage and firing delay are read by indexing level tables with def.getLevel(). A level
        // outside the table length throws ArrayIndexOutOfBoundsException.
        e.addComponent(new Weapon(G.levelVaules.i(U.KI_PET_RUPY_DAMGE[def.getLevel()]), G.levelVaules.f(U.KF_PET_RUPY_TIME_PENDING[def.getLevel()])));
        Visual visual = new Visual();
        e.addComponent(visual);
        // Weapons take their side from def, while every bullet below is always set to the player
        // side.
        e.addComponent(new Side(def.getSide(), def));
        e.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY()));
        e.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.WEAPON_PLAYER));
        e.addComponent(new Collision(20, 20));
        // Links the weapon to its parent, storing def's initial position alongside the parent
        // reference.
        e.addComponent(new ParentComponent(parent, def.getPostionInit().x, def.getPostionInit().y));
        e.addToWorld();
        return e;
    }

    /**
     * Creates one bullet from pet one's weapon.
     */
    private Entity aliveBulletPet1(Def def, Weapon weapon) {
        Entity e = world.createEntity();
        e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));
        Visual visual = new Visual();
        visual.setFlipX(def.isMoveRight());
        // The frame sequence ends on frame 0 again, so each pass finishes on the first frame.
        visual.animator(atlas.bullet_pet[0], 0).addSequence(0, new int[]{0, 1, 2, 0}).helperPlayIdle(0.2f);
        e.addComponent(visual);
        e.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.BULLET_PLAYER));
        e.addComponent(new Side(U.PLAYER, def));
        e.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY()).setSpeed(G.levelVaules.i(U.KI_PET_RUPY_SPEED[def.getLevel()])));
        e.addComponent(new Collision(atlas.bullet_pet[0][0].getRegionWidth(), atlas.bullet_pet[0][0].getRegionHeight()));
        e.addComponent(new RenderLayer(150));
        // Damage is read from the firing weapon when the bullet is created. Later changes to the
        // weapon do not reach bullets already created.
        e.addComponent(new Bullet(weapon.getDamage()));
        e.addToWorld();
        return e;
    }

    /**
     * Same setup as pet one, but with the second row of pet frames and the WEAPON_PET_TWO child.
     */
    private void alivePet2(Def def) {
        Entity e = world.createEntity();
        e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));
        Visual visual = new Visual();
        visual.setFlipX(def.isMoveRight());
        visual.animator(atlasPlayer.charactor_pet[1], 0).addSequence(0, new int[]{0, 1, 2, 3, 4, 0}).helperPlayIdle(0.5f);
        e.addComponent(visual);
        e.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.ENEMY));
        e.addComponent(new Side(U.PLAYER, def));
        e.addComponent(new AddChild(new AddChild.Children(Armor.ArmorKind.WEAPON_PET_TWO, 60, 0, def.getLevel())));
        e.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY()).setSpeed(250));
        e.addComponent(new Collision(atlasPlayer.charactor_pet[1][0].getRegionWidth() / 2, atlasPlayer.charactor_pet[1][0].getRegionWidth(), atlasPlayer.charactor_pet[0][0].getRegionHeight()));
        e.addComponent(new RenderLayer(100));
        e.addComponent(new Immortal());
        e.addComponent(new AIMove(AIMove.MOVE.FOLLOW_MC_FOR_PET));
        e.addToWorld();
    }

    private Entity aliveWeaponPet2(Entity parent, Def def) {
        Entity e = world.createEntity();
        e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));
        e.addComponent(new Weapon(G.levelVaules.i(U.KI_PET_DAKOTA_DAMGE[def.getLevel()]), G.levelVaules.f(U.KF_PET_DAKOTA_TIME_PENDING[def.getLevel()])));
        Visual visual = new Visual();
        e.addComponent(visual);
        e.addComponent(new Side(def.getSide(), def));
        e.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY()));
        e.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.WEAPON_PLAYER));
        e.addComponent(new Collision(20, 20));
        e.addComponent(new ParentComponent(parent, def.getPostionInit().x, def.getPostionInit().y));
        e.addToWorld();
        return e;
    }

    /**
     * Same setup as pet one's bullet, but with the second bullet row, a faster 0.1 frame time and
     * pet two's speed table.
     */
    private Entity aliveBulletPet2(Def def, Weapon weapon) {
        Entity e = world.createEntity();
        e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));
        Visual visual = new Visual();
        visual.setFlipX(def.isMoveRight());
        visual.animator(atlas.bullet_pet[1], 0).addSequence(0, new int[]{0, 1, 2, 0}).helperPlayIdle(0.1f);
        e.addComponent(visual);
        e.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.BULLET_PLAYER));
        e.addComponent(new Side(U.PLAYER, def));
        e.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY()).setSpeed(G.levelVaules.i(U.KI_PET_DAKOTA_SPEED[def.getLevel()])));
        e.addComponent(new Collision(atlas.bullet_pet[0][0].getRegionWidth(), atlas.bullet_pet[0][0].getRegionHeight()));
        e.addComponent(new RenderLayer(150));
        e.addComponent(new Bullet(weapon.getDamage()));
        e.addToWorld();
        return e;
    }

    /**
     * Pet three uses a longer sequence of eight frames that also ends on frame 0.
     */
    private void alivePet3(Def def) {
        Entity e = world.createEntity();
        e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));
        Visual visual = new Visual();
        visual.setFlipX(def.isMoveRight());
        visual.animator(atlasPlayer.charactor_pet[2], 0).addSequence(0, new int[]{0, 1, 2, 3, 4, 5, 6, 0}).helperPlayIdle(0.5f);
        e.addComponent(visual);
        e.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.ENEMY));
        e.addComponent(new Side(U.PLAYER, def));
        e.addComponent(new AddChild(new AddChild.Children(Armor.ArmorKind.WEAPON_PET_THREE, 40, 10, def.getLevel())));
        e.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY()).setSpeed(250));
        e.addComponent(new Collision(atlasPlayer.charactor_pet[2][0].getRegionWidth() / 2, atlasPlayer.charactor_pet[2][0].getRegionWidth(), atlasPlayer.charactor_pet[0][0].getRegionHeight()));
        e.addComponent(new RenderLayer(100));
        e.addComponent(new Immortal());
        e.addComponent(new AIMove(AIMove.MOVE.FOLLOW_MC_FOR_PET));
        e.addToWorld();
    }

    private Entity aliveWeaponPet3(Entity parent, Def def) {
        Entity e = world.createEntity();
        e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));
        e.addComponent(new Weapon(G.levelVaules.i(U.KI_PET_LOKI_DAMGE[def.getLevel()]), G.levelVaules.f(U.KF_PET_LOKI_TIME_PENDING[def.getLevel()])));
        Visual visual = new Visual();
        // Unlike the other pet weapons, this one has its own animator. It starts on frame 4 and
        // defines sequences 0 and 3.
        visual.animator(atlas.weapon_pet2, 4).addSequence(0, new int[]{4}).addSequence(3, new int[]{0, 0, 1, 2, 3, 4});
        e.addComponent(visual);
        e.addComponent(new Side(def.getSide(), def));
        e.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY()));
        e.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.WEAPON_PLAYER));
        e.addComponent(new Collision(20, 20));
        e.addComponent(new ParentComponent(parent, def.getPostionInit().x, def.getPostionInit().y));
        e.addToWorld();
        return e;
    }

    private Entity aliveBulletPet3(Def def, Weapon weapon) {
        Entity e = world.createEntity();
        e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));
        Visual visual = new Visual();
        visual.setFlipX(def.isMoveRight());
        // A single-frame sequence, so the bullet shows a static image.
        visual.animator(atlas.bullet_pet[2], 0).addSequence(0, new int[]{0}).helperPlayIdle(0.1f);
        e.addComponent(visual);
        e.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.BULLET_PLAYER));
        e.addComponent(new Side(U.PLAYER, def));
        e.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY()).setSpeed(G.levelVaules.i(U.KI_PET_LOKI_SPEED[def.getLevel()])));
        e.addComponent(new Collision(atlas.bullet_pet[2][0].getRegionWidth(), atlas.bullet_pet[2][0].getRegionHeight()));
        e.addComponent(new RenderLayer(150));
        e.addComponent(new Bullet(weapon.getDamage()));
        e.addToWorld();
        return e;
    }

    /**
     * The after-shot time is 0.1 only when def's armor kind equals Utils.getArmorKindGun(), and 0
     * otherwise.
     */
    private Entity aliveWeaponElectric(Entity parent, Def def) {
        Entity e = world.createEntity();
        e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));
        e.addComponent(new Weapon(G.levelVaules.i(U.KI_GUN_ELECTRICBALL_DAMGE[def.getLevel()]),
                G.levelVaules.f(U.KF_GUN_ELECTRICBALL_TIME_PENDING[def.getLevel()])).setTimeEffAffterShot(Utils.getArmorKindGun() == def.getAmorKind() ? 0.1f : 0f, 1));
        e.addComponent(new Side(def.getSide(), def));
        e.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY()));
        e.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.WEAPON_PLAYER));
        e.addComponent(new Collision(20, 20));
        e.addComponent(new ParentComponent(parent, def.getPostionInit().x, def.getPostionInit().y));
        e.addToWorld();
        return e;
    }

    private Entity aliveBulletElectric(Def def, Weapon weapon) {
        Entity e = world.createEntity();
        e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));
        Visual visual = new Visual();
        visual.setFlipX(def.isMoveRight());
        // frameBulletEletric must be assigned and non-empty before any electric bullet is made.
        // Its first element is both the start frame and the start of the sequence.
        visual.animator(atlas.bullet_electric, frameBulletEletric[0]).addSequence(0, frameBulletEletric).helperPlayIdle(0.1f);
        e.addComponent(visual);
        e.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.BULLET_PLAYER));
        e.addComponent(new Side(U.PLAYER, def));
        e.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY()).setSpeed(G.levelVaules.i(U.KF_GUN_ELECTRICBALL_SPEED[def.getLevel()])));
        e.addComponent(new Collision(atlas.bullet_electric[0].getRegionWidth(), atlas.bullet_electric[0].getRegionHeight()));
        e.addComponent(new RenderLayer(150));
        e.addComponent(new Bullet(weapon.getDamage()));
        e.addToWorld();
        return e;
    }


    /**
     * Same pattern as the electric weapon, but using the comet-ball damage, delay and after-shot
     * tables.
     */
    private Entity aliveWeaponTentacle(Entity parent, Def def) {
        Entity e = world.createEntity();
        e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));
        e.addComponent(new Weapon(G.levelVaules.i(U.KI_GUN_COMETBALL_DAMGE[def.getLevel()]),
                G.levelVaules.f(U.KF_GUN_COMETBALL_TIME_PENDING[def.getLevel()])).setTimeEffAffterShot(Utils.getArmorKindGun() == def.getAmorKind() ? 0.1f : 0f, 1));
        e.addComponent(new Side(def.getSide(), def));
        e.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY()));
        e.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.WEAPON_PLAYER));
        e.addComponent(new Collision(20, 20));
        e.addComponent(new ParentComponent(parent, def.getPostionInit().x, def.getPostionInit().y));
        e.addComponent(new Visual());
        e.addToWorld();
        return e;
    }

    private Entity aliveBulletTentacle(Def def, Weapon weapon) {
        Entity e = world.createEntity();
        e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));
        Visual visual = new Visual();
        visual.setFlipX(def.isMoveRight());
        visual.animator(atlas.bullet_tentacle, 0).addSequence(0, new int[]{0, 1, 2}).helperPlayIdle(0.3f);
        e.addComponent(visual);
        e.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.BULLET_PLAYER));
        e.addComponent(new Side(U.PLAYER, def));
        // The tentacle speed is read with f() rather than i().
        e.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY()).setSpeed(G.levelVaules.f(U.KF_GUN_COMETBALL_SPEED[def.getLevel()])));
        e.addComponent(new Collision(atlas.bullet_tentacle[0].getRegionWidth() / 2, atlas.bullet_tentacle[0].getRegionWidth(), atlas.bullet_tentacle[0].getRegionHeight()));
        e.addComponent(new RenderLayer(150));
        // The tentacle bullet has a 0.3 time delay. The sin and cos bullets use setTimeMove
        // instead.
        e.addComponent(new Bullet(weapon.getDamage()).setTimeDelay(0.3f));
        // The Effector receives the entity itself and is attached before addToWorld, so the effect
        // exists from the bullet's first update.
        e.addComponent(new Effector(e, "e_bullet_tentacle"));
        e.addToWorld();
        return e;
    }

    /**
     * Shares the twisted-ball tables with both sin and cos bullets.
     */
    private Entity aliveWeaponSinCos(Entity parent, Def def) {
        Entity e = world.createEntity();
        e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));
        e.addComponent(new Weapon(G.levelVaules.i(U.KI_GUN_TWISTEDBALL_DAMGE[def.getLevel()]),
                G.levelVaules.f(U.KF_GUN_TWISTEDBALL_TIME_PENDING[def.getLevel()])).setTimeEffAffterShot(Utils.getArmorKindGun() == def.getAmorKind() ? 0.1f : 0f, 1));
        e.addComponent(new Side(def.getSide(), def));
        e.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY()));
        e.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.WEAPON_PLAYER));
        e.addComponent(new Collision(20, 20));
        e.addComponent(new ParentComponent(parent, def.getPostionInit().x, def.getPostionInit().y));
        e.addComponent(new Visual());
        e.addToWorld();
        return e;
    }


    /**
     * The sin and cos bullets are identical except for the flag passed to MoveSinComponent.
     * Changes to one should normally be mirrored in the other.
     */
    private Entity aliveBulletSin(Def def, Weapon weapon) {
        Entity e = world.createEntity();
        // The mass-force values (10, 50) are the same for both sin and cos bullets.
        e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y).setMassForce(10, 50));
        Visual visual = new Visual();
        visual.setFlipX(def.isMoveRight());
        visual.animator(atlas.bullet_sincos, 0).addSequence(0, new int[]{0, 1, 2}).helperPlayIdle(0.4f);
        e.addComponent(visual);
        e.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.BULLET_PLAYER));
        e.addComponent(new Side(U.PLAYER, def));
        e.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY()).setSpeed(G.levelVaules.f(U.KF_GUN_TWISTEDBALL_SPEED[def.getLevel()])));
        e.addComponent(new Collision(atlas.bullet_sincos[0].getRegionWidth() / 2, atlas.bullet_sincos[0].getRegionWidth(), atlas.bullet_sincos[0].getRegionHeight()));
        e.addComponent(new RenderLayer(150));
        e.addComponent(new Bullet(weapon.getDamage()).setTimeMove(0.2f));
        // true selects the sin variant. aliveBulletCos passes false.
        e.addComponent(new MoveSinComponent(true));
        e.addToWorld();
        return e;
    }

    private Entity aliveBulletCos(Def def, Weapon weapon) {
        Entity e = world.createEntity();
        e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y).setMassForce(10, 50));
        Visual visual = new Visual();
        visual.setFlipX(def.isMoveRight());
        visual.animator(atlas.bullet_sincos, 0).addSequence(0, new int[]{0, 1, 2}).helperPlayIdle(0.4f);
        e.addComponent(visual);
        e.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.BULLET_PLAYER));
        e.addComponent(new Side(U.PLAYER, def));
        e.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY()).setSpeed(G.levelVaules.f(U.KF_GUN_TWISTEDBALL_SPEED[def.getLevel()])));
        e.addComponent(new Collision(atlas.bullet_sincos[0].getRegionWidth() / 2, atlas.bullet_sincos[0].getRegionWidth(), atlas.bullet_sincos[0].getRegionHeight()));
        e.addComponent(new RenderLayer(150));
        e.addComponent(new Bullet(weapon.getDamage()).setTimeMove(0.2f));
        e.addComponent(new MoveSinComponent(false));
        e.addToWorld();
        return e;
    }

    /**
     * Unlike the level-based weapons, damage 100 and delay 0.7 are fixed, and each shot is capped
     * at one bullet with no spacing.
     */
    private Entity aliveWeaponSin(Entity parent, Def def) {
        Entity e = world.createEntity();
        e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));
        e.addComponent(new Weapon(100, 0.7f).setMaxBullesOneShot((short) 1, 0f));
        e.addComponent(new Side(def.getSide(), def));
        e.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY()));
        e.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.WEAPON_PLAYER));
        e.addComponent(new Collision(20, 20));
        e.addComponent(new ParentComponent(parent, def.getPostionInit().x, def.getPostionInit().y));
        e.addComponent(new Visual());
        e.addToWorld();
        return e;
    }


    /**
     * Identical to aliveWeaponSin. The sin/cos choice is made only on the bullet side.
     */
    private Entity aliveWeaponCos(Entity parent, Def def) {
        Entity e = world.createEntity();
        e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));
        e.addComponent(new Weapon(100, 0.7f).setMaxBullesOneShot((short) 1, 0f));
        e.addComponent(new Side(def.getSide(), def));
        e.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY()));
        e.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.WEAPON_PLAYER));
        e.addComponent(new Collision(20, 20));
        e.addComponent(new ParentComponent(parent, def.getPostionInit().x, def.getPostionInit().y));
        e.addComponent(new Visual());
        e.addToWorld();
        return e;
    }

}
