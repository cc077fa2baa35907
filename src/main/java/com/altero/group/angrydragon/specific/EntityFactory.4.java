package com.altero.group.angrydragon.specific;

import com.artemis.Entity;
import com.artemis.World;
import com.altero.group.angrydragon.components.Armor;
import com.altero.group.angrydragon.components.Bullet;
import com.altero.group.angrydragon.components.Collision;
import com.altero.group.angrydragon.components.Expire;
import com.altero.group.angrydragon.components.ParentComponent;
import com.altero.group.angrydragon.components.RenderLayer;
import com.altero.group.angrydragon.components.Side;
import com.altero.group.angrydragon.components.SoundComponent;
import com.altero.group.angrydragon.components.Transform;
import com.altero.group.angrydragon.components.Velocity;
import com.altero.group.angrydragon.components.Visual;
import com.altero.group.angrydragon.components.Weapon;
import com.altero.group.common.G;
import com.altero.group.common.R;

/**
 * Builds the player's weapon, bullet and effect entities in the Artemis world. Every builder
 * attaches all its components before addToWorld, so systems never see a half-built entity.
 */
public class EntityFactory {
	private World world = null;

	private R.GameAtlas atlas = null;

	/**
	 * Delay handed to Bullet.setDelayTimeApplyDamage for kame and thunder bullets only.
	 * Fire-destroy and lava bullets get no delay.
	 */
	private float fTimeApplyDamge = 0.2f;

	/**
	 * Lower bound for the kame, lava and thunder selection indexes. A stored index below it is
	 * raised to it before indexing atlas and level tables.
	 */
	int defaulSpecialSkill = 0;

	float TIME_PENDING_TO_MAX = 0, TIMES = 0;

	private int[] frameWeaponMC;

	private LevelShare levelShared;

	private Entity aliveWeaponFireDestroy(Entity parent_, Def def_) {
		Entity e = world.createEntity();

		e.addComponent(new Transform(def_.getPostionInit().x, def_.getPostionInit().y));
		// Damage and pending time come from the sweepball tables at def_.getLevel().
		e.addComponent((new Weapon(G.levelVaules.i(U.KI_GUN_SWEEPBALL_DAMGE[def_.getLevel()]),
				G.levelVaules.f(U.KF_GUN_SWEEPBALL_TIME_PENDING[def_.getLevel()]))
						.setTimeEffAffterShot(
								Utils.getArmorKindGun() == def_.getAmorKind() ? 0.1f : 0, 1)));
		e.addComponent(new Side(def_.getSide(), def_));
		e.addComponent(new Velocity(def_.getSpeedX(), def_.getSpeedY()));
		e.addComponent(new Armor(def_.getAmorKind(), Armor.ArmorKindSide.WEAPON_PLAYER));
		// Weapon entities carry a fixed 20x20 collision box and an empty Visual. The bullets they
		// spawn are built by the aliveBullet methods.
		e.addComponent(new Collision(20, 20));
		e.addComponent(new ParentComponent(parent_, def_.getPostionInit().x, def_.getPostionInit().y));
		e.addComponent(new Visual());
		e.addToWorld();
		return e;
	}

	private Entity aliveBulletFireDestroy(Def def, Weapon weapon_) {
		Entity e = world.createEntity();
		e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));
		Visual visual = new Visual();
		// The sprite is flipped when the def moves right. This assumes the atlas art faces left.
		visual.setFlipX(def.isMoveRight());
		visual.animator(atlas.bullet_firedestroy, 0).addSequence(0, new int[] { 0, 1, 2 })
				.helperPlayIdle(0.3f);
		e.addComponent(visual);
		e.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.BULLET_PLAYER));
		e.addComponent(new Side(U.PLAYER, def));
		e.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY())
				.setSpeed(G.levelVaules.f(U.KF_GUN_SWEEPBALL_SPEED[def.getLevel()])));
		e.addComponent(new Collision(atlas.bullet_firedestroy[0].getRegionWidth() / 2,
				atlas.bullet_firedestroy[0].getRegionWidth(), atlas.bullet_firedestroy[0].getRegionHeight()));
		// Render layers: bullets use 150, muzzle effects 151 and kame 152, so kame draws in a
		// separate layer from ordinary bullets.
		e.addComponent(new RenderLayer(150));
		// The weapon's damage is read once, when the bullet is created. A later change to the
		// weapon does not reach bullets already in flight.
		e.addComponent(new Bullet(weapon_.getDamage()));
		e.addToWorld();
		return e;
	}

	private Entity aliveBulletKame(Entity parent_, Def def) {
		int minLevel = 1;
		Entity e = world.createEntity();
		e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));
		Visual visual = new Visual();
		visual.setFlipX(def.isMoveRight());
		int levelKame;
		// Clamp the selected kame to at least defaulSpecialSkill. The same levelKame picks the
		// sprite row, the collision size and the damage and timeout rows, so they stay in step.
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
		e.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY()).setSpeed(500));
		// Box size comes from the first animation frame. For a 200x100 frame this gives
		// Collision(100, 180, 40): half the width, 90% of the width and 40% of the height.
		e.addComponent(new Collision(atlas.bullet_kame[levelKame][0].getRegionWidth() / 2,
				(int) (atlas.bullet_kame[levelKame][0].getRegionWidth() * 0.9f),
				(int) (atlas.bullet_kame[levelKame][0].getRegionHeight() * 0.4F)));
		e.addComponent(new RenderLayer(152));
		e.addComponent(new ParentComponent(parent_, def.getPostionInit().x, def.getPostionInit().y));
		// The upgrade level is raised to at least 1 here and in the timeout below. Column 0 of
		// these tables is never read, even when the stored level is 0.
		e.addComponent(new Bullet(G.levelVaules.i(U.KI_SKILL_KAME_DANGE[levelKame][G.config
				.getLevelKame(levelKame) < 1 ? 1 : G.config.getLevelKame(levelKame)]))
						.setDelayTimeApplyDamage(fTimeApplyDamge));
		e.addComponent(new Expire(G.levelVaules.f(
				U.KF_SKILL_KAME_TIME_OUT[levelKame][G.config.getLevelKame(levelKame) >= 1
						? G.config.getLevelKame(levelKame) : minLevel])));
		// The kame sound is attached at full volume, so it plays for as long as the entity exists.
		e.addComponent(new SoundComponent(1.0f, levelShared.getUiGameScene().getSound(G.r.soundKame)));
		e.addToWorld();
		return e;
	}

	private Entity aliveWeaponLava(Entity parent_, Def def_) {
		Entity e = world.createEntity();

		e.addComponent(new Transform(def_.getPostionInit().x, def_.getPostionInit().y));
		// Damage, pending time, quantity and timeout all use the same [indexSelectLava][level]
		// pair. The lava tables must share that shape.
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
		e.addComponent(new Expire(
				G.levelVaules.f(U.KF_SKILL_LAVA_TIME_OUT[G.config.indexSelectLava][G.config
						.getLevelLava(G.config.indexSelectLava)])));
		e.addToWorld();
		return e;
	}

	private Entity aliveBulletLava(Def def, Weapon weapon_) {
		Entity e = world.createEntity();
		e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));
		Visual visual = new Visual();
		visual.setFlipX(def.isMoveRight());
		visual.animator(
				atlas.bulletLava[G.config.indexSelectLava < defaulSpecialSkill ? defaulSpecialSkill
						: G.config.indexSelectLava],
				0).addSequence(0, new int[] { 0, 1, 2 }).helperPlayIdle(0.1f);
		e.addComponent(visual);
		e.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.BULLET_PLAYER));
		e.addComponent(new Side(U.PLAYER, def));
		e.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY()).setSpeed(1000));
		// The lava collision size comes from the first frame of the clamped lava sprite row: half
		// the width, the full width and the full height.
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

	private Entity aliveWeaponThunder(Entity parent_, Def def_) {
		int minLevel = 1;
		// These two counters are fields shared by every thunder weapon from this factory. Creating
		// any thunder weapon restarts the bolt lifetimes for all of them.
		TIME_PENDING_TO_MAX = 0;
		TIMES = 0;
		Entity e = world.createEntity();
		e.addComponent(new Transform(def_.getPostionInit().x, def_.getPostionInit().y));
		int level = 0;
		if (G.config.indexSelectThunder < defaulSpecialSkill) {
			level = defaulSpecialSkill;
		} else {
			level = G.config.indexSelectThunder;
		}
		// The thunder level is clamped to at least 1 in every lookup. Damage, pending time,
		// quantity and timeout therefore always read the same column.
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
		e.addComponent(new Expire(
				G.levelVaules.f(U.KF_SKILL_THUNDER_TIME_OUT[level][G.config.getLevelThunder(
						level) >= 1 ? G.config.getLevelThunder(level) : minLevel])));
		e.addComponent(new Visual());
		e.addToWorld();
		return e;
	}

	private Entity aliveBulletThunder(Def def, Weapon weapon_) {
		Entity e = world.createEntity();
		e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));
		Visual visual = new Visual();
		visual.setFlipX(def.isMoveRight());
		visual.animator(
				atlas.bulletThunder[G.config.indexSelectThunder < defaulSpecialSkill ? defaulSpecialSkill
						: G.config.indexSelectThunder],
				0).addSequence(0, new int[] { 0, 1, 2 }).helperPlayIdle(0.1f);
		e.addComponent(visual);
		e.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.BULLET_PLAYER));
		e.addComponent(new Side(U.PLAYER, def));
		e.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY()).setSpeed(500));
		// Thunder bolts use 80% of the frame width with the full height. For a 100x50 frame this
		// gives Collision(50, 80, 50).
		e.addComponent(new Collision(
				atlas.bulletThunder[G.config.indexSelectThunder < defaulSpecialSkill ? defaulSpecialSkill
						: G.config.indexSelectThunder][0].getRegionWidth() / 2,
				(int) (atlas.bulletThunder[G.config.indexSelectThunder < defaulSpecialSkill ? defaulSpecialSkill
						: G.config.indexSelectThunder][0].getRegionWidth() * 0.8f),
				atlas.bulletThunder[G.config.indexSelectThunder < defaulSpecialSkill ? defaulSpecialSkill
						: G.config.indexSelectThunder][0].getRegionHeight()));
		e.addComponent(new RenderLayer(150));
		e.addComponent(new Bullet(weapon_.getDamage()).setDelayTimeApplyDamage(fTimeApplyDamge));
		// each bolt lives a little longer than the previous one; from the tenth on, a fixed 0.3s
		TIME_PENDING_TO_MAX += 0.001f;
		TIMES++;
		if (TIMES >= 10) {
			TIME_PENDING_TO_MAX = 0.3f;
		}
		e.addComponent(new Expire(TIME_PENDING_TO_MAX));
		e.addToWorld();
		return e;
	}

	/**
	 * Public ground effect for thunder. It has no parent, collision sizes of zero and render layer
	 * 0, and it expires after 10.
	 */
	public Entity aliveThunderDestroy(Def def) {
		Entity e = world.createEntity();
		e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));
		Visual visual = new Visual(atlas.effect_ice);
		visual.animator(atlas.effectThunderOnTheGround, 0).addSequence(3, new int[] { 0, 1, 2, 3, 4 })
				.helperManualAim(0.5f);
		e.addComponent(visual);
		e.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.DECORATION));
		e.addComponent(new Side(U.DECORATION, def));
		// While G.stopupdatebg is set, the effect is created with zero velocity on both axes.
		e.addComponent(new Velocity(G.stopupdatebg ? 0 : def.getSpeedX(),
				!G.stopupdatebg ? def.getSpeedY() : 0).setSpeed(150));
		e.addComponent(new Collision(0, 0, 0));
		e.addComponent(new RenderLayer(0));
		e.addComponent(new Expire(10));
		e.addToWorld();
		return e;
	}

	/**
	 * The muzzle effect builders below differ only in the atlas they animate. All of them play
	 * frameWeaponMC as sequence 3, follow the parent through ParentComponent, have zero-size
	 * collision and expire after 5.
	 */
	private Entity aliveEffectWeaponFire(Entity parent_, Def def) {
		Entity e = world.createEntity();
		e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));
		Visual visual = new Visual();
		visual.setFlipX(def.isMoveRight());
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

	private Entity aliveEffectWeaponElectric(Entity parent_, Def def) {
		Entity e = world.createEntity();
		e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));
		Visual visual = new Visual();
		visual.setFlipX(def.isMoveRight());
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

	private Entity aliveEffectWeaponFireWork(Entity parent_, Def def) {
		Entity e = world.createEntity();
		e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));
		Visual visual = new Visual();
		visual.setFlipX(def.isMoveRight());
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

	private Entity aliveEffectWeaponICE(Entity parent_, Def def) {
		Entity e = world.createEntity();
		e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));
		Visual visual = new Visual();
		visual.setFlipX(def.isMoveRight());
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

	private Entity aliveEffectWeaponMisle(Entity parent_, Def def) {
		Entity e = world.createEntity();
		e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));
		Visual visual = new Visual();
		visual.setFlipX(def.isMoveRight());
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

	private Entity aliveEffectWeaponSincos(Entity parent_, Def def) {
		Entity e = world.createEntity();
		e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));
		Visual visual = new Visual();
		visual.setFlipX(def.isMoveRight());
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

	private Entity aliveEffectWeaponSwet(Entity parent_, Def def) {
		Entity e = world.createEntity();
		e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));
		Visual visual = new Visual();
		visual.setFlipX(def.isMoveRight());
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

	private Entity aliveEffectWeaponBristile(Entity parent_, Def def) {
		Entity e = world.createEntity();
		e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));
		Visual visual = new Visual();
		visual.setFlipX(def.isMoveRight());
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
}
