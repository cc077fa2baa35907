/*
 * Drives enemy spawning for a level from a text wave script, one frame at a time, as an Artemis
 * system. The constructor parses the level's file into two index-aligned lists, per-wave timing
 * records and per-wave enemy groups, publishes totals to the shared LevelShare and registers
 * itself there. Each processSystem call counts down the current wave's groups and spawns enemies
 * through EntityFactory when their timers allow. It moves to the next wave once the previous frame
 * found every group spent and the wave's own timer has run out. When the last wave is spent and no
 * enemies remain, endless maps restart from a looping script and other maps clear the list; a
 * delay counter then leads to a single pushed win scene while the player entity is still in the
 * world.
 */
package com.altero.group.angrydragon.system;

import com.artemis.systems.VoidEntitySystem;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.math.Vector2;
import com.altero.group.angrydragon.components.Armor;
import com.altero.group.angrydragon.scene.JGUIGameScene;
import com.altero.group.angrydragon.scene.JGUIWinScene;
import com.altero.group.angrydragon.specific.Def;
import com.altero.group.angrydragon.specific.EntityFactory;
import com.altero.group.angrydragon.specific.LevelShare;
import com.altero.group.angrydragon.specific.U;
import com.altero.group.common.C;
import com.altero.group.common.G;
import com.altero.group.common.Helper;
import com.s.m.future.crypto.JEncryptedInteger;
import com.s.m.future.file.JFileHandle;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Scanner;

public class WaveSystems extends VoidEntitySystem {
	/**
	 * Wave whose timer is being counted down; it is reassigned from waves[nextWaveIndex] and keeps
	 * pointing at the last wave once the index runs past the end.
	 */
	WaveData waveData;
	private LevelShare levelShared = null;
	/**
	 * Timing records for each wave, kept index-aligned with waveDatas because both are filled in
	 * the same loop of loadWaveFromFile.
	 */
	private ArrayList<WaveData> waves = new ArrayList<WaveSystems.WaveData>();
	/**
	 * Replacement lists used only on endless maps; once the level's waves are exhausted, waves and
	 * waveDatas are pointed at these and replayed from index 0.
	 */
	private ArrayList<WaveData> wavesLoop = new ArrayList<WaveSystems.WaveData>();

	private ArrayList<WaveDatas> waveDatas = new ArrayList<WaveSystems.WaveDatas>();
	private ArrayList<WaveDatas> waveDatasLoop = new ArrayList<WaveSystems.WaveDatas>();

	private int nextWaveIndex = 0;

	/**
	 * Countdown, in world.getDelta() units, that must run below zero after the waves are gone
	 * before the win scene is pushed.
	 */
	private float timeDelayWave = 5;
	private float timeDelayLose = 1;
	private float timeCurrentLoseDelay = timeDelayLose;
	private float timeCurrentDelayWave = timeDelayWave;
	/**
	 * Result of the previous frame's completion check, so advancing a wave depends on state
	 * computed one frame earlier.
	 */
	private boolean isCompleteWave = false;
	/**
	 * Ensures the win scene is pushed only once, even though the finish condition stays true on
	 * later frames.
	 */
	private boolean isGoScene = true;
	private int level = 0;
	/**
	 * Once a boss wave is seen, getTotalTimeWave stops adding wave times; the field is never set
	 * back to true.
	 */
	boolean boTimeWave = true;
	private EntityFactory entityFactory;
	private static final String LEVEL_WAVE_PATH_FORMAT = "wave/lvl%d";

	public WaveSystems(EntityFactory entityFactory_, LevelShare levelShared_, int level_) {
		this.level = level_;
		levelShared = levelShared_;
		this.entityFactory = entityFactory_;
		// The path is built from the level number, so level 3 reads "wave/lvl3"; the level's
		// groups go into waveDatas and its timing records into waves.
		loadWaveFromFile(JFileHandle.internal(C.RESOURCE_KEY, String.format(LEVEL_WAVE_PATH_FORMAT, level)), waveDatas,
				waves);
		// Endless maps also load the fixed script numbered 102 into the loop lists, and its enemy
		// counts are added to the shared total as well.
		if (levelShared.getStyleMap() == JGUIGameScene.STYLE_MAP.ENLESS) {
			loadWaveFromFile(JFileHandle.internal(C.RESOURCE_KEY, String.format(LEVEL_WAVE_PATH_FORMAT, 102)),
					waveDatasLoop, wavesLoop);
		}
		// The published totals are read right after loading, before any frame has changed a
		// countdown or a remaining count.
		levelShared.setTimeLevel(getTotalTimeWave());
		levelShared.setNumberWave(waves.size());
		levelShared.setTotalEnemyLevel(getTotlalEnemy());
		levelShared.setWaveSystem(this);

	}

	@Override
	protected void processSystem() {
		final float dt = world.getDelta();
		// Waves run only while some remain, the player entity is still the one stored in the world
		// under its id, and no boss action is flagged; otherwise the else branch handles finishing
		// or losing.
		if (!waves.isEmpty() && world.getEntity(levelShared.getEntityPlayer().getId()) == levelShared.getEntityPlayer() && !levelShared.actionBoss) {
			// Both end-of-level countdowns are restarted on every active frame, so the win and
			// lose delays measure only the time after this branch stops running.
			resetTimeDelay();
			resetTimeDelayLose();
			if (nextWaveIndex < waves.size()) {
				// Pushes the wave length to the shared state only when the current wave changes,
				// not on every frame.
				if (waveData != waves.get(nextWaveIndex)) {
					waveData = waves.get(nextWaveIndex);
					levelShared.setTimeWaveCurrent(waveData.getTimeCurrent());
				}
			}

			if (waveData != null) {
				// Advancing needs the previous frame's groups to be spent and the current wave's
				// timer to have expired; reaching waves.size() marks the script as finished.
				if (isCompleteWave && nextWaveIndex < waves.size()) {
					if (waves.get(nextWaveIndex).isNextWave()) {
						nextWaveIndex++;
						levelShared.setIndexCurrentWave(nextWaveIndex);
					}
				}
				// nextWaveIndex starts at 0 and is only incremented or set back to 0, so this
				// branch runs on every active frame.
				if (nextWaveIndex >= 0) {
					isCompleteWave = false;
					// The index is clamped to the last group list; with 4 waves and nextWaveIndex
					// 4, group list 3 is used again, which is already spent and keeps
					// isCompleteWave true.
					final WaveDatas waves = waveDatas.get((nextWaveIndex >= waveDatas.size()) ? waveDatas.size() - 1
							: nextWaveIndex);
					for (EnemyWaveData enemy : waves.getListEnemy()) {
						// A group only starts its spawn interval once its start delay has run out.
						if (enemy.isCreateEnemy()) {
							enemy.decreaseTimePending(dt);
							// isNextEnemy both tests and consumes: it spawns at most one enemy per
							// group per frame, decrements the remaining count and restarts the
							// interval.
							if (enemy.isNextEnemy()) {

								// a negative axis value means a random height
								float y = enemy.getY() * 6.4f;
								if (y < 0)
									y = this.getY();
								// Only waves whose header carried a negative value get a style
								// below zero, and their group IDs are read as boss codes instead
								// of enemy kinds.
								if (waveData.getStyle() < 0) {
									switch (enemy.getID()) {
									// Each boss code plays the boss music, spawns an alert
									// decoration at the left edge and the boss itself at x 1260,
									// and marks the boss as alive.
									case -1:
										levelShared.getUiGameScene().playMusicBoss();
										entityFactory.create(new Def(new Vector2(0, 300), new Vector2(-1, 0), 1,
												U.DECORATION, Armor.ArmorKind.ALERT_BOSS, 8, 10).setID(0));
										entityFactory
												.create(new Def(new Vector2(1260, 300), new Vector2(-1, 0),
														enemy.getLevel(), U.ENEMY, Armor.ArmorKind.BOSS_TREE,
														enemy.getIDItem(), 10).setID(0));
										levelShared.bossDie = false;
										G.flatformNative.hideBanner();
										break;

									case -2:
										levelShared.getUiGameScene().playMusicBoss();
										entityFactory.create(new Def(new Vector2(0, 300), new Vector2(-1, 0), 1,
												U.DECORATION, Armor.ArmorKind.ALERT_BOSS, 8, 10).setID(0));
										entityFactory
												.create(new Def(new Vector2(1260, 300), new Vector2(-1, 0),
														enemy.getLevel(), U.ENEMY, Armor.ArmorKind.BOSS_VILLAGE,
														enemy.getIDItem(), 10).setID(1));
										levelShared.bossDie = false;
										G.flatformNative.hideBanner();
										break;

									case -3:
										levelShared.getUiGameScene().playMusicBoss();
										entityFactory.create(new Def(new Vector2(0, 300), new Vector2(-1, 0), 1,
												U.DECORATION, Armor.ArmorKind.ALERT_BOSS, 8, 10).setID(0));
										entityFactory
												.create(new Def(new Vector2(1260, 200), new Vector2(-1, 0),
														enemy.getLevel(), U.ENEMY, Armor.ArmorKind.BOSS_LAVA,
														enemy.getIDItem(), 10).setID(2));
										levelShared.bossDie = false;
										G.flatformNative.hideBanner();
										break;

									case -4:
										levelShared.getUiGameScene().playMusicBoss();
										entityFactory.create(new Def(new Vector2(0, 320), new Vector2(-1, 0), 1,
												U.DECORATION, Armor.ArmorKind.ALERT_BOSS, 8, 10).setID(0));
										entityFactory
												.create(new Def(new Vector2(1260, 320), new Vector2(-1, 0),
														enemy.getLevel(), U.ENEMY, Armor.ArmorKind.BOSS_GRIFFIN,
														enemy.getIDItem(), 10).setID(3));
										levelShared.bossDie = false;
										G.flatformNative.hideBanner();
										break;
									case -5:
										levelShared.getUiGameScene().playMusicBoss();
										entityFactory.create(new Def(new Vector2(0, 320), new Vector2(-1, 0), 1,
												U.DECORATION, Armor.ArmorKind.ALERT_BOSS, 8, 10).setID(0));
										entityFactory
												.create(new Def(new Vector2(1260, 200), new Vector2(-1, 0),
														enemy.getLevel(), U.ENEMY, Armor.ArmorKind.BOSS_TAPE,
														enemy.getIDItem(), 10).setID(4));
										levelShared.bossDie = false;
										G.flatformNative.hideBanner();
										break;
									// This code spawns nothing and only sets the shared flag.
									case -100:
										levelShared.controlWaveBoss = true;
										break;
									}
								} else {
									// Normal enemies appear at x 1060 moving left, with the speed
									// set per kind; an ID without a case spawns nothing but still
									// uses up one of the group's count.
									switch (enemy.getID()) {
									case 1:
										entityFactory
												.create(new Def(new Vector2(1060, y), new Vector2(-0.5f, 0),
														enemy.getLevel(), U.ENEMY, Armor.ArmorKind.ENEMY_EYE_ONE,
														enemy.getIDItem(), 100).setID(enemy.getID()));
										break;
									case 2:

										entityFactory
												.create(new Def(new Vector2(1060, y), new Vector2(-1, 0),
														enemy.getLevel(), U.ENEMY, Armor.ArmorKind.ENEMY_EYE_TWO,
														enemy.getIDItem(), 100).setID(enemy.getID()));
										break;
									case 4:
										entityFactory
												.create(new Def(new Vector2(1060, y), new Vector2(-1, 0),
														enemy.getLevel(), U.ENEMY, Armor.ArmorKind.ENEMY_EYE_FOUR,
														enemy.getIDItem(), 100).setID(enemy.getID()));
										break;
									case 5:
										entityFactory
												.create(new Def(new Vector2(1060, y), new Vector2(-0.5f, 0),
														enemy.getLevel(), U.ENEMY, Armor.ArmorKind.ENEMY_EYE_FIVE,
														enemy.getIDItem(), 100).setID(enemy.getID()));
										break;
									case 7:
										entityFactory
												.create(new Def(new Vector2(1060, y), new Vector2(-0.5f, 0),
														enemy.getLevel(), U.ENEMY, Armor.ArmorKind.ENEMY_EYE_SEVEN,
														enemy.getIDItem(), 100).setID(enemy.getID()));
										break;
									case 8:
										entityFactory
												.create(new Def(new Vector2(1060, y), new Vector2(-1, 0),
														enemy.getLevel(), U.ENEMY, Armor.ArmorKind.ENEMY_EYE_EIGHT,
														enemy.getIDItem(), 100).setID(enemy.getID()));
										break;
									case 9:
										entityFactory
												.create(new Def(new Vector2(1060, y), new Vector2(-1, 0),
														enemy.getLevel(), U.ENEMY, Armor.ArmorKind.ENEMY_EYE_NICE,
														enemy.getIDItem(), 100).setID(enemy.getID()));
										break;
									case 10:
										entityFactory
												.create(new Def(new Vector2(1060, y), new Vector2(-1, 0),
														enemy.getLevel(), U.ENEMY, Armor.ArmorKind.ENEMY_EYE_TEN,
														enemy.getIDItem(), 100).setID(enemy.getID()));
										break;
									case 11:
										entityFactory
												.create(new Def(new Vector2(1060, y), new Vector2(-1, 0),
														enemy.getLevel(), U.ENEMY, Armor.ArmorKind.ENEMY_BITE_ONE,
														enemy.getIDItem(), 100).setID(enemy.getID()));
										break;
									case 12:
										entityFactory
												.create(new Def(new Vector2(1060, y), new Vector2(-1, 0),
														enemy.getLevel(), U.ENEMY, Armor.ArmorKind.ENEMY_BITE_TWO,
														enemy.getIDItem(), 100).setID(enemy.getID()));
										break;
									case 13:
										entityFactory
												.create(new Def(new Vector2(1060, y), new Vector2(-1, 0),
														enemy.getLevel(), U.ENEMY, Armor.ArmorKind.ENEMY_DARTS_ONE,
														enemy.getIDItem(), 100).setID(enemy.getID()));
										break;
									case 14:
										entityFactory
												.create(new Def(new Vector2(1060, y), new Vector2(-1, 0),
														enemy.getLevel(), U.ENEMY, Armor.ArmorKind.ENEMY_BITE_THREE,
														enemy.getIDItem(), 100).setID(enemy.getID()));
										break;
									case 15:
										entityFactory
												.create(new Def(new Vector2(1060, y), new Vector2(-1, 0),
														enemy.getLevel(), U.ENEMY, Armor.ArmorKind.ENEMY_BITE_FOUR,
														enemy.getIDItem(), 100).setID(enemy.getID()));
										break;
									case 16:
										entityFactory
												.create(new Def(new Vector2(1060, y), new Vector2(-1, 0),
														enemy.getLevel(), U.ENEMY, Armor.ArmorKind.ENEMY_BITE_FIVE,
														enemy.getIDItem(), 100).setID(enemy.getID()));
										break;
									case 17:
										entityFactory
												.create(new Def(new Vector2(1060, y), new Vector2(-1, 0),
														enemy.getLevel(), U.ENEMY, Armor.ArmorKind.ENEMY_DARTS_TWO,
														enemy.getIDItem(), 100).setID(enemy.getID()));
										break;
									case 18:
										entityFactory
												.create(new Def(new Vector2(1060, y), new Vector2(-0.2f, 0),
														enemy.getLevel(), U.ENEMY, Armor.ArmorKind.ENEMY_BITE_SIX,
														enemy.getIDItem(), 100).setID(enemy.getID()));
										break;
									case 19:
										entityFactory.create(new Def(new Vector2(1060, y), new Vector2(-0.2f, 0),
												enemy.getLevel(), U.ENEMY, Armor.ArmorKind.ENEMY_BITE_SEVEN,
												enemy.getIDItem(), 100).setID(enemy.getID()));
										break;
									case 20:
										entityFactory.create(new Def(new Vector2(1060, y), new Vector2(-0.2f, 0),
												enemy.getLevel(), U.ENEMY, Armor.ArmorKind.ENEMY_BITE_EIGHT,
												enemy.getIDItem(), 100).setID(enemy.getID()));
										break;
									case 21:
										entityFactory.create(new Def(new Vector2(1060, y), new Vector2(-0.2f, 0),
												enemy.getLevel(), U.ENEMY, Armor.ArmorKind.ENEMY_BITE_NINE,
												enemy.getIDItem(), 100).setID(enemy.getID()));
										break;
									case 22:
										entityFactory.create(new Def(new Vector2(1060, y), new Vector2(-1, 0),
												enemy.getLevel(), U.ENEMY, Armor.ArmorKind.ENEMY_GHOST_ONE,
												enemy.getIDItem(), 100).setID(enemy.getID()));
										break;
									case 23:
										entityFactory.create(new Def(new Vector2(1060, y), new Vector2(-0.5f, 0),
												enemy.getLevel(), U.ENEMY, Armor.ArmorKind.ENEMY_GHOST_TWO,
												enemy.getIDItem(), 100).setID(enemy.getID()));
										break;
									case 24:
										// Kinds 24 and 100 use the same armor kind and spawn
										// closer, at x 960.
										entityFactory.create(new Def(new Vector2(960, y), new Vector2(-1, 0),
												enemy.getLevel(), U.ENEMY, Armor.ArmorKind.ENEMY_TRANSFORM_ITEM,
												enemy.getIDItem(), 100).setID(enemy.getID()));
										break;
									case 100:
										entityFactory.create(new Def(new Vector2(960, y), new Vector2(-1, 0),
												enemy.getLevel(), U.ENEMY, Armor.ArmorKind.ENEMY_TRANSFORM_ITEM,
												enemy.getIDItem(), 100).setID(enemy.getID()));
										break;
									case 25:
										entityFactory.create(new Def(new Vector2(1060, y), new Vector2(-0.5f, 0),
												enemy.getLevel(), U.ENEMY, Armor.ArmorKind.ENEMY_GHOST_THREE,
												enemy.getIDItem(), 100).setID(enemy.getID()));
										break;
									case 26:
										entityFactory.create(new Def(new Vector2(1060, y), new Vector2(-0.5f, 0),
												enemy.getLevel(), U.ENEMY, Armor.ArmorKind.ENEMY_GHOST_FOUR,
												enemy.getIDItem(), 100).setID(enemy.getID()));
										break;
									case 27:
										entityFactory.create(new Def(new Vector2(1060, y), new Vector2(-0.5f, 0),
												enemy.getLevel(), U.ENEMY, Armor.ArmorKind.ENEMY_GHOST_FIVE,
												enemy.getIDItem(), 100).setID(enemy.getID()));
										break;
									case 28:
										entityFactory.create(new Def(new Vector2(1060, y), new Vector2(-0.5f, 0),
												enemy.getLevel(), U.ENEMY, Armor.ArmorKind.ENEMY_GHOST_SIX,
												enemy.getIDItem(), 100).setID(enemy.getID()));
										break;
									case 29:
										entityFactory
												.create(new Def(new Vector2(1060, y), new Vector2(-0.5f, 0),
														enemy.getLevel(), U.ENEMY, Armor.ArmorKind.ENEMY_4,
														enemy.getIDItem(), 100).setID(enemy.getID()));
										break;
									case 30:
										entityFactory
												.create(new Def(new Vector2(1060, y), new Vector2(-0.5f, 0),
														enemy.getLevel(), U.ENEMY, Armor.ArmorKind.ENEMY_GRIFFIN_1,
														enemy.getIDItem(), 100).setID(enemy.getID()));
										break;
									case 31:
										entityFactory
												.create(new Def(new Vector2(1060, y), new Vector2(-0.5f, 0),
														enemy.getLevel(), U.ENEMY, Armor.ArmorKind.ENEMY_GRIFFIN_2,
														enemy.getIDItem(), 100).setID(enemy.getID()));
										break;
									case 32:
										entityFactory
												.create(new Def(new Vector2(1060, y), new Vector2(-0.5f, 0),
														enemy.getLevel(), U.ENEMY, Armor.ArmorKind.ENEMY_GRIFFIN_3,
														enemy.getIDItem(), 100).setID(enemy.getID()));
										break;
									case 33:
										entityFactory
												.create(new Def(new Vector2(1060, y), new Vector2(-0.5f, 0),
														enemy.getLevel(), U.ENEMY, Armor.ArmorKind.ENEMY_GRIFFIN_4,
														enemy.getIDItem(), 100).setID(enemy.getID()));
										break;
									case 34:
										entityFactory
												.create(new Def(new Vector2(1060, y), new Vector2(-0.5f, 0),
														enemy.getLevel(), U.ENEMY,
														Armor.ArmorKind.ENEMY_THUONGLUONG_1, enemy.getIDItem(), 100)
																.setID(enemy.getID()));
										break;
									case 35:
										entityFactory
												.create(new Def(new Vector2(1060, y), new Vector2(-0.5f, 0),
														enemy.getLevel(), U.ENEMY,
														Armor.ArmorKind.ENEMY_THUONGLUONG_2, enemy.getIDItem(), 100)
																.setID(enemy.getID()));
										break;
									case 36:
										entityFactory
												.create(new Def(new Vector2(1060, y), new Vector2(-0.5f, 0),
														enemy.getLevel(), U.ENEMY,
														Armor.ArmorKind.ENEMY_THUONGLUONG_3, enemy.getIDItem(), 100)
																.setID(enemy.getID()));
										break;
									case 37:
										entityFactory
												.create(new Def(new Vector2(1060, y), new Vector2(-0.5f, 0),
														enemy.getLevel(), U.ENEMY,
														Armor.ArmorKind.ENEMY_THUONGLUONG_4, enemy.getIDItem(), 100)
																.setID(enemy.getID()));
										break;
									case 38:
										entityFactory
												.create(new Def(new Vector2(1060, y), new Vector2(-1, 0),
														enemy.getLevel(), U.ENEMY, Armor.ArmorKind.ENEMY_THIEUTHAN,
														enemy.getIDItem(), 100).setID(enemy.getID()));
										break;

									case 39:
										entityFactory
												.create(new Def(new Vector2(1060, y), new Vector2(-1, 0),
														enemy.getLevel(), U.ENEMY, Armor.ArmorKind.ENEMY_ELEPHENFLY,
														enemy.getIDItem(), 100).setID(enemy.getID()));
										break;
									}
								}
							}
						}
						// The start delay keeps counting down on every frame, even after the group
						// has started, so it only ever moves further below zero.
						enemy.decreaseTimeCreate(dt);
					}
					// True only when every group in the selected list has no enemies left to
					// spawn; this value is what the next frame uses to decide on advancing.
					isCompleteWave = waves.isCompleteWave();
				}
				// Runs even after the index passes the end, in which case it keeps counting down
				// the last wave's timer.
				waveData.decreaseTimeWave(dt);
				if (nextWaveIndex == waves.size()) {
					if (isCompleteWave) {
						// The script ends only after every spawned enemy has left the shared
						// entity list, not merely when the spawn counts reach zero.
						if (levelShared.getReceiveEntity(U.ENEMY, Armor.ArmorKindSide.ENEMY).size() <= 0) {
							if (levelShared.getStyleMap() == JGUIGameScene.STYLE_MAP.ENLESS) {
								// Restores every loop wave timer and every group count and start
								// delay, so the loop script replays from its original values each
								// time round.
								for (WaveData waveData : wavesLoop)
									waveData.reset();
								for (WaveDatas wave : waveDatasLoop)
									wave.resetWave();
								// The level's own lists are cleared only on the first switch;
								// after that, waves already is wavesLoop, and clearing it would
								// wipe the data about to be replayed.
								if (this.waves != this.wavesLoop) {
									this.waves.clear();
									this.waveDatas.clear();
								}
								this.waves = this.wavesLoop;
								this.waveDatas = this.waveDatasLoop;
								nextWaveIndex = 0;
								// Returning skips the rest of the frame, so the restarted loop
								// begins its countdowns on the next call.
								return;
							} else {
								// Emptying the list sends later frames into the else branch, where
								// the win delay starts counting.
								this.waves.clear();
							}
						}
					}
				}
			}
		} else {
			// This branch acts when no boss action is flagged or the player entity is gone; with a
			// boss action running and the player present, it does nothing.
			if ((!levelShared.actionBoss || world.getEntity(levelShared.getEntityPlayer().getId()) != levelShared.getEntityPlayer())) {
				// Countdowns run only while the game scene is the topmost scene, so a pushed
				// overlay pauses both the win and lose delays.
				if (G.sceneManager.isSceneTopMost(levelShared.getUiGameScene())) {
					if (world.getEntity(levelShared.getEntityPlayer().getId()) == levelShared.getEntityPlayer()) {
						// Both branches push the same win scene, whatever nextLevel reports, and
						// isGoScene limits this to the first frame on which the delay has expired.
						if (this.isFinishLevel() && this.nextLevel() && isGoScene) {
							isGoScene = false;
							G.sceneManager.pushScene(new JGUIWinScene(levelShared.getStyleMap(), level,
									levelShared.getExp(), levelShared.getEggCollition(), 0, levelShared));
						} else if (this.isFinishLevel() && !this.nextLevel() && isGoScene) {
							isGoScene = false;
							G.sceneManager.pushScene(new JGUIWinScene(levelShared.getStyleMap(), level,
									levelShared.getExp(), levelShared.getEggCollition(), 0, levelShared));
						}
						// Worked example: with the 5-unit delay and a delta of 0.016 per frame,
						// the win scene appears about 313 frames after the waves stop running.
						this.increateTimeDelay(dt);
					} else if (world.getEntity(levelShared.getEntityPlayer().getId()) != levelShared.getEntityPlayer()) {
						// With the player entity gone, only the lose countdown is advanced.
						this.increateTimeDelayLose(dt);
					}
				}
			}
		}
	}

	/**
	 * Reports whether a level numbered below 24 exists after this one.
	 */
	private boolean nextLevel() {
		if (level < 24) {
			return true;
		} else {
			return false;
		}

	}

	/**
	 * Reads the script as blocks of three lines: a header, a description and one line of enemy
	 * groups. The first list receives one group list per block and the second one timing record
	 * per block, so the two stay index-aligned.
	 */
	private void loadWaveFromFile(FileHandle fileHandle, ArrayList<WaveDatas> pWaveData,
			ArrayList<WaveSystems.WaveData> pWaveDatas) {
		try {
			InputStream input = fileHandle.read();
			// The script is decoded as UTF-8, and the US locale keeps number parsing independent
			// of the device language.
			BufferedReader buffer = new BufferedReader(new InputStreamReader(input, "UTF-8"));
			Scanner scanner = new Scanner(buffer);
			scanner.useLocale(Locale.US);
			while (scanner.hasNextLine()) {
				String line = scanner.nextLine();
				String[] timeLine = line.split(" ");
				// The first header token decides the branch: a positive value becomes the wave
				// length with style 0, while zero or a negative value becomes the style, and the
				// length is then read from the second token.
				int style = (int) Helper.converFloat(timeLine[0]);
				if (style > 0) {
					String des = scanner.nextLine();
					// Because style is an int, this picks the two-argument constructor, which
					// stores style as the wave time and leaves the style at 0.
					pWaveDatas.add(new WaveData(style, des));
					String content = scanner.nextLine();
					Scanner sc = new Scanner(content);
					WaveDatas waveData = new WaveDatas();
					// Each group takes seven tokens in order: id, count, start delay, spawn
					// interval, level, item id and axis; a line whose token count is not a
					// multiple of seven runs out of tokens partway through a group.
					while (sc.hasNext()) {
						int id = (int) Helper.converFloat(sc.next());
						int number = (int) Helper.converFloat(sc.next());
						float timeStart = Helper.converFloat(sc.next());
						float pending = Helper.converFloat(sc.next());
						int level = (int) Helper.converFloat(sc.next());
						int idItem = (int) Helper.converFloat(sc.next());
						int axisY = (int) Helper.converFloat(sc.next());
						levelShared.increaseTutoalEnemy(number);
						// The level is stored one lower than written, so a script level of 1
						// becomes 0.
						waveData.add(new EnemyWaveData(id, level - 1, number, idItem, timeStart, pending, axisY));
					}
					pWaveData.add(waveData);
					sc.close();
				} else {
					float t = Helper.converFloat(timeLine[1]);
					String des = scanner.nextLine();
					pWaveDatas.add(new WaveData(t, style, des));
					String content = scanner.nextLine();
					Scanner sc = new Scanner(content);
					WaveDatas waveData = new WaveDatas();
					while (sc.hasNext()) {
						int id = (int) Helper.converFloat(sc.next());
						int number = (int) Helper.converFloat(sc.next());
						float timeStart = Helper.converFloat(sc.next());
						float pending = Helper.converFloat(sc.next());
						int level = (int) Helper.converFloat(sc.next());
						int idItem = (int) Helper.converFloat(sc.next());
						int axisY = (int) Helper.converFloat(sc.next());
						levelShared.increaseTutoalEnemy(number);
						waveData.add(new EnemyWaveData(id, level - 1, number, idItem, timeStart, pending, axisY));
					}
					pWaveData.add(waveData);
					sc.close();
				}
			}

			scanner.close();
			buffer.close();
			input.close();
		} catch (final UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (final IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Sums positive wave lengths until the first boss-style wave; for headers 20, 30, a boss, then
	 * 15, the total is 50, because the flag stays off for the waves that follow the boss.
	 */
	public float getTotalTimeWave() {
		float t = 0;
		for (int i = 0; i < waves.size(); i++) {
			float tcurrent = waves.get(i).getTime();
			if (waves.get(i).getStyle() < 0) {
				boTimeWave = false;
			}
			if (tcurrent > 0 && boTimeWave)
				t += tcurrent;
		}
		return t;
	}

	/**
	 * Sums the counts still left to spawn across the current group lists; at construction this
	 * equals the total of the counts in the level script.
	 */
	public int getTotlalEnemy() {
		int n = 0;
		for (int i = 0; i < waveDatas.size(); i++) {
			n += waveDatas.get(i).getNumberEnemyWave();
		}
		return n;
	}

	private void increateTimeDelay(float dt) {
		this.timeCurrentDelayWave -= dt;
	}

	private void resetTimeDelay() {
		this.timeCurrentDelayWave = this.timeDelayWave;
	}

	/**
	 * True once the win delay has dropped below zero; it is restarted on every frame in which
	 * waves are running.
	 */
	private boolean isFinishLevel() {
		return this.timeCurrentDelayWave < 0;
	}

	private void increateTimeDelayLose(float dt) {
		this.timeCurrentLoseDelay -= dt;
	}

	private void resetTimeDelayLose() {
		this.timeCurrentLoseDelay = this.timeDelayLose;
	}

	private boolean isFinishLevelLose() {
		return this.timeCurrentLoseDelay < 0;
	}

	/**
	 * Supplies the spawn height for groups whose stored axis is negative, offset by 100 from the
	 * value drawn.
	 */
	public int getY() {
		return G.rand.nextInt(440) + 100;
	}

	/**
	 * Emptying the waves makes the next frame take the else branch, starting the end-of-level
	 * countdown.
	 */
	public void clearWaveData() {
		waves.clear();
	}

	/**
	 * One enemy group of a wave: how many of one kind to spawn, after what start delay and at what
	 * interval, keeping the original count and start delay for reset.
	 */
	public class EnemyWaveData {

		private int ID = -1;
		private int level = 0;
		private int numbers = 0;
		private int iSaveNumber = 0;
		private float timeStart = 0;
		private float iSaveTimeStart = 0;
		private float timePending = 0;
		private float currentTimePending = 0;
		private int axisY = 0;
		/**
		 * The item id is held in a JEncryptedInteger and read back through getIDItem when an enemy
		 * is created.
		 */
		private JEncryptedInteger item = new JEncryptedInteger(-1);

		/**
		 * Worked example: with start delay 1, interval 2 and count 3, spawns happen at about 3, 5
		 * and 7 units, because the interval countdown starts full and only runs once the start
		 * delay has expired.
		 */
		public EnemyWaveData(int ID_, int level_, int numberEnemy_, int idItem_, float timeStart_, float timePending_,
				int axisY_) {
			this.setID(ID_);
			this.setLevel(level_);
			this.setNunber(numberEnemy_);
			this.setIDtem(idItem_);
			this.setTimeStart(timeStart_);
			this.setTimePanding(timePending_);
			this.setY(axisY_);
			this.setiSaveNumber(numberEnemy_);
			this.iSaveTimeStart = timeStart_;
		}

		public void decreaseTimeCreate(float amout) {
			this.timeStart -= amout;
		}

		public boolean isCreateEnemy() {
			return timeStart <= 0;
		}

		public void decreaseTimePending(float amout) {
			currentTimePending -= amout;
		}

		/**
		 * With an interval of 0 the countdown is at or below zero on every call, so such a group
		 * spawns one enemy per frame until its count is used up.
		 */
		public boolean isNextEnemy() {
			if (currentTimePending <= 0 && numbers > 0) {
				currentTimePending = timePending;
				numbers--;
				return true;
			}
			return false;
		}

		public int getLevel() {
			return level;
		}
		public void setLevel(int level_) {
			level = level_;
		}

		public int getID() {
			return ID;
		}

		public void setID(int ID_) {
			ID = ID_;
		}

		public int getNunber() {
			return numbers;
		}

		public void setNunber(int number_) {
			numbers = number_;
		}

		public void setTimeStart(float timeStart_) {
			timeStart = timeStart_;
		}

		/**
		 * Also fills the running countdown, so the first spawn waits a full interval after the
		 * start delay.
		 */
		public void setTimePanding(float timePending_) {
			timePending = timePending_;
			currentTimePending = timePending_;
		}

		public void setIDtem(int idItem_) {
			item.set(idItem_);
		}

		public int getIDItem() {
			return item.get();
		}

		public void setY(int y) {
			this.axisY = y;
		}

		public int getY() {
			return axisY;
		}

		/**
		 * The running countdown goes back to the full interval, not to zero, so a replayed group
		 * waits the same time before its first spawn as on the first pass.
		 */
		public void reset() {
			this.numbers = iSaveNumber;
			this.timeStart = iSaveTimeStart;
			this.currentTimePending = this.timePending;
		}

		public int getiSaveNumber() {
			return iSaveNumber;
		}

		public void setiSaveNumber(int iSaveNumber) {
			this.iSaveNumber = iSaveNumber;
		}
	}

	/**
	 * Timing and text for one wave: a fixed length, a running countdown that gates advancing, and
	 * a style whose negative values mark boss waves.
	 */
	public class WaveData {
		private float time = 0;
		private float timeCurrentWave = 0;
		private String sTitle = "";
		private int style = 0;
		private String sDescription = "";

		public WaveData(float time_, int style_, String title_, String des_) {
			this(time_, style_, des_);
			this.sTitle = title_;
		}

		public WaveData(float time_, int style_, String des_) {
			this.time = time_;
			this.style = style_;
			this.timeCurrentWave = time_;
			this.sDescription = des_;
		}

		public WaveData(int time_, String des_) {
			this(time_, 0, des_);
		}

		public float getTime() {
			return time;
		}

		public String getTitle() {
			return sTitle;
		}

		public String getDescription() {
			return sDescription;
		}

		public void setTime(int pTime) {
			time = pTime;
		}

		public void decreaseTimeWave(float amout) {
			timeCurrentWave -= amout;
		}

		public boolean isNextWave() {
			return timeCurrentWave <= 0;
		}

		/**
		 * Returns the configured length, not the running countdown.
		 */
		public float getTimeCurrent() {
			return time;
		}

		public int getStyle() {
			return style;
		}

		/**
		 * Refills the countdown from the configured length; the endless loop calls this before
		 * replaying a wave.
		 */
		public void reset() {
			timeCurrentWave = time;
		}

	}

	/**
	 * The enemy groups of one wave, sharing the index of the matching WaveData in the parallel
	 * list.
	 */
	public class WaveDatas {
		ArrayList<EnemyWaveData> enemyWave = new ArrayList<WaveSystems.EnemyWaveData>();

		public void add(EnemyWaveData enemyWave_) {
			enemyWave.add(enemyWave_);
		}

		public ArrayList<EnemyWaveData> getListEnemy() {
			return enemyWave;
		}

		public void removeEnemyWaves(EnemyWaveData enemyWaveData_) {
			if (!enemyWave.isEmpty() && enemyWave != null) {
				enemyWave.remove(enemyWaveData_);
			}
		}

		/**
		 * An empty group list counts as complete, since the loop finds no remaining count to clear
		 * the flag.
		 */
		public boolean isCompleteWave() {
			boolean isFinish = true;
			if (enemyWave.isEmpty() || enemyWave == null) {
				new Error("Wave null or empty");
			}
			for (EnemyWaveData enemyData : enemyWave) {
				if (enemyData.getNunber() > 0) {
					isFinish = false;
					break;
				}
			}
			return isFinish;
		}

		public void resetWave() {
			if (enemyWave.isEmpty() || enemyWave == null) {
				new Error("Wave null or empty");
			}
			for (EnemyWaveData enemyData : enemyWave) {
				enemyData.reset();
			}
		}

		/**
		 * Counts only enemies still to spawn, so the sum falls toward zero as the wave runs.
		 */
		public int getNumberEnemyWave() {
			int i = 0;
			for (EnemyWaveData enemyWaveData : enemyWave) {
				i += enemyWaveData.getNunber();
			}
			return i;
		}
	}

}
