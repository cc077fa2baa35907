/*
 * Runs the game-over screen on a 960x640 scene2d Stage: it dims the view, shows a board with the
 * player's level, an exp bar and the eggs collected, and offers three buttons. The constructor
 * stores the run's results and, in ENLESS mode, saves and submits the endless time. create builds
 * the UI, then checkUpLevel adds the run's exp to the saved level exp in timed steps, levelling up
 * and granting diamonds whenever the bar fills. Each button switches scene and then calls checkUp,
 * which adds at once any exp the animation has not yet applied. Both exp paths share current,
 * increase and the level and exp kept in G.config.
 */
package com.altero.group.angrydragon.scene;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.altero.group.angrydragon.DataMission;
import com.altero.group.angrydragon.specific.LevelShare;
import com.altero.group.angrydragon.specific.U;
import com.altero.group.common.AudioManager;
import com.altero.group.common.G;
import com.altero.group.common.Helper;
import com.altero.group.common.ProcessBar;
import com.altero.group.common.R;
import com.s.m.future.resources.JResourceBag;
import com.s.m.future.resources.JResourcePointerContainer;
import com.s.m.future.scenes.JScene;
import com.s.m.future.ui.action.JActions;

public class JGUIGameOverScene extends JScene {
	private Stage stage;
	private Label levelLabel, expLabel, eggLabel;
	private R.ButtonAtlas buttonAtlas = null;
	private R.CommonAtlas commonAtlas = null;
	/**
	 * Passed on unchanged to the upgrade and replay scenes.
	 */
	private JGUIGameScene.STYLE_MAP styleGame = JGUIGameScene.STYLE_MAP.CHAMPION;
	// Data
	private int level = 0, exp = 0;
	/**
	 * diamon_collition starts as the run's diamonds and grows by each level-up reward, so the
	 * reward popup shows the running total.
	 */
	private int egg_collition = 0, diamon_collition = 0;
	/**
	 * Panel Content
	 */
	private Group group;
	private ProcessBar processbarExp;
	
	public JGUIGameOverScene(LevelShare levelTag, JGUIGameScene.STYLE_MAP modeStyle,
			int levelLive, int expLive, int eggCollition, int diamonCollition) {
		AudioManager.toogleMusic(false);
		styleGame = modeStyle;
		G.sceneManager.setUseFastPushScene(false);
		level = levelLive;
		exp = expLive;
		this.egg_collition = eggCollition;
		this.diamon_collition = diamonCollition;
		if(modeStyle == JGUIGameScene.STYLE_MAP.ENLESS) {
			G.config.setTimeEndless((long) levelTag.getTimeEndLess());
			// The cast applies to getTimeEndless() alone, so the time is truncated to int before
			// the multiply by 1000.
			G.flatformNative.submitScore((int) G.config.getTimeEndless()*1000);
		}
		// Intialize
		increase = exp/50;
		if(increase < 1) {
			increase = 1;
		}
	}

	@Override
	public JResourceBag requireResources() {
		JResourcePointerContainer c = new JResourcePointerContainer();
		c.add(G.r.commonAtlas);
		c.add(G.r.buttonAtlas);
		return G.resourceManager.add(c);
	}

	@Override
	public void create() {
		// UI Game
		buttonAtlas = (R.ButtonAtlas) bag.getUserData(G.r.buttonAtlas);
		commonAtlas = (R.CommonAtlas) bag.getUserData(G.r.commonAtlas);
		
		stage = new Stage(960f, 640f);
		// Centring the camera makes stage coordinates run from 0 to 960 and 0 to 640, which the
		// layout values below rely on.
		stage.getCamera().position.set(480f, 320f, 1f);
		
		addInputProcessorFirst(stage);
		
		// Background Light Black
		Image fog = new Image(commonAtlas.black);
		fog.setColor(1f, 1f, 1f, 0.8f);
		fog.setSize(960f, 640f);
		stage.addActor(fog);
		
		// Draw board game over
		Image boardPause = new Image(buttonAtlas.boardGameOver);
		boardPause.setSize(boardPause.getWidth() * 1.1f, boardPause.getHeight() * 1.1f);
		
		// Group
		group = new Group();
		group.setSize(boardPause.getWidth(), boardPause.getHeight());
		// The board is centred but moved 60 down, which leaves room for the title that
		// createContent places above the group.
		group.setPosition(480f - boardPause.getWidth() / 2,
				320f - boardPause.getHeight() / 2 - 60);
		stage.addActor(group);
		
		group.addActor(boardPause);
		
		createContent();
		
		// Create Button
		createButton();
		
		// Must follow createContent, because each tick writes to processbarExp and expLabel.
		checkUpLevel();
		
		// Destroy all effect particles
		G.effManager.removeParticleAll();
		
		AudioManager.playSound(G.r.soundGameOver);
		
		G.flatformNative.showFullScreen();
		G.flatformNative.hideBanner();
	}

	@Override
	public void dispose() {
		stage.dispose();
	}

	@Override
	public void update(float dt) {
		stage.act(dt);
		// Reads the level from config every frame, because checkUpLevel and checkUp can raise it
		// while this screen is showing.
		levelLabel.setText("Level " + (G.config.getLevelMC() + 1));
		// Effect manager
		G.effManager.update(dt);
	}

	@Override
	public void render() {
		stage.draw();
		// Effect manager
		G.effManager.render();
	}

	@Override
	public boolean back() {
		return true;
	}
	
	@Override
	public void focus() {
		// isShowReward limits this to one claim scene per game-over screen. The break picks the
		// first mission in array order that is complete but not finished.
		if(isShowReward == false) {
			for (int i = 0; i < G.config.getDataMission().length; i++) {
				DataMission dataMission = G.config.getDataMission()[i];
				if(Helper.checkComleteMission(dataMission) && dataMission.isFinish() == false) {
					// ADD Reward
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
		// The returned duration tells the caller how long the slide-in lasts. The slide-out below
		// works the same way.
		group.addAction(JActions.moveYFrom(640f,
				t, Interpolation.exp5Out));
		return t;
	}

	@Override
	public float transitionOut() {
		float t = 0.18f;
		group.addAction(JActions.moveYTo(640f,
				t, Interpolation.exp5In));
		return t;
	}
	
	private void createContent() {
		// Title game over
		Image title = new Image(buttonAtlas.titleGameOver);
		// The title sits 30 above the group's top edge, outside the board.
		title.setPosition(group.getWidth() / 2 - title.getWidth() / 2,
				group.getHeight()+30);
		group.addActor(title);
		
		float x = (title.getX() - 70);
		levelLabel = new Label("Level " + (G.config.getLevelMC()+1),
				G.uiFactory.labelstyleFontButton);
		levelLabel.setPosition(x, 230);
		group.addActor(levelLabel);
		
		// The bar's maximum is the exp needed for the current level, looked up through
		// U.KI_EXP_LEVEL_MC at the level index.
		processbarExp = new ProcessBar(G.levelVaules.i(U.KI_EXP_LEVEL_MC[G.config.getLevelMC()]),
				null,
				buttonAtlas.barExp[1],
				buttonAtlas.barExp[0]);
		processbarExp.setPosition(levelLabel.getX() + 160,
				levelLabel.getY() + levelLabel.getPrefHeight()/3 - processbarExp.getHeight() / 2);
		group.addActor(processbarExp);
		
		// Label for change value
		expLabel = new Label(G.config.getLevelExp()+"/"+G.levelVaules.i(
				U.KI_EXP_LEVEL_MC[G.config.getLevelMC()]), G.uiFactory.labelstyleFont32);
		expLabel.setSize(buttonAtlas.barExp[1].getRegionWidth(), buttonAtlas.barExp[1].getRegionHeight());
		expLabel.setAlignment(1);
		expLabel.setPosition(processbarExp.getX(),
			processbarExp.getY()-9);
		group.addActor(expLabel);
		
		
		// Draw Bounus
		Label Bounus = new Label("Bonus", G.uiFactory.labelstyleFontButton);
		Bounus.setPosition(x, 155);
		group.addActor(Bounus);
		
		// Draw Eggs
		Group groupEgg = new Group();
		groupEgg.setPosition(x+200, 160);
		groupEgg.setSize(buttonAtlas.barInDialog.getRegionWidth(), buttonAtlas.barInDialog.getRegionHeight());
		group.addActor(groupEgg);
		
		Image boardEgg = new Image(buttonAtlas.barInDialog);
		groupEgg.addActor(boardEgg);
		
		Image imageEgg = new Image(commonAtlas.egg);
		imageEgg.setSize(imageEgg.getWidth()-15, imageEgg.getHeight()-15);
		imageEgg.setPosition(-imageEgg.getWidth()-10, -5);
		groupEgg.addActor(imageEgg);
		
		Group groupEggEff = new Group();
		groupEggEff.setSize(groupEgg.getWidth(), groupEgg.getHeight());
		groupEggEff.setOrigin(50, groupEggEff.getHeight()/2);
		groupEgg.addActor(groupEggEff);
		
		eggLabel = new Label("0", G.uiFactory.labelstyleFont32);
		eggLabel.setPosition(40, groupEgg.getHeight()/2-eggLabel.getPrefHeight()/2-10);
		groupEggEff.addActor(eggLabel);
		
		// The count animates only when at least one egg was collected. Otherwise the label keeps
		// "0".
		if(egg_collition > 0) {
			// Action effect
			eggLabel.addAction(Actions.sequence(
					Actions.delay(1f),
					Actions.run(new Runnable() {
						
						@Override
						public void run() {
							// Counts up in about 20 steps. For example, 45 eggs gives steps of 2:
							// 2, 4, up to 44, then clamped to 45. Fewer than 20 eggs count by 1.
							int amout = egg_collition/20;
							if(amout == 0) {
								amout = 1;
							}
							createEffectChangeText(eggLabel, amout, egg_collition);
						}
					}),
					Actions.scaleTo(1.1f, 1.1f, 0.2f, Interpolation.bounceOut),
					Actions.scaleTo(1f, 1f, 0.2f, Interpolation.bounceOut)));
		}
	}
	
	// FOR CHECK UP LEVEL
	int current = 0;
	/**
	 * current is the part of exp already added to config. The initial 10 is replaced in the
	 * constructor, and checkUp reuses increase as the remaining amount.
	 */
	int increase = 10;
	/**
	 * Adds exp to the saved level exp in steps of at most increase every 0.1s, no step passing the
	 * bar's max and the last step only the rest,
	 * rescheduling itself until current reaches exp. Each step that finds the bar full first raises
	 * the level, resets exp to 0, grants that level's diamond reward and saves.
	 */
	private void checkUpLevel() {
		group.addAction(Actions.sequence(
				Actions.delay(0.1f),
				Actions.run(new Runnable() {
					@Override
					public void run() {
						if(current < exp) {
							// Shrinks the last step to the remainder. For example, with exp 121,
							// increase 2 and current 120, the step becomes 1.
							increase = Math.min(increase, exp - current);
							int currentExp = G.config.getLevelExp();
							int MaxExp = G.levelVaules.i(
									U.KI_EXP_LEVEL_MC[G.config.getLevelMC()]);
							
							// Fullness is tested at the start of a tick, so a step that exactly
							// fills the bar causes the level-up on the next tick.
							if(currentExp >= MaxExp) {
								G.config.setIncreaseLevelMC(1);
								G.config.setLevelExp(0);
								
								MaxExp = G.levelVaules.i(
										U.KI_EXP_LEVEL_MC[G.config.getLevelMC()]);
								
								processbarExp.setMaxValue(MaxExp);
								
								// GIVE DIAMOND REWARD
								int eggReward = G.levelVaules.i(
										U.KI_EXP_DIAMON_REWARD[G.config.getLevelMC()]);
								
								diamon_collition += eggReward;
								G.config.increaseDiamon(eggReward);

								G.configSaver.save();
								
								// Places the reward popup at x 400, about mid-height on the board.
								// Its text is the running diamond total.
								createGroupEffect(1, diamon_collition, 400, group.getHeight()/2-15);
								
								AudioManager.playSound(G.r.soundLevelUp);
							}
							
							// Stops a step from passing the bar's maximum. For example, with max
							// 100, level exp 99 and increase 2, the step is 1 and the bar reads
							// 100/100.
							int step = Math.min(increase, MaxExp - G.config.getLevelExp());
							currentExp = G.config.setIncreaseLevelExp(step);
							current += step;
							expLabel.setText(currentExp+"/"+MaxExp);
							processbarExp.updateHorizontal(currentExp);
							// Schedules the next tick. The chain ends once current reaches exp.
							checkUpLevel();
						}
					}
		})));
	}
	
	/**
	 * Applies the rest of the exp (exp - current) in one step when a button leaves the scene
	 * early. Each time it fills the bar, the level rises and increase becomes the part above that
	 * level's max.
	 */
	private void checkUp() {
		if(current <= exp) {
			// Takes everything the animation has not yet applied.
			increase = exp-current;
			int currentExp = G.config.getLevelExp();
			int MaxExp = G.levelVaules.i(
					U.KI_EXP_LEVEL_MC[G.config.getLevelMC()]);
			
			// Each pass finishes one level. For example, with level exp 80, max 100 and 50
			// remaining, 130 ≥ 100, so current gains 20, 30 is carried over and exp resets to 0.
			// The loop stops once the carry is below the next level's maximum.
			while(increase + currentExp >= MaxExp) {
				G.config.setIncreaseLevelMC(1);
				G.config.setLevelExp(0);
				G.configSaver.save();
				
				current += MaxExp-currentExp;
				
				increase = (increase + currentExp) - MaxExp;
				currentExp = 0;
				
				MaxExp = G.levelVaules.i(
						U.KI_EXP_LEVEL_MC[G.config.getLevelMC()]);
				
				// GIVE DIAMOND REWARD
				int eggReward = G.levelVaules.i(
						U.KI_EXP_DIAMON_REWARD[G.config.getLevelMC()]);
				
				diamon_collition += eggReward;
				G.config.increaseDiamon(eggReward);

				G.configSaver.save();
			}
			
			if(currentExp >= MaxExp) {
				G.config.setIncreaseLevelMC(1);
				G.config.setLevelExp(0);
				
				MaxExp = G.levelVaules.i(
						U.KI_EXP_LEVEL_MC[G.config.getLevelMC()]);
				
				processbarExp.setMaxValue(MaxExp);
				
				// GIVE DIAMOND REWARD
				int eggReward = G.levelVaules.i(
						U.KI_EXP_DIAMON_REWARD[G.config.getLevelMC()]);
				
				diamon_collition += eggReward;
				G.config.increaseDiamon(eggReward);

				G.configSaver.save();
			}
			
			// After the loop, increase plus currentExp is below MaxExp, so this add fits in the
			// current level. It also brings current up to exp.
			currentExp = G.config.setIncreaseLevelExp(increase);
			current += increase;
			expLabel.setText(currentExp+"/"+MaxExp);
			processbarExp.updateHorizontal(currentExp);
			
			// The scheduled tick finds current equal to exp and ends at once.
			checkUpLevel();
		}
	}
	
	private void createButton() {
		float y = 40;
		Button buttonHome = G.uiFactory.createButton(
			buttonAtlas.buttonHome[0],
			buttonAtlas.buttonHome[1], new Runnable() {
			@Override
			public void run() {
				G.sceneManager.gotoScene(new JGUIMenuScene());
				// Runs after the scene change so the full run exp is saved even if the player
				// leaves mid-animation.
				checkUp();
			}
		});
		// Home sits two button widths left of the centre, Upgrade is centred, and Replay starts
		// one width right of the centre.
		buttonHome.setPosition(group.getWidth()/2  - buttonHome.getWidth()*2, y);
		group.addActor(buttonHome);
		
		// Upgrade
		Button buttonUpgrade = G.uiFactory.createButton(
			buttonAtlas.buttonUpGrade[0],
			buttonAtlas.buttonUpGrade[1], new Runnable() {
			@Override
			public void run() {
				G.sceneManager.gotoScene(new JGUIUpgradeScene(level, styleGame, null));
				checkUp();
			}
		});
		buttonUpgrade.setPosition(group.getWidth()/2  - buttonUpgrade.getWidth()/2, y);
		group.addActor(buttonUpgrade);
		
		// REPLAY
		Button buttonRelay = G.uiFactory.createButton(
			buttonAtlas.buttonRelay[0], buttonAtlas.buttonRelay[1], new Runnable() {
			@Override
			public void run() {
				G.sceneManager.gotoScene(new JGUIGameScene(level, styleGame));
				checkUp();
			}
		});
		buttonRelay.setPosition(group.getWidth()/2+buttonRelay.getWidth(), y);
		group.addActor(buttonRelay);
	}
	
	/** REWARD EFFECT */
	
	Group groupAweard;
	Image diamond_egg;
	Label label;
	
	/**
	 * Amounts of zero or less show nothing.
	 */
	public void createGroupEffect(int styleUnit, int amout, float x, float y) {
		if(amout > 0) {
			// The popup is built only once. The icon is chosen on that first call, and it keeps
			// pulsing between 0.8 and 1 scale for as long as it is shown.
			if(groupAweard == null) {
				groupAweard = new Group();
				if(styleUnit == 1) {
					diamond_egg = new Image(commonAtlas.diamond);
				}else {
					diamond_egg = new Image(commonAtlas.egg);
				}
				
				label = new Label("+" + amout, G.uiFactory.labelstyleFont32);
				groupAweard.addActor(label);
				
				diamond_egg.setPosition(label.getX()+label.getPrefWidth()+10, 0);
				groupAweard.addActor(diamond_egg);
				
				groupAweard.setPosition(x, y);
				groupAweard.addAction(Actions.forever(Actions.sequence(
						Actions.scaleTo(0.8f, 0.8f, 0.5f),
						Actions.scaleTo(1, 1, 0.5f))));
				
				group.addActor(groupAweard);
			}else {
				// Later calls change only the number and keep the first icon.
				label.setText("+" + amout);
			}
		}
	}
	
	/**
	 * The value shown so far by createEffectChangeText. It is shared across calls, so it is never
	 * reset between them.
	 */
	int amout = 0;
	boolean isShowReward = false;
	
	private void createEffectChangeText(final Label text,
			final int amountUp, final int maxAmount) {
		// Each call adds amountUp, clamped to maxAmount. It then queues the next call after a
		// 0.13s pulse on the label's parent. The chain ends by writing maxAmount.
		if(amout < maxAmount) {
			amout += amountUp;
			if(amout > maxAmount) {
				amout = maxAmount;
			}
			
			text.setText(""+amout);
			// The pulse and the next call are queued on the parent group, so they run alongside
			// the label's own scale actions and are not replaced by them.
			text.getParent().addAction(Actions.sequence(
					Actions.delay(0.03f),
					Actions.scaleTo(0.9f, 0.9f, 0.05f),
					Actions.scaleTo(1, 1, 0.05f),
					Actions.run(new Runnable() {
						
						@Override
						public void run() {
							createEffectChangeText(text, amountUp, maxAmount);
						}
					})));
		}else {
			text.setText(""+maxAmount);
		}
	}
}
