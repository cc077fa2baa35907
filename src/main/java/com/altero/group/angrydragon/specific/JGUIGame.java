/*
 * Builds and updates the in-game heads-up display on a 960x640 stage: diamond and egg counters,
 * player health and mana bars, a level-progress bar that gives way to a boss HP bar, up to three
 * skill buttons, a mana-buy button and a pause button. Each act() tick reads state from the shared
 * LevelShare and G.config into these widgets, counts down the timed egg-multiplier, shot-lock and
 * magnet effects, and pushes the save-me and game-over scenes. Skill buttons change the player
 * entity in the Artemis world and spend mana through LevelShare; checkCanFireSkill then locks or
 * unlocks every button against the mana left. Delayed work is scheduled as actions on the stage or
 * on invisible labels, so it advances only while act() runs.
 */
package com.altero.group.angrydragon.specific;

import com.artemis.Entity;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.altero.group.angrydragon.components.AddChild;
import com.altero.group.angrydragon.components.Armor;
import com.altero.group.angrydragon.components.Health;
import com.altero.group.angrydragon.components.Immortal;
import com.altero.group.angrydragon.scene.JGUICornfirmScene;
import com.altero.group.angrydragon.scene.JGUIGameOverScene;
import com.altero.group.angrydragon.scene.JGUIGameScene;
import com.altero.group.angrydragon.scene.JGUIPauseScene;
import com.altero.group.angrydragon.scene.JGUISaveMeScene;
import com.altero.group.angrydragon.system.HealthSystem;
import com.altero.group.common.G;
import com.altero.group.common.Helper;
import com.altero.group.common.ProcessBar;
import com.altero.group.common.R;
import com.altero.group.common.SkillProgress;

public class JGUIGame extends Stage {
	private ProcessBar healthPlayer = null;
	private ProcessBar manaPlayer = null;
	private ProcessBar distanceBar = null;
	private ProcessBar hpBoss = null;

	private Image actionscamera;
	private Label diamonLabel;
	private Label eggLabel;
	private Label timeLabelEndless;
	private R.GameAtlas gameAtlast;
	private LevelShare levelShared;

	private SkillProgress buttonLava;
	private SkillProgress buttonThunder;
	private SkillProgress buttonkame;
	private EntityFactory entityFactory;

	/**
	 * Degrees of the egg-multiplier timer; act() sets it from elapsed over total time, caps it at
	 * 360 and resets it to 0 when the multiplier ends.
	 */
	private float angle = 0;
	/**
	 * Seconds of level progress, added in act() only outside boss fights and while the background
	 * runs; distanceBar compares it against getTimeLevel().
	 */
	private float timeDistanceCurrent = 0;
	private int level = 0;
	/**
	 * Set once the game-over scene has been pushed, so act() pushes it only once.
	 */
	private boolean isOverGame = false;
	/**
	 * Seconds to wait after isGameOver before the game-over scene appears; timedelayCurrent counts
	 * this down and is not reset anywhere in this class.
	 */
	private float MAX_TIME_DELAY = 3.0f;
	private float timedelayCurrent = MAX_TIME_DELAY;

	Vector3 vPos = new Vector3();
	private boolean isTouchLeft = false;
	private boolean isTouchRight = false;
	private int pointerLeft = -1;
	private int pointerRight = -1;
	/**
	 * Seconds-per-minute factor for setTimeEndLess; the field below receives the whole minutes it
	 * computes.
	 */
	int I_MAX_SECOND = 60;
	int second = 0;

	public JGUIGame(R.GameAtlas gameAtlast_, LevelShare levelShared_, EntityFactory entityFactory_, int level_) {
		// HUD positions below hard-code the 960x640 size given here.
		super(960, 640, false);
		gameAtlast = gameAtlast_;
		levelShared = levelShared_;
		entityFactory = entityFactory_;
		level = level_;
		createContent();
		// createButton runs after createContent, so the pause button is added last and drawn above
		// the other actors.
		createButton();
	}

	private void createContent() {
		// Empty image whose only use here is as an argument to Helper.lagSreenStage in lagScreen;
		// adding it to the stage lets act() update any actions placed on it.
		actionscamera = new Image();
		addActor(actionscamera);

		Image imageDiamon = new Image(gameAtlast.diamon);
		// y = 640 - (height + 10) keeps the icon 10 units below the top edge.
		imageDiamon.setPosition(360, 640 - (imageDiamon.getHeight() + 10));
		addActor(imageDiamon);

		// diamon point
		diamonLabel = new Label("" + G.config.getDiamon(), G.uiFactory.labelstyleFont32);
		diamonLabel.setPosition(imageDiamon.getX() + imageDiamon.getWidth() + 3, imageDiamon.getY());
		addActor(diamonLabel);

		Image imageEgg = new Image(gameAtlast.egg);
		// The egg icon is shrunk by 20 on each axis before it is positioned, so the top offset
		// uses the reduced height.
		imageEgg.setSize(imageEgg.getWidth() - 20, imageEgg.getHeight() - 20);
		imageEgg.setPosition(470, 640 - (imageEgg.getHeight() + 15));
		addActor(imageEgg);

		// egg point
		eggLabel = new Label("" + G.config.getGold(), G.uiFactory.labelstyleFont32);
		eggLabel.setPosition(imageEgg.getX() + imageEgg.getWidth() + 8, imageEgg.getY() + 5);
		addActor(eggLabel);

		healthPlayer = new ProcessBar(levelShared.getMaxHealth(), gameAtlast.bloodBar[0], gameAtlast.bloodBar[2],
				gameAtlast.bloodBar[1]);
		// The bar starts 10 units inside the right edge of the mana-button region and sits halfway
		// down that region's height.
		healthPlayer.setPosition(gameAtlast.manaButton[0].getRegionWidth() - 10,
				640 - gameAtlast.manaButton[0].getRegionHeight() / 2);
		healthPlayer.setTouchable(Touchable.disabled);
		addActor(healthPlayer);
		// An empty bar is drawn at once when health is already zero; other values are filled on
		// the first act() through checkUpdateHealth.
		if (levelShared.getCurrentHealth() <= 0)
			healthPlayer.updateHorizontal(0);
		healthPlayer.setEffect(gameAtlast.bloodPoint, -5, 0);
		healthPlayer.setLeft(8);

		// mana
		manaPlayer = new ProcessBar(levelShared.MAX_MANA, gameAtlast.manaBar[0], gameAtlast.manaBar[2],
				gameAtlast.manaBar[1]);
		// Placed directly below the health bar by subtracting its own height.
		manaPlayer.setPosition(gameAtlast.manaButton[0].getRegionWidth() - 10,
				640 - gameAtlast.manaButton[0].getRegionHeight() / 2 - manaPlayer.getHeight());
		manaPlayer.setTouchable(Touchable.disabled);
		// Mana regeneration: every second, setMana(1) adds one mana, then the skill buttons are
		// rechecked. setMana takes a delta here and negative costs in the skill listeners. The
		// action lives on manaPlayer, so it stops if the bar is removed.
		manaPlayer.addAction(Actions.forever(Actions.sequence(Actions.delay(1), Actions.run(new Runnable() {
			@Override
			public void run() {
				levelShared.setMana(1);
				checkCanFireSkill();
			}
		}))));
		addActor(manaPlayer);
		if (levelShared.getCurrentMana() <= 0)
			manaPlayer.updateHorizontal(0);
		manaPlayer.setEffect(gameAtlast.manaPoint, -3, 0);
		manaPlayer.setLeft(6);

		// distance
		distanceBar = new ProcessBar(levelShared.getTimeLevel(), gameAtlast.distanceBar[1], gameAtlast.distanceBar[1],
				null);

		Image image = new Image(gameAtlast.distanceBar[0]);
		// Centres the marker horizontally on the bar, with half its height above the bar's top
		// edge.
		image.setPosition(distanceBar.getWidth() / 2 - image.getWidth() / 2,
				distanceBar.getHeight() - image.getHeight() / 2);
		distanceBar.addActor(image);
		distanceBar.setPosition(960 * 0.67f, 640 - distanceBar.getHeight() * 2);
		distanceBar.setTouchable(Touchable.disabled);
		distanceBar.setEffect(gameAtlast.archor, 20, (int) distanceBar.getHeight() / 2);
		addActor(distanceBar);
		if (levelShared.getTimeLevel() <= 0)
			distanceBar.updateHorizontal(0);

		// Endless maps have no fixed length, so the bar is hidden and timeLabelEndless shows the
		// elapsed time.
		if (levelShared.getStyleMap() == JGUIGameScene.STYLE_MAP.ENLESS) {
			distanceBar.setVisible(false);
		}

		// hp_boss
		hpBoss = new ProcessBar(levelShared.getMaxHPBoss(), gameAtlast.healthBossBar[0], gameAtlast.healthBossBar[1],
				gameAtlast.healthBossBar[0]);
		hpBoss.setPosition(600, 640 - hpBoss.getHeight() * 1);
		hpBoss.setTouchable(Touchable.disabled);
		// Stays hidden until checkUpdateHealth sees levelShared.actionBoss.
		hpBoss.setVisible(false);
		addActor(hpBoss);
		// Insets the fill by 8% of the bar's width and 30% of its height, so it lines up inside
		// the frame art.
		hpBoss.addPosistionFill(hpBoss.getWidth() * 0.08f, hpBoss.getHeight() * 0.3f);
		// add icon
		Image dragon = new Image(gameAtlast.iconHealthBossBar);
		// Places the boss icon at the right end of the bar, centred vertically.
		dragon.setPosition(hpBoss.getWidth() - dragon.getWidth(), hpBoss.getHeight() / 2 - dragon.getHeight() / 2);
		hpBoss.addActor(dragon);
		Image d1 = new Image(gameAtlast.healthBossBar[2]);
		d1.setPosition(3, hpBoss.getHeight() * 0.1f);
		hpBoss.addActor(d1);

		// Static art drawn under the buy button, which is placed at the same spot.
		Image manabutton = new Image(gameAtlast.manaButton[1]);
		manabutton.setPosition(10, 640 - manabutton.getHeight());
		addActor(manabutton);

		// Buying mana opens a confirm scene. "Yes" spends one diamond and sets mana to MAX_MANA.
		// With no diamond, or with mana already full, it shows the red "mana fulled" text and
		// spends nothing. Both branches send analytics events.
		Button buttonBuyMana = G.uiFactory.createButton(gameAtlast.manaButton[0], gameAtlast.manaButton[1],
				new Runnable() {
					@Override
					public void run() {
						G.flatformNative.analytic("ActionPhase", "Manabuy", "Click");
						G.sceneManager.pushScene(new JGUICornfirmScene(new Runnable() {
							@Override
							public void run() {
								// buy mana
								G.flatformNative.analytic("ActionPhase", "Manabuy", "Yes");
								if (G.config.getDiamon() < 1
										|| levelShared.getCurrentMana() >= levelShared.MAX_MANA) {
									Helper.showTextEffect(getRoot(), Color.RED, "mana fulled",
											480, 492.3077f);
								} else {
									G.config.decreaseDiamon(1);
									Helper.showTextEffect(getRoot(), Color.YELLOW, -1 + "", 100, 581.8182f);
									levelShared.setMana(levelShared.MAX_MANA);
								}
							}
						}, new Runnable() {
							@Override
							public void run() {
								G.flatformNative.analytic("ActionPhase", "Manabuy", "No");
							}
						}));
					}
				});
		buttonBuyMana.setPosition(manabutton.getX(), manabutton.getY());
		addActor(buttonBuyMana);

		// Three slots from the right edge leftward, each one lava-button width plus a 10-unit gap
		// apart; a width of 100 gives 850, 740 and 630. iIndex grows only for buttons that are
		// created, so the buttons pack from the right with no gaps.
		int iIndex = 0;
		float[] fXSkill = new float[3];
		// add skill
		fXSkill[0] = 960 - gameAtlast.buttonSkillLava[0].getRegionWidth() - 10;
		fXSkill[1] = 960 - gameAtlast.buttonSkillLava[0].getRegionWidth() * 2 - 20;
		fXSkill[2] = 960 - gameAtlast.buttonSkillLava[0].getRegionWidth() * 3 - 30;
		// An index below zero means no lava skill is selected, and no button is made. The mana
		// cost comes from the table row for the selection and the column for its level, with a
		// negative level clamped to column 0.
		if (G.config.indexSelectLava >= 0) {
			buttonLava = new SkillProgress(10,
					G.levelVaules.i(
							U.KI_SKILL_LAVA_MANA[G.config.indexSelectLava][G.config
							.getLevelLava(G.config.indexSelectLava) < 0 ? 0
									: G.config.getLevelLava(G.config.indexSelectLava)]),
					gameAtlast.buttonSkillLava);
			buttonLava.setPosition(fXSkill[iIndex++], 10);
			buttonLava.addLicklistener(new Runnable() {
				@Override
				public void run() {
					G.flatformNative.analytic("ActionPhase", "SkillLAVA", "Click");
					Entity e = levelShared.getEntityPlayer();
					// The player must exist and still be the entity its world holds under its id,
					// so a removed entity is not changed. changedInWorld makes the world see the
					// new AddChild component.
					if (e != null && e.getWorld().getEntity(e.getId()) == e && G.config.indexSelectLava >= 0) {
						e.addComponent(new AddChild(new AddChild.Children(Armor.ArmorKind.WEAPON_LAVA)));
						e.changedInWorld();
						levelShared.setMana(-buttonLava.getUseMana());
						checkCanFireSkill();
					}
				}
			});
			// Lava stays hidden until it is upgraded and the in-game tutorial is finished;
			// tutorialSkillLava can reveal it earlier.
			if (G.config.getLevelLava(G.config.indexSelectLava) <= 0
					|| !G.config.isFinishInGameTutorial()) {
				buttonLava.setVisible(false);
			}
			addActor(buttonLava);
		}

		if (G.config.indexSelectThunder >= 0) {
			buttonThunder = new SkillProgress(10,
					G.levelVaules.i(U.KI_SKILL_THUNDER_MANA[G.config.indexSelectThunder][G.config
							.getLevelThunder(G.config.indexSelectThunder) < 0 ? 0
									: G.config.getLevelThunder(G.config.indexSelectThunder)]),
					gameAtlast.buttonSkillThunder);
			buttonThunder.setPosition(fXSkill[iIndex++], 10);
			buttonThunder.addLicklistener(new Runnable() {
				@Override
				public void run() {
					G.flatformNative.analytic("ActionPhase", "SkillLightining", "Click");
					Entity e = levelShared.getEntityPlayer();
					if (e != null && e.getWorld().getEntity(e.getId()) == e && G.config.indexSelectThunder >= 0) {
						e.addComponent(new AddChild(new AddChild.Children(Armor.ArmorKind.WEAPON_THUNDER)));
						e.changedInWorld();
						levelShared.setMana(-buttonThunder.getUseMana());
						checkCanFireSkill();
					}
				}
			});
			// Thunder is hidden only at level zero or below; the tutorial state does not affect
			// it.
			if (G.config.getLevelThunder(G.config.indexSelectThunder) <= 0) {
				buttonThunder.setVisible(false);
			}
			addActor(buttonThunder);
		}

		if (G.config.indexSelectKame >= 0) {
			buttonkame = new SkillProgress(10,
					G.levelVaules.i(U.KI_SKILL_KAME_MANA[G.config.indexSelectKame][G.config
							.getLevelKame(G.config.indexSelectKame) < 0 ? 0
									: G.config.getLevelKame(G.config.indexSelectKame)]),
					gameAtlast.buttonSkillKame);
			buttonkame.setPosition(fXSkill[iIndex++], 10);
			buttonkame.addLicklistener(new Runnable() {
				@Override
				public void run() {
					G.flatformNative.analytic("ActionPhase", "SkillKame", "Click");
					Entity e = levelShared.getEntityPlayer();
					if (e != null && e.getWorld().getEntity(e.getId()) == e && G.config.indexSelectKame >= 0) {
						// Unlike lava and thunder, kame spawns a child entity through
						// EntityFactory instead of adding an AddChild component.
						entityFactory.createChildrent(e,
								new Def(new Vector2(540.0f, 0), 0, G.config.getLevelKame(G.config.indexSelectKame), U.PLAYER,
										Armor.ArmorKind.BULLET_KAME));
						levelShared.setMana(-buttonkame.getUseMana());
						checkCanFireSkill();
					}
				}
			});
			if (G.config.getLevelKame(G.config.indexSelectKame) <= 0) {
				buttonkame.setVisible(false);
			}
			addActor(buttonkame);
		}

		// level champion
		if (levelShared.getStyleMap() == JGUIGameScene.STYLE_MAP.CHAMPION) {
			// level is zero-based, so the label shows level + 1.
			Label levelLable = new Label("Stage : " + (level + 1),
					G.uiFactory.labelstyleFont32);
			levelLable.setPosition(100, manaPlayer.getY() - 30);
			addActor(levelLable);
		}

		// level ENLESS
		if (levelShared.getStyleMap() == JGUIGameScene.STYLE_MAP.ENLESS) {
			timeLabelEndless = new Label("" + levelShared.getTimeWaveCurrent(), G.uiFactory.labelstyleFontButton);
			timeLabelEndless.setPosition(960 * 0.7f, 582.4f);
			addActor(timeLabelEndless);
		}
	}

	private void createButton() {
		Button buttonpause = G.uiFactory.createButton(gameAtlast.buttonPause[0], gameAtlast.buttonPause[1],
				new Runnable() {
					@Override
					public void run() {
						// Pausing is ignored once the game is over.
						if (!levelShared.isGameOver)
							G.sceneManager.pushScene(new JGUIPauseScene(level, levelShared.getStyleMap()));
					}
				});
		buttonpause.setPosition(960 - buttonpause.getWidth() - 10, 640 - (buttonpause.getHeight() + 10));
		addActor(buttonpause);
	}

	public void showTextEffect(String text_, float x, float y) {
		final Label lable = new Label(text_, G.uiFactory.labelstyleFont44);
		lable.setColor(Color.YELLOW);
		lable.setPosition(x, y);
		lable.setTouchable(Touchable.disabled);
		// Floats the label 150 units up over one second, then removes it from the stage.
		lable.addAction(Actions.sequence(Actions.moveTo(lable.getX(), lable.getY() + 150, 1), Actions.run(new Runnable() {
			@Override
			public void run() {
				lable.clearActions();
				lable.clear();
				lable.remove();
			}
		})));
		addActor(lable);
	}

	@Override
	public void act(float dt) {
		// Actor actions run first, so mana regeneration and the delayed helpers update LevelShare
		// before the HUD reads it.
		super.act(dt);
		if (!levelShared.actionBoss && !G.stopupdatebg)
			timeDistanceCurrent += dt;

		// egg x2 x3
		if (levelShared.isDoubleAndTripleEgg()) {
			// Fraction of the multiplier time elapsed, as degrees; timeCurentXX 5 of timeXX 10
			// gives 180.
			angle = levelShared.timeCurentXX * 360 / levelShared.timeXX;
			if (angle >= 360) {
				angle = 360;
			}
			levelShared.decreseTimeX2X3(dt);

		} else if (levelShared.getXEgg() != 1) {
			angle = 0;
			levelShared.setXEgg(1);
		}

		// lock shot
		if (!levelShared.isLockShot(dt) && levelShared.lockShot) {
			levelShared.lockShot = false;
		}
		// enable magnet
		if (!levelShared.isEnableMagnet(dt) && levelShared.enableMagnet) {
			levelShared.enableMagnet = false;
		}

		// update
		checkUpdateHealth();

		// Counters are rewritten every frame from G.config, so spending elsewhere shows at once.
		diamonLabel.setText("" + G.config.getDiamon());
		eggLabel.setText("" + G.config.getGold());

		// Advances each existing skill button's cooldown by the frame time.
		if (buttonLava != null)
			buttonLava.setProgress(dt);
		if (buttonkame != null)
			buttonkame.setProgress(dt);
		if (buttonThunder != null)
			buttonThunder.setProgress(dt);

		// While the lava tutorial is on and unfinished, the lava button is forced visible and
		// ready every frame.
		if (
			G.uiTutorial != null 
			&& G.uiTutorial.isEnableLava 
			&& !G.config.isFinishInGameTutorial()
				) {
			tutorialSkillLava();
		}

		// Zero health with save-me still offered pushes the save-me scene and clears the offer, so
		// it appears once. After that, once isGameOver is set, the delay counts down. The
		// game-over scene is pushed a single time when it reaches zero, guarded by isOverGame.
		if (levelShared.getCurrentHealth() <= 0 && levelShared.isSaveMe) {
			G.sceneManager.pushScene(new JGUISaveMeScene(entityFactory, levelShared));
			levelShared.isSaveMe = false;
		} else if (!levelShared.isSaveMe && levelShared.isGameOver && timedelayCurrent > 0) {
			timedelayCurrent -= dt;
		} else if (!levelShared.isSaveMe && levelShared.isGameOver && !isOverGame && timedelayCurrent <= 0) {
			G.sceneManager.pushScene(
					new JGUIGameOverScene(levelShared, levelShared.getStyleMap(), level, levelShared.getExp(), levelShared.getEggCollition(), 0));

			isOverGame = true;
		}
		if (levelShared.getStyleMap() == JGUIGameScene.STYLE_MAP.ENLESS && timeLabelEndless != null) {
			timeLabelEndless.setText(setTimeEndLess());
		}
	}

	@Override
	public void draw() {
		super.draw();
	}

	/**
	 * Max values are reset only when LevelShare reports a different value; after that each bar's
	 * fill is updated from the current values.
	 */
	private void checkUpdateHealth() {
		if (manaPlayer.getMaxValues() != levelShared.MAX_MANA) {
			manaPlayer.setMaxValue(levelShared.MAX_MANA);
		}
		if (healthPlayer.getMaxValues() != levelShared.getMaxHealth()) {
			healthPlayer.setMaxValue(levelShared.getMaxHealth());
		}
		if (distanceBar.getMaxValues() != levelShared.getTimeLevel()) {
			distanceBar.setMaxValue(levelShared.getTimeLevel());
		}
		if (hpBoss.getMaxValues() != levelShared.getMaxHPBoss()) {
			hpBoss.setMaxValue(levelShared.getMaxHPBoss());
		}

		// bossDie is checked after actionBoss, so when both are set the boss bar ends hidden and
		// the distance bar is shown.
		if (levelShared.actionBoss) {
			hpBoss.setVisible(true);
			distanceBar.setVisible(false);

		}
		if (levelShared.bossDie) {
			hpBoss.setVisible(false);
			distanceBar.setVisible(true);
		}

		healthPlayer.updateHorizontal(levelShared.getCurrentHealth());
		manaPlayer.updateHorizontal(levelShared.getCurrentMana());
		distanceBar.updateHorizontal(timeDistanceCurrent);
		hpBoss.updateHorizontal(levelShared.getHPBossCurrent());
	}

	/**
	 * Each existing button is unlocked only if its cost fits the current mana; a cost of 30 with
	 * 25 mana locks it.
	 */
	private void checkCanFireSkill() {
		if (buttonLava != null && buttonLava.getUseMana() <= levelShared.getCurrentMana()) {
			buttonLava.setLockLick(false);
		} else if (buttonLava != null)
			buttonLava.setLockLick(true);

		if (buttonkame != null && buttonkame.getUseMana() <= levelShared.getCurrentMana()) {
			buttonkame.setLockLick(false);
		} else if (buttonkame != null)
			buttonkame.setLockLick(true);

		if (buttonThunder != null && buttonThunder.getUseMana() <= levelShared.getCurrentMana()) {
			buttonThunder.setLockLick(false);
		} else if (buttonThunder != null)
			buttonThunder.setLockLick(true);
	}

	public boolean lagScreen() {
		// Passes the empty actionscamera image, the scene's background camera and the global
		// camera to the helper and returns its result.
		return Helper.lagSreenStage(actionscamera, levelShared.getUiGameScene().getCameraBackground(), G.camera);
	}

	public void tutorialSkillLava() {
		// Setting progress to getMaxTime makes the cooldown look complete, so the button is ready
		// to press.
		if (buttonLava != null) {
			buttonLava.setVisible(true);
			buttonLava.setProgress(buttonLava.getMaxTime());
		}
	}

	/**
	 * Hoi HP tung buoc amout cho den khi day
	 */
	public void increaseHP(final int amout) {
		// Each round raises HP at once by amout, clamped to max. 0.01 s later it calls itself
		// again while HP is below max. Max 100, current 70, amout 20 gives 90, then 100, then
		// stops.
		addAction(Actions.sequence(Actions.delay(0, Actions.run(new Runnable() {
			@Override
			public void run() {
				if (levelShared.getCurrentHealth() < levelShared.getMaxHealth()) {
					int current = levelShared.getCurrentHealth() + amout;

					if (current > levelShared.getMaxHealth()) {
						current = levelShared.getMaxHealth();
					}

					levelShared.setCurrentHealth(current);
					// The Health component gets the same value, so the entity matches LevelShare.
					levelShared.getEntityPlayer().getComponent(Health.class).setCurrentHealth(current);
				}
			}

		})), Actions.delay(0.01f, Actions.run(new Runnable() {
			@Override
			public void run() {
				if (levelShared.getCurrentHealth() < levelShared.getMaxHealth()) {
					increaseHP(amout);
				}
			}
		}))));

	}

	/**
	 * Hoi mana tung buoc amout cho den khi day
	 */
	public void increaseMana(final int amout) {
		// Every 0.01 s, setMana(amout) adds one step, and the method reschedules itself while mana
		// is below MAX_MANA; any clamping at the top is left to setMana.
		addAction(Actions.delay(0.01f, Actions.run(new Runnable() {
			@Override
			public void run() {
				if (levelShared.getCurrentMana() < levelShared.MAX_MANA) {
					levelShared.setMana(amout);
					increaseMana(amout);
				}
			}
		})));
	}

	/**
	 * Formats the endless time as zero-padded MM:SS. The int cast applies before the division, so
	 * 125.7 gives 2 minutes and 125 - 120 = 5 seconds, shown as "02:05". Past 99 minutes the
	 * minutes field grows to three digits.
	 */
	public String setTimeEndLess() {
		String strTimeM;
		String strTimeSecond;
		String strPoint = ":";
		second = (int) levelShared.getTimeEndLess() / 60;
		if (second > 9)
			strTimeM = "" + second;
		else
			strTimeM = "0" + second;
		int timeSecond = (int) levelShared.getTimeEndLess() - second * I_MAX_SECOND;
		if (timeSecond > 9)
			strTimeSecond = "" + timeSecond;
		else
			strTimeSecond = "0" + timeSecond;
		return strTimeM + strPoint + strTimeSecond;
	}

	/**
	 * Tang HP,Damage sau moi 120 giay
	 */
	public void createTimeAddMoreHPAndDamage() {
		// An empty label hosts an endless loop that calls setPercentMoveHPAndDamage(0.1f) every
		// 120 seconds. Each call to this method adds another label and starts its own loop.
		Label lbTimesPLayEndless = new Label("", G.uiFactory.labelstyleFont32);
		addActor(lbTimesPLayEndless);

		int time =120;
		lbTimesPLayEndless.addAction(Actions.forever(Actions.delay(time, Actions.run(new Runnable() {
			@Override
			public void run() {
				levelShared.setPercentMoveHPAndDamage(0.1f);
			}
		}))));
	}

	/**
	 * Tam thoi bat khong cho sat thuong
	 */
	public void disableHelth() {
		Entity mc = levelShared.getEntityPlayer();
		// The Immortal effect starts only while the player is still live in its world and has the
		// component.
		if (mc != null && mc.getWorld().getEntity(mc.getId()) == mc) {
			Immortal imma = mc.getComponent(Immortal.class);
			if (imma != null) {
				imma.setTimeChangeColor(0.05f, 0.1f, 3);
				imma.setType(1);
			}
		}

		final Label lbTimesPLayEndless = new Label("", G.uiFactory.labelstyleFont32);
		addActor(lbTimesPLayEndless);
		int time = 3;
		// The static flag is shared with HealthSystem and is cleared after three seconds by a
		// timer on a throwaway label. With overlapping calls, the first timer to fire clears it.
		HealthSystem.isDisableHelth = true;
		lbTimesPLayEndless.addAction(Actions.delay(time, Actions.run(new Runnable() {
			@Override
			public void run() {
				lbTimesPLayEndless.clear();
				lbTimesPLayEndless.remove();

				HealthSystem.isDisableHelth = false;
			}
		})));
	}

	/**
	 * Goi run sau time giay
	 */
	public void changeColorMC(float time, final Runnable run) {
		// Runs run after time seconds, removing the helper label first; a null run only removes
		// the label.
		final Label lbTimesPLayEndless = new Label("", G.uiFactory.labelstyleFont32);
		addActor(lbTimesPLayEndless);
		lbTimesPLayEndless.addAction(Actions.delay(time, Actions.run(new Runnable() {
			@Override
			public void run() {
				lbTimesPLayEndless.clear();
				lbTimesPLayEndless.remove();
				if (run != null)
					run.run();
			}
		})));
	}

	/**
	 * Disables every existing skill button; nothing in this class turns them back on.
	 */
	public void lockLickSkill() {
		if (buttonkame != null)
			buttonkame.setDisableLick(true);
		if (buttonLava != null)
			buttonLava.setDisableLick(true);
		if (buttonThunder != null)
			buttonThunder.setDisableLick(true);
	}
}
