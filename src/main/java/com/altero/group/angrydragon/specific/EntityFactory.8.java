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
 * Builds the enemy, weapon and bullet entities from a Def. Each method adds every component first
 * and calls addToWorld last, so systems see the entity with its full component set.
 */
public class EntityFactory {

	/**
	 * Null until assigned. Every alive method dereferences world and atlas, so both must be set
	 * before the first spawn.
	 */
	private World world = null;
	private R.GameAtlas atlas = null;
	/** animation frames and weapon offset shared by the bite enemies */
	int[][] frameBite;
	/**
	 * Needs at least two entries, used as the x and y offset handed to each bite enemy's weapon
	 * child.
	 */
	float[] xyBite;
	/**
	 * Its getPercentMoveHPAndDamage() scales every enemy's HP and damage on top of the per-level
	 * tables.
	 */
	private LevelShare levelShared;

	/**
	 * The bite variants differ only in atlas row, base speed and AIMove. This one uses row 1
	 * (shared with Bite8) and the highest base speed, 350.
	 */
	private void aliveEnemyBite4(Def def) {
		Entity e = world.createEntity();
		e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));
		Visual visual = new Visual();
		visual.setFlipX(def.isMoveRight());
		visual.animator(atlas.enemy_one_bite[1], 0)
			.addSequence(0, frameBite[0])
			.addSequence(3, frameBite[1])
			.helperPlayIdle(0.4f);
		e.addComponent(visual);
		e.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.ENEMY));
		e.addComponent(new Side(def.getSide(), def));
		// Speed is the base times the level's percent table, e.g. 350 * 0.8 = 280. The tables are
		// indexed [level][id], so an id or level outside them throws
		// ArrayIndexOutOfBoundsException.
		e.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY()).setSpeed(350* G.levelVaules.f(U.KF_ENEMY_PERCENT_SPEED[def.getLevel()][def.getID()])));
		// The hit box is measured from frame 0 of the row, with the first argument half its width;
		// frames of another size are not accounted for.
		e.addComponent(new Collision(atlas.enemy_one_bite[1][0].getRegionWidth()/2, atlas.enemy_one_bite[1][0].getRegionWidth(), atlas.enemy_one_bite[1][0].getRegionHeight()));
		e.addComponent(new RenderLayer(80));
		
		// The weapon is only requested here as an AddChild entry at the xyBite offset; the weapon
		// entity is created later from it.
		e.addComponent(new AddChild(new AddChild.Children(Armor.ArmorKind.WEAPON_BITE_NORMAL, 
				xyBite[0], xyBite[1], def.getLevel(),def.getID())));
		// HP is the table value times the level share, truncated by the int cast, e.g. 120 * 1.25
		// = 150, but 100 * 0.333 = 33.3 becomes 33.
		e.addComponent(new Health((int)(G.levelVaules.i(U.KI_ENEMY_HP[def.getLevel()][def.getID()])*this.levelShared.getPercentMoveHPAndDamage())));
		e.addComponent(new DataGift(def.getTypleItem(),
				G.levelVaules.i(U.KI_ENEMY_EGG[def.getLevel()][def.getID()]),
				G.levelVaules.i(U.KI_ENEMY_EXP[def.getLevel()][def.getID()])));
		e.addComponent(new Immortal(Immortal.IMM_ENEMY));
		e.addComponent(new AIMove(AIMove.MOVE.TANG_HAFT_SCREEN));
		// The body's own contact damage uses the same formula and value as the weapon built in
		// aliveWeaponBiteNormal.
		e.addComponent(new Bullet((int)(G.levelVaules.i(U.KI_ENEMY_DAMGE[def.getLevel()][def.getID()])*this.levelShared.getPercentMoveHPAndDamage())));
		// Must stay last; components added after this call are not part of the entity the systems
		// first picked up.
		e.addToWorld();

	}

	/**
	 * Same as Bite4 but atlas row 0, base speed 200 and vertical movement that stops on x.
	 */
	private void aliveEnemyBite5(Def def) {
		Entity e = world.createEntity();
		e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));
		Visual visual = new Visual();
		visual.setFlipX(def.isMoveRight());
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
	 * Atlas row 2, shared with Bite7 and Bite9; only the AIMove differs among them.
	 */
	private void aliveEnemyBite6(Def def) {
		Entity e = world.createEntity();
		e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));
		Visual visual = new Visual();
		visual.setFlipX(def.isMoveRight());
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
	 * Atlas row 2 with base speed 200; moves by MOVE_HAFE_UP_DOWN.
	 */
	private void aliveEnemyBite7(Def def) {
		Entity e = world.createEntity();
		e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));
		Visual visual = new Visual();
		visual.setFlipX(def.isMoveRight());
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
		Entity e = world.createEntity();
		e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));
		Visual visual = new Visual();
		visual.setFlipX(def.isMoveRight());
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
	 * Atlas row 2 with base speed 200; follows the main character.
	 */
	private void aliveEnemyBite9(Def def) {
		Entity e = world.createEntity();
		e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));
		Visual visual = new Visual();
		visual.setFlipX(def.isMoveRight());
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
		// Both the Transform and the ParentComponent take the Def's initial position; the parent
		// link ties the weapon to its enemy.
		Entity e = world.createEntity();
		e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));
		// Damage uses the same level-share formula as the enemy body; the second argument is the
		// pending time read from the level table.
		e.addComponent(new Weapon((int)(G.levelVaules.i(U.KI_ENEMY_DAMGE[def.getLevel()][def.getID()])*this.levelShared.getPercentMoveHPAndDamage()),
				G.levelVaules.f(U.KF_ENEMY_TIME_PENDING[def.getLevel()][def.getID()]))
				.setTimeEffAffterShot(0.5f, 1)
				.setMaxBullesOneShot((short)3, 0.1f));
		Visual visual = new Visual();
		// The Visual gets no animator, so the weapon has nothing of its own to draw.
		e.addComponent(visual);
		e.addComponent(new Side(def.getSide(), def));
		e.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY()));
		e.addComponent(new Armor(def.getAmorKind(),Armor.ArmorKindSide.WEAPON_ENEMY));
		// Fixed 20 x 20 box, not taken from any atlas region.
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
		Entity e = world.createEntity();
		e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));
		Visual visual = new Visual();
		visual.setFlipX(def.isMoveRight());
		visual.animator(atlas.bulletBiteNormal, 0).addSequence(0, new int[] { 0 })
				.helperPlayIdle(0.1f);
		e.addComponent(visual);
		e.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.BULLET_ENEMY));
		e.addComponent(new Side(def.getSide(), def));
		// Fixed speed of 300, not scaled by the level percent table like the enemies.
		e.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY()).setSpeed(300));
		
		e.addComponent(new Collision(atlas.bulletBiteNormal[0].getRegionWidth()/2, 
				atlas.bulletBiteNormal[0].getRegionWidth(), atlas.bulletBiteNormal[0].getRegionHeight()));

		// Layer 150 keeps bullets on a different layer from the enemies' 80.
		e.addComponent(new RenderLayer(150));
		// Damage is read from the weapon once, when the bullet is created.
		e.addComponent(new Bullet(weapon_.getDamage()));		
		e.addToWorld();
		return e;
	}
		
	/**
	 * Ghosts request a missile weapon child with no offset, unlike the bite enemies. The
	 * five-frame sequence needs at least five frames in atlas row 0.
	 */
	private void aliveEnemyGhost1(Def def) {
		Entity e = world.createEntity();
		e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));
		Visual visual = new Visual();
		visual.setFlipX(def.isMoveRight());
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
	 * Same as Ghost1 except atlas row 1 and UP_DOWN movement in place of following the main
	 * character.
	 */
	private void aliveEnemyGhost2(Def def) {
		Entity e = world.createEntity();
		e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));
		Visual visual = new Visual();
		visual.setFlipX(def.isMoveRight());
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
}
