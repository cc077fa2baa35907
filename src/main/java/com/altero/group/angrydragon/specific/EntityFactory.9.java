package com.altero.group.angrydragon.specific;

import com.artemis.Entity;
import com.artemis.World;
import com.altero.group.angrydragon.components.AIMove;
import com.altero.group.angrydragon.components.AddChild;
import com.altero.group.angrydragon.components.Alpha;
import com.altero.group.angrydragon.components.Armor;
import com.altero.group.angrydragon.components.Bullet;
import com.altero.group.angrydragon.components.Collision;
import com.altero.group.angrydragon.components.DataGift;
import com.altero.group.angrydragon.components.Effector;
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

/**
 * Builds game entities by attaching components and then registering each one. Every enemy lookup
 * indexes the level tables with [def.getLevel()][def.getID()], so both values must lie within the
 * tables' bounds.
 */
public class EntityFactory {

	private World world = null;
	private R.GameAtlas atlas = null;
	int[][] frameLavaDestroy;
	private LevelShare levelShared;

	/**
	 * Ghost that uses atlas row 0 and moves with FORWORD_MC_TO_SIN. Ghosts 3 to 6 differ only in
	 * atlas row, animation sequences and AIMove mode.
	 */
	private void aliveEnemyGhost3(Def def) {
		Entity e = world.createEntity();
		e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));
		Visual visual = new Visual();
		visual.setFlipX(def.isMoveRight());
		visual.animator(atlas.enemy_one_ghost[0], 0).addSequence(0, new int[] { 0, 1, 2, 3, 4 }).helperPlayIdle(0.3f);
		e.addComponent(visual);
		e.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.ENEMY));
		e.addComponent(new Side(def.getSide(), def));
		// Speed is 200 times the level's percent value. For example, a table value of 0.5 gives
		// 100. Darts1 uses a base of 800 instead.
		e.addComponent(new Velocity(
				def.getSpeedX(),
				def.getSpeedY()
				).setSpeed(
						200.0f *
						G.levelVaules.f(U.KF_ENEMY_PERCENT_SPEED[def.getLevel()][def.getID()])
						));
		// The first argument is half the first frame's width, followed by the full width and
		// height. A 64x48 frame gives 32, 64, 48.
		e.addComponent(new Collision(
				atlas.enemy_one_ghost[0][0].getRegionWidth()/2,
				atlas.enemy_one_ghost[0][0].getRegionWidth(),
				atlas.enemy_one_ghost[0][0].getRegionHeight()
				));
		e.addComponent(new RenderLayer(80));
		// The child is requested with the parent's level and ID, so the missile weapon reads its
		// stats from the same table cell as this ghost.
		e.addComponent(new AddChild(new AddChild.Children(
				Armor.ArmorKind.WEAPON_GHOST_MISLE,
				def.getLevel(),
				def.getID()
				)
			)
		);
		// Base HP from the level table is scaled by the shared percent and then truncated by the
		// int cast. For example, 100 * 1.25 = 125, while 7 * 1.5 = 10.5 becomes 10.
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
		// Contact damage uses the same scaling and truncation as HP. The ghost's missile weapon
		// repeats this formula, so both change together when the percent changes.
		e.addComponent(new Bullet((int) (G.levelVaules.i(U.KI_ENEMY_DAMGE[def.getLevel()][def.getID()])*levelShared.getPercentMoveHPAndDamage())));
		// addToWorld comes last so that systems first see the entity with all its components
		// attached.
		e.addToWorld();
	}

	/**
	 * Ghost that uses atlas row 1 and moves UP_DOWN with a height of 150.
	 */
	private void aliveEnemyGhost4(Def def) {
		Entity e = world.createEntity();
		e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));
		Visual visual = new Visual();
		visual.setFlipX(def.isMoveRight());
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
	 * Ghost that uses atlas row 2 and moves on RANDOM_AXIS.
	 */
	private void aliveEnemyGhost5(Def def) {
		Entity e = world.createEntity();
		e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));
		Visual visual = new Visual();
		visual.setFlipX(def.isMoveRight());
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
		Entity e = world.createEntity();
		e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));
		Visual visual = new Visual();
		visual.setFlipX(def.isMoveRight());
		// This ghost shares atlas row 2 with ghost 5 and adds sequence 3 with frames 0 and 1.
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
		Entity e = world.createEntity();
		e.addComponent(new Transform(def_.getPostionInit().x, def_.getPostionInit().y));
		// Damage here must match the owning ghost's scaled damage, because the missiles copy it
		// from this Weapon. The pending time comes from the same [level][ID] table cell as the
		// parent's stats.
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
		// Uses the two-argument Collision form with a fixed 20x20 size instead of frame-derived
		// values.
		e.addComponent(new Collision(20, 20));
		// Ties the weapon to the ghost that spawned it, starting from the def's initial position.
		e.addComponent(new ParentComponent(parent_, def_.getPostionInit().x, def_.getPostionInit().y));
		
		e.addToWorld();
		return e;
	}
	
	private Entity aliveBulletGhostMissle(Def def, Weapon weapon_) {
		Entity e = world.createEntity();
		e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));
		Visual visual = new Visual();
		visual.setFlipX(def.isMoveRight());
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
		// Damage is taken already scaled from the weapon. Scaling it again here would apply the
		// percent twice.
		e.addComponent(new Bullet(weapon_.getDamage()));
		// The missile is removed after 7, even if it never hits anything.
		e.addComponent(new Expire(7));

		
		e.addToWorld();
		return e;
	}
	
	/**
	 * Rồng non
	 */
	private void aliveEnemyDarts1(Def def) {
		Entity e = world.createEntity();
		
		e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));
		Visual visual = new Visual();
		visual.setFlipX(def.isMoveRight());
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
		
		// Uses one less than IMM_ENEMY, unlike every other enemy created here.
		e.addComponent(new Immortal(Immortal.IMM_ENEMY-1.0f));
		e.addComponent(new AIMove(AIMove.MOVE.FORWARD));
		e.addComponent(new Bullet((int) (G.levelVaules.i(U.KI_ENEMY_DAMGE[def.getLevel()][def.getID()])*levelShared.getPercentMoveHPAndDamage())));
		e.addToWorld();
	}
	
	/**
	 * Rồng con dí theo mc
	 */
	private void aliveEnemyDarts2(Def def) {
		Entity e = world.createEntity();
		
		e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));
		Visual visual = new Visual();
		visual.setFlipX(def.isMoveRight());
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
		// Layer 79 sits between this enemy's body child at 78 and the other enemies at 80.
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
		Entity e = world.createEntity();
		
		e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));
		// The body is a single static region, not an animator. It is marked DECORATION on both
		// Armor and Side.
		Visual visual = new Visual(atlas.bodyDarts);
		visual.setFlipX(def.isMoveRight());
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

		// Layer 78 keeps the body just below the darts enemies at 79 and 80.
		e.addComponent(new RenderLayer(78));

		e.addComponent(new ParentComponent(parent_, def.getPostionInit().x, def.getPostionInit().y));
		
		e.addToWorld();
		return e;
	}
	
	/**
	 * Free-standing particle with no parent. The caller chooses the effect name and the lifetime
	 * passed to Expire.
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
		
		// Zero-sized collision box for a purely decorative entity.
		e.addComponent(new Collision(
				0,
				0,
				0
				));
		e.addComponent(new RenderLayer(80));
		// The Effector receives the entity it belongs to.
		e.addComponent(new Effector(e, pNameParticle));
		e.addComponent(new Expire(timeDestroy));
		e.addToWorld();
		return e;
	}
	
	/**
	 * Particle attached to a parent, with the "eff_boilt" effect fixed and a lifetime of 10.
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
		Entity e = world.createEntity();
		e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));
		Visual visual = new Visual();
		// Map index 2 uses the second lava sheet and frame row; every other map uses the first.
		// frameLavaDestroy therefore needs rows at both index 0 and index 1.
		int idLava = levelShared.getUiGameScene().getIndexMap() == 2 ? 1 : 0;
		visual.animator(idLava == 0 ? atlas.effLavaDestroy : atlas.effLavaDestroy2, 0).addSequence(3, frameLavaDestroy[idLava]).helperManualAim(0.5f);
		e.addComponent(visual);
		e.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.DECORATION));
		e.addComponent(new Side(U.DECORATION, def));
		// Both expressions give zero while G.stopupdatebg is set, so the debris stays in place
		// while that flag holds. Otherwise it takes the def's direction at speed 150.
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
	 * Unlike the lava debris, this effect has no Expire. It carries an Alpha component instead.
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
	
}
