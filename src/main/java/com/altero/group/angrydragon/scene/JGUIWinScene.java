/*
 * Shows the level-complete screen over a dimmed backdrop. It grades the level into stars and
 * records progress, animates the stars, counts up the collected eggs, and feeds the earned exp
 * into the character level bar step by step, granting diamonds on each level-up. The constructor
 * stores the results and handles endless-mode scoring. create() builds the labels and the bar that
 * update() and the timed actions use, so it must run first. The animations are chains of scene2d
 * actions whose runnables queue the next step and share index fields on the instance, and each of
 * the three buttons commits any exp not yet animated.
 */
package com.altero.group.angrydragon.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.altero.group.angrydragon.DataMission;
import com.altero.group.angrydragon.specific.AnimatedSprite;
import com.altero.group.angrydragon.specific.LevelShare;
import com.altero.group.angrydragon.specific.U;
import com.altero.group.angrydragon.specific.Utils;
import com.altero.group.common.AudioManager;
import com.altero.group.common.G;
import com.altero.group.common.Helper;
import com.altero.group.common.ProcessBar;
import com.altero.group.common.R;
import com.s.m.future.resources.JResourceBag;
import com.s.m.future.resources.JResourcePointerContainer;
import com.s.m.future.scenes.JScene;
import com.s.m.future.ui.action.JActions;

public class JGUIWinScene extends JScene {

	private Stage stage;
	private Label levelLabel;
	private Group group;

	/**
	 * Chooses the grading and the next-stage target: CHAMPION records stars and unlocks, ENLESS
	 * skips the stars entirely, and any other style only gets stars shown.
	 */
	private JGUIGameScene.STYLE_MAP styleMap = JGUIGameScene.STYLE_MAP.CHAMPION;

	private R.ButtonAtlas buttonAtlas = null;
	private R.CommonAtlas commonAtlas = null;
	private R.MapAtlas mapAtlas = null;
	private int level = 0;
	private int exp = 0;
	private int egg_collition = 0;
	private int diamon_collition = 0;

	private Label expLabel;
	private Label eggLabel;

	private ProcessBar processbarExp;

	boolean isShowReward = false;

	/**
	 * Exp added per animation tick; it is overwritten with the remainder on the final tick.
	 */
	int increase = 10;

	private Image diamond_egg;
	private Label label;
	private Group groupAweard;

	private LevelShare levelShare;

	public JGUIWinScene(JGUIGameScene.STYLE_MAP styleMap_, int level_, int exp_, int eggCollition_, int diamon_,
			LevelShare levelShare_) {
		AudioManager.toogleMusic(false);
		G.effManager.removeParticleAll();
		G.sceneManager.setUseFastPushScene(false);

		levelShare = levelShare_;
		styleMap = styleMap_;
		level = level_;
		exp = exp_;
		egg_collition = eggCollition_;
		diamon_collition = diamon_;
		// Splits the exp into about 30 ticks, e.g. 95 exp gives steps of 3, while anything under
		// 30 gives 0 and is raised to 1.
		increase = exp / 30;
		if (increase <= 0) {
			increase = 1;
		}
		if (G.config.isFirstPlayGame()) {
			G.config.setFirstGame(false);
		}
		if (styleMap == JGUIGameScene.STYLE_MAP.ENLESS) {
			// Endless time is saved first and then read back for the submitted score, scaled by
			// 1000.
			G.config.setTimeEndless((long) levelShare.getTimeEndLess());
			G.flatformNative.submitScore(G.config.getTimeEndless() * 1000l);
		}
	}

	@SuppressWarnings("rawtypes")
	@Override
	public JResourceBag requireResources() {
		JResourcePointerContainer c = new JResourcePointerContainer();
		c.add(G.r.buttonAtlas);
		c.add(G.r.commonAtlas);
		c.add(G.r.mapAtlas);
		c.add(G.r.eff_e_start_win);
		return G.resourceManager.add(c);
	}

	@Override
	public void create() {
		// These atlases are loaded through the resources listed in requireResources, so both lists
		// must stay in step.
		buttonAtlas = (R.ButtonAtlas) bag.getUserData(G.r.buttonAtlas);
		commonAtlas = (R.CommonAtlas) bag.getUserData(G.r.commonAtlas);
		mapAtlas = (R.MapAtlas) bag.getUserData(G.r.mapAtlas);
		stage = new Stage(960, 640);
		stage.getCamera().position.set(960 / 2, 640 / 2, 1f);
		addInputProcessorFirst(stage);

		Image fog = new Image(commonAtlas.black);
		fog.setColor(1, 1, 1, 0.8f);
		fog.setSize(960, 640);
		stage.addActor(fog);

		Image boardPause = new Image(buttonAtlas.boardGameOver);
		group = new Group();
		group.setSize(boardPause.getWidth(), boardPause.getHeight());
		// Centres the board, shifted 80 down to leave room above it for the title and stars, which
		// sit at the group's height plus offsets.
		group.setPosition(960 / 2 - boardPause.getWidth() / 2, 640 / 2 - boardPause.getHeight() / 2 - 80);
		stage.addActor(group);
		group.addActor(boardPause);
		// The order matters: the stars need the group already sized from the board, and
		// checkUpLevelMC needs the bar and exp label that createContent builds.
		checkUnllockLevel();
		createContent();

		createButton();

		checkUpLevelMC();

		AudioManager.playSound(G.r.soundWin);
		// Registers the particle under the name that the tutorial bonus and each star's scale-in
		// callback play later.
		G.effManager.addParticle("e_start_complete_level",
				(ParticleEffect) bag.get(G.r.eff_e_start_win));
		// Grants the one-time bonus for finishing the in-game tutorial and saves at once.
		if (!G.config.isFinishInGameTutorial()) {
			G.config.setFinishInGameTutorial(true);
			G.effManager.playEffect("e_start_complete_level", 960 / 2, 640 / 2);
			Helper.increaseMoney(0, 2000);
			Helper.showTextEffect(stage.getRoot(), Color.YELLOW, "+2000", 960 / 2, 640 / 2);
			G.configSaver.save();
		}
		// After at least 4 completions with voting still enabled, shows the rate prompt and resets
		// the counter; otherwise counts this completion and shows a full-screen ad.
		if (G.config.isVoteInGame() && G.config.getTimesCompleteLevel() >= 4) {
			G.flatformNative.showDialogYesNo("Rate",
					"It's seem that you love our game. Could you please rate this game?", "Rate it now!",
					"No,Thanks!", "Not this time!", new Runnable() {
						@Override
						public void run() {
							G.flatformNative.openWeb("market://details?id=com.example.app");
							G.config.setVoteInGame(false);
						}
					}, new Runnable() {
						@Override
						public void run() {
							G.config.setVoteInGame(false);
						}
					});
			G.config.resetTimesCompleteLevel();
		} else {
			G.config.increaseTimesCompleteLevel();
			G.flatformNative.showFullScreen();
		}

		G.flatformNative.hideBanner();
	}

	@Override
	public void dispose() {
		stage.dispose();
	}

	@Override
	public void update(float dt) {
		stage.act(dt);
		G.effManager.update(dt);
		// Refreshed each frame because checkUpLevelMC raises the level over several ticks after
		// create.
		levelLabel.setText("Level " + (G.config.getLevelMC() + 1));
	}

	@Override
	public void render() {
		stage.draw();
		// Particles are drawn after the stage, so they appear above the UI.
		G.effManager.render();
	}

	@Override
	public boolean back() {
		return true;
	}

	@Override
	public void focus() {
		// isShowReward limits this to one claim scene per instance, for the first mission that is
		// complete but not yet marked finished.
		if (!isShowReward) {
			for (int i = 0; i < G.config.getDataMission().length; i++) {
				DataMission dataMission = G.config.getDataMission()[i];
				if (Helper.checkComleteMission(dataMission) && !dataMission.isFinish()) {
					G.sceneManager.pushScene(new JGUIClaimMissionScene(dataMission));
					isShowReward = true;
					break;
				}
			}
		}
	}

	@Override
	public float transitionIn() {
		float t = 0.2f;
		// The board slides in from y 640, and the returned duration matches the slide.
		group.addAction(JActions.moveYFrom(640, t, Interpolation.exp5Out));
		return t;
	}

	@Override
	public float transitionOut() {
		float t = 0.18f;
		group.addAction(JActions.moveYTo(640, t, Interpolation.exp5In));
		// Clears particles, including the star effects, as the board slides out.
		G.effManager.removeParticleAll();
		return t;
	}

	private void createContent() {
		Image title = new Image(buttonAtlas.titleGameWin);
		// Places the title above the board's top edge, outside the group's bounds.
		title.setPosition(group.getWidth() / 2 - title.getWidth() / 2, group.getHeight() + 40);
		group.addActor(title);

		float x = title.getX() + 30;

		levelLabel = new Label("Level " + (G.config.getLevelMC() + 1), G.uiFactory.labelstyleFontButton);
		levelLabel.setPosition(x, 640 / 2 - 95);
		group.addActor(levelLabel);

		// The bar's maximum is the exp needed for the current character level, looked up through
		// U.KI_EXP_LEVEL_MC.
		processbarExp = new ProcessBar(G.levelVaules.i(U.KI_EXP_LEVEL_MC[G.config
				.getLevelMC()]), null, buttonAtlas.barExp[1], buttonAtlas.barExp[0]);
		processbarExp.setPosition(levelLabel.getX() + 150, levelLabel.getY() + 5);
		group.addActor(processbarExp);

		expLabel = new Label(G.config.getLevelExp() + "/"
				+ G.levelVaules.i(U.KI_EXP_LEVEL_MC[G.config.getLevelMC()]),
				G.uiFactory.labelstyleFont32);
		// Sized to the bar region so that centred alignment puts the text in the middle of the
		// bar.
		expLabel.setSize(buttonAtlas.barExp[1].getRegionWidth(), buttonAtlas.barExp[1].getRegionHeight());
		// 1 = centered
		expLabel.setAlignment(1);
		expLabel.setPosition(processbarExp.getX(), processbarExp.getY() - 8);
		group.addActor(expLabel);

		Label Bounus = new Label("Bonus", G.uiFactory.labelstyleFontButton);
		Bounus.setPosition(x, 640 / 2 - 165);
		group.addActor(Bounus);

		Group groupEgg = new Group();
		groupEgg.setPosition(x + 200, 640 / 2 - 155);
		groupEgg.setSize(buttonAtlas.barInDialog.getRegionWidth(), buttonAtlas.barInDialog.getRegionHeight());
		group.addActor(groupEgg);
		{
			Image boardEgg = new Image(buttonAtlas.barInDialog);
			groupEgg.addActor(boardEgg);
			Image imageEgg = new Image(commonAtlas.egg);
			imageEgg.setSize(imageEgg.getWidth() - 15, imageEgg.getHeight() - 15);
			imageEgg.setY(-10);
			imageEgg.setX(-imageEgg.getWidth() - 10);
			groupEgg.addActor(imageEgg);

			Group groupEggEff = new Group();
			groupEggEff.setSize(groupEgg.getWidth(), groupEgg.getHeight());
			// The pulse in createEffectChangeText scales this group around x 50, near the counter
			// text.
			groupEggEff.setOrigin(50, groupEggEff.getHeight() / 2);
			groupEgg.addActor(groupEggEff);

			eggLabel = new Label("0", G.uiFactory.labelstyleFont32);
			// Starts at "0" and stays so when no eggs were collected.
			eggLabel.setPosition(40, groupEgg.getHeight() / 2 - eggLabel.getPrefHeight() / 2 - 10);
			groupEggEff.addActor(eggLabel);
			if (egg_collition > 0) {
				// After one second, counts up in about 20 steps, e.g. 45 eggs step by 2 and end
				// clamped at 45; the scale bounce runs right after the count starts, not after it
				// ends.
				eggLabel.addAction(Actions.sequence(
						Actions.delay(1),
						Actions.run(new Runnable() {
							@Override
							public void run() {
								int amout = egg_collition / 20;
								if (amout == 0) {
									amout = 1;
								}
								createEffectChangeText(eggLabel, amout, egg_collition);
							}
						}), Actions.scaleTo(1.1f, 1.1f, 0.2f, Interpolation.bounceOut),
						Actions.scaleTo(1.f, 1.f, 0.2f, Interpolation.bounceOut)));
			}

		}
	}

	/**
	 * This runs one exp step every 0.1 s and re-queues itself until exp reaches 0 and the bar is
	 * no longer full. The level-up
	 * check comes before the add, so a full bar is shown for one tick before it resets. The final
	 * step adds only the remainder, e.g. 95 exp in steps of 3 ends with a step of 2.
	 */
	private void checkUpLevelMC() {
		// check up level character
		group.addAction(Actions.sequence(Actions.delay(0.1f), Actions.run(new Runnable() {
			@Override
			public void run() {
				int currentExp = G.config.getLevelExp();
				int MaxExp = G.levelVaules.i(U.KI_EXP_LEVEL_MC[G.config.getLevelMC()]);
				// Keeps ticking while exp remains or the bar is still full, so one tick can carry
				// several level-ups.
				if (exp > 0 || currentExp >= MaxExp) {
					if (currentExp >= MaxExp) {
						G.config.setIncreaseLevelMC(1);
						// Exp above the old maximum carries into the new level.
						G.config.setLevelExp(currentExp - MaxExp);
						currentExp = currentExp - MaxExp;
						MaxExp = G.levelVaules
								.i(U.KI_EXP_LEVEL_MC[G.config.getLevelMC()]);
						processbarExp.setMaxValue(MaxExp);
						int eggReward = G.levelVaules
								.i(U.KI_EXP_DIAMON_REWARD[G.config.getLevelMC()]);
						diamon_collition += eggReward;
						G.config.increaseDiamon(eggReward);
						G.configSaver.save();
						// Passes the running diamond total, so two level-ups with rewards 5 and 7
						// show "+5" then "+12".
						createGroupEffect(1, diamon_collition, 640 - 260, group.getHeight() / 2);
						AudioManager.playSound(G.r.soundLevelUp);
					}
					if (exp > 0) {
						if (exp > increase) {
							exp = exp - increase;
						} else {
							increase = exp;
							exp = 0;
						}
						currentExp = G.config.setIncreaseLevelExp(increase);
					}
					expLabel.setText(currentExp + "/" + MaxExp);
					processbarExp.updateHorizontal(currentExp);
					checkUpLevelMC();
				}
			}
		})));
	}

	/**
	 * Applies all remaining exp at once, for leaving the screen before the ticks finish. For
	 * example, 80 of 100 with 50 left levels up, leaves 30, then recurses and adds 30 to the new
	 * level. If the exp exactly fills the bar, exp becomes 0 and the recursive call returns
	 * without updating the labels.
	 */
	private void checkUpMC() {
		if (exp > 0) {
			// check up level character
			int currentExp = G.config.getLevelExp();
			int MaxExp = G.levelVaules.i(U.KI_EXP_LEVEL_MC[G.config.getLevelMC()]);
			if (exp + currentExp >= MaxExp) {
				exp = exp - (MaxExp - currentExp);
				G.config.setIncreaseLevelMC(1);
				G.config.setLevelExp(0);
				MaxExp = G.levelVaules.i(U.KI_EXP_LEVEL_MC[G.config.getLevelMC()]);
				int egg_Reward = G.levelVaules
						.i(U.KI_EXP_DIAMON_REWARD[G.config.getLevelMC()]);
				diamon_collition += egg_Reward;
				G.config.increaseDiamon(egg_Reward);
				G.configSaver.save();
				checkUpMC();
			} else {
				int currentExp1 = G.config.setIncreaseLevelExp(exp);
				exp = 0;
				expLabel.setText(currentExp1 + "/" + MaxExp);
				processbarExp.updateHorizontal(currentExp1);
			}

		}
	}

	/**
	 * images1 holds the larger burst sprite and images2 the resting star sprite, one of each per
	 * earned star.
	 */
	AnimatedSprite[] images1 = new AnimatedSprite[3];
	AnimatedSprite[] images2 = new AnimatedSprite[3];
	/**
	 * index is the star whose entry animation is running, and indexAction is the star in the idle
	 * shimmer pass.
	 */
	int index = 0;
	/**
	 * Number of stars earned, 0 in endless mode.
	 */
	int start_win = 0;
	int indexAction = 0;
	/**
	 * Current value of the egg counter, advanced by createEffectChangeText.
	 */
	int amout = 0;
	/**
	 * The middle star is drawn larger than the two outer ones.
	 */
	float[] scale = { 0.8f, 1f, 0.8f };
	float center[][] = new float[][] { { 0, 0 }, { 0, 0 }, { 0, 0 } };

	private void checkUnllockLevel() {
		if (styleMap != JGUIGameScene.STYLE_MAP.ENLESS) {

			// win
			float percent = levelShare.getNumberKillEnemyInWave() * 100 / levelShare.getNumberEnemyLevel();
			int star = 0;
			if (G.isSaveMe) {
				if (percent < 80) {
					star = 1;
				} else if (percent >= 80) {
					star = 2;
				}
			} else {
				if (percent < 80) {
					star = 1;
				} else if (percent >= 80 && percent < 90) {
					star = 2;
				} else if (percent >= 90) {
					star = 3;
				}
			}
			if (styleMap == JGUIGameScene.STYLE_MAP.CHAMPION) {

				// Only a better star result overwrites the stored one for this level.
				if (G.config.getStartLevelMap(level) < star && star > 0) {
					G.config.setStartLevelMap(level, star);
				}
				// Unlocks the next level only when this was the furthest one, and never past level
				// 25.
				if (level >= G.config.getLevelMap() && level < 25) {
					G.config.setLevelMap(level + 1);
				}
				int chapter = Utils.getChapterCurrentUnlock(level + 1);

				if (chapter >= 2) {
					G.config.increateTimesConpleteChapter(chapter - 2, 1);
				}
				if (levelShare.getNumberKillEnemyInWave() == levelShare.getNumberEnemyLevel()) {
					G.config.mission_skill_all_enemy_in_stage_1 = true;
				}
				G.configSaver.save();
			}

			int y[] = { 5, 20, 5 };
			float sizeW = 0f;
			float sizeH = 0f;
			for (int i = 0; i < 3; i++) {
				Image start = new Image(mapAtlas.starBlack);

				start.setOrigin(start.getWidth() / 2, start.getHeight() / 2);
				sizeW = start.getWidth();
				sizeH = start.getHeight();

				start.setScale(scale[i]);
				// Lays the three star slots side by side, centred on the group, with the middle
				// one raised by its 20 offset.
				start.setPosition(group.getWidth() / 2 - (start.getWidth() * 1.5f) + i * start.getWidth(),
						group.getHeight() + y[i]);
				// Saves each slot's centre so the yellow sprites can be centred on it whatever
				// their size.
				center[i][0] = start.getX() + start.getWidth() / 2;
				center[i][1] = start.getY() + start.getHeight() / 2;
				group.addActor(start);
			}
			float detal = 50;
			sizeH += detal;
			// The burst sprite is 50 larger in each side than the star, and the resting sprite is
			// sized back to the star's own size.
			sizeW += detal;
			start_win = star;
			for (int i = 0; i < star; i++) {
				images2[i] = new AnimatedSprite(mapAtlas.starYellow[4], mapAtlas.starYellow[5], mapAtlas.starYellow[6],
						mapAtlas.starYellow[7]);
				images2[i].setSize(sizeW - detal, sizeH - detal);
				images2[i].setScale(scale[i]);
				images2[i].setPosition(center[i][0] - images2[i].getWidth() / 2, center[i][1] - images2[i].getHeight()
						/ 2);
				images2[i].setOrigin(images2[i].getWidth() / 2, images2[i].getHeight() / 2);
				// Hidden at scale 0 until createScale grows it in.
				images2[i].setScale(0);
				images2[i].setVisible(false);
				group.addActor(images2[i]);

				images1[i] = new AnimatedSprite(mapAtlas.starYellow[0], mapAtlas.starYellow[1], mapAtlas.starYellow[2],
						mapAtlas.starYellow[3]);
				images1[i].setSize(sizeW, sizeH);
				images1[i].setScale(scale[i]);
				images1[i].setVisible(false);
				images1[i].setPosition(center[i][0] - images1[i].getWidth() / 2, center[i][1] - images1[i].getHeight()
						/ 2);
				images1[i].setOrigin(images1[i].getWidth() / 2, images1[i].getHeight() / 2);
				group.addActor(images1[i]);
			}
			createScale();
		}
	}

	private void createScale() {
		// Recursion ends once every earned star has been shown, because animStart's callback
		// increments index before calling this again.
		if (index < start_win) {
			images2[index].setVisible(true);
			images2[index].setScale(0);
			images2[index].addAction(Actions.sequence(Actions.scaleTo(scale[index], scale[index], 0.5f), Actions.run(new Runnable() {
				
				@Override
				public void run() {
					// index is read when the scale ends, and it still points to this star because
					// only animStart's later callback increments it.
					G.effManager.playEffect("e_start_complete_level", 960/2, images2[index].getY() + 100);
					animStart(images1[index]);
				}
			})));
		}
	}

	private void animStart(final AnimatedSprite anim) {
		if (anim != null) {
			float time_delay = 0.1f;
			anim.animate(time_delay, 0);
			anim.setVisible(true);
			// Shows the burst in place of the resting star for 0.3 s, then swaps back and moves on
			// to the next star.
			images2[index].setVisible(false);

			anim.addAction(Actions.sequence(Actions.delay(time_delay + 0.2f, Actions.run(new Runnable() {
				@Override
				public void run() {
					anim.setVisible(false);
					images2[index].setVisible(true);
					index++;
					// The idle loop starts only after the last star has landed.
					if (index == start_win) {
						animDelay();
					}
					createScale();

				}
			}))));
		}
	}

	private void animDelay() {
		if (start_win > 0) {
			// Random whole seconds plus 0.1 per star, e.g. 3 stars and a draw of 2 wait 2.3 s; the
			// loop re-queues itself, so it runs as long as the scene does.
			float time_delay = G.rand.nextInt(5) + 0.1f * start_win;
			images2[0].addAction(Actions.sequence(Actions.delay(time_delay, Actions.run(new Runnable() {
				@Override
				public void run() {
					indexAction = 0;
					animAction(0.1f);
					animDelay();
				}
			}))));
		}
	}

	private void animAction(final float detaRun) {
		if (indexAction < start_win) {
			// Animates each earned star in turn, 0.1 s apart, using indexAction as the shared
			// cursor.
			images2[indexAction].addAction(Actions.sequence(Actions.run(new Runnable() {
				@Override
				public void run() {
					images2[indexAction].animate(detaRun, 0);
				}
			}), Actions.delay(detaRun, Actions.run(new Runnable() {
				@Override
				public void run() {
					indexAction++;
					animAction(detaRun);
				}
			}))));
		}
	}

	private void createButton() {
		// create button
		float y = 40;
		float x = group.getWidth() / 2;
		float BODDING = 40;

		// Each button changes scene and then calls checkUpMC, so exp not yet animated is still
		// applied.
		Button buttonHome = G.uiFactory.createButton(buttonAtlas.buttonHome[0], buttonAtlas.buttonHome[1],
				new Runnable() {
					@Override
					public void run() {
						G.sceneManager.gotoScene(new JGUIMenuScene());
						checkUpMC();
					}
				});
		// Puts the home button half a button plus one gap to the left of the middle button's left
		// edge, so the middle button is centred.
		x = x - buttonHome.getWidth() * 1.5f - BODDING;
		buttonHome.setPosition(x, y);
		x = x + buttonHome.getWidth() + BODDING;
		group.addActor(buttonHome);

		Button buttonRelay = G.uiFactory.createButton(buttonAtlas.buttonRelay[0], buttonAtlas.buttonRelay[1],
				new Runnable() {
					@Override
					public void run() {
						G.sceneManager.gotoScene(new JGUIGameScene(level, styleMap));
						checkUpMC();
					}
				});
		buttonRelay.setPosition(x, y);
		group.addActor(buttonRelay);

		x = buttonRelay.getX() + buttonRelay.getWidth() + BODDING;
		Button buttonNextStage = G.uiFactory.createButton(buttonAtlas.buttonNextStage[0],
				buttonAtlas.buttonNextStage[1], new Runnable() {
					@Override
					public void run() {

						if (styleMap != JGUIGameScene.STYLE_MAP.CHAMPION) {
							G.sceneManager.gotoScene(new JGUIMapsScene());
						} else {
							int levelNext = level + 1;
							// Level 25 or beyond goes to the congratulation screen instead of
							// another stage.
							if (levelNext >= 25) {
								G.sceneManager.gotoScene(new JGUICongralutationScene());
							} else {
								G.sceneManager.gotoScene(new JGUIUpgradeScene(levelNext, styleMap, null));
							}
						}
						checkUpMC();
					}
				});
		buttonNextStage.setPosition(x, y);
		group.addActor(buttonNextStage);

		x = x + buttonNextStage.getWidth() + BODDING;

	}

	/**
	 * Builds the award display only on the first call with a positive amount. Later calls only
	 * change the text, and the icon chosen by styleUnit on that first call stays as it was.
	 */
	public void createGroupEffect(final int styleUnit, final int amout, float x, float y) {
		if (amout > 0) {
			if (groupAweard == null) {
				groupAweard = new Group();
				if(styleUnit == 1) {
					diamond_egg = new Image(commonAtlas.diamond);
				} else {
					diamond_egg = new Image(commonAtlas.egg);
				}
				label = new Label("+" + amout, G.uiFactory.labelstyleFont32);
				groupAweard.addActor(label);

				diamond_egg.setPosition(label.getX() + label.getPrefWidth() + 10, 0);
				groupAweard.addActor(diamond_egg);

				groupAweard.setPosition(x, y);
				// Pulses between 0.8 and 1 scale forever.
				groupAweard.addAction(Actions.forever(Actions.sequence(Actions.scaleTo(0.8f, 0.8f, 0.5f),
						Actions.scaleTo(1f, 1f, 0.5f))));
				group.addActor(groupAweard);

			} else {
				label.setText("+" + amout);
			}
		}
	}

	private void createEffectChangeText(final Label label_, final int amoutUp, final int maxAmout) {
		// Adds one step, clamps it at maxAmout and updates the text, then pulses the parent for
		// about 0.13 s before the next step; when the count is already at the maximum, it writes
		// the final value and stops.
		if (amout < maxAmout) {
			amout = amout + amoutUp;
			if (amout > maxAmout) {
				amout = maxAmout;
			}
			label_.setText("" + amout);
			label_.getParent().addAction(
					Actions.sequence(Actions.delay(0.03f), Actions.scaleTo(0.9f, 0.9f, 0.05f),
							Actions.scaleTo(1.f, 1.f, 0.05f), Actions.run(new Runnable() {
								@Override
								public void run() {
									createEffectChangeText(label_, amoutUp, maxAmout);
								}
							})));
		} else {
			label_.setText("" + maxAmout);
		}
	}
}
