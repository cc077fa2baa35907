/*
 * Keeps the state of one game level in a single place. It holds lists of live entities grouped by
 * side and by ArmorKindSide, the entities in the player, pet, weapon and shield slots, wave and
 * kill counters, health and mana values, experience and timed skill effects. receiveEntity files
 * an entity into its group, building the maps and lists on demand. removeEntity takes the entity
 * out of its group and, if the entity is still live in its world, frees its particle and deletes
 * it. The slot setters send the old occupant through removeEntity before storing the new one, and
 * the timed effects are countdowns that callers tick each frame with the frame delta.
 */
package com.altero.group.angrydragon.specific;

import com.artemis.Entity;
import com.altero.group.angrydragon.components.Armor;
import com.altero.group.angrydragon.components.Effector;
import com.altero.group.angrydragon.components.Expire;
import com.altero.group.angrydragon.components.Side;
import com.altero.group.angrydragon.scene.JGUIGameScene;
import com.altero.group.angrydragon.system.WaveSystems;
import com.altero.group.common.G;

import java.util.HashMap;
import java.util.LinkedList;

public class LevelShare {
	// set Boss
	public boolean actionBoss = false; // nhan biet xuat hien Boss
	public boolean enableHealthBoss = true; // Cho phep xuat hien thanh Health Boss
	public boolean controlWaveBoss = false; // Cho phep xuat hien thanh dieu khien WavePool
	public boolean bossDie = false;
	public boolean isGameOver = false;
	public boolean isStopControl = false;
	public boolean isSaveMe = true;
	public boolean isFire = false;

	private Entity player;
	private Entity petPlayer;
	private Entity weaponPLayer;
	private Entity weaponDefaulPLayer;
	private Entity sheild;

    private WaveSystems waveSystem;

	/**
	 * The outer key is a side constant and the inner key an ArmorKindSide; the constructor
	 * prefills U.PLAYER, U.ENEMY and U.DECORATION with three, three and two empty lists.
	 */
	private HashMap<Integer, HashMap<Armor.ArmorKindSide, LinkedList<Entity>>> receiveEntity = new HashMap<Integer, HashMap<Armor.ArmorKindSide, LinkedList<Entity>>>();
	private float timeLevel = 0; // Thời gian hiện tại của một Level Game

	private float timeWaveCurrent = 0;
	private int number_wave = 0;
	private int waveIndex = 0;
	private int enemy_total = 0; // enemy total
	private int enemy_kill_current_in_wave = 0; // monter kill current
	/**
	 * Starts at 1.0 and only changes through setPercentMoveHPAndDamage, which adds to it.
	 */
	private float fMovePercentHPAndDamage = 1.0f;
	private int MAX_HP_BOSS = 0;
	private int hp_boss_current = 0;
	private JGUIGameScene.STYLE_MAP styleMap = JGUIGameScene.STYLE_MAP.CHAMPION;

	private int MAX_HEALTH = 0;
	private int CURRENT_HEALTH = 0;
	private int stateCurrent = 0;

	private int MAX_HEALTH_PET = 0;
	private int CURRENT_HEALTH_PET = 0; // HP pet player

	private int mapCurrent = 0;
	private JGUIGameScene uiGame;
	public boolean isPause = false;

	// endless
	private float fTimeEndless = 0;
	// skill ulti
	public boolean lockShot = false; // lock player
	/**
	 * Any negative value means the lock is off; isLockShot counts it down by the delta it is
	 * given.
	 */
	private float timeLock = -1; // time current lock player
	public boolean enableMagnet = false;
	/**
	 * Works like timeLock: negative means off, and isEnableMagnet counts it down.
	 */
	private float timeEnableMagnet = -1; // entity enage Magnet
	public boolean enableKame = false;
	public boolean enableThunder = false;

	private float lower = 1.0f; // percent speed

	public final int X1 = 1; // x1
	public final int X2 = 2; // x2
	public final int X3 = 3; // x3
	public final int X4 = 4; // x4

	public final float TimeX2 = 5.0f;
	public final float TimeX3 = 5.0f;
	public final float TimeX4 = 5.0f;

	/**
	 * Countdown for the egg multiplier. setTimeXEGG sets it together with timeXX, which keeps the
	 * starting value, and decreseTimeX2X3 lowers it.
	 */
	public float timeCurentXX = -1;
	public float timeXX = -1;
	/**
	 * Starts at 1, and setXEgg replaces it.
	 */
	private int XEgg = 1; // normal

	private int Exp = 0;

	/**
	 * Field initialisers run before the constructor body, so G.config and G.levelVaules must be
	 * ready when a LevelShare is built. The value is looked up by the selected character id and
	 * that character's power level, and current_mana starts at this maximum.
	 */
	public int MAX_MANA = G.levelVaules
			.i(U.KI_MC_MANA[G.config.isSelectedMCID()][G.config
					.getLevelPowerMC(G.config.isSelectedMCID())]);
	private int current_mana = MAX_MANA;
	private int egg_collition_ingame = 0;

	/**
	 * Prefills the player, enemy and decoration groups so that getReceiveEntity and removeEntity
	 * can index them without null checks for these kinds.
	 */
	public LevelShare(JGUIGameScene jGameScene_) {
		this.uiGame = jGameScene_;

		HashMap<Armor.ArmorKindSide, LinkedList<Entity>> hashMapPlayer = new HashMap<Armor.ArmorKindSide, LinkedList<Entity>>();
		LinkedList<Entity> entity_player = new LinkedList<Entity>();
		hashMapPlayer.put(Armor.ArmorKindSide.PLAYER, entity_player);
		LinkedList<Entity> weapon_player = new LinkedList<Entity>();
		hashMapPlayer.put(Armor.ArmorKindSide.WEAPON_PLAYER, weapon_player);
		LinkedList<Entity> bullet_player = new LinkedList<Entity>();
		hashMapPlayer.put(Armor.ArmorKindSide.BULLET_PLAYER, bullet_player);
		receiveEntity.put(U.PLAYER, hashMapPlayer);

		HashMap<Armor.ArmorKindSide, LinkedList<Entity>> hashMapEnemy = new HashMap<Armor.ArmorKindSide, LinkedList<Entity>>();
		LinkedList<Entity> entity_enemy = new LinkedList<Entity>();
		hashMapEnemy.put(Armor.ArmorKindSide.ENEMY, entity_enemy);
		LinkedList<Entity> weapon_enemy = new LinkedList<Entity>();
		hashMapEnemy.put(Armor.ArmorKindSide.WEAPON_ENEMY, weapon_enemy);
		LinkedList<Entity> bullet_enemy = new LinkedList<Entity>();
		hashMapEnemy.put(Armor.ArmorKindSide.BULLET_ENEMY, bullet_enemy);
		receiveEntity.put(U.ENEMY, hashMapEnemy);

		HashMap<Armor.ArmorKindSide, LinkedList<Entity>> hashMapNone = new HashMap<Armor.ArmorKindSide, LinkedList<Entity>>();
		LinkedList<Entity> deoration = new LinkedList<Entity>();
		hashMapNone.put(Armor.ArmorKindSide.DECORATION, deoration);
		LinkedList<Entity> none = new LinkedList<Entity>();
		hashMapNone.put(Armor.ArmorKindSide.NONE, none);
		receiveEntity.put(U.DECORATION, hashMapNone);
	}

	// get Entity recrive JGUIGameScene
	public LinkedList<Entity> getReceiveEntity(int side, Armor.ArmorKindSide armorSide_) {
		// A kind never registered under a known side returns null, and a side absent from the
		// outer map throws NullPointerException.
		return receiveEntity.get(side).get(armorSide_);
	}

	/**
	 * Does nothing for a null entity. Otherwise it removes one occurrence from the group list and
	 * deletes the entity from its world only while that world still maps the entity's id to this
	 * same object.
	 */
	public void removeEntity(Entity e, int side, Armor.ArmorKindSide armorSide_) {
		if (e != null) {
			if (receiveEntity.get(side).get(armorSide_).contains(e)) {
				receiveEntity.get(side).get(armorSide_).remove(e);
			}
			// The identity check leaves alone a stale reference whose id no longer resolves to
			// this object, so it is not deleted a second time.
			if (e.getWorld().getEntity(e.getId()) == e) {
				// getSafe gives null when the entity has no Effector; otherwise its particle is
				// removed from the effect manager before the entity goes away.
				Effector eff = e.getWorld().getMapper(Effector.class).getSafe(e);
				if (eff != null) {
					G.effManager.removeParticle(eff.getParticle());
				}
				e.deleteFromWorld();
			}
		}
	}

	// send Entity on JGUIGameScene
	public void receiveEntity(int side, Armor.ArmorKindSide armorSide_, Entity e) {
		// Adds without checking for duplicates, so the same entity can sit in a list twice, and
		// each removeEntity call takes out only one copy.
		if (!receiveEntity.containsKey(side)) {
			HashMap<Armor.ArmorKindSide, LinkedList<Entity>> hashMap = new HashMap<Armor.ArmorKindSide, LinkedList<Entity>>();
			LinkedList<Entity> entity = new LinkedList<Entity>();
			entity.add(e);
			hashMap.put(armorSide_, entity);
			receiveEntity.put(side, hashMap);
		} else {
			if (!receiveEntity.get(side).containsKey(armorSide_)) {
				LinkedList<Entity> entity = new LinkedList<Entity>();
				entity.add(e);
				receiveEntity.get(side).put(armorSide_, entity);
			} else
				receiveEntity.get(side).get(armorSide_).add(e);
		}
	}

	public void setEntityPlayer(Entity e) {
		// The old player is removed only while it is still live. Its Side and Armor components say
		// which list holds it, so it must carry both.
		if (this.player != null && this.player.getWorld().getEntity(this.player.getId()) == this.player) {
			removeEntity(this.player, this.player.getComponent(Side.class).getSide(),
					this.player.getComponent(Armor.class).getKindSide());
			this.player = null;
		}
		this.player = e;
	}

	public void removeEntityPlayer() {
		// A stale or null reference is kept as it is; only a live player is deleted and cleared.
		if (this.player != null && this.player.getWorld().getEntity(this.player.getId()) == this.player) {
			removeEntity(this.player, this.player.getComponent(Side.class).getSide(),
					this.player.getComponent(Armor.class).getKindSide());
			this.player = null;
		}
	}

	public Entity getEntityPlayer() {
		return player;
	}

	// set pet player
	public void setPet(Entity e) {
		// Same replace-then-store order as setEntityPlayer.
		if (this.petPlayer != null && this.petPlayer.getWorld().getEntity(this.petPlayer.getId()) == this.petPlayer) {
			removeEntity(this.petPlayer, this.petPlayer.getComponent(Side.class).getSide(),
					this.petPlayer.getComponent(Armor.class).getKindSide());
			this.petPlayer = null;
		}
		this.petPlayer = e;

		// set Expire when it is not the selected pet
		Armor.ArmorKind armorKind = e.getComponent(Armor.class).getKind();
		// Utils.getAmorKindPet maps the selected pet id to a kind. A pet of any other kind is
		// given Expire(30), and changedInWorld lets the systems see the new component.
		if (armorKind != Utils.getAmorKindPet()) {
			this.petPlayer.addComponent(new Expire(30));
			this.petPlayer.changedInWorld();
		}
	}

	public void removePet() {
		if (this.petPlayer != null && this.petPlayer.getWorld().getEntity(this.petPlayer.getId()) == this.petPlayer) {
			removeEntity(this.petPlayer, this.petPlayer.getComponent(Side.class).getSide(),
					this.petPlayer.getComponent(Armor.class).getKindSide());
			this.petPlayer = null;
		}
	}

	public Entity getPet() {
		return petPlayer;
	}

	public void setTimeLevel(float timeLevel_) {
		this.timeLevel = timeLevel_;
	}

	public float getTimeLevel() {
		return timeLevel;
	}

	public void setTimeWaveCurrent(float timeWaveCurrent_) {
		this.timeWaveCurrent = timeWaveCurrent_;
	}

	public float getTimeWaveCurrent() {
		return timeWaveCurrent;
	}

	public void setNumberWave(int number_) {
		this.number_wave = number_;
	}

	public int getNumberWave() {
		return number_wave;
	}

	public void setIndexCurrentWave(int indexWave_) {
		this.waveIndex = indexWave_;
	}

	public int getIndexCurrentWave() {
		return waveIndex;
	}

	public void setTotalEnemyLevel(int number_) {
		this.enemy_total = number_;
	}

	public int getNumberEnemyLevel() {
		return enemy_total;
	}

	/**
	 * Adds to the level total rather than replacing it the way setTotalEnemyLevel does.
	 */
	public void increaseTutoalEnemy(int amout_) {
		this.enemy_total += amout_;
	}

	public void increateNumberKillEnemyInWave(int amout) {
		this.enemy_kill_current_in_wave += amout;
	}

	public int getNumberKillEnemyInWave() {
		return this.enemy_kill_current_in_wave;
	}

	public void setMapCurrent(int mapCurrent_) {
		this.mapCurrent = mapCurrent_;
	}

	public int getMapCurrent() {
		return mapCurrent;
	}

	public JGUIGameScene getUiGameScene() {
		return uiGame;
	}

	// set Style map
	public void setStyleMap(JGUIGameScene.STYLE_MAP style_map) {
		styleMap = style_map;
	}

	// get Stype map
	public JGUIGameScene.STYLE_MAP getStyleMap() {
		return styleMap;
	}

	// set Health bar
	public void setMaxHealth(int maxHealth_) {
		this.MAX_HEALTH = maxHealth_;
	}

	public int getMaxHealth() {
		return MAX_HEALTH;
	}

	public void setCurrentHealth(int currentHealth_) {
		this.CURRENT_HEALTH = currentHealth_;
	}

	public int getCurrentHealth() {
		return CURRENT_HEALTH;
	}

	// set Health of pet player
	public void setMaxHealthPet(int maxHealth_) {
		this.MAX_HEALTH_PET = maxHealth_;
	}

	public int getMaxHealthPet() {
		return MAX_HEALTH_PET;
	}

	public void setCurrentHealthPet(int currentHealth_) {
		this.CURRENT_HEALTH_PET = currentHealth_;
	}

	public int getCurrentHealthPet() {
		return CURRENT_HEALTH_PET;
	}

	// set State player
	public void setStateCurrent(int stateCurrent_) {
		this.stateCurrent = stateCurrent_;
	}

	public int getStateCurrent() {
		return this.stateCurrent;
	}

	// Health Boss
	public int getHPBossCurrent() {
		return this.hp_boss_current;
	}

	public int getMaxHPBoss() {
		return this.MAX_HP_BOSS;
	}

	public void setHPBossCurrent(int hpCurrent_) {
		this.hp_boss_current = hpCurrent_;
	}

	public void setMaxHPBos(int maxHP_) {
		this.MAX_HP_BOSS = maxHP_;
	}

	// PercentMoveHPAndDamage
	public float getPercentMoveHPAndDamage() {
		return fMovePercentHPAndDamage;
	}

	/**
	 * Adds the amount to the multiplier, so from 1.0 a call with 0.2 gives 1.2 and a later call
	 * with -0.5 gives 0.7.
	 */
	public void setPercentMoveHPAndDamage(float amout) {
		this.fMovePercentHPAndDamage += amout;
	}

	// get Weapon Player Current
	public Entity getWeaponPlayer() {
		return this.weaponPLayer;
	}

	public void setWeaponPlayer(Entity weapon_) {
		// The previous weapon is deleted only if it is still live in its world.
		if (this.weaponPLayer != null && this.weaponPLayer.getWorld().getEntity(this.weaponPLayer.getId()) == this.weaponPLayer) {
			removeEntity(this.weaponPLayer, this.weaponPLayer.getComponent(Side.class).getSide(),
					this.weaponPLayer.getComponent(Armor.class).getKindSide());
			this.weaponPLayer = null;
		}
		this.weaponPLayer = weapon_;

		// Only a non-null new weapon that is live in its world gets Expire(30). Passing null just
		// empties the slot.
		if (weaponPLayer != null && weaponPLayer.getWorld().getEntity(weaponPLayer.getId()) == weaponPLayer) {
			weaponPLayer.addComponent(new Expire(30));
			weaponPLayer.changedInWorld();
		}

	}

	// get weapon
	public Entity getWeaponDefaulPlayer() {
		return weaponDefaulPLayer;
	}

	public void setWeaponDefaulPlayer(Entity weapon_) {
		// Same replacement as setWeaponPlayer, but the default weapon is given no Expire.
		if (this.weaponDefaulPLayer != null && this.weaponDefaulPLayer.getWorld().getEntity(this.weaponDefaulPLayer.getId()) == this.weaponDefaulPLayer) {
			removeEntity(this.weaponDefaulPLayer, this.weaponDefaulPLayer.getComponent(Side.class).getSide(),
					this.weaponDefaulPLayer.getComponent(Armor.class).getKindSide());
			this.weaponDefaulPLayer = null;
		}
		this.weaponDefaulPLayer = weapon_;
	}

	// getset sheild
	public Entity getSheild() {
		return sheild;
	}

	public void setSheild(Entity sheild_) {
		// Replaces the shield the same way as the other slots, with no Expire added.
		if (this.sheild != null && this.sheild.getWorld().getEntity(this.sheild.getId()) == this.sheild) {
			removeEntity(this.sheild, this.sheild.getComponent(Side.class).getSide(),
					this.sheild.getComponent(Armor.class).getKindSide());
			this.sheild = null;
		}
		this.sheild = sheild_;
	}

	// set percent of speed
	public void setlowerSpeedPercent(float percent_) {
		this.lower = percent_;
	}

	public float getLowerSpeedPercent() {
		return lower;
	}

	// set X of Egg
	public void setXEgg(int xegg_) {
		this.XEgg = (xegg_);
	}

	public int getXEgg() {
		return XEgg;
	}

	// experience
	public void setXExp(int exp_) {
		this.Exp = exp_;
	}

	public int getExp() {
		return Exp;
	}

	/**
	 * Returns the new total, so a caller can update the display without calling getExp.
	 */
	public int increaseExp(int amout_) {
		Exp += amout_;

		return Exp;
	}

	public void decreseTimeX2X3(float dt) {
		timeCurentXX -= dt;
	}

	public boolean isDoubleAndTripleEgg() {
		// Stays true at exactly zero. With setTimeXEGG(5) and five ticks of 1.0 it is still true,
		// and it turns false once the countdown drops below zero.
		return timeCurentXX >= 0;
	}

	// set time x2 and x3
	public void setTimeXEGG(float time_) {
		timeXX = time_;
		timeCurentXX = time_;
	}

	// time lock player
	public boolean isLockShot(float dt) {
		// Queries and ticks at once, so call it once per frame. From 1.0 with dt 0.4 it returns
		// true three times (0.6, 0.2, -0.2) and then false.
		if (timeLock < 0)
			return false;

		timeLock -= dt;
		return true;
	}

	public void setTimeLockShot(float timeLock_) {
		this.timeLock = timeLock_;
	}

	public boolean isEnableMagnet(float dt) {
		if (timeEnableMagnet < 0)
			return false;

		// Counts down the same way as isLockShot, so one call per frame gives the expected
		// duration.
		timeEnableMagnet -= dt;
		return true;
	}

	public void setTimeMagnet(float timeMagnet_) {
		this.timeEnableMagnet = timeMagnet_;
	}

	// getset mana
	public int getCurrentMana() {
		return this.current_mana;
	}

	public void setMana(int mana_) {
		// Adds a signed delta and clamps the result to between 0 and MAX_MANA. With a maximum of
		// 100, a current value of 90 plus 20 gives 100, and minus 150 gives 0.
		this.current_mana += mana_;

		if (this.current_mana > MAX_MANA)
			this.current_mana = MAX_MANA;
		else if (this.current_mana < 0)
			this.current_mana = 0;
	}

	// get personal number collision inGame
	public void increaseEggCollition(int amout_) {
		this.egg_collition_ingame += amout_;
	}

	public int getEggCollition() {
		return this.egg_collition_ingame;
	}

	public void setTimeEndLess(float pTimeEndlessAmout) {
		// Accumulates, so each call adds to the endless-mode time instead of setting it.
		this.fTimeEndless += pTimeEndlessAmout;
	}

	public float getTimeEndLess() {
		return this.fTimeEndless;
	}
	
	public void setWaveSystem(WaveSystems pWaveSystem) {
		this.waveSystem = pWaveSystem;
	}
	
	public WaveSystems getWaveSystem() {
		return this.waveSystem;
	}

}
