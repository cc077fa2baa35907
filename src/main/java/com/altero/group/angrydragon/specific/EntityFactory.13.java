package com.altero.group.angrydragon.specific;

import com.artemis.Entity;
import com.artemis.World;
import com.badlogic.gdx.math.MathUtils;
import com.altero.group.angrydragon.components.AddChild;
import com.altero.group.angrydragon.components.Armor;
import com.altero.group.angrydragon.components.Bullet;
import com.altero.group.angrydragon.components.Collision;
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
 * Builds game entities from a Def, choosing the builder by the ordinal of its Armor.ArmorKind.
 * Each builder adds all components first and calls addToWorld last, so the entity is matched to
 * the world's systems with its full component set.
 */
public class EntityFactory {
    /**
     * Must be assigned before any create method runs, or world.createEntity() throws
     * NullPointerException.
     */
    private World world = null;
    /**
     * Must be assigned before any bullet builder runs. The ice-boss bullets read frame arrays and
     * frame 0 sizes from it.
     */
    private R.GameAtlas atlas = null;
    private float fTimeApplyDamge = 0.2f;
    /**
     * Package-visible and not set in this class. Boss ice skill 2 reads index 1 and skill 3 reads
     * index 2, so it needs at least three entries before those builders run.
     */
    int[] levelBullet;

    /**
     * Launcher for boss ice skill 2, attached to parent_. It has an empty Visual and a fixed 20x20
     * box. Its damage and pending time come from the boss tables, indexed by def ID and
     * levelBullet[1]. Both indices must be within the tables.
     */
    private Entity aliveWeaponBossIceSkill2(Entity parent_, Def def_) {
        Entity eBullet = world.createEntity();
        eBullet.addComponent(new Transform(def_.getPostionInit().x, def_.getPostionInit().y));
        Weapon weapon = new Weapon(G.levelVaules.i(U.KI_BOSS_DAMAGE[def_.getID()][levelBullet[1]]), G.levelVaules.f(U.KF_BOSS_TIME_PENDING[def_.getID()][levelBullet[1]]));
        // One bullet per shot, with near-zero timing values.
        weapon.setMaxBullesOneShot((short) 1, 0.001f).setTimeEffAffterShot(1e-3f, 1);
        eBullet.addComponent(weapon);
        Visual visual = new Visual();
        eBullet.addComponent(visual);
        eBullet.addComponent(new Side(def_.getSide(), def_));
        eBullet.addComponent(new Velocity( def_.getSpeedX(), def_.getSpeedY()));
        eBullet.addComponent(new Armor(def_.getAmorKind(), Armor.ArmorKindSide.WEAPON_ENEMY));
        eBullet.addComponent(new Collision( 20, 20));
        eBullet.addComponent(new ParentComponent(parent_, def_.getPostionInit().x, def_.getPostionInit().y));
        eBullet.addToWorld();
        return eBullet;
    }

    /**
     * Bullet fired by the skill-2 launcher. Its damage is read once from weapon_ when it is
     * created.
     */
    private Entity aliveBulletBossIceSkill2(Def def, Weapon weapon_) {
        Entity entity = world.createEntity();
        entity.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));
        Visual visual = new Visual();
        // Flips when moving left. The Tia bullet uses the opposite condition, so the two flip
        // lines must not be copied between each other.
        visual.setFlipX( !def.isMoveRight());
        // Plays frames 0-3 and ends back on frame 0, so the atlas entry needs at least four
        // frames.
        visual.animator(atlas.b_boss_ice_skill2, 0).addSequence(0, new int[]{0,1,2,3,0}).helperPlayIdle(0.35f);
        entity.addComponent(visual);
        entity.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.BULLET_ENEMY));
        entity.addComponent(new Side(U.ENEMY,def));
        entity.addComponent(new Velocity( def.getSpeedX(), def.getSpeedY()).setSpeed(100));
        // Hit box is a fraction of frame 0, truncated to int. For example, a 100x50 frame gives a
        // 20x40 box.
        entity.addComponent(new Collision( (int) (atlas.b_boss_ice_skill2[0].getRegionWidth()*0.2f),(int) (atlas.b_boss_ice_skill2[0].getRegionHeight()*0.8f)));
        entity.addComponent(new RenderLayer(150));
        Bullet bullet=new Bullet(weapon_.getDamage());
        // Literal 0.2f. Changing fTimeApplyDamge does not affect this bullet.
        bullet.setDelayTimeApplyDamage(0.2f);
        entity.addComponent(bullet);
        // The bullet carries an AddChild of kind WEAPON_BOSS_TAPE_2_TIA. That child kind is
        // resolved when the child is created, not here.
        AddChild.Children   childCreate=new AddChild.Children(Armor.ArmorKind.WEAPON_BOSS_TAPE_2_TIA);
        entity.addComponent(new AddChild(childCreate));
        entity.addToWorld();
        return entity;
    }

    /**
     * Tia launcher for ice skill 2. Its damage uses levelBullet[1], the same level as skill 2. Its
     * pending time is 0, and it has a 1x1 box.
     */
    private Entity aliveWeaponBossIceSkill2Tia(Entity parent_, Def def_) {
        Entity eBullet = world.createEntity();
        eBullet.addComponent(new Transform(def_.getPostionInit().x , def_.getPostionInit().y));
        Weapon weapon = new Weapon(G.levelVaules.i(U.KI_BOSS_DAMAGE[def_.getID()][levelBullet[1]]), 0);
        // Ten bullets per shot with 1f, unlike the single-bullet skill-2 launcher.
        weapon.setMaxBullesOneShot((short) 10, 1f);
        eBullet.addComponent(weapon);
        Visual visual = new Visual();
        eBullet.addComponent(visual);
        eBullet.addComponent(new Side(def_.getSide(), def_));
        eBullet.addComponent(new Velocity( def_.getSpeedX(), def_.getSpeedY()));
        eBullet.addComponent(new Armor(def_.getAmorKind(), Armor.ArmorKindSide.WEAPON_ENEMY));
        eBullet.addComponent(new Collision( 1, 1));
        eBullet.addComponent(new ParentComponent(parent_, def_.getPostionInit().x, def_.getPostionInit().y));
        eBullet.addToWorld();
        return eBullet;
    }

    /**
     * Tia bullet. It is rotated to follow its velocity, moves at speed 300, and uses
     * fTimeApplyDamge as its damage delay.
     */
    private Entity aliveBulletBossIceSkill2Tia(Def def, Weapon weapon_) {
        Entity entity = world.createEntity();
        // atan2 gives the heading from +x, and the +PI/2 offset rotates it a quarter turn. For
        // example, velocity (0,-1) gives -PI/2 + PI/2 = 0, and velocity (1,0) gives PI/2. A zero
        // velocity gives atan2 = 0, so the angle is PI/2.
        float angle = (float) Math.atan2(def.getSpeedY(), def.getSpeedX()) + MathUtils.PI / 2;
        entity.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y).setAngle(angle));
        Visual visual = new Visual();
        visual.setFlipX( def.isMoveRight());
        // The sequence uses frames 0-2 and returns to 0, so at least three frames are needed.
        visual.animator(atlas.b_boss_ice_skil2_1, 0).addSequence(0, new int[]{0,1,2,0}).helperPlayIdle(0.5f);
        entity.addComponent(visual);
        entity.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.BULLET_ENEMY));
        entity.addComponent(new Side(U.ENEMY,def));
        entity.addComponent(new Velocity( def.getSpeedX(), def.getSpeedY()).setSpeed(300));
        entity.addComponent(new Collision( (int) (atlas.b_boss_ice_skil2_1[0].getRegionWidth()*0.2f),(int) (atlas.b_boss_ice_skil2_1[0].getRegionHeight()*0.8f)));
        entity.addComponent(new RenderLayer(150));
        Bullet bullet=new Bullet(weapon_.getDamage());
        // This field is the only setting that changes when Tia bullets apply damage.
        bullet.setDelayTimeApplyDamage(fTimeApplyDamge);
        entity.addComponent(bullet);
        entity.addToWorld();
        return entity;
    }

    /**
     * Bullet for ice skill 3, with the same rotation rule as the Tia bullet. No damage delay is
     * set, so the Bullet keeps its own default.
     */
    private Entity aliveBulletBossIceSkill3(Def def, Weapon weapon_) {
        Entity entity = world.createEntity();
        float angle = (float) Math.atan2(def.getSpeedY(), def.getSpeedX()) + MathUtils.PI / 2;
        entity.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y).setAngle(angle));
        Visual visual = new Visual();
        visual.setFlipX( !def.isMoveRight());
        visual.animator(atlas.b_boss_ice_skill3, 0).addSequence(0, new int[]{0,1,2,0}).helperPlayIdle(0.3f);
        entity.addComponent(visual);
        entity.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.BULLET_ENEMY));
        entity.addComponent(new Side(U.ENEMY,def));
        entity.addComponent(new Velocity( def.getSpeedX(), def.getSpeedY()).setSpeed(200));
        // Wider box than the other ice bullets: 0.5 of the frame width instead of 0.2.
        entity.addComponent(new Collision( (int) (atlas.b_boss_ice_skill3[0].getRegionWidth()*0.5f),(int) (atlas.b_boss_ice_skill3[0].getRegionHeight()*0.8f)));
        entity.addComponent(new RenderLayer(150));
        Bullet bullet=new Bullet(weapon_.getDamage());
        entity.addComponent(bullet);
        entity.addToWorld();
        return entity;
    }

    /**
     * Skill-3 launcher. Its damage and pending time are indexed by levelBullet[2], so it levels
     * independently of skill 2. It allows 30 bullets per shot with 0.1f.
     */
    private Entity aliveWeaponBossIceSkill3(Entity parent_, Def def_) {
        Entity eBullet = world.createEntity();
        eBullet.addComponent(new Transform(def_.getPostionInit().x, def_.getPostionInit().y));
        Weapon weapon = new Weapon(G.levelVaules.i(U.KI_BOSS_DAMAGE[def_.getID()][levelBullet[2]]), G.levelVaules.f(U.KF_BOSS_TIME_PENDING[def_.getID()][levelBullet[2]]));
        weapon.setMaxBullesOneShot((short) 30, 0.1f).setTimeEffAffterShot(1e-3f, 1);
        eBullet.addComponent(weapon);
        Visual visual = new Visual();
        eBullet.addComponent(visual);
        eBullet.addComponent(new Side(def_.getSide(), def_));
        eBullet.addComponent(new Velocity( def_.getSpeedX(), def_.getSpeedY()));
        eBullet.addComponent(new Armor(def_.getAmorKind(), Armor.ArmorKindSide.WEAPON_ENEMY));
        eBullet.addComponent(new Collision( 20, 20));
        eBullet.addComponent(new ParentComponent(parent_, def_.getPostionInit().x, def_.getPostionInit().y));
        eBullet.addToWorld();
        return eBullet;
    }

    // The switches below select on the ordinal of Armor.ArmorKind.
    public void create(Def def) {
        // Reordering or inserting ArmorKind constants shifts every ordinal and silently routes
        // kinds to the wrong builder. All four switches must change together with the enum.
        switch (def.getAmorKind().ordinal()) {
            // Ordinals not listed here, including gaps such as 0, 5 and 10, fall to default and
            // create nothing, with no error.
            case 1:
                alivePLayer(def);
                break;
            case 2:
                alivePet1(def);
                break;
            case 3:
                alivePet3(def);
                break;
            case 4:
                alivePet2(def);
                break;
            case 7:
                aliveCrater(def);
                break;
            case 8:
                aliveArlertBoss(def);
                break;
            case 9:
                aliveArlert(def);
                break;
            // Ordinals that only bullet or child builders handle are ignored by this method.
            case 50:
                aliveBossTree(def);
                break;
            case 57:
                aliveBossGriffin(def);
                break;
            case 64:
                aliveBossLava(def);
                break;
            case 71:
                aliveBossVillage(def);
                break;
            case 78:
                aliveBossTape(def);
                break;
            case 88:
                aliveEnemyA(def);
                break;
            case 89:
                aliveEnemyEye1(def);
                break;
            case 90:
                aliveEnemyEye2(def);
                break;
            case 91:
                aliveEnemyEye3(def);
                break;
            case 92:
                aliveEnemyEye4(def);
                break;
            case 93:
                aliveEnemyEye5(def);
                break;
            case 94:
                aliveEnemyEye6(def);
                break;
            case 95:
                aliveEnemyEye7(def);
                break;
            case 96:
                aliveEnemyEye8(def);
                break;
            case 97:
                aliveEnemyEye9(def);
                break;
            case 98:
                aliveEnemyEye10(def);
                break;
            case 99:
                aliveEnemyBite1(def);
                break;
            case 100:
                aliveEnemyBite2(def);
                break;
            case 101:
                aliveEnemyBite3(def);
                break;
            case 102:
                aliveEnemyBite4(def);
                break;
            case 103:
                aliveEnemyBite5(def);
                break;
            case 104:
                aliveEnemyBite6(def);
                break;
            case 105:
                aliveEnemyBite7(def);
                break;
            case 106:
                aliveEnemyBite8(def);
                break;
            case 107:
                aliveEnemyBite9(def);
                break;
            case 110:
                aliveEnemyGhost1(def);
                break;
            case 111:
                aliveEnemyGhost2(def);
                break;
            case 112:
                aliveEnemyGhost3(def);
                break;
            case 113:
                aliveEnemyGhost4(def);
                break;
            case 114:
                aliveEnemyGhost5(def);
                break;
            case 115:
                aliveEnemyGhost6(def);
                break;
            case 118:
                aliveEnemyDarts1(def);
                break;
            case 119:
                aliveEnemyDarts2(def);
                break;
            case 129:
                aliveEnemy4(def);
                break;
            case 132:
                aliveTranformItem(def);
                break;
            case 133:
                aliveEnemyGriffin1(def);
                break;
            case 134:
                aliveEnemyGriffin2(def);
                break;
            case 135:
                aliveEnemyGriffin3(def);
                break;
            case 136:
                aliveEnemyGriffin4(def);
                break;
            case 139:
                aliveEnemyThoungluong1(def);
                break;
            case 140:
                aliveEnemyThoungluong2(def);
                break;
            case 141:
                aliveEnemyThoungluong3(def);
                break;
            case 142:
                aliveEnemyThoungluong4(def);
                break;
            case 145:
                aliveEnemyThieuThan(def);
                break;
            case 146:
                aliveEnemyElePhenFly(def);
                break;
            case 147:
                aliveBulletElePhenFly(def);
                break;
            case 150:
                aliveLavaDestroy(def);
                break;
            case 151:
                aliveEffDestroyEnemy(def);
                break;
            case 152:
                aliveThunderDestroy(def);
                break;
            case 153:
                aliveEffDestroyBongbongMa(def);
                break;
            case 154:
                aliveEffDestroyFireWork(def);
                break;
            // Creates an item with flag false and discards the result. The two-argument overload
            // builds the same kind with flag true and returns it.
            case 157:
                aliveItem(def, false);
                break;
            // Unknown kinds are ignored without notice.
            default:
                break;
        }
    }

    /**
     * Handles only ordinal 157 and returns null for every other kind. Callers must null-check the
     * result.
     */
    public Entity create(Def def, int tam_) {// tam ko dung o day
        Entity entity = null;
        switch (def.getAmorKind().ordinal()) {
            case 157:
                entity = aliveItem(def, true);
                break;
            default:
                break;
        }
        return entity;
    }

    /**
     * Builds a fired bullet, whose damage is taken from weapon_. It returns null when the kind has
     * no bullet builder, so an unmapped kind fires nothing instead of failing.
     */
    public Entity createBullet(Def def, Weapon weapon_) {
        Entity entity = null;
        switch (def.getAmorKind().ordinal()) {
            case 10:
                entity = aliveBulletFire(def, weapon_);
                break;
            case 13:
                entity = aliveBulletMisle(def, weapon_);
                break;
            case 15:
                entity = aliveBulletPet1(def, weapon_);
                break;
            case 17:
                entity = aliveBulletPet2(def, weapon_);
                break;
            case 19:
                entity = aliveBulletPet3(def, weapon_);
                break;
            case 21:
                entity = aliveBulletElectric(def, weapon_);
                break;
            case 23:
                entity = aliveBulletIce(def,weapon_);
                break;
            case 25:
                entity = aliveBulletFireWork(def, weapon_);
                break;
            case 29:
                entity = aliveBulletTentacle(def, weapon_);
                break;
            case 32:
                entity = aliveBulletSin(def, weapon_);
                break;
            case 34:
                entity = aliveBulletCos(def, weapon_);
                break;
            case 36:
                entity = aliveBulletFireDestroy(def, weapon_);
                break;
            case 39:
                entity = aliveBulletLava(def, weapon_);
                break;
            case 41:
                entity = aliveBulletThunder(def, weapon_);
                break;
            case 52:
                entity=aliveBulletLeavesBossTree(def, weapon_);
                break;
            case 54:
                entity=aliveBulletFruitBossTree(def, weapon_);
                break;
            case 56:
                entity=aliveBulletFirePlanBossTree(def, weapon_);
                break;
            case 61:
                entity = aliveBulletGriffinSkill1(def, weapon_);
                break;
            case 68:
                entity = aliveBulletLavaSkill1(def, weapon_);
                break;
            case 69:
                entity = aliveBulletLavaSkill2(def, weapon_);
                break;
            case 70:
                entity = aliveBulletLavaSkill3(def, weapon_);
                break;
            case 75:
                entity = aliveBulletWillageSkill1(def, weapon_);
                break;
            case 77:
                entity = aliveBulletWillageSkill3(def, weapon_);
                break;
            case 82:
                entity = aliveBulletBossIceSkill1(def, weapon_);
                break;
            // Ordinals 84 and 85 are ice skill 2 Tia and skill 2 respectively. The order is the
            // reverse of their launcher ordinals, 80 and 83.
            case 84:
                entity = aliveBulletBossIceSkill2Tia(def, weapon_);
                break;
            case 85:
                entity = aliveBulletBossIceSkill2(def, weapon_);
                break;
            case 86:
                entity = aliveBulletBossIceSkill3(def, weapon_);
                break;
            case 109:
                entity = aliveBulletBiteNormal(def, weapon_);
                break;
            case 117:
                entity = aliveBulletGhostMissle(def, weapon_);
                break;
            case 122:
                entity = aliveBulletEnemy1(def, weapon_);
                break;
            case 124:
                entity = aliveBulletEyeMisle(def, weapon_);
                break;
            case 126:
                entity = aliveBulletEnemy2(def, weapon_);
                break;
            case 128:
                entity = aliveBulletEnemy3(def, weapon_);
                break;
            case 131:
                entity = aliveBulletEnemy5(def, weapon_);
                break;
            case 138:
                entity = aliveBulletGriffin(def, weapon_);
                break;
            case 144:
                entity = aliveBulletThuongluong(def, weapon_);
                break;
            // Unmapped kinds reach this point and null is returned.
            default:
                break;
        }
        return entity;
    }

    /**
     * Builds an entity tied to parent_: shields, launchers, effects and particles. It returns null
     * for kinds handled elsewhere.
     */
    public Entity createChildrent(Entity parent_, Def def) {
        Entity entity = null;
        switch (def.getAmorKind().ordinal()) {
            case 5:
                entity = aliveSheildProtected(parent_, def);
                break;
            case 6:
                entity = aliveSheildEffCirleProtected(parent_, def);
                break;
            case 11:
                entity = aliveWeaponFire(parent_, def);
                break;
            case 12:
                entity = aliveWeaponMisle(parent_, def);
                break;
            case 14:
                entity = aliveWeaponPet1(parent_, def);
                break;
            case 16:
                entity = aliveWeaponPet2(parent_, def);
                break;
            case 18:
                entity = aliveWeaponPet3(parent_, def);
                break;
            case 20:
                entity = aliveWeaponElectric(parent_, def);
                break;
            case 22:
                entity = aliveWeaponIce(parent_, def);
                break;
            case 24:
                entity = aliveWeaponFireWork(parent_, def);
                break;
            case 28:
                entity = aliveWeaponTentacle(parent_, def);
                break;
            case 30:
                entity = aliveWeaponSinCos(parent_, def);
                break;
            case 31:
                entity = aliveWeaponSin(parent_, def);
                break;
            case 33:
                entity = aliveWeaponCos(parent_, def);
                break;
            case 35:
                entity = aliveWeaponFireDestroy(parent_, def);
                break;
            // This kind is built as a child of parent_ here, not through createBullet.
            case 37:
                entity = aliveBulletKame(parent_, def);
                break;
            case 38:
                entity = aliveWeaponLava(parent_, def);
                break;
            case 40:
                entity = aliveWeaponThunder(parent_, def);
                break;

            // EFFECT PLAYER
            case 42:
                entity = aliveEffectWeaponFire(parent_, def);
                break;
            case 43:
                entity = aliveEffectWeaponBristile(parent_, def);
                break;
            case 44:
                entity = aliveEffectWeaponElectric(parent_, def);
                break;
            case 45:
                entity = aliveEffectWeaponICE(parent_, def);
                break;
            case 46:
                entity = aliveEffectWeaponFireWork(parent_, def);
                break;
            case 47:
                entity = aliveEffectWeaponMisle(parent_, def);
                break;
            case 48:
                entity = aliveEffectWeaponSincos(parent_, def);
                break;
            case 49:
                entity = aliveEffectWeaponSwet(parent_, def);
                break;
            case 51:
                entity = aliveWeaponLeavesBossTre(parent_, def);
                break;
            case 53:
                entity = aliveWeaponFruitBossTre(parent_, def);
                break;
            case 55:
                entity = aliveWeaponFirePlanBossTre(parent_, def);
                break;
            case 58:
                entity = aliveWeaponGriffinSkill1(parent_, def);
                break;
            case 59:
                entity = aliveWeaponGriffinSkill2(parent_, def);
                break;
            case 62:
                entity = aliveEffWeaponGriffinSkill(parent_, def);
                break;
            case 63:
                entity = aliveWeaponGriffinSkill3(parent_, def);
                break;
            case 65:
                entity = aliveWeaponLavaSkill1(parent_, def);
                break;
            case 66:
                entity = aliveWeaponLavaSkill2(parent_, def);
                break;
            case 67:
                entity = aliveWeaponLavaSkill3(parent_, def);
                break;
            case 72:
                entity = aliveWeaponWillageSkill1(parent_, def);
                break;
            case 73:
                entity = aliveWeaponWillageSkill2(parent_, def);
                break;
            case 74:
                entity = aliveWeaponWillageSkill3(parent_, def);
                break;
            case 79:
                entity = aliveWeaponBossIceSkill1(parent_, def);
                break;
            case 80:
                entity = aliveWeaponBossIceSkill2(parent_, def);
                break;
            case 81:
                entity = aliveWeaponBossIceSkill3(parent_, def);
                break;
            // Ordinal 83 is the Tia launcher. It is listed after 81 even though its bullet
            // ordinal, 84, precedes skill 2's ordinal, 85.
            case 83:
                entity = aliveWeaponBossIceSkill2Tia(parent_, def);
                break;
            case 108:
                entity = aliveWeaponBiteNormal(parent_, def);
                break;
            case 116:
                entity = aliveWeaponGhostMissle(parent_, def);
                break;
            case 120:
                entity = aliveComponentDarts(parent_, def);
                break;
            case 121:
                entity = aliveWeaponEnemy1(parent_, def);
                break;
            case 123:
                entity = aliveWeaponEyeMisle(parent_, def);
                break;
            case 125:
                entity = aliveWeaponEnemy2(parent_, def);
                break;
            case 127:
                entity = aliveWeaponEnemy3(parent_, def);
                break;
            case 130:
                entity = aliveWeaponEnemy5(parent_, def);
                break;
            case 137:
                entity = aliveWeaponGriffin(parent_, def);
                break;
            case 143:
                entity = aliveWeaponThuongluong(parent_, def);
                break;
            case 148:
                entity=aliveAffectItem(parent_, def);
                break;
            case 155:
                entity= aliveComponentParticle(parent_,def);
                break;
            case 156:
                entity= aliveComponentParticleIce(parent_,def);
                break;
            // Unmapped kinds give null, so the parent gets no child.
            default:
                break;
        }

        return entity;
    }

}
