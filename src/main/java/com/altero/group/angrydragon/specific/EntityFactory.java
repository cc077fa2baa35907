/*
 * Turns Def records into Artemis entities: the player, pets, enemies, bosses, their weapon
 * emitters, the bullets those emitters fire, and short-lived decoration effects. Three public
 * dispatchers pick a private builder from the ordinal of def.getAmorKind(). create handles
 * standalone bodies and effects, createChildrent handles entities tied to a parent through
 * ParentComponent, and createBullet handles projectiles that take their damage from a firing
 * Weapon. Bodies ask for children by adding an AddChild component rather than by calling a builder
 * themselves. Stats come from G.levelVaules through the U key tables, with enemy HP and damage
 * scaled by levelShared.getPercentMoveHPAndDamage(). A few mutable fields carry state from one
 * builder call to the next, such as the thunder lifetime counters and the lava skill-2 delay.
 */
package com.altero.group.angrydragon.specific;

import com.artemis.Entity;
import com.artemis.World;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;

import com.altero.group.angrydragon.components.AIMove;
import com.altero.group.angrydragon.components.AIMoveAction;
import com.altero.group.angrydragon.components.AddChild;
import com.altero.group.angrydragon.components.Alpha;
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
import com.altero.group.angrydragon.components.MoveSinComponent;
import com.altero.group.angrydragon.components.ParentComponent;
import com.altero.group.angrydragon.components.RenderLayer;
import com.altero.group.angrydragon.components.Side;
import com.altero.group.angrydragon.components.SoundComponent;
import com.altero.group.angrydragon.components.Touch;
import com.altero.group.angrydragon.components.Touchable;
import com.altero.group.angrydragon.components.Transform;
import com.altero.group.angrydragon.components.Velocity;
import com.altero.group.angrydragon.components.Visual;
import com.altero.group.angrydragon.components.Weapon;

import com.altero.group.common.G;
import com.altero.group.common.R;

/**
 * framePlayer is static and built once at class load, so every factory instance shares these
 * per-character frame tables.
 *
 * Builds the game's Artemis entities. Each method creates an entity, attaches its components and
 * calls addToWorld last, so systems only see the entity once it is complete.
 *
 * Builds the player's pets, the weapons attached to them and to the player, and the bullets those
 * weapons fire. Each method adds all its components before calling addToWorld, because Artemis
 * registers an entity with its systems from the components it holds at that moment.
 *
 * Builds the player's weapon, bullet and effect entities in the Artemis world. Every builder
 * attaches all its components before addToWorld, so systems never see a half-built entity.
 *
 * Builds enemy entities from a Def. Each method creates one entity, attaches its components and
 * only then calls addToWorld, so the world's systems see the full component set. All enemies share
 * RenderLayer 80, Immortal.IMM_ENEMY and ENEMY-side Armor.
 *
 * Creates the enemy, enemy-weapon and enemy-bullet entities in the artemis World. Stats are read
 * from G.levelVaules through U table keys indexed by [level][ID], so a Def whose level or ID falls
 * outside a table throws ArrayIndexOutOfBoundsException.
 *
 * Builds the enemy, weapon and bullet entities for a level. Each builder adds a full component set
 * and then registers the entity with the world.
 *
 * Builds the enemy, weapon and bullet entities from a Def. Each method adds every component first
 * and calls addToWorld last, so systems see the entity with its full component set.
 *
 * Builds game entities by attaching components and then registering each one. Every enemy lookup
 * indexes the level tables with [def.getLevel()][def.getID()], so both values must lie within the
 * tables' bounds.
 *
 * Builds boss bodies, their weapon emitters and the bullets those weapons fire as Artemis
 * entities. Every method attaches all components before addToWorld, so systems first see the
 * entity with its full set.
 *
 * Builds boss entities and the weapons and bullets they fire.
 *
 * Builds game entities from a Def, choosing the builder by the ordinal of its Armor.ArmorKind.
 * Each builder adds all components first and calls addToWorld last, so the entity is matched to
 * the world's systems with its full component set.
 */
public class EntityFactory {
	// Animation frame indices for each player character, grouped by animation name
	public static int[][][] framePlayer = {
			whatTree("mc1",what("idle", 4, 3, 2, 1, 0, 4), what("die", 5),
					what("animdie", 5, 6, 7, 8, 9)),
			whatTree("mc2", what("idle", 0, 1, 2, 3, 4, 0), what("die", 5),
					what("animdie", 5, 6, 7, 8, 9, 10)),
			whatTree("mc3", what("idle", 0, 1, 2, 3, 4, 0), what("die", 5),
					what("animdie", 5, 6, 7, 8, 9, 10)) };
	/**
	 * Null until assigned; any use before then throws NullPointerException.
	 *
	 * Every alive* method dereferences this field, so it must be set before any spawn.
	 *
	 * world, levelShared and atlas all start null and every alive method dereferences them, so
	 * they must be assigned before any entity is built.
	 *
	 * world, atlas and levelShared start null and must be assigned before any alive method runs.
	 * Every builder dereferences them.
	 *
	 * Null until assigned. Every alive method dereferences world and atlas, so both must be set
	 * before the first spawn.
	 *
	 * Every factory method dereferences world, atlas or levelShared. All three must be set before
	 * any method is called.
	 *
	 * Every builder dereferences world, so it must be set before any of them runs.
	 *
	 * Must be assigned before any create method runs, or world.createEntity() throws
	 * NullPointerException.
	 */
	private World world = null;

	/**
	 * Sprite source for bullets, enemies, bosses' projectiles, effects, items and alerts. Player
	 * bodies, pet bodies and aliveEnemyA draw from atlasPlayer instead, and boss bodies draw from
	 * levelShared's scene textures.
	 */
	private R.GameAtlas atlas = null;

	// ------------------------------player rendering
	private R.PlayerAtlas atlasPlayer = null;

	// ------------------------------bullet rendering
    /**
     * Delay before damage applies, used by createBulletNormal.
     *
     * Delay handed to Bullet.setDelayTimeApplyDamage for kame and thunder bullets.
     * Fire-destroy and lava bullets get no delay.
     *
     * Read by aliveBulletBossIceSkill1 and aliveBulletBossIceSkill2Tia. The other boss bullets that
     * delay damage use a fixed 0.5, or 0.2 for aliveBulletBossIceSkill2.
     */
    private float fTimeApplyDamge = 0.2f;
	/**
	 * Public and mutable, so any caller can change these for later uses of this instance.
	 *
	 * Offset of the gun child from the player, passed to AddChild in alivePLayer.
	 */
	public int xBullet = 120;
	/**
	 * Paired with xBullet. When alivePLayer runs for character id 2 it writes 130 and 0 into these
	 * two fields, and no builder writes other values afterwards, so every later alivePLayer call
	 * on the same instance also uses 130 and 0, whichever character it builds.
	 */
	public int yBullet = -10;
    /**
     * Frame order for the electric bullet. aliveBulletElectric also passes its first entry to
     * animator as the starting frame, so the loop both starts and ends on frame 0.
     */
    private int[] frameBulletEletric = {0, 1, 2, 0};

    /**
     * Lower bound for the kame, lava and thunder selection indices. aliveBulletKame,
     * aliveBulletLava, aliveWeaponThunder and aliveBulletThunder each replace a smaller G.config
     * index with this value before using it as an atlas row or table row. At 0, a selection of -1
     * reads row 0. aliveWeaponLava does not apply this bound.
     */
    int defaulSpecialSkill = 0;
    /**
     * Lifetime the next thunder bolt gets. aliveWeaponThunder resets it to 0, and each
     * aliveBulletThunder adds 0.03 before reading it. Bolts after a fresh weapon therefore expire
     * at 0.03, 0.06, 0.09 and so on. The value is shared by every thunder weapon of this instance.
     */
    float TIME_PENDING_TO_MAX = 0f;
    /**
     * Number of thunder bolts built since the last aliveWeaponThunder. Once it reaches 10,
     * aliveBulletThunder overrides the growing lifetime with 0.3. Like TIME_PENDING_TO_MAX, it is
     * one count per factory, not one per weapon.
     */
    float TIMES = 0f;

    private int[] alignMC = {-20, -30, -50};
    /**
     * Frame order that each of the eight aliveEffectWeapon* builders registers as sequence 3 and
     * plays with helperManualAim(0.5f). An edit here changes every muzzle effect at once.
     */
    private int[] frameWeaponMC = {0, 1, 2, 3};

    /**
     * Bite animation frame lists are shared by all bite variants. Index 0 is registered as
     * sequence 0 and index 1 as sequence 3.
     *
     * animation frames and weapon offset shared by the bite enemies
     */
    int[][] frameBite = {
            {9, 8, 7, 6, 5},
            {4, 3, 2, 1, 0}
    };
    /**
     * Offset of the bite weapon relative to its enemy. Only the first two entries are read.
     *
     * Needs at least two entries, used as the x and y offset handed to each bite enemy's weapon
     * child.
     */
    float[] xyBite = {0, -10};
    /**
     * Row 0 has seven frames for atlas.effLavaDestroy and row 1 has five for
     * atlas.effLavaDestroy2. aliveLavaDestroy uses one index to pick both the atlas and the row,
     * so a row and its atlas have to change together.
     */
    int[][] frameLavaDestroy = {
            {0, 1, 2, 3, 4, 5, 6},
            {0, 1, 2, 3, 4}
    };
    /**
     * aliveBossTree registers the rows in order as sequences 0, 10, 6, 7, 8 and 9. Because what
     * drops the label strings, only a row's position decides which sequence it becomes.
     */
    int[][] frameBossTree = {
            what("idle", 0, 1, 2, 3, 4, 5, 5),
            what("die", 6, 7, 8, 9, 10, 11, 11),
            what("fireleaves", 12, 13, 14, 15, 16, 17, 17),
            what("firefruit", 18, 19, 20, 21, 22, 23, 24, 25, 26, 26),
            what("fireskill", 27, 28, 29, 30, 31, 32, 33, 33),
            what("fireskillidle", 32, 33, 32, 33, 32, 33, 32, 33)
    };
    /**
     * Index 0 picks the table level for the fruit and village skill 1, index 1 for the leaves and
     * village skill 2, and index 2 for the fire plan and village skill 3. At least 3 entries are
     * required.
     *
     * Each skill picks its own level slot, and the mapping differs by boss. Lava skills 1, 2 and 3
     * use slots 0, 2 and 1. Griffin skills 1, 2 and 3 use slots 0, 1 and 2, and the ice skill uses
     * slot 0. Damage, pending time and bullet speed for one skill must share the same slot.
     *
     * Package-visible. Boss ice skill 2 reads index 1 and skill 3 reads
     * index 2, so it needs at least three entries before those builders run.
     */
    int[] levelBullet = {0, 1, 2};
    /**
     * aliveBossVillage maps rows 0 to 7 onto sequences 0, 10, 6, 7, 8, 9, 12 and 3. The last two
     * rows share a label, which has no effect because what discards labels. Their positions decide
     * the sequences they feed.
     */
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
    /**
     * aliveBossLava maps rows 0 to 7 onto sequences 0, 10, 6, 7, 8, 9, 1 and 3. Rows 6 and 7 reuse
     * frames of the die row: row 6 bounces between 15 and 16, and row 7 runs from 16 back down to
     * 8 and then jumps to 0.
     */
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
    /**
     * Delay for the next aliveBulletLavaSkill2 bullet, which reads it and then lowers it by 0.2.
     * Successive bullets get 2.0, 1.8, 1.6 and so on. aliveBulletLavaSkill2 is the only method
     * here that changes it, and the field is public.
     */
    public float timeBulletSill3 = 2.0f;
    /**
     * aliveBossGriffin registers these six rows in order as sequences 0, 10, 6, 7, 8 and 9.
     */
    int[][] frameBossGriffin = {
            what("idle", 0, 1, 2, 3, 4, 0),
            what("die", 5, 6, 7, 8, 9, 10, 10),
            what("skill1", 11, 12, 13, 14, 15, 11),
            what("skill2", 16, 17, 18, 19, 20, 20),
            what("skill3", 24, 25, 24),
            what("fireskillidle", 23, 24, 23, 24, 23, 24, 23, 24)
    };
    /**
     * aliveBossTape registers these six rows in order as sequences 0, 10, 6, 7, 8 and 9. The row
     * labelled skill1 uses frames 28 to 35, and the row labelled skill 2 uses the lower frames 18
     * to 27.
     */
    int[][] frameBossTape = {
            what("idle", 0, 1, 2, 3, 4, 5, 6, 7, 8, 8),
            what("die", 9, 10, 11, 12, 13, 14, 15, 16, 17, 17),
            what("skill1", 28, 29, 30, 31, 32, 33, 34, 35, 35),
            what("skill 2", 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 27),
            what("skill 3", 36, 37, 38, 39, 40, 41, 42, 43, 43),
            what("fireskillidle", 42, 43, 42, 43, 42, 43, 42, 43, 42, 43)
    };
    /**
     * Multiplier source for eye enemy HP and damage. It must be set before any eye variant is
     * spawned, since each one dereferences it.
     *
     * Its getPercentMoveHPAndDamage() scales every enemy's HP and damage on top of the per-level
     * tables.
     */
    private LevelShare levelShared;

    /**
     * Stores the four collaborators without checking them, so a null argument only surfaces when a
     * builder uses it. atlasPlayer is read only by alivePLayer, the three pet bodies and
     * aliveEnemyA.
     */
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
     * Returns its rows unchanged. The leading name only labels a character at the call site, so
     * framePlayer is indexed by the character id in declaration order: mc1 is 0, mc2 is 1 and mc3
     * is 2.
     */
    private static int[][] whatTree(String s, int[]... a) {
        return a;
    }

    /**
     * Builds the player for the character id that G.config.isSelectedMCID() returns. That id
     * indexes atlasPlayer.player, framePlayer and KI_MC_HP, so it must be valid in all three. The
     * body asks for a gun child through AddChild instead of building the gun itself.
     */
    private void alivePLayer(Def def) {
        Entity e = world.createEntity();
        e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));

        Visual visual = new Visual();
        // Facing follows def.isMoveLeft(). The 0.8 scale applies only to the Visual: the Collision
        // below is sized from unscaled region sizes.
        visual.setFlipX(def.isMoveLeft());
        visual.setScale(0.8f, 0.8f);

        //Player Shape
        visual.animator(atlasPlayer.player[G.config.isSelectedMCID()], 0)
                .addSequence(0, framePlayer[G.config.isSelectedMCID()][0])
                .addSequence(5, framePlayer[G.config.isSelectedMCID()][1])
                .addSequence(3, framePlayer[G.config.isSelectedMCID()][2])
                .helperPlayIdle(0.6f);
        // The animator above takes framePlayer row 0 as sequence 0, row 1 as sequence 5 and row 2
        // as sequence 3, and then starts sequence 0 through helperPlayIdle(0.6f).
        e.addComponent(visual);

        //Player Config
        e.addComponent(new Armor(Armor.ArmorKind.PLAYER, Armor.ArmorKindSide.PLAYER));
        // The Side is hard-wired to U.PLAYER, so def.getSide() is not consulted for the player.
        e.addComponent(new Side(U.PLAYER, def));
        e.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY()).setSpeed(1));
        // Sized from the first frame of the die row, which is frame 5 for all three characters,
        // not from an idle frame. The three values are half the width, 70% of the width and 40% of
        // the height. A 200x150 region gives 100, 140 and 60.
        e.addComponent(new Collision(
                atlasPlayer.player[G.config.isSelectedMCID()][framePlayer[G.config.isSelectedMCID()][1][0]].getRegionWidth() / 2,
                (int) (atlasPlayer.player[G.config.isSelectedMCID()][framePlayer[G.config.isSelectedMCID()][1][0]].getRegionWidth() * 0.7f),
                (int) (atlasPlayer.player[G.config.isSelectedMCID()][framePlayer[G.config.isSelectedMCID()][1][0]].getRegionHeight() * 0.4f)));
        // Layer 100 is shared by the player and the pets. Bullets use 150 and enemy bodies use 80.
        e.addComponent(new RenderLayer(100));

        //Create gun
        if (G.config.isSelectedMCID() == 2) {
            // Character id 2 moves the gun offset to 130 and 0. Because these are fields, the new
            // values remain for later calls on this instance.
            xBullet = 130;
            yBullet = 0;
        }
        // The requested gun has the kind Utils.getArmorKindGun() and sits at the xBullet/yBullet
        // offset. Its level value is the skill level G.config reports for the selected gun id.
        e.addComponent(new AddChild(new AddChild.Children(
                Utils.getArmorKindGun(),
                xBullet,
                yBullet,
                G.config.getlevelSkill(G.config.isSelectedGunID()))));

        //Touch
        e.addComponent(new Touchable());
        // Touchable and Touch mark the player for input handling. No other entity in this class
        // gets them.
        e.addComponent(new Touch());
        // HP comes from KI_MC_HP indexed first by character id and then by def.getLevel(), so both
        // have to lie inside that table.
        e.addComponent(new Health(G.levelVaules.i(U.KI_MC_HP[G.config.isSelectedMCID()][def.getLevel()])));
        // The player starts with the IMM_PLAYER_INIT immunity value. Pets use Immortal's
        // no-argument constructor and enemies use IMM_ENEMY.
        e.addComponent(new Immortal(Immortal.IMM_PLAYER_INIT));
        e.addToWorld();
    }

    /**
     * Fireball gun emitter, reached through createChildrent. It draws nothing and moves only by
     * its Velocity. Damage and pending time come from the fireball tables at def_.getLevel(), so
     * that level must lie inside both tables.
     */
    private Entity aliveWeaponFire(Entity parent_, Def def_) {
        Entity e = world.createEntity();
        e.addComponent(new Transform(def_.getPostionInit().x, def_.getPostionInit().y));
        // The after-shot value is 0.1 only when this emitter's kind equals
        // Utils.getArmorKindGun(), the kind alivePLayer asks for as its gun. Any other use of the
        // same builder gets 0. The second argument is 1 for every player gun.
        e.addComponent(new Weapon(
                G.levelVaules.i(U.KI_GUN_FIREBALL_DAMGE[def_.getLevel()]),
                G.levelVaules.f(U.KF_GUN_FIREBALL_TIME_PENDING[def_.getLevel()]))
                .setTimeEffAffterShot(Utils.getArmorKindGun() == def_.getAmorKind() ? 0.1f : 0f, 1));
        e.addComponent(new Side(def_.getSide(), def_));
        e.addComponent(new Velocity(def_.getSpeedX(), def_.getSpeedY()));
        e.addComponent(new Armor(def_.getAmorKind(), Armor.ArmorKindSide.WEAPON_PLAYER));
        // Every weapon emitter here uses a fixed 20 by 20 box that does not depend on any sprite.
        e.addComponent(new Collision(
                20,
                20));
        e.addComponent(new ParentComponent(parent_, def_.getPostionInit().x, def_.getPostionInit().y));
        // The Visual is empty. Every emitter in this class gets a Visual, even one that shows
        // nothing.
        e.addComponent(new Visual());
        e.addToWorld();
        return e;
    }

    /**
     * Builds one fireball for a firing Weapon. Damage comes from weapon_, while speed comes from
     * KF_GUN_FIREBALL_SPEED at the def's level, so a bullet's speed does not depend on its weapon.
     */
    private Entity aliveBulletFire(Def def, Weapon weapon_) {
        Entity e = world.createEntity();
        e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));

        Visual visual = new Visual();
        visual.setFlipX(def.isMoveLeft());
        // The fireball loops frames 0, 1 and 2 of the first bullet_fire row through
        // helperPlayIdle(0.2f). The Collision below is sized from the same row.
        visual.animator(atlas.bullet_fire[0], 0)
                .addSequence(0, new int[]{0, 1, 2})
                .helperPlayIdle(0.2f);
        e.addComponent(visual);

        e.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.BULLET_PLAYER));
        e.addComponent(new Side(U.PLAYER, def));
        e.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY()).setSpeed(G.levelVaules.f(U.KF_GUN_FIREBALL_SPEED[def.getLevel()])));
        // The box is 60% of the first fireball frame's width and 50% of its height, truncated to
        // int. A 50x30 frame gives 30 and 15.
        e.addComponent(new Collision(
                (int) (atlas.bullet_fire[0][0].getRegionWidth() * 0.6f),
                (int) (atlas.bullet_fire[0][0].getRegionHeight() * 0.5f)));

        // Layer 150 is shared by ordinary bullets of both sides. Only the kame beam uses 152.
        e.addComponent(new RenderLayer(150));
        e.addComponent(new Bullet(weapon_.getDamage()));
        e.addToWorld();
        return e;
    }

    //IceBall
    private Entity aliveWeaponIce(Entity parent_, Def def_) {
        // Iceball gun emitter. It follows the same pattern as aliveWeaponFire but reads the
        // iceball damage and pending-time tables.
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

    /**
     * Builds one iceball. It uses a two-frame loop with helperPlayIdle(0.4f), and its speed comes
     * from KF_GUN_ICEBALL_SPEED at the def's level.
     */
    private Entity aliveBulletIce(Def def, Weapon weapon_) {
        Entity e = world.createEntity();
        e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));

        Visual visual = new Visual();
        visual.setFlipX(def.isMoveLeft());
        visual.animator(atlas.bullet_ice[0], 0)
                .addSequence(0, new int[]{0, 1})
                .helperPlayIdle(0.4f);
        e.addComponent(visual);

        e.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.BULLET_PLAYER));
        e.addComponent(new Side(U.PLAYER, def));
        e.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY()).setSpeed(G.levelVaules.f(U.KF_GUN_ICEBALL_SPEED[def.getLevel()])));
        // This uses the three-value form: half the width, the full width and the full height of
        // the first iceball frame. A 40x20 frame gives 20, 40 and 20.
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
        // Firework gun emitter, using the fireball pattern with the FIREWORKBALL tables.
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

    /**
     * Builds one firework shot. Unlike the other gun bullets, it delays with a value that shrinks
     * as the level rises.
     */
    private Entity aliveBulletFireWork(Def def, Weapon weapon_) {
        Entity e = world.createEntity();
        e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));

        Visual visual = new Visual();
        visual.setFlipX(def.isMoveLeft());
        // atlas.bullet_firework is a flat array of regions, so the animator receives the whole
        // array and the Collision reads element 0 directly.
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
        // The delay is 0.5 divided by the level: level 1 gives 0.5, level 2 gives 0.25 and level 4
        // gives 0.125. A level of 0 or below takes the fixed 0.5, which also keeps the division
        // from using 0.
        e.addComponent(new Bullet(weapon_.getDamage()).setTimeDelay(
                def.getLevel() > 0 ? 0.5f / def.getLevel() : 0.5f));
        e.addToWorld();
        return e;
    }

    /**
     * Firework burst decoration, reached through create. It plays destroy_firework as sequence 3
     * through helperManualAim(1f), drifts along the def's direction at speed 150, and Expire ends
     * it after 4.
     */
    private Entity aliveEffDestroyFireWork(Def def) {
        Entity e = world.createEntity();
        e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));

        Visual visual = new Visual();
        visual.setFlipX(def.isMoveLeft());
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
        // Of the two firework entities, only this burst has an Expire. The bullet has none in this
        // builder.
        e.addComponent(new Expire(4f));
        e.addToWorld();
        return e;
    }

    //Bullet normal
    public void createBulletNormalFinal(Def def, int damge) {
        // Public path for an invisible hit carrier. The caller passes damge directly instead of a
        // Weapon, the Visual is disabled, and the collision box still uses the normal ball frame's
        // size. It moves at 500, applies damage after 0.09 and expires after 0.15.
        Entity e = world.createEntity();
        // atan2(y, x) turns the def's speed into a heading. A speed of (0, 1) gives π/2, and a
        // speed of (-1, 0) gives π. The heading is stored on the Transform.
        float angle = (float) Math.atan2(def.getSpeedY(), def.getSpeedX());
        e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y).setAngle(angle));

        Visual visual = new Visual(atlas.bullet_normal_ball[0]);
        // Disabling the Visual keeps the entity's region for sizing but turns its drawing off.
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
        // setTimeDelay is used here. createBulletNormal uses setDelayTimeApplyDamage instead, so
        // the two public bullet paths set different Bullet timings.
        e.addComponent(new Bullet(damge).setTimeDelay(0.09f));
        e.addComponent(new Expire(0.15f));
        e.addToWorld();
    }

    /**
     * Visible counterpart of createBulletNormalFinal. It uses animated bullet_normal frames, the
     * same heading computation, damage applied after fTimeApplyDamge, and an expiry of 0.3 instead
     * of 0.15.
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
        // The speed is a fixed 500 and no level table is involved, so the caller's def decides
        // only the direction and the start point.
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
        // Follow-ball gun emitter. It reads KI_GUN_FOLLOWBALL_DAMGE and
        // KF_GUN_FOLLOWBALL_TIME_PENDING at def_.getLevel() and uses the same conditional
        // after-shot value as the other player guns.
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

    /**
     * Builds one follow-ball missile. The heading, mass-force pair and particle Effector set it
     * apart from the straight gun bullets.
     */
    private Entity aliveBulletMisle(Def def, Weapon weapon_) {
        Entity e = world.createEntity();
        // The heading is -atan2(x, y), with the arguments swapped compared with
        // createBulletNormal. A speed of (0, 1) gives 0, and (1, 0) gives -π/2, so this angle is
        // measured from the vertical axis.
        float angle = -(float) Math.atan2(def.getSpeedX(), def.getSpeedY());
        // The mass and force values 10 and 20 match those given to eye enemies 1, 7 and 8.
        e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y)
                .setMassForce(10, 20)
                .setAngle(angle));

        Visual visual = new Visual();
        visual.setFlipX(def.isMoveLeft());
        visual.animator(atlas.bulletmisle, 0)
                .addSequence(0, new int[]{0, 1, 2})
                .helperPlayIdle(0.1f);
        e.addComponent(visual);

        e.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.BULLET_PLAYER));
        e.addComponent(new Side(U.PLAYER, def));
        e.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY()).setSpeed(G.levelVaules.f(U.KF_GUN_FOLLOWBALL_SPEED[def.getLevel()])));
        // This uses the two-value Collision form with the full width and height of the first
        // missile frame.
        e.addComponent(new Collision(
                atlas.bulletmisle[0].getRegionWidth(),
                atlas.bulletmisle[0].getRegionHeight()));

        e.addComponent(new RenderLayer(150));
        e.addComponent(new Bullet(weapon_.getDamage()).setTimeDelay(0.2f));
        // The Effector attaches the particle effect named "menu" to this bullet entity.
        e.addComponent(new Effector(e, "menu"));
        e.addToWorld();
        return e;
    }

    /**
     * First pet body. It follows the player through AIMove FOLLOW_MC_FOR_PET at speed 250 and asks
     * for a WEAPON_PET_ONE child 40 along x at the pet's level. It has no Health and uses
     * Immortal's default constructor.
     */
    private void alivePet1(Def def) {
        Entity e = world.createEntity();
        e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));
        Visual visual = new Visual();
        visual.setFlipX(def.isMoveLeft());
        // The pet loops frames 0 to 4 of its charactor_pet row and returns to frame 0, under
        // helperPlayIdle(0.5f).
        visual.animator(atlasPlayer.charactor_pet[0], 0).addSequence(0, new int[]{0, 1, 2, 3, 4, 0}).helperPlayIdle(0.5f);
        e.addComponent(visual);
        // The Armor side is ENEMY, while the Side component is U.PLAYER, so both are needed to
        // describe a pet.
        e.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.ENEMY));
        e.addComponent(new Side(U.PLAYER, def));
        e.addComponent(new AddChild(new AddChild.Children(Armor.ArmorKind.WEAPON_PET_ONE, 40, 0, def.getLevel())));
        e.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY()).setSpeed(250));
        e.addComponent(new Collision(atlasPlayer.charactor_pet[0][0].getRegionWidth() / 2, atlasPlayer.charactor_pet[0][0].getRegionWidth(), atlasPlayer.charactor_pet[0][0].getRegionHeight()));
        e.addComponent(new RenderLayer(100));
        e.addComponent(new Immortal());
        e.addComponent(new AIMove(AIMove.MOVE.FOLLOW_MC_FOR_PET));
        e.addToWorld();
    }

    /**
     * Weapon for the first pet. Damage and pending time come from the RUPY pet tables at the def's
     * level. Unlike the player guns, it sets no after-shot value.
     */
    private Entity aliveWeaponPet1(Entity parent, Def def) {
        Entity e = world.createEntity();
        e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));
        e.addComponent(new Weapon(G.levelVaules.i(U.KI_PET_RUPY_DAMGE[def.getLevel()]), G.levelVaules.f(U.KF_PET_RUPY_TIME_PENDING[def.getLevel()])));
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
     * Builds one shot for the first pet. Its speed is read with the integer getter from
     * KI_PET_RUPY_SPEED at the def's level.
     */
    private Entity aliveBulletPet1(Def def, Weapon weapon) {
        Entity e = world.createEntity();
        e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));
        Visual visual = new Visual();
        visual.setFlipX(def.isMoveLeft());
        visual.animator(atlas.bullet_pet[0], 0).addSequence(0, new int[]{0, 1, 2, 0}).helperPlayIdle(0.2f);
        e.addComponent(visual);
        e.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.BULLET_PLAYER));
        e.addComponent(new Side(U.PLAYER, def));
        e.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY()).setSpeed(G.levelVaules.i(U.KI_PET_RUPY_SPEED[def.getLevel()])));
        // This uses the two-value Collision form with the first region of the first bullet_pet
        // row.
        e.addComponent(new Collision(atlas.bullet_pet[0][0].getRegionWidth(), atlas.bullet_pet[0][0].getRegionHeight()));
        e.addComponent(new RenderLayer(150));
        e.addComponent(new Bullet(weapon.getDamage()));
        e.addToWorld();
        return e;
    }

    /**
     * Second pet body. It matches alivePet1 but uses atlas row 1 and places its WEAPON_PET_TWO
     * child 60 along x. create reaches this for ordinal 4, not 3.
     */
    private void alivePet2(Def def) {
        Entity e = world.createEntity();
        e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));
        Visual visual = new Visual();
        visual.setFlipX(def.isMoveLeft());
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

    /**
     * Weapon for the second pet. It reads the DAKOTA pet tables at the def's level.
     */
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
     * Builds one shot for the second pet. It uses bullet_pet row 1 with a faster 0.1 loop, and its
     * speed comes from KI_PET_DAKOTA_SPEED.
     */
    private Entity aliveBulletPet2(Def def, Weapon weapon) {
        Entity e = world.createEntity();
        e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));
        Visual visual = new Visual();
        visual.setFlipX(def.isMoveLeft());
        visual.animator(atlas.bullet_pet[1], 0).addSequence(0, new int[]{0, 1, 2, 0}).helperPlayIdle(0.1f);
        e.addComponent(visual);
        e.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.BULLET_PLAYER));
        e.addComponent(new Side(U.PLAYER, def));
        e.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY()).setSpeed(G.levelVaules.i(U.KI_PET_DAKOTA_SPEED[def.getLevel()])));
        // The Collision is sized from bullet_pet row 0, although the animation above uses row 1.
        e.addComponent(new Collision(atlas.bullet_pet[0][0].getRegionWidth(), atlas.bullet_pet[0][0].getRegionHeight()));
        e.addComponent(new RenderLayer(150));
        e.addComponent(new Bullet(weapon.getDamage()));
        e.addToWorld();
        return e;
    }

    /**
     * Third pet body. It loops seven frames and returns to 0, and places its WEAPON_PET_THREE
     * child at 40 and 10. create reaches this for ordinal 3.
     */
    private void alivePet3(Def def) {
        Entity e = world.createEntity();
        e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));
        Visual visual = new Visual();
        visual.setFlipX(def.isMoveLeft());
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

    /**
     * Weapon for the third pet. It reads the LOKI pet tables and is the only pet weapon that
     * animates.
     */
    private Entity aliveWeaponPet3(Entity parent, Def def) {
        Entity e = world.createEntity();
        e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));
        e.addComponent(new Weapon(G.levelVaules.i(U.KI_PET_LOKI_DAMGE[def.getLevel()]), G.levelVaules.f(U.KF_PET_LOKI_TIME_PENDING[def.getLevel()])));
        Visual visual = new Visual();
        // Frame 4 is the starting frame and the whole of sequence 0. Sequence 3 runs 0, 0, 1, 2,
        // 3, 4. No helper call starts either sequence here.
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

    /**
     * Builds one shot for the third pet. It holds frame 0 of bullet_pet row 2, and its speed comes
     * from KI_PET_LOKI_SPEED.
     */
    private Entity aliveBulletPet3(Def def, Weapon weapon) {
        Entity e = world.createEntity();
        e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));
        Visual visual = new Visual();
        visual.setFlipX(def.isMoveLeft());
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
     * Electric gun emitter. It reads the ELECTRICBALL tables and uses the conditional after-shot
     * value shared by the player guns.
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

    /**
     * Builds one electric shot, animated with frameBulletEletric at 0.1 per step.
     */
    private Entity aliveBulletElectric(Def def, Weapon weapon) {
        Entity e = world.createEntity();
        e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));
        Visual visual = new Visual();
        visual.setFlipX(def.isMoveLeft());
        visual.animator(atlas.bullet_electric, frameBulletEletric[0]).addSequence(0, frameBulletEletric).helperPlayIdle(0.1f);
        e.addComponent(visual);
        e.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.BULLET_PLAYER));
        e.addComponent(new Side(U.PLAYER, def));
        // The speed key comes from the KF_GUN_ELECTRICBALL_SPEED table but is read with
        // G.levelVaules.i.
        e.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY()).setSpeed(G.levelVaules.i(U.KF_GUN_ELECTRICBALL_SPEED[def.getLevel()])));
        e.addComponent(new Collision(atlas.bullet_electric[0].getRegionWidth(), atlas.bullet_electric[0].getRegionHeight()));
        e.addComponent(new RenderLayer(150));
        e.addComponent(new Bullet(weapon.getDamage()));
        e.addToWorld();
        return e;
    }


    /**
     * Tentacle gun emitter. Damage and pending time come from the COMETBALL tables.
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

    /**
     * Builds one tentacle shot. It carries a 0.3 delay and an Effector running the
     * "e_bullet_tentacle" particle on the bullet itself.
     */
    private Entity aliveBulletTentacle(Def def, Weapon weapon) {
        Entity e = world.createEntity();
        e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));
        Visual visual = new Visual();
        visual.setFlipX(def.isMoveLeft());
        visual.animator(atlas.bullet_tentacle, 0).addSequence(0, new int[]{0, 1, 2}).helperPlayIdle(0.3f);
        e.addComponent(visual);
        e.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.BULLET_PLAYER));
        e.addComponent(new Side(U.PLAYER, def));
        e.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY()).setSpeed(G.levelVaules.f(U.KF_GUN_COMETBALL_SPEED[def.getLevel()])));
        // The box is half the width, the full width and the full height of the first
        // bullet_tentacle region.
        e.addComponent(new Collision(atlas.bullet_tentacle[0].getRegionWidth() / 2, atlas.bullet_tentacle[0].getRegionWidth(), atlas.bullet_tentacle[0].getRegionHeight()));
        e.addComponent(new RenderLayer(150));
        e.addComponent(new Bullet(weapon.getDamage()).setTimeDelay(0.3f));
        e.addComponent(new Effector(e, "e_bullet_tentacle"));
        e.addToWorld();
        return e;
    }

    /**
     * Twisted-ball gun emitter. It reads the TWISTEDBALL damage and pending-time tables at the
     * def's level.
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
     * Builds the sine-path twisted ball. It is identical to aliveBulletCos except that it passes
     * true to MoveSinComponent, and that flag is the only thing telling the two paths apart.
     */
    private Entity aliveBulletSin(Def def, Weapon weapon) {
        Entity e = world.createEntity();
        // The mass and force values 10 and 50 are shared with aliveBulletCos, so both halves of a
        // pair respond alike to any system reading them.
        e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y).setMassForce(10, 50));
        Visual visual = new Visual();
        visual.setFlipX(def.isMoveLeft());
        visual.animator(atlas.bullet_sincos, 0).addSequence(0, new int[]{0, 1, 2}).helperPlayIdle(0.4f);
        e.addComponent(visual);
        e.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.BULLET_PLAYER));
        e.addComponent(new Side(U.PLAYER, def));
        e.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY()).setSpeed(G.levelVaules.f(U.KF_GUN_TWISTEDBALL_SPEED[def.getLevel()])));
        e.addComponent(new Collision(atlas.bullet_sincos[0].getRegionWidth() / 2, atlas.bullet_sincos[0].getRegionWidth(), atlas.bullet_sincos[0].getRegionHeight()));
        e.addComponent(new RenderLayer(150));
        // setTimeMove(0.2f) is shared by both halves of the pair. The Thuongluong enemy bullet
        // uses 0.3 with the same false MoveSinComponent flag.
        e.addComponent(new Bullet(weapon.getDamage()).setTimeMove(0.2f));
        e.addComponent(new MoveSinComponent(true));
        e.addToWorld();
        return e;
    }

    /**
     * Builds the cosine-path twisted ball. It is the same as aliveBulletSin except that it passes
     * false to MoveSinComponent.
     */
    private Entity aliveBulletCos(Def def, Weapon weapon) {
        Entity e = world.createEntity();
        e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y).setMassForce(10, 50));
        Visual visual = new Visual();
        visual.setFlipX(def.isMoveLeft());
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
     * Sine emitter with fixed values instead of tables: damage 100, pending time 0.7, and one
     * bullet per shot with no spacing.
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
     * Cosine emitter. It carries the same fixed values as aliveWeaponSin, and only the kind in the
     * def separates them.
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

	/**
	 * Sweep-ball emitter. It reads the SWEEPBALL tables and uses the same after-shot rule as the
	 * other player guns.
	 */
	private Entity aliveWeaponFireDestroy(Entity parent_, Def def_) {
		Entity e = world.createEntity();

		e.addComponent(new Transform(def_.getPostionInit().x, def_.getPostionInit().y));
		e.addComponent((new Weapon(G.levelVaules.i(U.KI_GUN_SWEEPBALL_DAMGE[def_.getLevel()]),
				G.levelVaules.f(U.KF_GUN_SWEEPBALL_TIME_PENDING[def_.getLevel()]))
						.setTimeEffAffterShot(
								Utils.getArmorKindGun() == def_.getAmorKind() ? 0.1f : 0, 1)));
		e.addComponent(new Side(def_.getSide(), def_));
		e.addComponent(new Velocity(def_.getSpeedX(), def_.getSpeedY()));
		e.addComponent(new Armor(def_.getAmorKind(), Armor.ArmorKindSide.WEAPON_PLAYER));
		e.addComponent(new Collision(20, 20));
		e.addComponent(new ParentComponent(parent_, def_.getPostionInit().x, def_.getPostionInit().y));
		e.addComponent(new Visual());
		e.addToWorld();
		return e;
	}

	/**
	 * Builds one sweep ball. Its speed comes from KF_GUN_SWEEPBALL_SPEED, and it carries no delay
	 * setting.
	 */
	private Entity aliveBulletFireDestroy(Def def, Weapon weapon_) {
		Entity e = world.createEntity();
		e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));
		Visual visual = new Visual();
		visual.setFlipX(def.isMoveLeft());
		visual.animator(atlas.bullet_firedestroy, 0).addSequence(0, new int[] { 0, 1, 2 })
				.helperPlayIdle(0.3f);
		e.addComponent(visual);
		e.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.BULLET_PLAYER));
		e.addComponent(new Side(U.PLAYER, def));
		e.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY())
				.setSpeed(G.levelVaules.f(U.KF_GUN_SWEEPBALL_SPEED[def.getLevel()])));
		e.addComponent(new Collision(atlas.bullet_firedestroy[0].getRegionWidth() / 2,
				atlas.bullet_firedestroy[0].getRegionWidth(), atlas.bullet_firedestroy[0].getRegionHeight()));
		e.addComponent(new RenderLayer(150));
		e.addComponent(new Bullet(weapon_.getDamage()));
		e.addToWorld();
		return e;
	}

	/**
	 * Kame beam, built through createChildrent, so it is a bullet that also takes a parent.
	 * levelKame picks the row, raised to defaulSpecialSkill when lower.
	 * G.config.getLevelKame(levelKame), raised to 1 when lower, picks the column for both damage
	 * and lifetime. If getLevelKame returns 0, both tables are read at column 1.
	 */
	private Entity aliveBulletKame(Entity parent_, Def def) {
		// This is the lower bound for the lifetime column. The damage lookup below writes the same
		// bound as the literal 1.
		int minLevel = 1;
		Entity e = world.createEntity();
		e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));
		Visual visual = new Visual();
		visual.setFlipX(def.isMoveLeft());
		int levelKame;
		// A selection below the bound uses the bound instead. With the bound at 0, a selection of
		// -1 reads row 0 of bullet_kame and of both kame tables.
		if (G.config.indexSelectKame < defaulSpecialSkill) {
			levelKame = defaulSpecialSkill;
		} else {
			levelKame = G.config.indexSelectKame;
		}
		visual.animator(atlas.bullet_kame[levelKame], 0).addSequence(0, new int[] { 0, 1, 2 })
				.helperPlayIdle(0.2f);
		e.addComponent(visual);
		e.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.BULLET_PLAYER));
		e.addComponent(new Side(U.PLAYER, def));
		// The speed is a fixed 500, and the ParentComponent below ties the beam to parent_.
		e.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY()).setSpeed(500));
		// The box is half the width, 90% of the width and 40% of the height of the row's first
		// frame, truncated. A 300x100 frame gives 150, 270 and 40.
		e.addComponent(new Collision(atlas.bullet_kame[levelKame][0].getRegionWidth() / 2,
				(int) (atlas.bullet_kame[levelKame][0].getRegionWidth() * 0.9f),
				(int) (atlas.bullet_kame[levelKame][0].getRegionHeight() * 0.4F)));
		// Layer 152 is the highest bullet layer in this class. Ordinary bullets use 150 and
		// effects use 151.
		e.addComponent(new RenderLayer(152));
		e.addComponent(new ParentComponent(parent_, def.getPostionInit().x, def.getPostionInit().y));
		e.addComponent(new Bullet(G.levelVaules.i(U.KI_SKILL_KAME_DANGE[levelKame][G.config
				.getLevelKame(levelKame) < 1 ? 1 : G.config.getLevelKame(levelKame)]))
						.setDelayTimeApplyDamage(fTimeApplyDamge));
		e.addComponent(new Expire(G.levelVaules.f(
				U.KF_SKILL_KAME_TIME_OUT[levelKame][G.config.getLevelKame(levelKame) >= 1
						? G.config.getLevelKame(levelKame) : minLevel])));
		// The sound is fetched through levelShared's scene. Building a kame therefore needs
		// levelShared and its scene, even though none of the kame's stats use them.
		e.addComponent(new SoundComponent(1.0f, levelShared.getUiGameScene().getSound(G.r.soundKame)));
		e.addToWorld();
		return e;
	}

	/**
	 * Lava skill emitter. Damage, pending time, bullets per shot and the emitter's own lifetime
	 * are read at [indexSelectLava][getLevelLava(indexSelectLava)]. Neither index is raised to a
	 * minimum here, so both must lie inside the lava tables.
	 */
	private Entity aliveWeaponLava(Entity parent_, Def def_) {
		Entity e = world.createEntity();

		e.addComponent(new Transform(def_.getPostionInit().x, def_.getPostionInit().y));
		// The quantity is read as an int and narrowed to short, and bullets in one shot are spaced
		// by 0.
		e.addComponent((new Weapon(
				G.levelVaules
						.i(U.KI_SKILL_LAVA_DANGE[G.config.indexSelectLava][G.config
								.getLevelLava(G.config.indexSelectLava)]),
				G.levelVaules
						.f(U.KF_SKILL_LAVA_TIME_PENDING[G.config.indexSelectLava][G.config
								.getLevelLava(G.config.indexSelectLava)]))
										.setMaxBullesOneShot(
												(short) G.levelVaules
														.i(U.KI_SKILL_LAVA_QUANTITY[G.config.indexSelectLava][G.config
																.getLevelLava(G.config.indexSelectLava)]),
												0)));
		e.addComponent(new Side(def_.getSide(), def_));
		e.addComponent(new Velocity(def_.getSpeedX(), def_.getSpeedY()));
		e.addComponent(new Armor(def_.getAmorKind(), Armor.ArmorKindSide.WEAPON_PLAYER));
		e.addComponent(new Collision(20, 20));
		e.addComponent(new ParentComponent(parent_, def_.getPostionInit().x, def_.getPostionInit().y));
		e.addComponent(new Visual());
		// Expire removes the emitter after the lava time-out from the same table cell, so the
		// skill stops firing once that time has passed.
		e.addComponent(new Expire(
				G.levelVaules.f(U.KF_SKILL_LAVA_TIME_OUT[G.config.indexSelectLava][G.config
						.getLevelLava(G.config.indexSelectLava)])));
		e.addToWorld();
		return e;
	}

	/**
	 * Builds one lava shot. The sprite row and all three collision values use the selection raised
	 * to defaulSpecialSkill, and the speed is a fixed 1000.
	 */
	private Entity aliveBulletLava(Def def, Weapon weapon_) {
		Entity e = world.createEntity();
		e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));
		Visual visual = new Visual();
		visual.setFlipX(def.isMoveLeft());
		visual.animator(
				atlas.bulletLava[G.config.indexSelectLava < defaulSpecialSkill ? defaulSpecialSkill
						: G.config.indexSelectLava],
				0).addSequence(0, new int[] { 0, 1, 2 }).helperPlayIdle(0.1f);
		e.addComponent(visual);
		e.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.BULLET_PLAYER));
		e.addComponent(new Side(U.PLAYER, def));
		e.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY()).setSpeed(1000));
		e.addComponent(new Collision(
				atlas.bulletLava[G.config.indexSelectLava < defaulSpecialSkill ? defaulSpecialSkill
						: G.config.indexSelectLava][0].getRegionWidth() / 2,
				atlas.bulletLava[G.config.indexSelectLava < defaulSpecialSkill ? defaulSpecialSkill
						: G.config.indexSelectLava][0].getRegionWidth(),
				atlas.bulletLava[G.config.indexSelectLava < defaulSpecialSkill ? defaulSpecialSkill
						: G.config.indexSelectLava][0].getRegionHeight()));
		e.addComponent(new RenderLayer(150));
		e.addComponent(new Bullet(weapon_.getDamage()));
		e.addToWorld();
		return e;
	}

	/**
	 * Thunder skill emitter. It first resets the shared bolt counters, so the lifetimes
	 * aliveBulletThunder hands out start again from 0.03 for each new weapon. Damage, pending
	 * time, bolts per shot (spaced 0.1) and the emitter's lifetime all read
	 * [level][getLevelThunder(level)] with the column raised to at least 1.
	 */
	private Entity aliveWeaponThunder(Entity parent_, Def def_) {
		int minLevel = 1;
		TIME_PENDING_TO_MAX = 0;
		TIMES = 0;
		Entity e = world.createEntity();
		e.addComponent(new Transform(def_.getPostionInit().x, def_.getPostionInit().y));
		// level is the row index, taken from the thunder selection raised to defaulSpecialSkill.
		// The column comes separately from getLevelThunder.
		int level = 0;
		if (G.config.indexSelectThunder < defaulSpecialSkill) {
			level = defaulSpecialSkill;
		} else {
			level = G.config.indexSelectThunder;
		}
		e.addComponent((new Weapon(
				G.levelVaules
						.i(U.KI_SKILL_THUNDER_DANGE[level][G.config
								.getLevelThunder(level) < 1 ? 1 : G.config.getLevelThunder(level)]),
				G.levelVaules
						.f(U.KF_SKILL_THUNDER_TIME_PENDING[level][G.config
								.getLevelThunder(level) < 1 ? 1 : G.config.getLevelThunder(level)]))
										.setMaxBullesOneShot((short) G.levelVaules
												.i(U.KI_SKILL_THUNDER_QUANTITY[level][G.config
														.getLevelThunder(level) < 1
																? 1
																: G.config.getLevelThunder(level)]),
												0.1f)));
		e.addComponent(new Side(def_.getSide(), def_));
		e.addComponent(new Velocity(def_.getSpeedX(), def_.getSpeedY()));
		e.addComponent(new Armor(def_.getAmorKind(), Armor.ArmorKindSide.WEAPON_PLAYER));
		e.addComponent(new Collision(20, 20));
		e.addComponent(new ParentComponent(parent_, def_.getPostionInit().x, def_.getPostionInit().y));
		// The emitter's lifetime uses minLevel as its column floor. The three lookups above write
		// the same floor as the literal 1.
		e.addComponent(new Expire(
				G.levelVaules.f(U.KF_SKILL_THUNDER_TIME_OUT[level][G.config.getLevelThunder(
						level) >= 1 ? G.config.getLevelThunder(level) : minLevel])));
		e.addComponent(new Visual());
		e.addToWorld();
		return e;
	}

	/**
	 * Builds one thunder bolt. The sprite row and collision use the selection raised to
	 * defaulSpecialSkill, the speed is a fixed 500, and damage applies after fTimeApplyDamge.
	 */
	private Entity aliveBulletThunder(Def def, Weapon weapon_) {
		Entity e = world.createEntity();
		e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));
		Visual visual = new Visual();
		visual.setFlipX(def.isMoveLeft());
		visual.animator(
				atlas.bulletThunder[G.config.indexSelectThunder < defaulSpecialSkill ? defaulSpecialSkill
						: G.config.indexSelectThunder],
				0).addSequence(0, new int[] { 0, 1, 2 }).helperPlayIdle(0.1f);
		e.addComponent(visual);
		e.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.BULLET_PLAYER));
		e.addComponent(new Side(U.PLAYER, def));
		e.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY()).setSpeed(500));
		// The box is half the width, 80% of the width and the full height of the row's first
		// frame.
		e.addComponent(new Collision(
				atlas.bulletThunder[G.config.indexSelectThunder < defaulSpecialSkill ? defaulSpecialSkill
						: G.config.indexSelectThunder][0].getRegionWidth() / 2,
				(int) (atlas.bulletThunder[G.config.indexSelectThunder < defaulSpecialSkill ? defaulSpecialSkill
						: G.config.indexSelectThunder][0].getRegionWidth() * 0.8f),
				atlas.bulletThunder[G.config.indexSelectThunder < defaulSpecialSkill ? defaulSpecialSkill
						: G.config.indexSelectThunder][0].getRegionHeight()));
		e.addComponent(new RenderLayer(150));
		e.addComponent(new Bullet(weapon_.getDamage()).setDelayTimeApplyDamage(fTimeApplyDamge));
		// each bolt lives 0.03s longer than the previous one; from the tenth on, a fixed 0.3s
		TIME_PENDING_TO_MAX += 0.03f;
		TIMES++;
		if (TIMES >= 10) {
			TIME_PENDING_TO_MAX = 0.3f;
		}
		e.addComponent(new Expire(TIME_PENDING_TO_MAX));
		e.addToWorld();
		return e;
	}

	/**
	 * Ground mark left by thunder, reached through create. It drifts with the def at speed 150
	 * unless G.stopupdatebg holds, has a zero collision box, and Expire ends it after 10.
	 */
	public Entity aliveThunderDestroy(Def def) {
		Entity e = world.createEntity();
		e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));
		// The Visual starts from atlas.effect_ice and then gets an animator over
		// effectThunderOnTheGround, run once as sequence 3 through helperManualAim(0.5f).
		Visual visual = new Visual(atlas.effect_ice);
		visual.animator(atlas.effectThunderOnTheGround, 0).addSequence(3, new int[] { 0, 1, 2, 3, 4 })
				.helperManualAim(0.5f);
		e.addComponent(visual);
		e.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.DECORATION));
		e.addComponent(new Side(U.DECORATION, def));
		// Both ternaries test the same flag, so the velocity is either (0, 0) or the def's own
		// speeds, never a mix.
		e.addComponent(new Velocity(G.stopupdatebg ? 0 : def.getSpeedX(),
				!G.stopupdatebg ? def.getSpeedY() : 0).setSpeed(150));
		e.addComponent(new Collision(0, 0, 0));
		e.addComponent(new RenderLayer(0));
		e.addComponent(new Expire(10));
		e.addToWorld();
		return e;
	}

	/**
	 * Muzzle flash child for the fire gun. It plays frameWeaponMC as sequence 3 from
	 * effect_weapon_fire, has a zero collision box and layer 151, and is removed after 5. The
	 * seven builders that follow differ only in which atlas they animate.
	 */
	private Entity aliveEffectWeaponFire(Entity parent_, Def def) {
		Entity e = world.createEntity();
		e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));
		Visual visual = new Visual();
		visual.setFlipX(def.isMoveLeft());
		visual.animator(atlas.effect_weapon_fire, 0).addSequence(3, frameWeaponMC).helperManualAim(0.5f);
		e.addComponent(visual);
		e.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.DECORATION));
		e.addComponent(new Side(U.PLAYER, def));
		e.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY()));
		e.addComponent(new Collision(0, 0));
		e.addComponent(new ParentComponent(parent_, def.getPostionInit().x, def.getPostionInit().y));
		e.addComponent(new RenderLayer(151));
		e.addComponent(new Expire(5));
		e.addToWorld();
		return e;
	}

	/**
	 * Muzzle flash child for the electric gun, built like aliveEffectWeaponFire but from
	 * effect_weapon_electric. createChildrent reaches it for ordinal 44.
	 */
	private Entity aliveEffectWeaponElectric(Entity parent_, Def def) {
		Entity e = world.createEntity();
		e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));
		Visual visual = new Visual();
		visual.setFlipX(def.isMoveLeft());
		visual.animator(atlas.effect_weapon_electric, 0).addSequence(3, frameWeaponMC)
				.helperManualAim(0.5f);
		e.addComponent(visual);
		e.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.DECORATION));
		e.addComponent(new Side(U.PLAYER, def));
		e.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY()));
		e.addComponent(new Collision(0, 0));
		e.addComponent(new ParentComponent(parent_, def.getPostionInit().x, def.getPostionInit().y));
		e.addComponent(new RenderLayer(151));
		e.addComponent(new Expire(5));
		e.addToWorld();
		return e;
	}

	/**
	 * Muzzle flash child for the firework gun, built from effect_weapon_firework. createChildrent
	 * reaches it for ordinal 46.
	 */
	private Entity aliveEffectWeaponFireWork(Entity parent_, Def def) {
		Entity e = world.createEntity();
		e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));
		Visual visual = new Visual();
		visual.setFlipX(def.isMoveLeft());
		visual.animator(atlas.effect_weapon_firework, 0).addSequence(3, frameWeaponMC)
				.helperManualAim(0.5f);
		e.addComponent(visual);
		e.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.DECORATION));
		e.addComponent(new Side(U.PLAYER, def));
		e.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY()));
		e.addComponent(new Collision(0, 0));
		e.addComponent(new ParentComponent(parent_, def.getPostionInit().x, def.getPostionInit().y));
		e.addComponent(new RenderLayer(151));
		e.addComponent(new Expire(5));
		e.addToWorld();
		return e;
	}

	/**
	 * Muzzle flash child for the ice gun, built from effect_weapon_ice. createChildrent reaches it
	 * for ordinal 45.
	 */
	private Entity aliveEffectWeaponICE(Entity parent_, Def def) {
		Entity e = world.createEntity();
		e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));
		Visual visual = new Visual();
		visual.setFlipX(def.isMoveLeft());
		visual.animator(atlas.effect_weapon_ice, 0).addSequence(3, frameWeaponMC).helperManualAim(0.5f);
		e.addComponent(visual);
		e.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.DECORATION));
		e.addComponent(new Side(U.PLAYER, def));
		e.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY()));
		e.addComponent(new Collision(0, 0));
		e.addComponent(new ParentComponent(parent_, def.getPostionInit().x, def.getPostionInit().y));
		e.addComponent(new RenderLayer(151));
		e.addComponent(new Expire(5));
		e.addToWorld();
		return e;
	}

	/**
	 * Muzzle flash child for the follow-ball gun, built from effect_weapon_misle. createChildrent
	 * reaches it for ordinal 47.
	 */
	private Entity aliveEffectWeaponMisle(Entity parent_, Def def) {
		Entity e = world.createEntity();
		e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));
		Visual visual = new Visual();
		visual.setFlipX(def.isMoveLeft());
		visual.animator(atlas.effect_weapon_misle, 0).addSequence(3, frameWeaponMC).helperManualAim(0.5f);
		e.addComponent(visual);
		e.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.DECORATION));
		e.addComponent(new Side(U.PLAYER, def));
		e.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY()));
		e.addComponent(new Collision(0, 0));
		e.addComponent(new ParentComponent(parent_, def.getPostionInit().x, def.getPostionInit().y));
		e.addComponent(new RenderLayer(151));
		e.addComponent(new Expire(5));
		e.addToWorld();
		return e;
	}

	/**
	 * Muzzle flash child for the twisted-ball guns, built from effect_weapon_sincos.
	 * createChildrent reaches it for ordinal 48.
	 */
	private Entity aliveEffectWeaponSincos(Entity parent_, Def def) {
		Entity e = world.createEntity();
		e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));
		Visual visual = new Visual();
		visual.setFlipX(def.isMoveLeft());
		visual.animator(atlas.effect_weapon_sincos, 0).addSequence(3, frameWeaponMC).helperManualAim(0.5f);
		e.addComponent(visual);
		e.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.DECORATION));
		e.addComponent(new Side(U.PLAYER, def));
		e.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY()));
		e.addComponent(new Collision(0, 0));
		e.addComponent(new ParentComponent(parent_, def.getPostionInit().x, def.getPostionInit().y));
		e.addComponent(new RenderLayer(151));
		e.addComponent(new Expire(5));
		e.addToWorld();
		return e;

	}

	/**
	 * Muzzle flash child built from effect_weapon_swet. createChildrent reaches it for ordinal 49.
	 */
	private Entity aliveEffectWeaponSwet(Entity parent_, Def def) {
		Entity e = world.createEntity();
		e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));
		Visual visual = new Visual();
		visual.setFlipX(def.isMoveLeft());
		visual.animator(atlas.effect_weapon_swet, 0).addSequence(3, frameWeaponMC).helperManualAim(0.5f);
		e.addComponent(visual);
		e.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.DECORATION));
		e.addComponent(new Side(U.PLAYER, def));
		e.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY()));
		e.addComponent(new Collision(0, 0));
		e.addComponent(new ParentComponent(parent_, def.getPostionInit().x, def.getPostionInit().y));
		e.addComponent(new RenderLayer(151));
		e.addComponent(new Expire(5));
		e.addToWorld();
		return e;
	}

	/**
	 * Muzzle flash child built from effect_weapon_bristle. createChildrent reaches it for ordinal
	 * 43.
	 */
	private Entity aliveEffectWeaponBristile(Entity parent_, Def def) {
		Entity e = world.createEntity();
		e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));
		Visual visual = new Visual();
		visual.setFlipX(def.isMoveLeft());
		visual.animator(atlas.effect_weapon_bristle, 0).addSequence(3, frameWeaponMC).helperManualAim(0.5f);
		e.addComponent(visual);
		e.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.DECORATION));
		e.addComponent(new Side(U.PLAYER, def));
		e.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY()));
		e.addComponent(new Collision(0, 0));
		e.addComponent(new ParentComponent(parent_, def.getPostionInit().x, def.getPostionInit().y));
		e.addComponent(new RenderLayer(151));
		e.addComponent(new Expire(5));
		e.addToWorld();
		return e;
	}

    /**
     * sinh ra enemy dung hinh nhan vat dang chon
     *
     */
    private void aliveEnemyA(Def def) {
        // This enemy reuses the currently selected player character's sprite, holding frame 0
        // only. Unlike the table-driven enemies, it has a fixed Health of 10000, a Side forced to
        // U.ENEMY, gold taken from def.getGoldNumber(), and contact damage not scaled by
        // levelShared. It has no weapon child and no AIMove.
        Entity enemy = world.createEntity();
        enemy.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));
        //so luong hinh anh
        Visual visual = new Visual();
        visual.setFlipX(def.isMoveLeft());
        visual.animator(atlasPlayer.player[G.config.isSelectedMCID()], 0)
                .addSequence(0, new int[]{0})
                .helperPlayIdle(0.4f);
        enemy.addComponent(visual);

        //mui nhon
        enemy.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.ENEMY));
        enemy.addComponent(new Side(U.ENEMY, def));

        // The speed is 250 times KF_ENEMY_PERCENT_SPEED[level][ID], so a factor of 0.8 gives 200.
        // The def's level and ID must lie inside that table.
        enemy.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY()).setSpeed(250 * G.levelVaules.f(U.KF_ENEMY_PERCENT_SPEED[def.getLevel()][def.getID()])));
        // The box comes from frame 0 of the selected character's sprite row: half the width, the
        // full width and the full height.
        enemy.addComponent(new Collision(
                atlasPlayer.player[G.config.isSelectedMCID()][0].getRegionWidth() / 2,
                atlasPlayer.player[G.config.isSelectedMCID()][0].getRegionWidth(),
                atlasPlayer.player[G.config.isSelectedMCID()][0].getRegionHeight()
        ));
        enemy.addComponent(new RenderLayer(80));
        enemy.addComponent(new Health(10000));
        enemy.addComponent(new Immortal(Immortal.IMM_ENEMY));
        // The gold value comes from the def itself, and only the experience value comes from
        // KI_ENEMY_EXP.
        enemy.addComponent(new DataGift(def.getTypleItem(), def.getGoldNumber(), G.levelVaules.i(U.KI_ENEMY_EXP[def.getLevel()][def.getID()])));
        enemy.addComponent(new Bullet(G.levelVaules.i(U.KI_ENEMY_DAMGE[def.getLevel()][def.getID()])));
        enemy.addToWorld();
    }

    /**
     * sinh ra enemy tu dong chuyen dong
     *
     */
    private void aliveEnemyEye1(Def def) {
        // Eye enemy that moves FORWARD at 150 times the speed factor, with mass and force 10 and
        // 20. It fires through a WEAPON_EYE_MISLE child 33 behind it on x, which receives the same
        // level and ID.
        Entity enemy = world.createEntity();
        enemy.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y).setMassForce(10, 20));


        //so luong hinh anh
        Visual visual = new Visual();
        visual.setFlipX(def.isMoveLeft());
        visual.animator(atlas.enemy_one_eye[0], 0)
                .addSequence(0, new int[]{0, 1, 2, 3, 4})
                .helperPlayIdle(0.4f);
        enemy.addComponent(visual);

        //mui nhon
        enemy.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.ENEMY));
        enemy.addComponent(new Side(def.getSide(), def));


        // Eye1 uses a base speed of 150. Eyes 2 to 9 use 350 and Eye10 uses 300, all scaled by the
        // same per-level factor.
        enemy.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY()).setSpeed(150 * G.levelVaules.f(U.KF_ENEMY_PERCENT_SPEED[def.getLevel()][def.getID()])));
        enemy.addComponent(new Collision(
                atlas.enemy_one_eye[0][0].getRegionWidth() / 2,
                atlas.enemy_one_eye[0][0].getRegionWidth(),
                atlas.enemy_one_eye[0][0].getRegionHeight()
        ));
        enemy.addComponent(new RenderLayer(80));
        enemy.addComponent(new AddChild(new AddChild.Children(Armor.ArmorKind.WEAPON_EYE_MISLE, -33, 0, def.getLevel(), def.getID())));
        // HP is the table value times getPercentMoveHPAndDamage(), truncated to int. 120 at 1.25
        // gives 150, and 100 at 0.333 gives 33. The contact damage below is scaled the same way.
        enemy.addComponent(new Health((int) (G.levelVaules.i(U.KI_ENEMY_HP[def.getLevel()][def.getID()]) * levelShared.getPercentMoveHPAndDamage()) ));
        // Egg and experience both come from the tables at [level][ID] and are not scaled by the
        // level-share factor.
        enemy.addComponent(new DataGift(def.getTypleItem(), G.levelVaules.i(U.KI_ENEMY_EGG[def.getLevel()][def.getID()]), G.levelVaules.i(U.KI_ENEMY_EXP[def.getLevel()][def.getID()])));

        enemy.addComponent(new Immortal(Immortal.IMM_ENEMY));
        enemy.addComponent(new AIMove(AIMove.MOVE.FORWARD));
        enemy.addComponent(new Bullet((int) (G.levelVaules.i(U.KI_ENEMY_DAMGE[def.getLevel()][def.getID()]) * levelShared.getPercentMoveHPAndDamage())));
        enemy.addToWorld();
    }

    /**
     * sinh ra enemy tu dong chuyen dong len xuong
     *
     */
    private void aliveEnemyEye2(Def def) {
        // Eye enemy using atlas row 1 with a base speed of 350. It moves UP_DOWN and fires through
        // a WEAPON_ENEMY_1 child 33 behind it.
        Entity enemy = world.createEntity();
        enemy.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));
        //so luong hinh anh
        Visual visual = new Visual();
        visual.setFlipX(def.isMoveLeft());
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
        // This matches aliveEnemyEye2 except that it draws from eye row 0.
        Entity enemy = world.createEntity();
        enemy.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));
        //so luong hinh anh
        Visual visual = new Visual();
        visual.setFlipX(def.isMoveLeft());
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
        enemy.addComponent(new AIMove(AIMove.MOVE.UP_DOWN));
        enemy.addToWorld();
    }

    /**
     * sinh ra enemy tu dong chuyen dong len xuong
     *
     */
    private void aliveEnemyEye4(Def def) {
        // Eye enemy using row 2. It moves TOP_BOTTOM and fires through a WEAPON_ENEMY_1 child.
        Entity enemy = world.createEntity();
        enemy.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));
        //so luong hinh anh
        Visual visual = new Visual();
        visual.setFlipX(def.isMoveLeft());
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
        enemy.addComponent(new AIMove(AIMove.MOVE.TOP_BOTTOM));
        enemy.addToWorld();
    }

    /**
     * sinh ra enemy tu dong chuyen dong len xuong
     *
     */
    private void aliveEnemyEye5(Def def) {
        // Eye enemy using row 1 whose UP_DOWN movement is tuned with a 0.2 by 0.2 velocity and a
        // height of 100. Eye6 sets the same velocity but no height.
        Entity enemy = world.createEntity();
        enemy.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));
        //so luong hinh anh
        Visual visual = new Visual();
        visual.setFlipX(def.isMoveLeft());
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
        // The two setters chain on the AIMove before it is added, so both values are in place when
        // the entity joins the world.
        enemy.addComponent(new AIMove(AIMove.MOVE.UP_DOWN).setVelocity(new Vector2(0.2f, 0.2f)).setHeigh(100));
        enemy.addComponent(new Bullet( (int) (G.levelVaules.i(U.KI_ENEMY_DAMGE[def.getLevel()][def.getID()]) * levelShared.getPercentMoveHPAndDamage()) ));
        enemy.addToWorld();

    }

    /**
     * sinh ra enemy tu dong chuyen dong len xuong
     *
     */
    private void aliveEnemyEye6(Def def) {
        // Eye enemy using row 0, with UP_DOWN movement and a 0.2 by 0.2 AIMove velocity but the
        // default height.
        Entity enemy = world.createEntity();
        enemy.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));
        //so luong hinh anh
        Visual visual = new Visual();
        visual.setFlipX(def.isMoveLeft());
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
        enemy.addComponent(new AIMove(AIMove.MOVE.UP_DOWN).setVelocity(new Vector2(0.2f, 0.2f)));
        enemy.addComponent(new Bullet((int) (G.levelVaules.i(U.KI_ENEMY_DAMGE[def.getLevel()][def.getID()]) * levelShared.getPercentMoveHPAndDamage())));


        enemy.addToWorld();


    }

    /**
     * sinh ra enemy tu dong chuyen dong
     *
     */
    private void aliveEnemyEye7(Def def) {
        // Eye enemy using row 0, with mass and force 10 and 20 and AIMove TANG, firing through a
        // WEAPON_ENEMY_1 child.
        Entity enemy = world.createEntity();
        enemy.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y).setMassForce(10, 20));
        //so luong hinh anh
        Visual visual = new Visual();
        visual.setFlipX(def.isMoveLeft());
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
        enemy.addComponent(new AIMove(AIMove.MOVE.TANG));
        enemy.addComponent(new Bullet((int) (G.levelVaules.i(U.KI_ENEMY_DAMGE[def.getLevel()][def.getID()]) * levelShared.getPercentMoveHPAndDamage())));
        enemy.addToWorld();


    }

    /**
     * sinh ra enemy tu dong chuyen dong len xuong
     *
     */
    private void aliveEnemyEye8(Def def) {
        // Eye enemy using row 2, with mass and force 10 and 20 and AIMove MOVE_HAFE_UP_DOWN.
        Entity enemy = world.createEntity();
        enemy.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y).setMassForce(10, 20));
        //so luong hinh anh
        Visual visual = new Visual();
        visual.setFlipX(def.isMoveLeft());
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
        enemy.addComponent(new AIMove(AIMove.MOVE.MOVE_HAFE_UP_DOWN));
        enemy.addComponent(new Bullet((int) (G.levelVaules.i(U.KI_ENEMY_DAMGE[def.getLevel()][def.getID()]) * levelShared.getPercentMoveHPAndDamage())));
        enemy.addToWorld();



    }

    /**
     * sinh ra enemy tu dong chuyen dong
     *
     */
    private void aliveEnemyEye9(Def def) {
        // Eye enemy using row 2, with the lighter mass and force 5 and 10, AIMove RANDOM_AXIS, and
        // the eye-missile weapon instead of WEAPON_ENEMY_1.
        Entity enemy = world.createEntity();
        enemy.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y).setMassForce(5, 10));
        //so luong hinh anh
        Visual visual = new Visual();
        visual.setFlipX(def.isMoveLeft());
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
        enemy.addComponent(new AIMove(AIMove.MOVE.RANDOM_AXIS));
        enemy.addComponent(new Bullet(( int) (G.levelVaules.i(U.KI_ENEMY_DAMGE[def.getLevel()][def.getID()]) * levelShared.getPercentMoveHPAndDamage() ) ));



        enemy.addToWorld();

    }

    /**
     * Eye enemy using row 0 that chases the player through AIMove FOLLOW_MC at a base speed of
     * 300.
     */
    private void aliveEnemyEye10(final Def def_) {
        Entity entity = world.createEntity();
        entity.addComponent(new Transform(def_.getPostionInit().x, def_.getPostionInit().y));
        Visual visual = new Visual();
        visual.setFlipX(def_.isMoveLeft());
        visual.animator(atlas.enemy_one_eye[0], 0)
                .addSequence(0,new int[]{0,1,2,3,4}).helperPlayIdle(0.4f);
        entity.addComponent(visual);
        entity.addComponent(new Armor(def_.getAmorKind(), Armor.ArmorKindSide.ENEMY));
        entity.addComponent(new Side(def_.getSide(), def_));

        entity.addComponent(new Velocity(def_.getSpeedX(), def_.getSpeedY()).setSpeed(
                300*G.levelVaules.f(U.KF_ENEMY_PERCENT_SPEED[def_.getLevel()][def_.getID()])));
        // Shifting the width right by 1 halves it, the same as /2 for the non-negative widths
        // regions report. A 75-wide frame gives 37.
        entity.addComponent(new Collision((atlas.enemy_one_eye[0][0].getRegionWidth()>>1), atlas.enemy_one_eye[0][0].getRegionWidth(), atlas.enemy_one_eye[0][0].getRegionHeight()));
        entity.addComponent(new RenderLayer(80));
        entity.addComponent(new AddChild(new AddChild.Children(Armor.ArmorKind.WEAPON_ENEMY_1,-33,0,def_.getLevel(),def_.getID())));

        entity.addComponent(new Health((int)(G.levelVaules.i(U.KI_ENEMY_HP[def_.getLevel()][def_.getID()])* levelShared.getPercentMoveHPAndDamage())));
        entity.addComponent(new DataGift(def_.getTypleItem(), G.levelVaules.i(U.KI_ENEMY_EGG[def_.getLevel()][def_.getID()]), G.levelVaules.i(U.KI_ENEMY_EXP[def_.getLevel()][def_.getID()])));
        entity.addComponent(new Immortal(Immortal.IMM_ENEMY));
        entity.addComponent(new AIMove(AIMove.MOVE.FOLLOW_MC));
        entity.addComponent(new Bullet((int)(G.levelVaules.i(U.KI_ENEMY_DAMGE[def_.getLevel()][def_.getID()]) * levelShared.getPercentMoveHPAndDamage())));
        entity.addToWorld();
    }

    /**
     * Weapon child for eye enemies. Damage is the enemy table damage scaled by the level-share
     * factor, and the pending time comes from KF_ENEMY_TIME_PENDING[level][ID]. The after-shot
     * values are 0.01 and 3.
     */
    private Entity aliveWeaponEnemy1(Entity entity_, Def def_) {
        Entity entity = world.createEntity();
        entity.addComponent(new Transform(def_.getPostionInit().x, def_.getPostionInit().y));
        entity.addComponent(new Weapon((int)(G.levelVaules.i(U.KI_ENEMY_DAMGE[def_.getLevel()][def_.getID()]) * levelShared.getPercentMoveHPAndDamage()), G.levelVaules.f(U.KF_ENEMY_TIME_PENDING[def_.getLevel()][def_.getID()])).setTimeEffAffterShot(0.01f,3));
        Visual visual = new Visual();
        // The animator starts on frame 3, and sequence 3 runs 0 to 3 of eff_weapoin_Enemy1. No
        // helper call is made here.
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

    /* Toac ban ra tu Enemy1 */
    private Entity aliveBulletEnemy1(Def def_, Weapon weapon_) {
        // Builds one eye-enemy bullet at a fixed speed of 400, carrying weapon_'s damage. It has
        // no Expire.
        Entity entity = world.createEntity();
        entity.addComponent(new Transform(def_.getPostionInit().x, def_.getPostionInit().y));

        Visual visual = new Visual();
        visual.setFlipX(def_.isMoveLeft());
        visual.animator(atlas.bulletEnemy1,0)
                .addSequence(0,new int[]{0,1,2}).helperPlayIdle(0.3f);
        entity.addComponent(visual);

        entity.addComponent(new Armor(def_.getAmorKind(), Armor.ArmorKindSide.BULLET_ENEMY));
        entity.addComponent(new Side(def_.getSide(), def_));
        entity.addComponent(new Velocity(def_.getSpeedX(), def_.getSpeedY()).setSpeed(400));
        // The box is half the width, the full width and the full height of the first bulletEnemy1
        // region. The eye-missile bullet uses the same atlas and sizing.
        entity.addComponent(new Collision((((atlas.bulletEnemy1[0].getRegionWidth())>>1)), atlas.bulletEnemy1[0].getRegionWidth(), atlas.bulletEnemy1[0].getRegionHeight()));
        entity.addComponent(new RenderLayer(150));
        entity.addComponent(new Bullet(weapon_.getDamage()));
        entity.addToWorld();
        return entity;
    }

    /* EYE MISLE */
    private Entity aliveWeaponEyeMisle(Entity entity_, Def def_) {
        // Eye-missile weapon child. It is identical in stats and animation to aliveWeaponEnemy1,
        // and only the kind that reaches it through createChildrent differs.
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
     * Eye-missile bullet. It matches aliveBulletEnemy1 in atlas, speed 400 and sizing, so the two
     * kinds share all visible behaviour.
     */
    private Entity aliveBulletEyeMisle(Def def_, Weapon weapon_) {
        Entity entity = world.createEntity();
        entity.addComponent(new Transform(def_.getPostionInit().x, def_.getPostionInit().y));
        Visual visual = new Visual();
        visual.setFlipX(def_.isMoveLeft());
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
        // Griffin enemy that moves FORWARD at 250 times the speed factor and fires through a
        // WEAPON_FIRE_ENEMY_GRIFFIN child 33 behind it. The three variants that follow change only
        // the AIMove.
        Entity entity = world.createEntity();
        entity.addComponent(new Transform(def_.getPostionInit().x, def_.getPostionInit().y));
        Visual visual = new Visual();
        visual.setFlipX(def_.isMoveLeft());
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
        entity.addComponent(new AIMove(AIMove.MOVE.FORWARD));
        entity.addToWorld();
    }

    /**
     * Griffin variant with UP_DOWN movement. Everything else matches aliveEnemyGriffin1.
     */
    private void aliveEnemyGriffin2(final Def def_) {
        Entity entity = world.createEntity();
        entity.addComponent(new Transform(def_.getPostionInit().x, def_.getPostionInit().y));
        Visual visual = new Visual();
        visual.setFlipX(def_.isMoveLeft());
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
     * Griffin variant with MOVE_HAFE_UP_DOWN movement.
     */
    private void aliveEnemyGriffin3(final Def def_) {
        Entity entity = world.createEntity();
        entity.addComponent(new Transform(def_.getPostionInit().x, def_.getPostionInit().y));
        Visual visual = new Visual();
        visual.setFlipX(def_.isMoveLeft());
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
     * Griffin variant with RANDOM_AXIS movement.
     */
    private void aliveEnemyGriffin4(final Def def_) {
        Entity entity = world.createEntity();
        entity.addComponent(new Transform(def_.getPostionInit().x, def_.getPostionInit().y));
        Visual visual = new Visual();
        visual.setFlipX(def_.isMoveLeft());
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
        // Griffin weapon. Damage is scaled by the level-share factor and the pending time comes
        // from the enemy tables, with after-shot values 0.01 and 3, the same as the eye weapons.
        Entity entity = world.createEntity();
        entity.addComponent(new Transform(def_.getPostionInit().x, def_.getPostionInit().y));
        entity.addComponent(new Weapon((int)(G.levelVaules.i(U.KI_ENEMY_DAMGE[def_.getLevel()][def_.getID()]) * levelShared.getPercentMoveHPAndDamage()), G.levelVaules.f(U.KF_ENEMY_TIME_PENDING[def_.getLevel()][def_.getID()])).setTimeEffAffterShot(0.01f,3));
        Visual visual = new Visual();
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
     * Builds one griffin bullet from bulletEnemyGriffin at a fixed speed of 400, sized like the
     * other enemy bullets.
     */
    private Entity aliveBulletGriffin(Def def_, Weapon weapon_) {
        Entity entity = world.createEntity();
        entity.addComponent(new Transform(def_.getPostionInit().x, def_.getPostionInit().y));

        Visual visual = new Visual();
        visual.setFlipX(def_.isMoveLeft());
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
     * Thuongluong enemy using sprite row 0. It moves FORWARD at 250 times the speed factor, and
     * its WEAPON_SIN_ENEMY_THUONGLUONG child is placed 100 behind it instead of the 33 the eyes
     * use.
     */
    private void aliveEnemyThoungluong1(final Def def_) {
        Entity entity = world.createEntity();
        entity.addComponent(new Transform(def_.getPostionInit().x, def_.getPostionInit().y));
        Visual visual = new Visual();
        visual.setFlipX(def_.isMoveLeft());
        visual.animator(atlas.enemyThuongLuong[0], 0)
                .addSequence(0,new int[]{0,1,2,3,4,0}).helperPlayIdle(0.4f);
        entity.addComponent(visual);
        entity.addComponent(new Armor(def_.getAmorKind(), Armor.ArmorKindSide.ENEMY));
        entity.addComponent(new Side(def_.getSide(), def_));
        entity.addComponent(new Velocity(def_.getSpeedX(), def_.getSpeedY()).setSpeed(250*G.levelVaules.f(U.KF_ENEMY_PERCENT_SPEED[def_.getLevel()][def_.getID()])));
        entity.addComponent(new Collision((atlas.enemyThuongLuong[0][0].getRegionWidth()>>1), atlas.enemyThuongLuong[0][0].getRegionWidth(), atlas.enemyThuongLuong[0][0].getRegionHeight()));
        entity.addComponent(new RenderLayer(80));
        entity.addComponent(new AddChild(new AddChild.Children(Armor.ArmorKind.WEAPON_SIN_ENEMY_THUONGLUONG, -100, 0,def_.getLevel(), def_.getID())));
        entity.addComponent(new Health((int)(G.levelVaules.i(U.KI_ENEMY_HP[def_.getLevel()][def_.getID()])* levelShared.getPercentMoveHPAndDamage())));
        entity.addComponent(new DataGift(def_.getTypleItem(), G.levelVaules.i(U.KI_ENEMY_EGG[def_.getLevel()][def_.getID()]), G.levelVaules.i(U.KI_ENEMY_EXP[def_.getLevel()][def_.getID()])));
        entity.addComponent(new Immortal(Immortal.IMM_ENEMY));
        entity.addComponent(new Bullet((int)(G.levelVaules.i(U.KI_ENEMY_DAMGE[def_.getLevel()][def_.getID()]) * levelShared.getPercentMoveHPAndDamage())));
        entity.addComponent(new AIMove(AIMove.MOVE.FORWARD));
        entity.addToWorld();
    }

    /**
     * Thuongluong variant using row 0 with UP_DOWN movement. Its speed base is the float 250f,
     * which gives the same value as the int 250 in variant 1.
     */
    private void aliveEnemyThoungluong2(Def def){
        Entity enemy =  world.createEntity();
        enemy.addComponent(new Transform(def.getPostionInit().x,def.getPostionInit().y));
        Visual animator = new Visual();
        animator.setFlipX(def.isMoveLeft());
        animator.animator(atlas.enemyThuongLuong[0],0)
                .addSequence(0,new int[]{0,1,2,3,4,0})
                .helperPlayIdle(0.4f);
        enemy.addComponent(animator);
        enemy.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.ENEMY));
        enemy.addComponent(new Side(def.getSide(),def));
        enemy.addComponent(new Velocity(def.getSpeedX(),def.getSpeedY())
                .setSpeed(250f*G.levelVaules.f(U.KF_ENEMY_PERCENT_SPEED[def.getLevel()][def.getID()])));
        enemy.addComponent(new Collision(atlas.enemyThuongLuong[0][0].getRegionWidth()/2,atlas.enemyThuongLuong[0][0].getRegionWidth(),atlas.enemyThuongLuong[0][0].getRegionHeight()));
        enemy.addComponent(new RenderLayer(80));
        enemy.addComponent(new AddChild(new AddChild.Children(Armor.ArmorKind.WEAPON_SIN_ENEMY_THUONGLUONG,-100f,0f,def.getLevel(),def.getID())));
        enemy.addComponent(new Health((int) ( G.levelVaules.i(U.KI_ENEMY_HP[def.getLevel()][def.getID()])*levelShared.getPercentMoveHPAndDamage())));
        enemy.addComponent(new DataGift(def.getTypleItem(),
                G.levelVaules.i(U.KI_ENEMY_EGG[def.getLevel()][def.getID()]),G.levelVaules.i(U.KI_ENEMY_EXP[def.getLevel()][def.getID()])));
        enemy.addComponent(new Immortal(Immortal.IMM_ENEMY));
        enemy.addComponent(new AIMove(AIMove.MOVE.UP_DOWN));
        enemy.addComponent(new Bullet((int) ( G.levelVaules.i(U.KI_ENEMY_DAMGE[def.getLevel()][def.getID()])*levelShared.getPercentMoveHPAndDamage())));
        enemy.addToWorld();
    }

    /**
     * Thuongluong variant using sprite row 1 with RANDOM_AXIS movement.
     */
    private void aliveEnemyThoungluong3(Def def){
        Entity enemy =  world.createEntity();
        enemy.addComponent(new Transform(def.getPostionInit().x,def.getPostionInit().y));
        Visual animator = new Visual();
        animator.setFlipX(def.isMoveLeft());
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

    /**
     * Thuongluong variant using sprite row 1 that chases the player through FOLLOW_MC.
     */
    private void aliveEnemyThoungluong4(Def def){
        Entity enemy =  world.createEntity();
        enemy.addComponent(new Transform(def.getPostionInit().x,def.getPostionInit().y));
        Visual animator = new Visual();
        animator.setFlipX(def.isMoveLeft());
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

    private Entity aliveWeaponThuongluong(Entity parent,Def def){
        Entity weapon = world.createEntity();
        // This is the only emitter here given a mass and force pair, set to 0 and 0.
        weapon.addComponent(new Transform(def.getPostionInit().x,def.getPostionInit().y).setMassForce(0,0));
        // Damage and pending time come from the same scaled enemy tables as the eye and griffin
        // weapons, with after-shot values 0.01 and 3.
        weapon.addComponent(new Weapon((int)(G.levelVaules.i(U.KI_ENEMY_DAMGE[def.getLevel()][def.getID()])*levelShared.getPercentMoveHPAndDamage()),
                G.levelVaules.f(U.KF_ENEMY_TIME_PENDING[def.getLevel()][def.getID()])).setTimeEffAffterShot(0.01f,
                3));
        Visual visual = new Visual();
        weapon.addComponent(visual);
        weapon.addComponent(new Side(def.getSide(),def));
        weapon.addComponent(new Velocity(def.getSpeedX(),def.getSpeedY()));
        weapon.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.WEAPON_ENEMY));
        weapon.addComponent(new Collision(20,20));
        weapon.addComponent(new ParentComponent(parent,def.getPostionInit().x,def.getPostionInit().y));
        weapon.addToWorld();
        return  weapon;
    }

    /**
     *  bắn viên đạn của thượng lượng.
     * @param def
     */

    private Entity aliveBulletThuongluong(Def def, Weapon weapon){
        Entity bullet = world.createEntity();
        bullet.addComponent(new Transform(def.getPostionInit().x,def.getPostionInit().y));
        Visual render =  new Visual();
        render.setFlipX(def.isMoveLeft());
        // The bullet row defaults to 0.
        int index = 0;
        // IDs 36 and 37 take bullet row 1 and every other ID takes row 0. The chosen row also
        // sizes the collision box.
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
        bullet.addComponent(new RenderLayer(150));
        // The timing and MoveSinComponent(false) match the cosine twisted ball, except that the
        // move time here is 0.3 instead of 0.2.
        bullet.addComponent(new Bullet(weapon.getDamage()).setTimeMove(0.3f));
        bullet.addComponent(new MoveSinComponent(false));
        bullet.addToWorld();
        return bullet;
    }

    /// ENEMY_THIEU_THAN

    private void aliveEnemyThieuThan(Def def){
        // Fast enemy with a base speed of 500 and no weapon child. It moves through AIMove
        // FORWORD_MC_TO_SIN and deals only contact damage through its Bullet.
        Entity enemy =  world.createEntity();
        enemy.addComponent(new Transform(def.getPostionInit().x,def.getPostionInit().y));
        Visual animator = new Visual();
        animator.setFlipX(def.isMoveLeft());
        animator.animator(atlas.enemyThieuThan,0)
                .addSequence(0,new int[]{0,1,2,3,0})
                .helperPlayIdle(0.4f);
        enemy.addComponent(animator);
        enemy.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.ENEMY));
        enemy.addComponent(new Side(def.getSide(),def));
        enemy.addComponent(new Velocity(def.getSpeedX(),def.getSpeedY())
       .setSpeed(500f*G.levelVaules.f(U.KF_ENEMY_PERCENT_SPEED[def.getLevel()][def.getID()])));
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

    /**
     * Flying enemy with mass and force 5 and 10 and no weapon child. It moves through AIMove
     * MOVE_SIN at 200 times the speed factor.
     */
    private void aliveEnemyElePhenFly(Def def){
        Entity enemy =  world.createEntity();
        enemy.addComponent(new Transform(def.getPostionInit().x,def.getPostionInit().y).setMassForce(5,10));
        Visual animator = new Visual();
        // The flip is the inverse of isMoveLeft, opposite to most enemies here.
        animator.setFlipX(!def.isMoveLeft());
        // The animator starts on frame 6 and loops 6 down to 0 and back to 6 through
        // helperPlayIdle(1.15f), the slowest idle value in this class.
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

    /**
     * Reached through create, not createBullet, so there is no Weapon. Damage is read from
     * KI_ENEMY_DAMGE at the def's level and ID and scaled by the level-share factor. The entity is
     * a single region flying at 400, and create discards the returned value.
     */
    private Entity aliveBulletElePhenFly(Def def){
        Entity bullet = world.createEntity();
        bullet.addComponent(new Transform(def.getPostionInit().x,def.getPostionInit().y));
        Visual render =  new Visual(atlas.bullet_elephenFy);
        render.setFlipX(def.isMoveLeft());
        bullet.addComponent(render);
        bullet.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.BULLET_ENEMY));
        bullet.addComponent(new Side(def.getSide(),def));
        bullet.addComponent(new Velocity(def.getSpeedX(),def.getSpeedY())
                .setSpeed(400f));
        bullet.addComponent(new Collision(atlas.bullet_elephenFy.getRegionWidth()/2,atlas.bullet_elephenFy.getRegionWidth(),atlas.bullet_elephenFy.getRegionHeight()));
        bullet.addComponent(new RenderLayer(150));
        bullet.addComponent(new Bullet((int) ( G.levelVaules.i(U.KI_ENEMY_DAMGE[def.getLevel()][def.getID()])*levelShared.getPercentMoveHPAndDamage())));
        bullet.addToWorld();
        return bullet;
    }

    /**
     *  quái cắn
     * @param def
     */
    private void aliveEnemyBite1(Def def){
        // Bite enemy using row 0 of enemy_one_bite, moving FORWARD at 350 times the speed factor.
        // It asks for a WEAPON_BITE_NORMAL child at the xyBite offset with its level and ID.
        Entity enemy =  world.createEntity();
        enemy.addComponent(new Transform(def.getPostionInit().x,def.getPostionInit().y));
        Visual animator = new Visual();
        animator.setFlipX(def.isMoveLeft());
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
        // Bite variant using row 1 with a base speed of 400 and UP_DOWN movement.
        Entity enemy =  world.createEntity();
        enemy.addComponent(new Transform(def.getPostionInit().x,def.getPostionInit().y));
        Visual animator = new Visual();
        animator.setFlipX(def.isMoveLeft());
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
        // Bite variant with no weapon child. It uses row 0 and a base speed of 400, and moves
        // through FORWORD_MC_TO_SIN.
        Entity enemy =  world.createEntity();
        enemy.addComponent(new Transform(def.getPostionInit().x,def.getPostionInit().y));
        Visual animator = new Visual();
        animator.setFlipX(def.isMoveLeft());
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

	/**
	 * Bite variant using row 1 with a base speed of 350 and AIMove TANG_HAFT_SCREEN.
	 */
	private void aliveEnemyBite4(Def def) {
		Entity e = world.createEntity();
		e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));
		Visual visual = new Visual();
		visual.setFlipX(def.isMoveLeft());
		visual.animator(atlas.enemy_one_bite[1], 0)
			.addSequence(0, frameBite[0])
			.addSequence(3, frameBite[1])
			.helperPlayIdle(0.4f);
		e.addComponent(visual);
		e.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.ENEMY));
		e.addComponent(new Side(def.getSide(), def));
		e.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY()).setSpeed(350* G.levelVaules.f(U.KF_ENEMY_PERCENT_SPEED[def.getLevel()][def.getID()])));
		e.addComponent(new Collision(atlas.enemy_one_bite[1][0].getRegionWidth()/2, atlas.enemy_one_bite[1][0].getRegionWidth(), atlas.enemy_one_bite[1][0].getRegionHeight()));
		e.addComponent(new RenderLayer(80));
		
		e.addComponent(new AddChild(new AddChild.Children(Armor.ArmorKind.WEAPON_BITE_NORMAL, 
				xyBite[0], xyBite[1], def.getLevel(),def.getID())));
		e.addComponent(new Health((int)(G.levelVaules.i(U.KI_ENEMY_HP[def.getLevel()][def.getID()])*this.levelShared.getPercentMoveHPAndDamage())));
		e.addComponent(new DataGift(def.getTypleItem(),
				G.levelVaules.i(U.KI_ENEMY_EGG[def.getLevel()][def.getID()]),
				G.levelVaules.i(U.KI_ENEMY_EXP[def.getLevel()][def.getID()])));
		e.addComponent(new Immortal(Immortal.IMM_ENEMY));
		e.addComponent(new AIMove(AIMove.MOVE.TANG_HAFT_SCREEN));
		e.addComponent(new Bullet((int)(G.levelVaules.i(U.KI_ENEMY_DAMGE[def.getLevel()][def.getID()])*this.levelShared.getPercentMoveHPAndDamage())));
		e.addToWorld();

	}

	/**
	 * Bite variant using row 0 with a base speed of 200 and AIMove TOP_BOTTOM_STOP_X.
	 */
	private void aliveEnemyBite5(Def def) {
		Entity e = world.createEntity();
		e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));
		Visual visual = new Visual();
		visual.setFlipX(def.isMoveLeft());
		visual.animator(atlas.enemy_one_bite[0], 0).addSequence(0, frameBite[0])
				.addSequence(3, frameBite[1])
				.helperPlayIdle(0.4f);
		e.addComponent(visual);
		e.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.ENEMY));
		e.addComponent(new Side(def.getSide(), def));
		e.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY()).setSpeed(200* G.levelVaules.f(U.KF_ENEMY_PERCENT_SPEED[def.getLevel()][def.getID()])));
		e.addComponent(new Collision(atlas.enemy_one_bite[0][0].getRegionWidth()/2, atlas.enemy_one_bite[0][0].getRegionWidth(), atlas.enemy_one_bite[0][0].getRegionHeight()));
		e.addComponent(new RenderLayer(80));
		e.addComponent(new AddChild(new AddChild.Children(Armor.ArmorKind.WEAPON_BITE_NORMAL, 
				xyBite[0], xyBite[1], def.getLevel(),def.getID())));
		e.addComponent(new Health((int)(G.levelVaules.i(U.KI_ENEMY_HP[def.getLevel()][def.getID()])*this.levelShared.getPercentMoveHPAndDamage())));
		e.addComponent(new DataGift(def.getTypleItem(),
				G.levelVaules.i(U.KI_ENEMY_EGG[def.getLevel()][def.getID()]),
				G.levelVaules.i(U.KI_ENEMY_EXP[def.getLevel()][def.getID()])));
		e.addComponent(new Immortal(Immortal.IMM_ENEMY));
		e.addComponent(new Bullet((int)(G.levelVaules.i(U.KI_ENEMY_DAMGE[def.getLevel()][def.getID()])*this.levelShared.getPercentMoveHPAndDamage())));
		e.addComponent(new AIMove(AIMove.MOVE.TOP_BOTTOM_STOP_X));
		e.addToWorld();

	}

	/**
	 * Bite variant using row 2 with a base speed of 200 and AIMove TANG.
	 */
	private void aliveEnemyBite6(Def def) {
		Entity e = world.createEntity();
		e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));
		Visual visual = new Visual();
		visual.setFlipX(def.isMoveLeft());
		visual.animator(atlas.enemy_one_bite[2], 0).addSequence(0, frameBite[0])
				.addSequence(3, frameBite[1])
				.helperPlayIdle(0.4f);
		e.addComponent(visual);
		e.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.ENEMY));
		e.addComponent(new Side(def.getSide(), def));
		e.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY()).setSpeed(200* G.levelVaules.f(U.KF_ENEMY_PERCENT_SPEED[def.getLevel()][def.getID()])));
		e.addComponent(new Collision(atlas.enemy_one_bite[2][0].getRegionWidth()/2, atlas.enemy_one_bite[2][0].getRegionWidth(), atlas.enemy_one_bite[2][0].getRegionHeight()));
		e.addComponent(new RenderLayer(80));
		e.addComponent(new AddChild(new AddChild.Children(Armor.ArmorKind.WEAPON_BITE_NORMAL, 
				xyBite[0], xyBite[1], def.getLevel(),def.getID())));
		e.addComponent(new Health((int)(G.levelVaules.i(U.KI_ENEMY_HP[def.getLevel()][def.getID()])*this.levelShared.getPercentMoveHPAndDamage())));
		e.addComponent(new DataGift(def.getTypleItem(),
				G.levelVaules.i(U.KI_ENEMY_EGG[def.getLevel()][def.getID()]),
				G.levelVaules.i(U.KI_ENEMY_EXP[def.getLevel()][def.getID()])));
		e.addComponent(new Immortal(Immortal.IMM_ENEMY));
		e.addComponent(new Bullet((int)(G.levelVaules.i(U.KI_ENEMY_DAMGE[def.getLevel()][def.getID()])*this.levelShared.getPercentMoveHPAndDamage())));
		e.addComponent(new AIMove(AIMove.MOVE.TANG));
		e.addToWorld();

	}

	/**
	 * Bite variant using row 2 with a base speed of 200 and AIMove MOVE_HAFE_UP_DOWN.
	 */
	private void aliveEnemyBite7(Def def) {
		Entity e = world.createEntity();
		e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));
		Visual visual = new Visual();
		visual.setFlipX(def.isMoveLeft());
		visual.animator(atlas.enemy_one_bite[2], 0).addSequence(0, frameBite[0])
				.addSequence(3, frameBite[1])
				.helperPlayIdle(0.4f);
		e.addComponent(visual);
		e.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.ENEMY));
		e.addComponent(new Side(def.getSide(), def));
		e.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY()).setSpeed(200* G.levelVaules.f(U.KF_ENEMY_PERCENT_SPEED[def.getLevel()][def.getID()])));
		e.addComponent(new Collision(atlas.enemy_one_bite[2][0].getRegionWidth()/2, atlas.enemy_one_bite[2][0].getRegionWidth(), atlas.enemy_one_bite[2][0].getRegionHeight()));
		e.addComponent(new RenderLayer(80));
		e.addComponent(new AddChild(new AddChild.Children(Armor.ArmorKind.WEAPON_BITE_NORMAL, 
				xyBite[0], xyBite[1], def.getLevel(),def.getID())));
		e.addComponent(new Health((int)(G.levelVaules.i(U.KI_ENEMY_HP[def.getLevel()][def.getID()])*this.levelShared.getPercentMoveHPAndDamage())));
		e.addComponent(new DataGift(def.getTypleItem(),
				G.levelVaules.i(U.KI_ENEMY_EGG[def.getLevel()][def.getID()]),
				G.levelVaules.i(U.KI_ENEMY_EXP[def.getLevel()][def.getID()])));
		e.addComponent(new Immortal(Immortal.IMM_ENEMY));
		e.addComponent(new AIMove(AIMove.MOVE.MOVE_HAFE_UP_DOWN));
		e.addComponent(new Bullet((int)(G.levelVaules.i(U.KI_ENEMY_DAMGE[def.getLevel()][def.getID()])*this.levelShared.getPercentMoveHPAndDamage())));
		e.addToWorld();

	}
	
	/** create enemy bite move orther random */
	private void aliveEnemyBite8(Def def) {
		// Bite variant using row 1 with a base speed of 200 and AIMove RANDOM_AXIS.
		Entity e = world.createEntity();
		e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));
		Visual visual = new Visual();
		visual.setFlipX(def.isMoveLeft());
		visual.animator(atlas.enemy_one_bite[1], 0).addSequence(0, frameBite[0])
				.addSequence(3, frameBite[1])
				.helperPlayIdle(0.4f);
		e.addComponent(visual);
		e.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.ENEMY));
		e.addComponent(new Side(def.getSide(), def));
		e.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY()).setSpeed(200* G.levelVaules.f(U.KF_ENEMY_PERCENT_SPEED[def.getLevel()][def.getID()])));
		e.addComponent(new Collision(atlas.enemy_one_bite[1][0].getRegionWidth()/2, atlas.enemy_one_bite[1][0].getRegionWidth(), atlas.enemy_one_bite[1][0].getRegionHeight()));
		e.addComponent(new RenderLayer(80));
		e.addComponent(new AddChild(new AddChild.Children(Armor.ArmorKind.WEAPON_BITE_NORMAL, 
				xyBite[0], xyBite[1], def.getLevel(),def.getID())));
		e.addComponent(new Health((int)(G.levelVaules.i(U.KI_ENEMY_HP[def.getLevel()][def.getID()])*this.levelShared.getPercentMoveHPAndDamage())));
		e.addComponent(new DataGift(def.getTypleItem(),
				G.levelVaules.i(U.KI_ENEMY_EGG[def.getLevel()][def.getID()]),
				G.levelVaules.i(U.KI_ENEMY_EXP[def.getLevel()][def.getID()])));
		e.addComponent(new Immortal(Immortal.IMM_ENEMY));
		e.addComponent(new AIMove(AIMove.MOVE.RANDOM_AXIS));
		e.addComponent(new Bullet((int)(G.levelVaules.i(U.KI_ENEMY_DAMGE[def.getLevel()][def.getID()])*this.levelShared.getPercentMoveHPAndDamage())));
		e.addToWorld();

	}
	
	/**
	 * Bite variant using row 2 with a base speed of 200 that chases the player through FOLLOW_MC.
	 */
	private void aliveEnemyBite9(Def def) {
		Entity e = world.createEntity();
		e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));
		Visual visual = new Visual();
		visual.setFlipX(def.isMoveLeft());
		visual.animator(atlas.enemy_one_bite[2], 0).addSequence(0, frameBite[0])
				.addSequence(3, frameBite[1])
				.helperPlayIdle(0.4f);
		e.addComponent(visual);
		e.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.ENEMY));
		e.addComponent(new Side(def.getSide(), def));
		e.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY()).setSpeed(200* G.levelVaules.f(U.KF_ENEMY_PERCENT_SPEED[def.getLevel()][def.getID()])));
		e.addComponent(new Collision(atlas.enemy_one_bite[2][0].getRegionWidth()/2, atlas.enemy_one_bite[2][0].getRegionWidth(), atlas.enemy_one_bite[2][0].getRegionHeight()));
		e.addComponent(new RenderLayer(80));
		e.addComponent(new AddChild(new AddChild.Children(Armor.ArmorKind.WEAPON_BITE_NORMAL, 
				xyBite[0], xyBite[1], def.getLevel(),def.getID())));
		e.addComponent(new Health((int)(G.levelVaules.i(U.KI_ENEMY_HP[def.getLevel()][def.getID()])*this.levelShared.getPercentMoveHPAndDamage())));
		e.addComponent(new DataGift(def.getTypleItem(),
				G.levelVaules.i(U.KI_ENEMY_EGG[def.getLevel()][def.getID()]),
				G.levelVaules.i(U.KI_ENEMY_EXP[def.getLevel()][def.getID()])));
		e.addComponent(new Immortal(Immortal.IMM_ENEMY));
		e.addComponent(new AIMove(AIMove.MOVE.FOLLOW_MC));
		e.addComponent(new Bullet((int)(G.levelVaules.i(U.KI_ENEMY_DAMGE[def.getLevel()][def.getID()])*this.levelShared.getPercentMoveHPAndDamage())));
		e.addToWorld();

	}

	/**
	 * create weapon bite normal enemy, attach to enemy
	 * 
	 * @param parent
	 *            entity the weapon is attached to
	 * @param def
	 *            definition giving position, side, level and id
	 * @return the weapon entity
	 */
	private Entity aliveWeaponBiteNormal(Entity parent, Def def) {
		// Bite weapon. Its scaled damage and pending time come from the enemy tables. It fires 3
		// bullets per shot spaced 0.1, with an after-shot value of 0.5 and 1.
		Entity e = world.createEntity();
		e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));
		e.addComponent(new Weapon((int)(G.levelVaules.i(U.KI_ENEMY_DAMGE[def.getLevel()][def.getID()])*this.levelShared.getPercentMoveHPAndDamage()),
				G.levelVaules.f(U.KF_ENEMY_TIME_PENDING[def.getLevel()][def.getID()]))
				.setTimeEffAffterShot(0.5f, 1)
				.setMaxBullesOneShot((short)3, 0.1f));
		Visual visual = new Visual();
		e.addComponent(visual);
		e.addComponent(new Side(def.getSide(), def));
		e.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY()));
		e.addComponent(new Armor(def.getAmorKind(),Armor.ArmorKindSide.WEAPON_ENEMY));
		e.addComponent(new Collision(20, 20));
		e.addComponent(new ParentComponent(parent, def.getPostionInit().x, def.getPostionInit().y ));
		e.addToWorld();
		return e;
	}

	/**
	 * create bullet of bite enemy
	 * 
	 * @param weapon_
	 *            weapon whose damage the bullet carries
	 */
	private Entity aliveBulletBiteNormal(Def def, Weapon weapon_) {
		// Builds one bite bullet holding frame 0 of bulletBiteNormal, with a fixed speed of 300
		// and weapon_'s damage.
		Entity e = world.createEntity();
		e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));
		Visual visual = new Visual();
		visual.setFlipX(def.isMoveLeft());
		visual.animator(atlas.bulletBiteNormal, 0).addSequence(0, new int[] { 0 })
				.helperPlayIdle(0.1f);
		e.addComponent(visual);
		e.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.BULLET_ENEMY));
		e.addComponent(new Side(def.getSide(), def));
		e.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY()).setSpeed(300));
		
		e.addComponent(new Collision(atlas.bulletBiteNormal[0].getRegionWidth()/2, 
				atlas.bulletBiteNormal[0].getRegionWidth(), atlas.bulletBiteNormal[0].getRegionHeight()));

		e.addComponent(new RenderLayer(150));
		e.addComponent(new Bullet(weapon_.getDamage()));		
		e.addToWorld();
		return e;
	}
		
	/**
	 * Ghost enemy using row 0 with a base speed of 200. It chases the player through FOLLOW_MC and
	 * asks for a WEAPON_GHOST_MISLE child through the three-value Children form, which passes no
	 * offset.
	 */
	private void aliveEnemyGhost1(Def def) {
		Entity e = world.createEntity();
		e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));
		Visual visual = new Visual();
		visual.setFlipX(def.isMoveLeft());
		visual.animator(atlas.enemy_one_ghost[0], 0)
				.addSequence(0, new int[] { 0, 1, 2, 3, 4 })
				.helperPlayIdle(0.3f);
		e.addComponent(visual);
		e.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.ENEMY));
		e.addComponent(new Side(def.getSide(), def));
		e.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY()).setSpeed(200* G.levelVaules.f(U.KF_ENEMY_PERCENT_SPEED[def.getLevel()][def.getID()])));
		e.addComponent(new Collision(atlas.enemy_one_ghost[0][0].getRegionWidth()/2, atlas.enemy_one_ghost[0][0].getRegionWidth(), atlas.enemy_one_ghost[0][0].getRegionHeight()));
		e.addComponent(new RenderLayer(80));
		e.addComponent(new AddChild(new AddChild.Children(Armor.ArmorKind.WEAPON_GHOST_MISLE, 
				 def.getLevel(),def.getID())));
		e.addComponent(new Health((int)(G.levelVaules.i(U.KI_ENEMY_HP[def.getLevel()][def.getID()])*this.levelShared.getPercentMoveHPAndDamage())));
		e.addComponent(new DataGift(def.getTypleItem(),
				G.levelVaules.i(U.KI_ENEMY_EGG[def.getLevel()][def.getID()]),
				G.levelVaules.i(U.KI_ENEMY_EXP[def.getLevel()][def.getID()])));
		e.addComponent(new Immortal(Immortal.IMM_ENEMY));
		e.addComponent(new AIMove(AIMove.MOVE.FOLLOW_MC));
		e.addComponent(new Bullet((int)(G.levelVaules.i(U.KI_ENEMY_DAMGE[def.getLevel()][def.getID()])*this.levelShared.getPercentMoveHPAndDamage())));
		e.addToWorld();

	}
	
	/**
	 * Ghost variant using row 1 with UP_DOWN movement at the default height.
	 */
	private void aliveEnemyGhost2(Def def) {
		Entity e = world.createEntity();
		e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));
		Visual visual = new Visual();
		visual.setFlipX(def.isMoveLeft());
		visual.animator(atlas.enemy_one_ghost[1], 0)
				.addSequence(0, new int[] { 0, 1, 2, 3, 4 })
				.helperPlayIdle(0.3f);
		e.addComponent(visual);
		e.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.ENEMY));
		e.addComponent(new Side(def.getSide(), def));
		e.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY()).setSpeed(200* G.levelVaules.f(U.KF_ENEMY_PERCENT_SPEED[def.getLevel()][def.getID()])));
		e.addComponent(new Collision(atlas.enemy_one_ghost[1][0].getRegionWidth()/2, atlas.enemy_one_ghost[1][0].getRegionWidth(), atlas.enemy_one_ghost[1][0].getRegionHeight()));
		e.addComponent(new RenderLayer(80));
		e.addComponent(new AddChild(new AddChild.Children(Armor.ArmorKind.WEAPON_GHOST_MISLE, 
				 def.getLevel(),def.getID())));
		e.addComponent(new Health((int)(G.levelVaules.i(U.KI_ENEMY_HP[def.getLevel()][def.getID()])*this.levelShared.getPercentMoveHPAndDamage())));
		e.addComponent(new DataGift(def.getTypleItem(),
				G.levelVaules.i(U.KI_ENEMY_EGG[def.getLevel()][def.getID()]),
				G.levelVaules.i(U.KI_ENEMY_EXP[def.getLevel()][def.getID()])));
		e.addComponent(new Immortal(Immortal.IMM_ENEMY));
		e.addComponent(new AIMove(AIMove.MOVE.UP_DOWN));
		e.addComponent(new Bullet((int)(G.levelVaules.i(U.KI_ENEMY_DAMGE[def.getLevel()][def.getID()])*this.levelShared.getPercentMoveHPAndDamage())));
		e.addToWorld();

	}

	/**
	 * Ghost variant using row 0 that moves through FORWORD_MC_TO_SIN. Its speed base is written as
	 * 200.0f, which gives the same value as the int 200 in the other ghosts.
	 */
	private void aliveEnemyGhost3(Def def) {
		Entity e = world.createEntity();
		e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));
		Visual visual = new Visual();
		visual.setFlipX(def.isMoveLeft());
		visual.animator(atlas.enemy_one_ghost[0], 0).addSequence(0, new int[] { 0, 1, 2, 3, 4 }).helperPlayIdle(0.3f);
		e.addComponent(visual);
		e.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.ENEMY));
		e.addComponent(new Side(def.getSide(), def));
		e.addComponent(new Velocity(
				def.getSpeedX(),
				def.getSpeedY()
				).setSpeed(
						200.0f *
						G.levelVaules.f(U.KF_ENEMY_PERCENT_SPEED[def.getLevel()][def.getID()])
						));
		e.addComponent(new Collision(
				atlas.enemy_one_ghost[0][0].getRegionWidth()/2,
				atlas.enemy_one_ghost[0][0].getRegionWidth(),
				atlas.enemy_one_ghost[0][0].getRegionHeight()
				));
		e.addComponent(new RenderLayer(80));
		e.addComponent(new AddChild(new AddChild.Children(
				Armor.ArmorKind.WEAPON_GHOST_MISLE,
				def.getLevel(),
				def.getID()
				)
			)
		);
		e.addComponent(new Health((int) (G.levelVaules.i(U.KI_ENEMY_HP[def.getLevel()][def.getID()])*levelShared.getPercentMoveHPAndDamage())));
		e.addComponent(new DataGift(
				def.getTypleItem(),
				G.levelVaules.i(U.KI_ENEMY_EGG[def.getLevel()][def.getID()]),
				G.levelVaules.i(U.KI_ENEMY_EXP[def.getLevel()][def.getID()])
				));
		e.addComponent(new Immortal(Immortal.IMM_ENEMY));
		e.addComponent(new AIMove(
				AIMove.MOVE.FORWORD_MC_TO_SIN
				));
		e.addComponent(new Bullet((int) (G.levelVaules.i(U.KI_ENEMY_DAMGE[def.getLevel()][def.getID()])*levelShared.getPercentMoveHPAndDamage())));
		e.addToWorld();
	}

	/**
	 * Ghost variant using row 1 with UP_DOWN movement raised to a height of 150, compared with 100
	 * for Eye5.
	 */
	private void aliveEnemyGhost4(Def def) {
		Entity e = world.createEntity();
		e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));
		Visual visual = new Visual();
		visual.setFlipX(def.isMoveLeft());
		visual.animator(atlas.enemy_one_ghost[1], 0).addSequence(0, new int[] { 0, 1, 2, 3, 4 }).helperPlayIdle(0.3f);
		e.addComponent(visual);
		e.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.ENEMY));
		e.addComponent(new Side(def.getSide(), def));
		e.addComponent(new Velocity(
				def.getSpeedX(),
				def.getSpeedY()
				).setSpeed(
						200.0f *
						G.levelVaules.f(U.KF_ENEMY_PERCENT_SPEED[def.getLevel()][def.getID()])
						));
		e.addComponent(new Collision(
				atlas.enemy_one_ghost[1][0].getRegionWidth()/2,
				atlas.enemy_one_ghost[1][0].getRegionWidth(),
				atlas.enemy_one_ghost[1][0].getRegionHeight()
				));
		e.addComponent(new RenderLayer(80));
		e.addComponent(new AddChild(new AddChild.Children(
				Armor.ArmorKind.WEAPON_GHOST_MISLE,
				def.getLevel(),
				def.getID()
				)
			)
		);
		e.addComponent(new Health((int) (G.levelVaules.i(U.KI_ENEMY_HP[def.getLevel()][def.getID()])*levelShared.getPercentMoveHPAndDamage())));
		e.addComponent(new DataGift(
				def.getTypleItem(),
				G.levelVaules.i(U.KI_ENEMY_EGG[def.getLevel()][def.getID()]),
				G.levelVaules.i(U.KI_ENEMY_EXP[def.getLevel()][def.getID()])
				));
		e.addComponent(new Immortal(Immortal.IMM_ENEMY));
		e.addComponent(new AIMove(AIMove.MOVE.UP_DOWN).setHeigh(150));
		e.addComponent(new Bullet((int) (G.levelVaules.i(U.KI_ENEMY_DAMGE[def.getLevel()][def.getID()])*levelShared.getPercentMoveHPAndDamage())));
		e.addToWorld();
	}
	
	/**
	 * Ghost variant using row 2 with RANDOM_AXIS movement.
	 */
	private void aliveEnemyGhost5(Def def) {
		Entity e = world.createEntity();
		e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));
		Visual visual = new Visual();
		visual.setFlipX(def.isMoveLeft());
		visual.animator(atlas.enemy_one_ghost[2], 0).addSequence(0, new int[] { 0, 1, 2, 3, 4 }).helperPlayIdle(0.3f);
		e.addComponent(visual);
		e.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.ENEMY));
		e.addComponent(new Side(def.getSide(), def));
		e.addComponent(new Velocity(
				def.getSpeedX(),
				def.getSpeedY()
				).setSpeed(
						200.0f *
						G.levelVaules.f(U.KF_ENEMY_PERCENT_SPEED[def.getLevel()][def.getID()])
						));
		e.addComponent(new Collision(
				atlas.enemy_one_ghost[2][0].getRegionWidth()/2,
				atlas.enemy_one_ghost[2][0].getRegionWidth(),
				atlas.enemy_one_ghost[2][0].getRegionHeight()
				));
		e.addComponent(new RenderLayer(80));
		e.addComponent(new AddChild(new AddChild.Children(
				Armor.ArmorKind.WEAPON_GHOST_MISLE,
				def.getLevel(),
				def.getID()
				)
			)
		);
		
		e.addComponent(new Health((int) (G.levelVaules.i(U.KI_ENEMY_HP[def.getLevel()][def.getID()])*levelShared.getPercentMoveHPAndDamage())));
		e.addComponent(new DataGift(
				def.getTypleItem(),
				G.levelVaules.i(U.KI_ENEMY_EGG[def.getLevel()][def.getID()]),
				G.levelVaules.i(U.KI_ENEMY_EXP[def.getLevel()][def.getID()])
				));
		e.addComponent(new Immortal(Immortal.IMM_ENEMY));
		e.addComponent(new AIMove(
				AIMove.MOVE.RANDOM_AXIS
				));
		e.addComponent(new Bullet((int) (G.levelVaules.i(U.KI_ENEMY_DAMGE[def.getLevel()][def.getID()])*levelShared.getPercentMoveHPAndDamage())));
		e.addToWorld();
	}
	
	

	/**
	 * Hồn ma bay về phía rồng con
	 */
	private void aliveEnemyGhost6(Def def) {
		// Ghost variant using row 2 that chases the player. It is the only ghost that also
		// registers a sequence 3 of frames 0 and 1.
		Entity e = world.createEntity();
		e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));
		Visual visual = new Visual();
		visual.setFlipX(def.isMoveLeft());
		visual.animator(atlas.enemy_one_ghost[2], 0).addSequence(0, new int[] { 0, 1, 2, 3, 4 }).addSequence(3, new int[] { 0, 1 }).helperPlayIdle(0.3f);
		e.addComponent(visual);
		e.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.ENEMY));
		e.addComponent(new Side(def.getSide(), def));
		e.addComponent(new Velocity(
				def.getSpeedX(),
				def.getSpeedY()
				).setSpeed(
						200.0f *
						G.levelVaules.f(U.KF_ENEMY_PERCENT_SPEED[def.getLevel()][def.getID()])
						));
		e.addComponent(new Collision(
				atlas.enemy_one_ghost[2][0].getRegionWidth()/2,
				atlas.enemy_one_ghost[2][0].getRegionWidth(),
				atlas.enemy_one_ghost[2][0].getRegionHeight()
				));
		e.addComponent(new RenderLayer(80));
		e.addComponent(new AddChild(new AddChild.Children(
				Armor.ArmorKind.WEAPON_GHOST_MISLE,
				def.getLevel(),
				def.getID()
				)
			)
		);
		
		e.addComponent(new Health((int) (G.levelVaules.i(U.KI_ENEMY_HP[def.getLevel()][def.getID()])*levelShared.getPercentMoveHPAndDamage())));
		e.addComponent(new DataGift(
				def.getTypleItem(),
				G.levelVaules.i(U.KI_ENEMY_EGG[def.getLevel()][def.getID()]),
				G.levelVaules.i(U.KI_ENEMY_EXP[def.getLevel()][def.getID()])
				));
		e.addComponent(new Immortal(Immortal.IMM_ENEMY));
		e.addComponent(new AIMove(
				AIMove.MOVE.FOLLOW_MC
				));
		e.addComponent(new Bullet((int) (G.levelVaules.i(U.KI_ENEMY_DAMGE[def.getLevel()][def.getID()])*levelShared.getPercentMoveHPAndDamage())));
		e.addToWorld();
	}
	
	/**
	 * Vũ khí của hồn ma
	 */
	private Entity aliveWeaponGhostMissle(Entity parent_, Def def_) {
		// Ghost weapon. It uses the scaled enemy damage and pending time and fires 4 bullets per
		// shot spaced 0.1, with an after-shot value of 0.5 and 1.
		Entity e = world.createEntity();
		e.addComponent(new Transform(def_.getPostionInit().x, def_.getPostionInit().y));
		e.addComponent(new Weapon(
				(int) (G.levelVaules.i(U.KI_ENEMY_DAMGE[def_.getLevel()][def_.getID()])*levelShared.getPercentMoveHPAndDamage()),
				G.levelVaules.f(U.KF_ENEMY_TIME_PENDING[def_.getLevel()][def_.getID()])
				).setTimeEffAffterShot(0.5f, 1)
				.setMaxBullesOneShot((short) 4, 0.1f));
		Visual visual = new Visual();
		e.addComponent(visual);
		e.addComponent(new Side(def_.getSide(), def_));
		e.addComponent(new Velocity(
				def_.getSpeedX(),
				def_.getSpeedY()
				));
		e.addComponent(new Armor(def_.getAmorKind(), Armor.ArmorKindSide.WEAPON_ENEMY));
		e.addComponent(new Collision(20, 20));
		e.addComponent(new ParentComponent(parent_, def_.getPostionInit().x, def_.getPostionInit().y));
		
		e.addToWorld();
		return e;
	}
	
	/**
	 * Builds one ghost bullet looping bulletGhostMisle frames 0, 1, 2, 0 at a fixed speed of 300.
	 */
	private Entity aliveBulletGhostMissle(Def def, Weapon weapon_) {
		Entity e = world.createEntity();
		e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));
		Visual visual = new Visual();
		visual.setFlipX(def.isMoveLeft());
		visual.animator(atlas.bulletGhostMisle, 0).addSequence(0, new int[] { 0, 1, 2, 0 }).helperPlayIdle(0.2f);
		e.addComponent(visual);
		e.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.BULLET_ENEMY));
		e.addComponent(new Side(def.getSide(), def));
		e.addComponent(new Velocity(
				def.getSpeedX(),
				def.getSpeedY()
				).setSpeed(300));
		e.addComponent(new Collision(
				atlas.bulletGhostMisle[0].getRegionWidth()/2,
				atlas.bulletGhostMisle[0].getRegionWidth(),
				atlas.bulletGhostMisle[0].getRegionHeight()
				));
		e.addComponent(new RenderLayer(150));
		e.addComponent(new Bullet(weapon_.getDamage()));
		// Among the ordinary enemy bullets in this class, only the ghost bullet gets an Expire,
		// set to 7.
		e.addComponent(new Expire(7));

		
		e.addToWorld();
		return e;
	}
	
	/**
	 * Rồng non
	 */
	private void aliveEnemyDarts1(Def def) {
		// Dart enemy that starts on frame 4, with sequence 4 running 4, 3, 2 and sequence 3
		// running 1, 0, through helperJumpUp(0.9f). At a base speed of 800 it is the fastest
		// table-driven enemy here. It asks for a BODY_DARTS child.
		Entity e = world.createEntity();
		
		e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));
		Visual visual = new Visual();
		visual.setFlipX(def.isMoveLeft());
		visual.animator(atlas.enemy_one_darts[0], 4).addSequence(4, new int[] { 4, 3, 2 }).addSequence(3, new int[] { 1, 0 }).helperJumpUp(0.9f);
		e.addComponent(visual);
		e.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.ENEMY));
		e.addComponent(new Side(def.getSide(), def));
		e.addComponent(new Velocity(
				def.getSpeedX(),
				def.getSpeedY()
				).setSpeed(
						800.0f *
						G.levelVaules.f(U.KF_ENEMY_PERCENT_SPEED[def.getLevel()][def.getID()])
						));
		e.addComponent(new Collision(
				atlas.enemy_one_darts[0][0].getRegionWidth()/2,
				atlas.enemy_one_darts[0][0].getRegionWidth(),
				atlas.enemy_one_darts[0][0].getRegionHeight()
				));

		e.addComponent(new RenderLayer(80));
		e.addComponent(new AddChild(new AddChild.Children(
				Armor.ArmorKind.BODY_DARTS,
				def.getLevel(),
				def.getID()
				)
			)
		);
		e.addComponent(new Health((int) (G.levelVaules.i(U.KI_ENEMY_HP[def.getLevel()][def.getID()])*levelShared.getPercentMoveHPAndDamage())));
		e.addComponent(new DataGift(
				def.getTypleItem(),
				G.levelVaules.i(U.KI_ENEMY_EGG[def.getLevel()][def.getID()]),
				G.levelVaules.i(U.KI_ENEMY_EXP[def.getLevel()][def.getID()])
				));
		
		// The Immortal value is IMM_ENEMY minus 1, the only enemy here that departs from the
		// shared enemy value.
		e.addComponent(new Immortal(Immortal.IMM_ENEMY-1.0f));
		e.addComponent(new AIMove(AIMove.MOVE.FORWARD));
		e.addComponent(new Bullet((int) (G.levelVaules.i(U.KI_ENEMY_DAMGE[def.getLevel()][def.getID()])*levelShared.getPercentMoveHPAndDamage())));
		e.addToWorld();
	}
	
	/**
	 * Rồng con dí theo mc
	 */
	private void aliveEnemyDarts2(Def def) {
		// Dart variant at a base speed of 200 that moves through AIMove FORWARD_CONTROL_TO_MC.
		// Layer 79 places it one below the other enemies' 80.
		Entity e = world.createEntity();
		
		e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));
		Visual visual = new Visual();
		visual.setFlipX(def.isMoveLeft());
		visual.animator(atlas.enemy_one_darts[0], 4).addSequence(4, new int[] { 4, 3, 2 }).addSequence(3, new int[] { 1, 0 }).helperJumpUp(0.9f);
		e.addComponent(visual);
		e.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.ENEMY));
		e.addComponent(new Side(def.getSide(), def));
		e.addComponent(new Velocity(
				def.getSpeedX(),
				def.getSpeedY()
				).setSpeed(
						200.0f *
						G.levelVaules.f(U.KF_ENEMY_PERCENT_SPEED[def.getLevel()][def.getID()])
						));
		e.addComponent(new Collision(
				atlas.enemy_one_darts[0][0].getRegionWidth()/2,
				atlas.enemy_one_darts[0][0].getRegionWidth(),
				atlas.enemy_one_darts[0][0].getRegionHeight()
				));
		e.addComponent(new RenderLayer(79));
		e.addComponent(new AddChild(new AddChild.Children(
				Armor.ArmorKind.BODY_DARTS,
				def.getLevel(),
				def.getID()
				)
			)
		);
		e.addComponent(new Health((int) (G.levelVaules.i(U.KI_ENEMY_HP[def.getLevel()][def.getID()])*levelShared.getPercentMoveHPAndDamage())));
		e.addComponent(new DataGift(
				def.getTypleItem(),
				G.levelVaules.i(U.KI_ENEMY_EGG[def.getLevel()][def.getID()]),
				G.levelVaules.i(U.KI_ENEMY_EXP[def.getLevel()][def.getID()])
				));
		e.addComponent(new Immortal(Immortal.IMM_ENEMY));
		e.addComponent(new AIMove(AIMove.MOVE.FORWARD_CONTROL_TO_MC));
		
		e.addComponent(new Bullet((int) (G.levelVaules.i(U.KI_ENEMY_DAMGE[def.getLevel()][def.getID()])*levelShared.getPercentMoveHPAndDamage())));
		e.addToWorld();
	}
	
	/**
	 * Component rồng non
	 */
	private Entity aliveComponentDarts(Entity parent_, Def def) {
		// Dart body piece: a single bodyDarts region on layer 78, below both dart bodies' layers.
		// It has a DECORATION side and no Health or Bullet, and it is tied to parent_ through
		// ParentComponent.
		Entity e = world.createEntity();
		
		e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));
		Visual visual = new Visual(atlas.bodyDarts);
		visual.setFlipX(def.isMoveLeft());
		e.addComponent(visual);
		e.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.DECORATION));
		e.addComponent(new Side(U.DECORATION, def));
		e.addComponent(new Velocity(
				def.getSpeedX(),
				def.getSpeedY()
				));
		e.addComponent(new Collision(
				atlas.bodyDarts.getRegionWidth()/2,
				atlas.bodyDarts.getRegionWidth(),
				atlas.bodyDarts.getRegionHeight()
				));

		e.addComponent(new RenderLayer(78));

		e.addComponent(new ParentComponent(parent_, def.getPostionInit().x, def.getPostionInit().y));
		
		e.addToWorld();
		return e;
	}
	
	/**
	 * Free-standing particle. The Effector runs the effect named pNameParticle, the Velocity moves
	 * along the def's direction at 250, and Expire ends it after timeDestroy. It has a zero
	 * collision box and no parent.
	 */
	public Entity aliveComponentParticle(Def def, String pNameParticle, float timeDestroy) {
		Entity e = world.createEntity();
		
		e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));
		Visual visual = new Visual();
		e.addComponent(visual);
		e.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.DECORATION));
		e.addComponent(new Side(U.DECORATION, def));
		e.addComponent(new Velocity(
				def.getSpeedX(),
				def.getSpeedY()
				).setSpeed(250.0f));
		
		e.addComponent(new Collision(
				0,
				0,
				0
				));
		e.addComponent(new RenderLayer(80));
		e.addComponent(new Effector(e, pNameParticle));
		e.addComponent(new Expire(timeDestroy));
		e.addToWorld();
		return e;
	}
	
	/**
	 * Parent-bound particle. It always runs the "eff_boilt" effect, is tied to parent_ and expires
	 * after 10.
	 */
	public Entity aliveComponentParticle(Entity parent_, Def def) {
		Entity e = world.createEntity();
		
		e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));
		Visual visual = new Visual();
		e.addComponent(visual);
		e.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.DECORATION));
		e.addComponent(new Side(U.DECORATION, def));
		e.addComponent(new Velocity(
				def.getSpeedX(),
				def.getSpeedY()
				).setSpeed(250.0f));
		
		e.addComponent(new Collision(
				0,
				0,
				0
				));
		e.addComponent(new RenderLayer(80));
		e.addComponent(new Effector(e, "eff_boilt"));
		e.addComponent(new ParentComponent(parent_, def.getPostionInit().x, def.getPostionInit().y));
		e.addComponent(new Expire(10f));
		e.addToWorld();
		return e;
	}
	
	/**
	 * Effect băng
	 */
	public Entity aliveComponentParticleIce(Entity parent_, Def def) {
		// Ice overlay child. It shows the static effect_ice region on layer 101, one above the
		// player and pets, is tied to parent_ and expires after 5.
		Entity e = world.createEntity();
		
		e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));
		Visual visual = new Visual(atlas.effect_ice);
		e.addComponent(visual);
		e.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.DECORATION));
		e.addComponent(new Side(U.DECORATION, def));
		e.addComponent(new Velocity(
				def.getSpeedX(),
				def.getSpeedY()
				).setSpeed(250.0f));
		
		e.addComponent(new Collision(
				0,
				0,
				0
				));
		e.addComponent(new RenderLayer(101));
		e.addComponent(new ParentComponent(parent_, def.getPostionInit().x, def.getPostionInit().y));
		e.addComponent(new Expire(5f));
		e.addToWorld();
		return e;
	}
	
	/**
	 * thêm entity hủy dung nham
	 */
	public Entity aliveLavaDestroy(Def def) {
		// Lava destroy mark, reached through create. The choice between the two lava atlases
		// depends on the current map.
		Entity e = world.createEntity();
		e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));
		Visual visual = new Visual();
		// Map index 2 gives idLava 1, which selects effLavaDestroy2 and the five-frame row. Any
		// other map gives 0, which selects effLavaDestroy and the seven-frame row.
		int idLava = levelShared.getUiGameScene().getIndexMap() == 2 ? 1 : 0;
		visual.animator(idLava == 0 ? atlas.effLavaDestroy : atlas.effLavaDestroy2, 0).addSequence(3, frameLavaDestroy[idLava]).helperManualAim(0.5f);
		e.addComponent(visual);
		e.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.DECORATION));
		e.addComponent(new Side(U.DECORATION, def));
		// When G.stopupdatebg holds, both speed components become 0. Otherwise the mark drifts
		// with the def at 150.
		e.addComponent(new Velocity(
				G.stopupdatebg ? 0 : def.getSpeedX(), 
				!G.stopupdatebg ? def.getSpeedY():0
				).setSpeed(150.0f));
		e.addComponent(new Collision(
				0,
				0,
				0
				));
		e.addComponent(new RenderLayer(0));
		e.addComponent(new Expire(10f));
		e.addToWorld();
		
		return e;
	}
	
	/**
	 * Bubble-style destroy effect, reached through create. Unlike the other destroy effects, no
	 * Expire is added. It carries Alpha(false, 1, 1, 0) instead.
	 */
	public Entity aliveEffDestroyBongbongMa(Def def) {
		Entity e = world.createEntity();
		e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));
		Visual visual = new Visual();
		visual.animator(atlas.effEnemyDestroyBB, 0).addSequence(3, new int[] { 0, 1, 2, 3 }).helperManualAim(0.5f);
		e.addComponent(visual);
		e.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.DECORATION));
		e.addComponent(new Side(U.DECORATION, def));
		e.addComponent(new Velocity(
				def.getSpeedX(),
				def.getSpeedY()
				).setSpeed(150.0f));
		e.addComponent(new Collision(
				0,
				0,
				0
				));
		e.addComponent(new RenderLayer(0));
		e.addComponent(new Alpha(false, 1, 1,0));
		e.addToWorld();
		
		return e;
	}


    private void aliveEnemy4(Def def) {
        // The ID is read once into a local and used for every [level][ID] lookup below.
        int id = def.getID() ;

        Entity e = world.createEntity();
        e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));

        Visual visual = new Visual();
        visual.setFlipX(def.isMoveLeft());

        // Sequences 0, 4 and 5 all play frames 0 to 4 of atlas.enemy4. Only the sequence ids
        // differ, and helperPlayIdle starts sequence 0.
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
        // Converting to float before multiplying gives the same result as the implicit promotion
        // the other enemies rely on.
        e.addComponent(new Health((int) ((float)G.levelVaules.i(U.KI_ENEMY_HP[def.getLevel()][id])
                * levelShared.getPercentMoveHPAndDamage())));
        e.addComponent(new DataGift(def.getTypleItem(), G.levelVaules.i(U.KI_ENEMY_EGG[def.getLevel()][id]),
                G.levelVaules.i(U.KI_ENEMY_EXP[def.getLevel()][id])));
        e.addComponent(new Immortal(Immortal.IMM_ENEMY));
        // This enemy is driven by AIMoveAction starting in CONTROL.IDLE with an idle time of 0,
        // not by AIMove. No weapon child is requested.
        e.addComponent(new AIMoveAction(AIMoveAction.CONTROL.IDLE).setTimeIdle(0));
        e.addComponent(new Bullet((int) ((float)G.levelVaules.i(U.KI_ENEMY_DAMGE[def.getLevel()][id]) * levelShared.getPercentMoveHPAndDamage()) ));
        e.addToWorld();
    }

    /**
     * Item carrier that moves FORWARD at 150 times the speed factor. It has a fixed Health of 10,
     * no Bullet component, gold from def.getGoldNumber() and experience 0.
     */
    private void aliveTranformItem(Def def) {
        int id = def.getID() ;

        Entity e = world.createEntity();
        e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));

        Visual visual = new Visual();
        visual.setFlipX(def.isMoveLeft());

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
        e.addComponent(new Health(10));
        e.addComponent(new Immortal(Immortal.IMM_ENEMY));
        e.addComponent(new DataGift(def.getTypleItem(), def.getGoldNumber(), 0 ));
        e.addComponent(new AIMove(AIMove.MOVE.FORWARD));
        e.addToWorld();

    }


    private Entity aliveWeaponEnemy2(Entity parent_, Def def_){
        int id = def_.getID() ;

        Entity e = world.createEntity();
        e.addComponent(new Transform(def_.getPostionInit().x,def_.getPostionInit().y));
        // Weapon for enemy kind 2. It uses the scaled enemy damage and table pending time but no
        // per-shot or after-shot setting, so Weapon keeps its constructor defaults.
        e.addComponent(new Weapon((int) ((float)G.levelVaules.i(U.KI_ENEMY_DAMGE[def_.getLevel()][id])
                * levelShared.getPercentMoveHPAndDamage()), G.levelVaules.f(U.KF_ENEMY_TIME_PENDING[def_.getLevel()][id])));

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


    /**
     * Builds one enemy-2 bullet with a two-frame bulletEnemy2 loop and a fixed speed of 300.
     */
    private Entity aliveBulletEnemy2(Def def, Weapon weapon_){
        Entity e = world.createEntity();
        e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));

        Visual visual = new Visual();
        visual.setFlipX(def.isMoveLeft());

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

        e.addComponent(new Bullet( weapon_.getDamage()));

        e.addToWorld();
        return e;
    }

    private Entity aliveWeaponEnemy3(Entity parent_, Def def_){
        int id = def_.getID() ;

        Entity e = world.createEntity();
        e.addComponent(new Transform(def_.getPostionInit().x,def_.getPostionInit().y));
        // Weapon for enemy kind 3. It uses the same table values as aliveWeaponEnemy2 plus one
        // bullet per shot with no spacing.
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

    /**
     * Builds one enemy-3 bullet with a two-frame bulletEnemy3 loop and a fixed speed of 300.
     */
    private Entity aliveBulletEnemy3(Def def, Weapon weapon_){
        Entity e = world.createEntity();
        e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));

        Visual visual = new Visual();
        visual.setFlipX(def.isMoveLeft());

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
        // Weapon for enemy kind 5. It is identical to aliveWeaponEnemy3 apart from the kind that
        // reaches it.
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

    /**
     * Builds one enemy-5 bullet with a two-frame bulletEnemy5 loop and a fixed speed of 500,
     * faster than the enemy-2 and enemy-3 bullets.
     */
    private Entity aliveBulletEnemy5(Def def, Weapon weapon_){
        Entity e = world.createEntity();
        e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));

        Visual visual = new Visual();
        visual.setFlipX(def.isMoveLeft());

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
        // The default drift is (-1, -0.4). With randon set, sy is nextFloat() and sx is
        // nextFloat()*2 - 1, so a draw of 0.25 gives sx = -0.5.
        float sx = -1, sy = -0.4f;
        if (randon) {
            sy = G.rand.nextFloat();
            sx = G.rand.nextFloat()*2 -1;
        }
        Entity e = world.createEntity();
        e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y).setMassForce(5, 10));

        // def.getTypleItem() indexes atlas.iconItem for both the sprite and the collision box, so
        // it must be a valid item index.
        Visual visual = new Visual(atlas.iconItem[def.getTypleItem()]);
        visual.setFlipX(def.isMoveLeft());

        e.addComponent(visual);

        e.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.DECORATION));
        e.addComponent(new Side(def.getSide(), def));
        // G.stopupdatebg zeroes only the x part here, so a dropped item still drifts on y.
        e.addComponent(new Velocity(G.stopupdatebg? 0 : sx, sy)
                .setSpeed(135.0f));

        e.addComponent(new Collision(atlas.iconItem[def.getTypleItem()].getRegionWidth() / 2,  atlas.iconItem[def.getTypleItem()].getRegionWidth(),  atlas.iconItem[def.getTypleItem()].getRegionHeight()));
        e.addComponent(new RenderLayer(120));
        // This asks for a COMPONENT child with 0 for the offsets and level and the item type in
        // the last slot. Expire removes the item after 10.
        e.addComponent(new AddChild(new AddChild.Children(Armor.ArmorKind.COMPONENT, 0, 0, 0, def.getTypleItem() ) ));
        e.addComponent(new Expire(10.f));
        e.addToWorld();
        return e;
    }


    private Entity aliveAffectItem(Entity parent_, Def def){
        Entity e = world.createEntity();
        e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));

        Visual visual = new Visual();
        visual.setFlipX(def.isMoveLeft());

        // The animation alternates frame 0 with a second frame chosen by the def's ID: ID 5 picks
        // 2, ID 1 picks 3, and any other ID picks 1.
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

        // The shield shows region 1 of shild_proteced, while its collision box below is built from
        // region 0.
        Visual visual = new Visual(atlas.shild_proteced[1]);
        visual.setFlipX(def.isMoveLeft());

        e.addComponent(visual);

        e.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.PLAYER));
        e.addComponent(new Side(U.PLAYER, def));
        e.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY()));

        // Each size is the region size times the Visual's reported scale, truncated. No scale is
        // set in this builder, so the box follows whatever Visual reports by default.
        e.addComponent(new Collision((int)((float)atlas.shild_proteced[0].getRegionWidth()* visual.getScaleX()) / 2,
                (int)((float)atlas.shild_proteced[0].getRegionWidth()*visual.getScaleX()),  (int)((float)atlas.shild_proteced[0].getRegionHeight()*visual.getScaleY())));
        e.addComponent(new RenderLayer(119));

        e.addComponent(new ParentComponent( parent_, def.getPostionInit().x, def.getPostionInit().y));
        // The shield asks for a SHIELD_CIRLE child and is removed after 10. The circle child
        // itself gets no Expire.
        e.addComponent(new AddChild(new AddChild.Children(Armor.ArmorKind.SHIELD_CIRLE) ));
        e.addComponent(new Expire(10.f));
        e.addToWorld();
        return e;
    }


    /**
     * Shield circle child. It shows region 0 of shild_proteced on layer 120, one above the
     * shield's 119, and is tied to parent_.
     */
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
        // The crater is drawn 50 below the def's y.
        e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y - 50));
        // A random region is picked from the crater row at def.getLevel(), so the level must index
        // a crater row that has regions.
        Visual visual = new Visual(atlas.crater[def.getLevel()][G.rand.nextInt(atlas.crater[def.getLevel()].length)]);
        e.addComponent(visual);

        e.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.DECORATION));
        e.addComponent(new Side(U.DECORATION, def));
        e.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY())
                .setSpeed(150.0f));

        // The box is sized from the affectItem region, not from the chosen crater region.
        e.addComponent(new Collision((int)((float)atlas.affectItem[0].getRegionWidth() * visual.getScaleX()) / 2,
                (int)((float)atlas.affectItem[0].getRegionWidth()*visual.getScaleX()),  (int)((float)atlas.affectItem[0].getRegionHeight()*visual.getScaleY())));
        e.addComponent(new RenderLayer(0));
        e.addToWorld();
        return e;
    }

    private Entity aliveArlertBoss( Def def){
        Entity e = world.createEntity();

        // place the alert at the screen edge the boss comes in from
        float x = atlas.affectItem[0].getRegionWidth()/2, y = atlas.affectItem[0].getRegionHeight()/2;

        // With speedX < 0, the alert sits at x = 960 minus half the affectItem width, at the def's
        // y: a 64-wide region and y = 300 give (928, 300). With speedX > 0, x stays at the left
        // default. With speedX 0, speedY > 0 uses the def's x with the bottom default y, and any
        // other speedY, zero included, uses y = 640 minus half the height.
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
        // A speed of 0 keeps the alert in place while the def's direction is still stored in the
        // Velocity.
        e.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY())
                .setSpeed(0));

        e.addComponent(new Collision((int)((float)atlas.affectItem[0].getRegionWidth() * visual.getScaleX()) / 2,
                (int)((float)atlas.affectItem[0].getRegionWidth()*visual.getScaleX()),  (int)((float)atlas.affectItem[0].getRegionHeight()*visual.getScaleY())));
        e.addComponent(new RenderLayer(200));
        // The boss alert stays for 6, twice as long as the general alert built by aliveArlert.
        e.addComponent(new Expire(6));
        e.addToWorld();
        return e;
    }
    private Entity aliveArlert( Def def){
        Entity e = world.createEntity();

        // place the alert at the screen edge the entity comes in from, or at its position if it does not move
        float x = atlas.affectItem[0].getRegionWidth()/2, y = atlas.affectItem[0].getRegionHeight()/2;

        // The placement follows aliveArlertBoss, except that a def with no speed on either axis
        // keeps its own start position instead of going to the top edge.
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
        // The general alert is removed after 3.
        e.addComponent(new Expire(3));
        e.addToWorld();
        return e;
    }


    /**
     * Enemy destroy burst, reached through create. It plays effDestroyEnemy as sequence 3, drifts
     * unless G.stopupdatebg holds, and expires after 10.
     */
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
        e.addComponent(new Velocity(G.stopupdatebg? 0 :def.getSpeedX(), !G.stopupdatebg? def.getSpeedY() : 0)
                .setSpeed(150.0f));
        e.addComponent(new Collision(0, 0,0));
        e.addComponent(new RenderLayer(0));
        e.addComponent(new Expire(10));
        e.addToWorld();
        // The die sound plays after the burst joins the world, once for every call, through
        // levelShared's scene.
        levelShared.getUiGameScene().playSound(G.r.soundEnemyDie);
        return e;
    }


    // the name only labels an animation sequence at the call site
    private static int[] what(String name, int... values) {
        // The varargs arrive as a new array, which is returned unchanged, so each frame table row
        // is its own array.
        return values;
    }
    /**
     * Tree boss drawn from texture 0 of levelShared's scene, flipped opposite to def.isMoveLeft().
     * HP, egg and experience are indexed by the def's ID alone, and contact damage by [ID][level].
     * It is the only boss with Immortal.IMM_BOSS and the only one without a ControlWaveBoss.
     */
    private void aliveBossTree(Def def_) {
        Entity enemy = world.createEntity();
        enemy.addComponent(new Transform(def_.getPostionInit().x, def_.getPostionInit().y));
        Visual visualEnemy = new Visual();
        visualEnemy.setFlipX(!def_.isMoveLeft());
        // setActionFrame is applied to each attack sequence right after it is added: 15 for
        // sequence 6, 22 for 7 and 30 for 8. Each value is one of the frames in the matching
        // frameBossTree row.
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
        // The box is half the width, 50% of the width and 80% of the height of the texture's first
        // region.
        enemy.addComponent(new Collision(levelShared.getUiGameScene().boss_texture(0)[0].getRegionWidth()/2,
                (int) (levelShared.getUiGameScene().boss_texture(0)[0].getRegionWidth()*0.5f),
                (int) (levelShared.getUiGameScene().boss_texture(0)[0].getRegionHeight()*0.8f)));
        enemy.addComponent(new RenderLayer(60));
        enemy.addComponent(new Health(G.levelVaules.i(U.KI_BOSS_HP[def_.getID()])));
        enemy.addComponent(new DataGift(def_.getTypleItem(), G.levelVaules.i(U.KI_BOSS_EGG[def_.getID()]),
                G.levelVaules.i(U.KI_BOSS_EXP[def_.getID()])));
        enemy.addComponent(new Immortal(Immortal.IMM_BOSS).setColor(Color.WHITE));
        enemy.addComponent(new Bullet(G.levelVaules.i(U.KI_BOSS_DAMAGE[def_.getID()][def_.getLevel()])));
        // All five bosses receive InitBoss with the same values, 2 and 3.
        enemy.addComponent(new InitBoss(2, 3));
        enemy.addToWorld();
    }
    private Entity aliveWeaponLeavesBossTre(Entity parent_, Def def_) {
        Entity leaves = world.createEntity();
        leaves.addComponent(new Transform(def_.getPostionInit().x, def_.getPostionInit().y));
        // The leaves use column levelBullet[1] for damage and pending time. They fire 3 per shot
        // spaced 0.01, with an after-shot value of 0.1 and 1.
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
    private Entity aliveBulletLeavesBossTree(Def def_, Weapon weapon_) {
        Entity leaves = world.createEntity();
        leaves.addComponent(new Transform(def_.getPostionInit().x, def_.getPostionInit().y));
        Visual vLeaves = new Visual();
        vLeaves.setFlipX(def_.isMoveLeft());
        vLeaves.animator(atlas.bullet_boss_tree, 0)
                .addSequence(0, new int[]{0, 1, 2, 3, 4, 5}).helperPlayIdle(0.5f);
        leaves.addComponent(vLeaves);
        leaves.addComponent(new Armor(def_.getAmorKind(), Armor.ArmorKindSide.BULLET_ENEMY));
        leaves.addComponent(new Side(U.ENEMY, def_));
        // The speed uses the same levelBullet[1] column as the weapon's damage, read with the
        // integer getter.
        leaves.addComponent(new Velocity(def_.getSpeedX(), def_.getSpeedY()).setSpeed(G.levelVaules.i(U.KI_BOSS_SPEED[def_.getID()][levelBullet[1]])));
        leaves.addComponent(new Collision(atlas.bullet_boss_tree[0].getRegionWidth(), atlas.bullet_boss_tree[0].getRegionHeight()));
        leaves.addComponent(new RenderLayer(150));
        Bullet bLeaves = new Bullet(weapon_.getDamage()).setDelayTimeApplyDamage(0.5f);
        leaves.addComponent(bLeaves);
        // The Effector runs "eff_e_leaves", offset back by half the leaf width on x and 0 on y.
        leaves.addComponent(new Effector(leaves,"eff_e_leaves", -atlas.bullet_boss_tree[0].getRegionWidth()*0.5f,0));
        leaves.addToWorld();
        return leaves;
    }
    private Entity aliveWeaponFruitBossTre(Entity parent_, Def def_) {
        Entity fruit = world.createEntity();
        fruit.addComponent(new Transform(def_.getPostionInit().x, def_.getPostionInit().y));
        // The fruit uses column levelBullet[0]. The quantity is read as a float and narrowed to
        // short, dropping the fraction, so 4.7 becomes 4. Bullets in one shot are spaced 0.05.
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
    private Entity aliveBulletFruitBossTree(Def def_, Weapon weapon_) {
        Entity fruit = world.createEntity();
        fruit.addComponent(new Transform(def_.getPostionInit().x, def_.getPostionInit().y));
        Visual vFruit = new Visual();
        vFruit.setFlipX(def_.isMoveLeft());
        // The fruit holds a single frame, and its box is the full size of the first fruit region
        // with no delay.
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
    private Entity aliveWeaponFirePlanBossTre(Entity parent_, Def def_) {
        Entity firePlan = world.createEntity();
        firePlan.addComponent(new Transform(def_.getPostionInit().x, def_.getPostionInit().y));
        // The plane strike uses column levelBullet[2] for damage, pending time and the quantity,
        // which is narrowed to short like the fruit's.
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
        // The strike x is nextInt(576) shifted down by 100, so a draw of 300 gives 200.
        // setxBulletSkill stores it on the Weapon, and the alert created next is placed at the
        // same x.
        float x = G.rand.nextInt(576) - 100;
        weaponFirePlan.setxBulletSkill(x);
        // alert decoration marking where the plane strike will land
        create(new Def(new Vector2(x, 0),
                new Vector2(0, 640f),
                1, U.DECORATION, Armor.ArmorKind.ALERT,
                8, 10)
                .setID(0));
        // The alert has already been built through create, so this builder adds two entities to
        // the world: the alert first, then the emitter.
        firePlan.addToWorld();
        return firePlan;
    }
    private Entity aliveBulletFirePlanBossTree(Def def_, Weapon weapon_) {
        Entity firePlan = world.createEntity();
        // The plane starts half its region height below the def's y.
        firePlan.addComponent(new Transform(def_.getPostionInit().x, def_.getPostionInit().y - atlas.bullet_boss_tree_plan.getRegionHeight()/2));
        Visual vFirePlan = new Visual(atlas.bullet_boss_tree_plan);
        vFirePlan.setFlipX(def_.isMoveLeft());
        firePlan.addComponent(vFirePlan);
        firePlan.addComponent(new Armor(def_.getAmorKind(), Armor.ArmorKindSide.BULLET_ENEMY));
        firePlan.addComponent(new Side(U.ENEMY, def_));
        firePlan.addComponent(new Velocity(def_.getSpeedX(), def_.getSpeedY()).setSpeed(G.levelVaules.i(U.KI_BOSS_SPEED[def_.getID()][levelBullet[2]])));
        firePlan.addComponent(new Collision((int) (atlas.bullet_boss_tree_plan.getRegionWidth() * 0.7f), atlas.bullet_boss_tree_plan.getRegionHeight()));
        firePlan.addComponent(new RenderLayer(150));
        Bullet recoredPlan = new Bullet(weapon_.getDamage());
        recoredPlan.setPointBeginY(def_.getPostionInit().y);
        // The end y is nextInt(h/2 - 100) + 50, where h is the plane's height. For a 400-high
        // region this is 50 plus a draw below 100. The start y is recorded just above.
        recoredPlan.setPointEndY(G.rand.nextInt(atlas.bullet_boss_tree_plan.getRegionHeight()/2-100) + 50);
        recoredPlan.setDelayTimeApplyDamage(0.5f);
        firePlan.addComponent(recoredPlan);
        // The plane applies damage after 0.5 and expires after 3.
        firePlan.addComponent(new Expire(3));
        firePlan.addToWorld();
        return firePlan;
    }
    /**
     * Village boss drawn from scene texture 1. The box is half the width, 80% of the width and 40%
     * of the height. Its ControlWaveBoss takes three values, 1250, 80 and 50, while the lava,
     * griffin and tape bosses pass four.
     */
    private void aliveBossVillage(Def def_){
        Entity enemy = world.createEntity();
        enemy.addComponent(new Transform(def_.getPostionInit().x, def_.getPostionInit().y));
        Visual visualEnemy = new Visual();
        visualEnemy.setFlipX(!def_.isMoveLeft());
        // Sequences 12 and 3 come from the two rows labelled final skill2, and helperPlayIdle(1)
        // starts the idle sequence.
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
        // Village skill 1 uses column levelBullet[0] and fires a fixed 4 bullets per shot spaced
        // 0.05, with an after-shot value of 0.05.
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
    private Entity aliveBulletWillageSkill1(Def def_, Weapon weapon_) {
        Entity enemy = world.createEntity();
        enemy.addComponent(new Transform(def_.getPostionInit().x, def_.getPostionInit().y));
        Visual visualEnemy = new Visual(atlas.b_boss_village_skill1);
        visualEnemy.setFlipX(def_.isMoveLeft());
        enemy.addComponent(visualEnemy);
        enemy.addComponent(new Armor(def_.getAmorKind(), Armor.ArmorKindSide.BULLET_ENEMY));
        enemy.addComponent(new Side(U.ENEMY, def_));
        // The speed is half the table value, using integer division, so a table speed of 301 gives
        // 150.
        enemy.addComponent(new Velocity(def_.getSpeedX(), def_.getSpeedY()).setSpeed(G.levelVaules.i(U.KI_BOSS_SPEED[def_.getID()][levelBullet[0]])/2));
        enemy.addComponent(new Collision(atlas.b_boss_village_skill1.getRegionWidth(), atlas.b_boss_village_skill1.getRegionHeight()));
        enemy.addComponent(new RenderLayer(150));
        Bullet bullet = new Bullet(weapon_.getDamage());
        // The bullet delay is 0.5, and the collision box uses the full size of the static
        // b_boss_village_skill1 region.
        bullet.setTimeDelay(0.5f);
        enemy.addComponent(bullet);
        enemy.addToWorld();
        return enemy;
    }
    private Entity aliveWeaponWillageSkill2(Entity parent_, Def def_) {
        Entity root = world.createEntity();
        root.addComponent(new Transform(def_.getPostionInit().x, def_.getPostionInit().y));
        // Village skill 2 uses column levelBullet[1] for damage and quantity, with a pending time
        // of 0 and an after-shot value of 5. It spaces bullets 0.02 and shows its own three-frame
        // animation.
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
    private Entity aliveWeaponWillageSkill3(Entity parent_, Def def_) {
        Entity root = world.createEntity();
        root.addComponent(new Transform(def_.getPostionInit().x, def_.getPostionInit().y));
        // Village skill 3 uses column levelBullet[2] for all its values and spaces bullets 0.05,
        // with an after-shot value of 0.001.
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
    private Entity aliveBulletWillageSkill3(Def def_, Weapon weapon_) {
        Entity enemy = world.createEntity();
        enemy.addComponent(new Transform(def_.getPostionInit().x, def_.getPostionInit().y));
        Visual visualEnemy = new Visual();
        visualEnemy.setFlipX(def_.isMoveLeft());
        visualEnemy.animator(atlas.b_boss_village_skill3, 0).addSequence(0, new int[]{0,1,2,3,4,0}).helperPlayIdle(0.5f);
        enemy.addComponent(visualEnemy);
        enemy.addComponent(new Armor(def_.getAmorKind(), Armor.ArmorKindSide.BULLET_ENEMY));
        enemy.addComponent(new Side(U.ENEMY, def_));
        // The speed comes from KI_BOSS_SPEED at column levelBullet[2], matching the weapon.
        enemy.addComponent(new Velocity(def_.getSpeedX(), def_.getSpeedY()).setSpeed(G.levelVaules.i(U.KI_BOSS_SPEED[def_.getID()][levelBullet[2]])));
        // The box is 50% of the first frame's width and its full height. Damage applies after 0.5,
        // and Expire ends the bullet after 2.
        enemy.addComponent(new Collision((int) (atlas.b_boss_village_skill3[0].getRegionWidth()*0.5f), atlas.b_boss_village_skill3[0].getRegionHeight()));
        enemy.addComponent(new RenderLayer(150));
        Bullet bullet = new Bullet(weapon_.getDamage());
        bullet.setDelayTimeApplyDamage(0.5f);
        enemy.addComponent(bullet);
        enemy.addComponent(new Expire(2f));
        enemy.addToWorld();
        return enemy;
    }
    /**
     * Lava boss drawn from scene texture 2. The body is started with helperPlayWalk(0.5f) instead
     * of an idle helper.
     */
    private void aliveBossLava(Def def_){
        Entity enemy = world.createEntity();
        enemy.addComponent(new Transform(def_.getPostionInit().x, def_.getPostionInit().y));
        Visual visualEnemy = new Visual();
        visualEnemy.setFlipX(!def_.isMoveLeft());
        // The action frames are 22 for sequence 6, 30 for 7 and 36 for 8, each one of the frames
        // in the matching frameBossLava row.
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
        // The lava, griffin and tape bosses all pass ControlWaveBoss the same four values: 1250,
        // 80, 60 and 30.
        enemy.addComponent(new ControlWaveBoss(1250f, 80, 60,30));
        enemy.addToWorld();
    }

    private Entity aliveWeaponLavaSkill1(Entity parent_, Def def_) {
        Entity e = world.createEntity();
        e.addComponent(new Transform(def_.getPostionInit().x, def_.getPostionInit().y));

        // Lava skill 1 uses column levelBullet[0] for damage, pending time and quantity, spaced
        // 0.05.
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
        e.addComponent(new ParentComponent(parent_, def_.getPostionInit().x, def_.getPostionInit().y));

        e.addToWorld();
        return e;
    }

    private Entity aliveBulletLavaSkill1(Def def, Weapon weapon_) {
        Entity e = world.createEntity();

        e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));

        Visual visual = new Visual();

        // Lava bullets flip opposite to isMoveLeft, like the boss bodies.
        visual.setFlipX(!def.isMoveLeft());
        visual.animator(atlas.b_boss_lava_skill1, 0).addSequence(0, new int[]{0, 1, 2, 3, 4, 0}).helperPlayIdle(0.2f);

        e.addComponent(visual);

        e.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.BULLET_ENEMY));
        e.addComponent(new Side(U.ENEMY, def));

        // The speed uses the same levelBullet[0] column as the weapon. The box is the full
        // first-frame size, and no delay is set.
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

        // Lava skill 2 uses column levelBullet[2] with a fixed 6 bullets per shot spaced 0.001.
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

        visual.setFlipX(!def.isMoveLeft());
        visual.animator(atlas.b_boss_lava_skill2, 0).addSequence(0, new int[]{0, 1, 2, 3, 4, 0}).helperPlayIdle(0.2f);

        e.addComponent(visual);
        e.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.BULLET_ENEMY));
        e.addComponent(new Side(U.ENEMY, def));
        // The speed uses the same levelBullet[2] column as the skill-2 weapon.
        e.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY()).setSpeed(G.levelVaules.i(U.KI_BOSS_SPEED[def.getID()][levelBullet[2]])));
        e.addComponent(new Collision(atlas.b_boss_lava_skill2[0].getRegionWidth(), atlas.b_boss_lava_skill2[0].getRegionHeight()));
        e.addComponent(new RenderLayer(150));

        // each following bullet of the volley waits a bit less
        Bullet bullet = new Bullet(weapon_.getDamage());
        bullet.setTimeDelay(timeBulletSill3);
        timeBulletSill3 -= 0.2f;

        e.addComponent(bullet);
        // The Alpha component with true, 0.2, 0.1 and 1 is added only to this lava bullet.
        e.addComponent(new Alpha(true, 0.2f, 0.1f, 1f));
        e.addToWorld();
        return e;
    }

    private Entity aliveWeaponLavaSkill3(Entity parent_, Def def_) {
        Entity e = world.createEntity();
        e.addComponent(new Transform(def_.getPostionInit().x, def_.getPostionInit().y));

        // Lava skill 3 uses column levelBullet[1] and fires a single bullet.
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

        visual.setFlipX(!def.isMoveLeft());
        // Sequence 3 runs nine frames through helperManualAim(1). The box is half the width and
        // the full height. Damage applies after 0.5, and Expire ends the bullet after 1.
        visual.animator(atlas.b_boss_lava_skill3, 0).addSequence(3, new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8}).helperManualAim(1);

        e.addComponent(visual);

        e.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.BULLET_ENEMY));
        e.addComponent(new Side(U.ENEMY, def));
        e.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY()).setSpeed(G.levelVaules.i(U.KI_BOSS_SPEED[def.getID()][levelBullet[1]])));
        e.addComponent(new Collision((int) (atlas.b_boss_lava_skill3[0].getRegionWidth() * 0.5f), atlas.b_boss_lava_skill3[0].getRegionHeight()));
        e.addComponent(new RenderLayer(150));

        Bullet bullet = new Bullet(weapon_.getDamage());
        bullet.setDelayTimeApplyDamage(0.5f);
        e.addComponent(new Expire(1f));
        e.addComponent(bullet);
        e.addToWorld();
        return e;
    }

    /**
     * Griffin boss drawn from scene texture 3. The box is 40% of the width, 80% of the width and
     * 60% of the height.
     */
    private void aliveBossGriffin(Def def) {
        Entity e = world.createEntity();

        e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));
        Visual visual = new Visual();
        visual.setFlipX(!def.isMoveLeft());
        // The attack sequences 6, 7 and 8 receive action frames 15, 22 and 30.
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
        e.addComponent(new Collision((int) (levelShared.getUiGameScene().boss_texture(3)[0].getRegionWidth() * 0.4f),
                (int) (levelShared.getUiGameScene().boss_texture(3)[0].getRegionWidth() * 0.8f),
                (int) (levelShared.getUiGameScene().boss_texture(3)[0].getRegionHeight() * 0.6f)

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

    private Entity aliveWeaponGriffinSkill1(Entity parent_, Def def_) {
        Entity e = world.createEntity();
        e.addComponent(new Transform(def_.getPostionInit().x, def_.getPostionInit().y));

        // Griffin skill 1 uses column levelBullet[0] and fires a fixed 4 bullets per shot spaced
        // 0.1.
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

        visual.setFlipX(!def.isMoveLeft());
        visual.animator(atlas.b_boss_griffin_skill1, 0).addSequence(0, new int[]{0, 1, 2, 0}).helperPlayIdle(0.5f);

        e.addComponent(visual);

        e.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.BULLET_ENEMY));
        e.addComponent(new Side(U.ENEMY, def));

        // The speed comes from KI_BOSS_SPEED at levelBullet[0], and the box is the full size of
        // the first region.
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

        // Griffin skill 2 uses column levelBullet[1] and fires one bullet per shot. Its 1 by 1 box
        // is the smallest emitter box here.
        Weapon weapon = new Weapon(G.levelVaules.i(U.KI_BOSS_DAMAGE[def_.getID()][levelBullet[1]]), G.levelVaules.f(U.KF_BOSS_TIME_PENDING[def_.getID()][levelBullet[1]])).setMaxBullesOneShot((short) 1, 0.001f).setTimeEffAffterShot(0.001f, 1);
        e.addComponent(weapon);

        Visual visual = new Visual();
        e.addComponent(visual);

        e.addComponent(new Side(def_.getSide(), def_));
        e.addComponent(new Velocity(def_.getSpeedX(), def_.getSpeedY()));
        e.addComponent(new Armor(def_.getAmorKind(), Armor.ArmorKindSide.WEAPON_ENEMY));
        e.addComponent(new Collision(1, 1));
        e.addComponent(new ParentComponent(parent_, def_.getPostionInit().x, def_.getPostionInit().y));

        e.addToWorld();
        return e;
    }

    /**
     * Animated child on the BULLET_ENEMY side with no Weapon. It carries a Bullet whose damage is
     * read directly from column levelBullet[1] of the boss table and is tied to parent_.
     */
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

        Bullet bullet = new Bullet(G.levelVaules.i(U.KI_BOSS_DAMAGE[def_.getID()][levelBullet[1]]));
        e.addComponent(bullet);

        e.addToWorld();
        return e;
    }

    private Entity aliveWeaponGriffinSkill3(Entity parent_, Def def_) {
        Entity e = world.createEntity();
        e.addComponent(new Transform(def_.getPostionInit().x, def_.getPostionInit().y));

        // Griffin skill 3 uses column levelBullet[2] with a pending time of 0 and an after-shot
        // value of 5.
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

        // The same column's damage goes into a Bullet on this very entity, applied after 0.5, so
        // the emitter is also the damaging area.
        Bullet bullet = new Bullet(G.levelVaules.i(U.KI_BOSS_DAMAGE[def_.getID()][levelBullet[2]]));
        bullet.setDelayTimeApplyDamage(0.5f);
        e.addComponent(bullet);

        e.addToWorld();
        return e;
    }

    /**
     * Tape boss drawn from scene texture 4. The box is half the width, 50% of the width and 70% of
     * the height.
     */
    private void aliveBossTape(Def def) {
        Entity e = world.createEntity();

        e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));
        Visual visual = new Visual();

        visual.setFlipX(!def.isMoveLeft());
        // The action frames are 33 for sequence 6, 26 for 7 and 42 for 8, each one of the frames
        // in the matching frameBossTape row.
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

        // Ice skill 1 uses column levelBullet[0] and fires 3 bullets per shot spaced 0.5, the
        // widest spacing among the boss weapons.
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

        visual.setFlipX(!def.isMoveLeft());
        // Sequence 3 runs eight frames through helperManualAim(1). The box is 60% of the width and
        // the full height. Damage applies after fTimeApplyDamge, and Expire ends the bullet after
        // 1.
        visual.animator(atlas.b_boss_ice_skill1, 0).addSequence(3, new int[]{0, 1, 2, 3, 4, 5, 6, 7}).helperManualAim(1);

        e.addComponent(visual);

        e.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.BULLET_ENEMY));
        e.addComponent(new Side(U.ENEMY, def));
        e.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY()).setSpeed(G.levelVaules.i(U.KI_BOSS_SPEED[def.getID()][levelBullet[0]])));
        e.addComponent(new Collision((int) (atlas.b_boss_ice_skill1[0].getRegionWidth() * 0.6f), (int) (atlas.b_boss_ice_skill1[0].getRegionHeight() * 1f)));
        e.addComponent(new RenderLayer(150));

        Bullet bullet = new Bullet(weapon_.getDamage());
        bullet.setDelayTimeApplyDamage(fTimeApplyDamge);
        e.addComponent(bullet);

        e.addComponent(new Expire(1f));
        e.addToWorld();
        return e;
    }

    private Entity aliveWeaponBossIceSkill2(Entity parent_, Def def_) {
        Entity eBullet = world.createEntity();
        eBullet.addComponent(new Transform(def_.getPostionInit().x, def_.getPostionInit().y));
        // Ice skill 2 uses column levelBullet[1] and fires one bullet per shot.
        Weapon weapon = new Weapon(G.levelVaules.i(U.KI_BOSS_DAMAGE[def_.getID()][levelBullet[1]]), G.levelVaules.f(U.KF_BOSS_TIME_PENDING[def_.getID()][levelBullet[1]]));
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
     * The ice skill-2 shot moves at a fixed 100 and applies damage after 0.2. It asks for a
     * WEAPON_BOSS_TAPE_2_TIA child, so every shot brings its own emitter.
     */
    private Entity aliveBulletBossIceSkill2(Def def, Weapon weapon_) {
        Entity entity = world.createEntity();
        entity.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));
        Visual visual = new Visual();
        visual.setFlipX( !def.isMoveLeft());
        visual.animator(atlas.b_boss_ice_skill2, 0).addSequence(0, new int[]{0,1,2,3,0}).helperPlayIdle(0.35f);
        entity.addComponent(visual);
        entity.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.BULLET_ENEMY));
        entity.addComponent(new Side(U.ENEMY,def));
        entity.addComponent(new Velocity( def.getSpeedX(), def.getSpeedY()).setSpeed(100));
        entity.addComponent(new Collision( (int) (atlas.b_boss_ice_skill2[0].getRegionWidth()*0.2f),(int) (atlas.b_boss_ice_skill2[0].getRegionHeight()*0.8f)));
        entity.addComponent(new RenderLayer(150));
        Bullet bullet=new Bullet(weapon_.getDamage());
        bullet.setDelayTimeApplyDamage(0.2f);
        entity.addComponent(bullet);
        AddChild.Children   childCreate=new AddChild.Children(Armor.ArmorKind.WEAPON_BOSS_TAPE_2_TIA);
        entity.addComponent(new AddChild(childCreate));
        entity.addToWorld();
        return entity;
    }

    private Entity aliveWeaponBossIceSkill2Tia(Entity parent_, Def def_) {
        Entity eBullet = world.createEntity();
        eBullet.addComponent(new Transform(def_.getPostionInit().x , def_.getPostionInit().y));
        // The Tia emitter has a pending time of 0 and damage from column levelBullet[1]. It fires
        // 10 bullets per shot spaced 1.
        Weapon weapon = new Weapon(G.levelVaules.i(U.KI_BOSS_DAMAGE[def_.getID()][levelBullet[1]]), 0);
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

    private Entity aliveBulletBossIceSkill2Tia(Def def, Weapon weapon_) {
        Entity entity = world.createEntity();
        // A quarter turn is added to the heading. A speed of (0, -1) gives atan2 = -π/2, and
        // adding π/2 yields 0.
        float angle = (float) Math.atan2(def.getSpeedY(), def.getSpeedX()) + MathUtils.PI / 2;
        entity.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y).setAngle(angle));
        Visual visual = new Visual();
        // Unlike the other boss bullets, this one flips with isMoveLeft directly instead of its
        // inverse.
        visual.setFlipX( def.isMoveLeft());
        visual.animator(atlas.b_boss_ice_skil2_1, 0).addSequence(0, new int[]{0,1,2,0}).helperPlayIdle(0.5f);
        entity.addComponent(visual);
        entity.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.BULLET_ENEMY));
        entity.addComponent(new Side(U.ENEMY,def));
        // The speed is a fixed 300. The box is 20% of the width and 80% of the height, and damage
        // applies after fTimeApplyDamge.
        entity.addComponent(new Velocity( def.getSpeedX(), def.getSpeedY()).setSpeed(300));
        entity.addComponent(new Collision( (int) (atlas.b_boss_ice_skil2_1[0].getRegionWidth()*0.2f),(int) (atlas.b_boss_ice_skil2_1[0].getRegionHeight()*0.8f)));
        entity.addComponent(new RenderLayer(150));
        Bullet bullet=new Bullet(weapon_.getDamage());
        bullet.setDelayTimeApplyDamage(fTimeApplyDamge);
        entity.addComponent(bullet);
        entity.addToWorld();
        return entity;
    }

    private Entity aliveBulletBossIceSkill3(Def def, Weapon weapon_) {
        Entity entity = world.createEntity();
        // The heading gets the same quarter turn as the Tia bullet, and the speed is a fixed 200
        // with no delay.
        float angle = (float) Math.atan2(def.getSpeedY(), def.getSpeedX()) + MathUtils.PI / 2;
        entity.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y).setAngle(angle));
        Visual visual = new Visual();
        visual.setFlipX( !def.isMoveLeft());
        visual.animator(atlas.b_boss_ice_skill3, 0).addSequence(0, new int[]{0,1,2,0}).helperPlayIdle(0.3f);
        entity.addComponent(visual);
        entity.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.BULLET_ENEMY));
        entity.addComponent(new Side(U.ENEMY,def));
        entity.addComponent(new Velocity( def.getSpeedX(), def.getSpeedY()).setSpeed(200));
        entity.addComponent(new Collision( (int) (atlas.b_boss_ice_skill3[0].getRegionWidth()*0.5f),(int) (atlas.b_boss_ice_skill3[0].getRegionHeight()*0.8f)));
        entity.addComponent(new RenderLayer(150));
        Bullet bullet=new Bullet(weapon_.getDamage());
        entity.addComponent(bullet);
        entity.addToWorld();
        return entity;
    }

    private Entity aliveWeaponBossIceSkill3(Entity parent_, Def def_) {
        Entity eBullet = world.createEntity();
        eBullet.addComponent(new Transform(def_.getPostionInit().x, def_.getPostionInit().y));
        // Ice skill 3 uses column levelBullet[2] and fires 30 bullets per shot spaced 0.1, the
        // largest volley here.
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
        // Any ordinal without a case, including every weapon and bullet kind, falls to default and
        // builds nothing without raising an error. Because the cases are ordinals, inserting or
        // reordering constants in Armor.ArmorKind changes which builder each kind reaches.
        switch (def.getAmorKind().ordinal()) {
            case 1:
                alivePLayer(def);
                break;
            case 2:
                alivePet1(def);
                break;
            // Ordinal 3 builds the third pet and ordinal 4 builds the second.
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
            // The boss bodies are reached at ordinals 50, 57, 64, 71 and 78, leaving gaps that
            // their skill weapons and bullets fill in the other dispatchers.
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
            // aliveBulletElePhenFly is reached here rather than through createBullet, and its
            // returned entity is dropped.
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
            // This builds an item without random drift. create(def, int) is the randomised path
            // for the same ordinal.
            case 157:
                aliveItem(def, false);
                break;
            default:
                break;
        }
    }

    /**
     * Only ordinal 157 builds anything, through aliveItem with random drift, and that entity is
     * returned. Every other kind yields null, and tam_ is never read.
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
     * Returns the projectile for the def's kind, or null when the ordinal has no case. Every
     * builder reached here reads weapon_.getDamage(), so weapon_ must be non-null for any ordinal
     * that has a case.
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
            // Ordinal 84 builds the Tia bullet and ordinal 85 the plain ice skill-2 bullet.
            case 82:
                entity = aliveBulletBossIceSkill1(def, weapon_);
                break;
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
            default:
                break;
        }
        return entity;
    }

    /**
     * Returns the entity tied to parent_ for the def's kind, or null when the ordinal has no case.
     * It covers shields, weapon emitters, muzzle effects, the dart body and the parent-bound
     * particles. Case 37 returns the kame beam, a bullet that also takes a parent.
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
            case 37:
                // The kame is the only bullet builder reached through this dispatcher.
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
                // Ordinal 148 attaches the item's animated effect to its parent item.
                entity=aliveAffectItem(parent_, def);
                break;
            case 155:
                entity= aliveComponentParticle(parent_,def);
                break;
            case 156:
                entity= aliveComponentParticleIce(parent_,def);
                break;
            default:
                break;
        }

        return entity;
    }
}
