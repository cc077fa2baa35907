/*
 * Builds and runs the main menu scene. The scene lists the resources to load, and on create it
 * reads the atlases from the loaded bag, sets up a 960x640 stage and does one-time global UI
 * factory setup. It then lays out a scrolling backdrop, a menu board with stacked mode buttons, a
 * bottom row of buttons and a collapsible settings cluster. Each frame, update advances the stage,
 * parallax, effects and tutorial, and render draws them in that same order, so the tutorial is
 * drawn last. The showButton flag is shared by the settings button and the background click
 * handler, which both toggle the cluster.
 */
package com.altero.group.angrydragon.scene;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.altero.group.angrydragon.specific.AnimatedSprite;
import com.altero.group.angrydragon.specific.EntityFactory;
import com.altero.group.common.AudioManager;
import com.altero.group.common.ButtonImage;
import com.altero.group.common.G;
import com.altero.group.common.Helper;
import com.altero.group.common.ParallaxBackground;
import com.altero.group.common.ParallaxLayer;
import com.altero.group.common.R;
import com.altero.group.common.UIFactory;
import com.s.m.future.resources.JResourceBag;
import com.s.m.future.resources.JResourcePointerContainer;
import com.s.m.future.scenes.JLoadingScene;
import com.s.m.future.scenes.JScene;
import com.s.m.future.ui.action.JActions;

/**
 * Menu scene whose create must run before update, render and the transitions, because those use
 * stage, prol, group and anim, which are set only there.
 */
public class JGUIMenuScene extends JScene {

	private Stage stage;
	private Group  group;
	
	private ButtonImage buttonSound;
	private ButtonImage buttonMusic;
	private Button buttonSetting;
	private Button buttonAbout;
	
	private ParallaxBackground prol;
	
	private AnimatedSprite anim;
	
	/**
	 * Atlases are filled in create from the bag's user data, and the layout code in createContent
	 * and createButton reads them.
	 */
	private R.CommonAtlas commonAtlas;
	private R.ButtonAtlas buttonAtlas;
	private R.MenuAtlas menuAtlas  = null;
	private R.PlayerAtlas pAtlas;
	
	
	@Override
	public JResourceBag requireResources() {
		// Collects every asset the scene reads from bag later, so each key here must match a
		// bag.get or getUserData call below.
		JResourcePointerContainer c = new JResourcePointerContainer();
		c.add(G.r.menuAtlas);
		c.add(G.r.playerAtlas);
		c.add(G.r.bgMenu0);
		c.add(G.r.bgMenu1);
		c.add(G.r.commonAtlas);
		c.add(G.r.buttonAtlas);
		c.add(G.r.font32);
		c.add(G.r.font44);
		c.add(G.r.fontButton);
		c.add(G.r.fontBigNumber);
		c.add(G.r.menu_light);

		return G.resourceManager.add(c);
	}

	@Override
	public JLoadingScene requireLoadingScene() {
		// A loading scene is offered only while the one-time UI setup has not run yet, that is, on
		// the first visit. Later visits return null.
		return G.isInitUiFacetory?new JGUILoadingScene():null;
	}

	@Override
	public void create() {
		menuAtlas = (R.MenuAtlas) bag.getUserData(G.r.menuAtlas);
		pAtlas    = (R.PlayerAtlas) bag.getUserData(G.r.playerAtlas);
		commonAtlas = (R.CommonAtlas) bag.getUserData(G.r.commonAtlas);
		buttonAtlas = (R.ButtonAtlas) bag.getUserData(G.r.buttonAtlas);

		stage = new Stage(960f, 640f);
		stage.getCamera().position.set(480, 320f, 1f);
		// The stage is added first in the input chain, so it receives touches before any processor
		// added later.
		addInputProcessorFirst(stage);
		
		// The shared UI factory, its fonts and the tutorial overlay are built only once. The flag
		// is cleared at the end, so later menu visits reuse G.uiFactory, which createButton
		// depends on.
		if (G.isInitUiFacetory){
			G.uiFactory = new UIFactory(
					bag.get(G.r.font32, BitmapFont.class), 
					bag.get(G.r.font44, BitmapFont.class), 
					bag.get(G.r.fontButton, BitmapFont.class), 
					G.r.soundClick);
			
			G.uiFactory.textButtonStyle(commonAtlas.button[0], commonAtlas.button[1], G.uiFactory.labelstyleFontButton.font);
			
			G.uiFactory.createBigNumberFont(bag.get(G.r.fontBigNumber, BitmapFont.class));
			
			
			if (G.config.isTutorialComplete() == false){
				G.uiTutorial = new JGUITutorial(commonAtlas, buttonAtlas, menuAtlas);
			}
			G.isInitUiFacetory = false;
		}
		
		// createContent must run before createButton because the buttons are positioned from
		// group's size and added into it.
		createContent();
		createButton();
		// Particles left over from an earlier scene are removed before menu_light is registered
		// and started at (50, 300).
		G.effManager.removeParticleAll();
		G.effManager.setCamera(G.camera);
		G.effManager.addParticle("menu_light", bag.get(G.r.menu_light, ParticleEffect.class));
		G.effManager.playEffect("menu_light", 50f, 300f);
		
		AudioManager.setMusic(G.r.musicMenu);
		
		// Tutorial step 0 is shown only on a first play with the tutorial unfinished. Otherwise -1
		// is passed.
		if (G.config.isTutorialComplete() == false && G.config.isFirstPlayGame()){
			Helper.addTutorial(this, 0, 0);
		}else{
			Helper.addTutorial(this, -1, 0);
		}
		
		// The rating prompt appears once the game has been opened at least 3 times and voting is
		// still enabled. setVote(false) runs right after the dialog is requested, whichever answer
		// is given.
		if (G.config.getNumberOpenGame() >= 3 && G.config.isVoteGame()){
			G.flatformNative.showDialogYesNo("Rate", 
					"It's seem that you love our game. Could you please rate this game?",
					"Rate it now!",
					"No,Thanks!",
					"Not this time!",
					new Runnable() {
						@Override
						public void run() {
							G.flatformNative.openWeb("market://details?id=com.example.game");
							G.config.setVoteInGame(false);
						}
					},
					new Runnable() {
						@Override
						public void run() {
							G.config.setVoteInGame(false);
						}
					});
			G.config.setVote(false);
		}
	}

	@Override
	public void dispose() {
		// Only the stage is disposed here.
		stage.dispose();
	}

	@Override
	public void update(float dt) {
		stage.act(dt);
		prol.update(dt);
		G.effManager.update(dt);
		Helper.updateTutorial(dt);
	}
	
	@Override
	public void render() {
		prol.render();
		stage.draw();
		G.effManager.render();
		Helper.drawTutorial();
	}
	
	/**
	 * Guards back so that repeated presses push only one exit dialog. It is set true again by the
	 * dialog's second runnable.
	 */
	boolean blIsBackMenu = true;
	@Override
	public boolean back() {
		if (blIsBackMenu){
			blIsBackMenu = false;
			G.sceneManager.pushScene(new JGUIExitGameScene(new Runnable() {
				@Override
				public void run() {
					G.flatformNative.onExit();
				}
			},new Runnable() {
				@Override
				public void run() {
					blIsBackMenu = true;
				}
			}));
		}
		
		
		// Always reports the back key as handled, even while the exit dialog is already open.
		return true;
	}

	@Override
	public void focus() {
	}

	
	@Override
	public float transitionIn() {
		float t = 0.5f;
		// The board slides down from 640 units above its place, and the returned 0.5 tells the
		// caller how long the transition lasts.
		group.addAction(JActions.moveYFrom(640f, t, Interpolation.exp10Out));
		return t;
	}

	@Override
	public float transitionOut() {
		float t = 0.5f;
		group.addAction(JActions.moveYTo(640f,0.3f,Interpolation.exp10In));
		// The dragon waits until the board has left (0.3s), then runs right to x = 1160, past the
		// 960-wide screen, over 0.5s. That makes 0.8s in total, which is what is returned.
		anim.addAction(Actions.sequence(Actions.delay(0.3f),Actions.moveTo(1120+40.0f, anim.getY(),t)));
		return 0.3f + t;
	}
	
	
	
	private void createContent(){
		prol = new ParallaxBackground(new ParallaxLayer[] {
				new ParallaxLayer(bag.get(G.r.bgMenu0,Texture.class),new Vector2(0.1f,1f),new Vector2(0f,0f)),
		}, 960f, 640f, new Vector2(200, 0));
		
		Image imageBackground = new Image(bag.get(G.r.bgMenu1,Texture.class));
		stage.addActor(imageBackground);
		// Tapping the empty background collapses the settings cluster, but only when it is open.
		// showChangeButtonSetting toggles, so the guard stops a tap from opening it.
		imageBackground.addListener(new ClickListener(){
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if (showButton){
					showChangeButtonSetting();
				}
				super.touchUp(event, x, y, pointer, button);
			}
		});
		
		
		Image boardMenu = new Image(menuAtlas.boardMenu);
		group = new Group();
		group.setSize(boardMenu.getWidth(),boardMenu.getHeight());
		// Anchors the board to the top-right corner. For example, a 400x500 board sits at (560,
		// 140).
		group.setPosition(960f-group.getWidth(), 640f - group.getHeight());
		stage.addActor(group);
		
		group.addActor(boardMenu);
		
		
		// Builds one frame row per entry of EntityFactory.framePlayer[1]. Each row copies every
		// index but the row's last into pAtlas.player[1] regions, so a row of length 5 yields 4
		// frames.
		TextureRegion[][] frame = new TextureRegion[EntityFactory.framePlayer[1].length][];
		for (int i = 0 ; i < frame.length ; i++){
			frame[i] = new TextureRegion[EntityFactory.framePlayer[1][i].length - 1];
			for (int j = 0; j < EntityFactory.framePlayer[1][i].length - 1 ; j++){
				frame[i][j] = pAtlas.player[1][EntityFactory.framePlayer[1][i][j]];
			}
		}
		// Only the first frame row is animated, at 0.15s per frame.
		anim = new AnimatedSprite(frame[0]);
		anim.animate(0.15f);
		anim.setScale(1.3f);
		anim.setPosition(100,200);
		// The sprite ignores touches, so taps on it fall through to the background listener.
		anim.setTouchable(Touchable.disabled);
		stage.addActor(anim);
	}
	
	
	private void createButton(){
		// Gap between stacked buttons. At 0 the buttons touch edge to edge.
		final float BODING = 0;
		
		float x = 10;
		// These coordinates are local to group. The first button sits 270 units below the board's
		// top, and each later board button is placed directly under the previous one.
		float y = group.getHeight() - 270; 
		
		Button buttonPlay = G.uiFactory.createButton(menuAtlas.buttonStory[0], menuAtlas.buttonStory[1], new Runnable() {
			@Override
			public void run() {
				if (G.config.isFirstPlayGame()){
					G.sceneManager.gotoScene(new JGUIIntroScene());
				}else{
					G.sceneManager.gotoScene(new JGUIMapsScene());
				}
				G.flatformNative.analytic("MainMenu", "Story", "Click");
			}
		});
		buttonPlay.setPosition(
				(group.getWidth()/2) - (buttonPlay.getWidth()/2), 
				y);
		group.addActor(buttonPlay);
		
		y = buttonPlay.getY();
		
		Button buttonMode = G.uiFactory.createButton(menuAtlas.buttonEnless[0], menuAtlas.buttonEnless[1], new Runnable() {
			@Override
			public void run() {
				G.sceneManager.gotoScene(new JGUIUpgradeScene(100,JGUIGameScene.STYLE_MAP.ENLESS,null));
				G.flatformNative.analytic("MainMenu", "Endless", "Click");
			}
		});
		buttonMode.setPosition(
				(group.getWidth()/2) - (buttonMode.getWidth()/2), 
				y -  (buttonMode.getHeight() + BODING));
		group.addActor(buttonMode);
		
		y = buttonMode.getY();
		
		
		Button buttonHighScore = G.uiFactory.createButton(menuAtlas.buttonHighScore[0], menuAtlas.buttonHighScore[1], new Runnable() {
			@Override
			public void run() {
				G.sceneManager.pushScene(new JGUIHighScoreScene());
			}
		});
		buttonHighScore.setPosition(
				(group.getWidth()/2) - (buttonHighScore.getWidth()/2), 
				y - (buttonHighScore.getHeight() + BODING));
		group.addActor(buttonHighScore);
		
		
		y = buttonHighScore.getY();
		
		Button buttonMoreGame = G.uiFactory.createButton(menuAtlas.buttonMoreGame[0], menuAtlas.buttonMoreGame[1], new Runnable() {
			@Override
			public void run() {
				G.flatformNative.openWeb("https://play.google.com/store/apps/developer?id=Example+Studio");
				G.flatformNative.analytic("MainMenu", "MoreGame", "Click");
			}
		});
		buttonMoreGame.setPosition(
				(group.getWidth()/2) - (buttonMoreGame.getWidth()/2), 
				y - (buttonMoreGame.getHeight() + BODING));
		group.addActor(buttonMoreGame);
		
		y = buttonMoreGame.getY();
		
		// The shop row sits at the bottom-left in stage coordinates, starting at (10, 10) and
		// growing to the right.
		y = 10;
		Button buttonShop = G.uiFactory.createButton(menuAtlas.buttonShop[0], menuAtlas.buttonShop[1], new Runnable() {
			@Override
			public void run() {
				G.sceneManager.pushScene(new JGUICashShopScene());
				G.flatformNative.analytic("MainMenu", "CashShop/MainMenu", "Click");
			}
		});
		buttonShop.setPosition(x, y);
		stage.addActor(buttonShop);
		
		
		y = buttonShop.getY();
		x = buttonShop.getX()+buttonShop.getWidth();
		
		final Button buttonMission = G.uiFactory.createButton(menuAtlas.buttonHelp[0], menuAtlas.buttonHelp[1], new Runnable() {
			@Override
			public void run() {
				G.sceneManager.gotoScene(new JGUIHelpScene());
			}
		});
		buttonMission.setPosition(x+BODING,y);
		stage.addActor(buttonMission);
		
		y = buttonMission.getY();
		x = buttonMission.getX()+buttonMission.getWidth();
		float height = buttonMission.getHeight();
		
		
		Button rate = G.uiFactory.createButton(buttonAtlas.buttonRate[0], buttonAtlas.buttonRate[1], new Runnable() {
			@Override
			public void run() {
				G.flatformNative.openWeb("market://details?id=com.example.game");
			}
		});
		rate.setPosition(x+BODING,y);
		stage.addActor(rate);
		
		x = rate.getX()+rate.getWidth();
		 height = rate.getHeight();

		 //Button Setting
		 buttonSetting = G.uiFactory.createButton(menuAtlas.buttonSetting[0], menuAtlas.buttonSetting[1], new Runnable() {
			@Override
			public void run() {
				showChangeButtonSetting();
				G.flatformNative.analytic("MainMenu", "Settings", "Click");
			}
		});
		 // The settings button goes just above the bottom row. With rate 80 tall, its bottom is at
		 // 10 + 80 = 90.
		 buttonSetting.setPosition(10, y+height+BODING);
		 // y becomes the settings button's vertical center, and the sound, music and about buttons
		 // are all centered on it, so they start collapsed behind it.
		 y = buttonSetting.getY() + buttonSetting.getHeight()/2;
		 
		 // Each ButtonImage is built right after textButtonStyle is given that button's own up and
		 // down regions.
		 G.uiFactory.textButtonStyle(menuAtlas.buttonSound[0], menuAtlas.buttonSound[1], G.uiFactory.labelstyleFont44.font);
		 buttonSound = new ButtonImage("",G.uiFactory.styleButtonFont44, new Runnable() {
			@Override
			public void run() {
				G.config.setSoundEnable(!G.config.isSoundEnable());
				G.flatformNative.analytic("MainMenu", "sound:", G.config.isSoundEnable()?"On":"Off");
			}
		});
		buttonSound.setCheckUp(false);
		// Starts the toggle in the state read from config, so it matches the current sound
		// setting.
		buttonSound.setCheck(G.config.isSoundEnable());
		buttonSound.setPosition(buttonSetting.getX()+buttonSetting.getWidth()/2-buttonSound.getWidth()/2, y - buttonSound.getHeight()/2);
		buttonSound.setOrigin(buttonSound.getWidth()/2, buttonSound.getHeight()/2);
		stage.addActor(buttonSound);
		
		
		G.uiFactory.textButtonStyle(menuAtlas.buttonMusic[0], menuAtlas.buttonMusic[1], G.uiFactory.labelstyleFont44.font);
		buttonMusic = new ButtonImage("",G.uiFactory.styleButtonFont44, new Runnable() {
			@Override
			public void run() {
				G.config.setMusicEnable(!G.config.isMusicEnable());
				G.flatformNative.analytic("MainMenu", "sound:", G.config.isMusicEnable()?"On":"Off");
			}
		});
		buttonMusic.setPosition(buttonSetting.getX()+buttonSetting.getWidth()/2-buttonMusic.getWidth()/2, y - buttonMusic.getHeight()/2);
		buttonMusic.setCheckUp(false);
		buttonMusic.setCheck(G.config.isMusicEnable());
		stage.addActor(buttonMusic);
		buttonMusic.setOrigin(buttonMusic.getWidth()/2, buttonMusic.getHeight()/2);
		
		
		buttonAbout = G.uiFactory.createButton(menuAtlas.buttonAbout[0], menuAtlas.buttonAbout[1], new Runnable() {
			@Override
			public void run() {
				G.sceneManager.pushScene(new JGUIAboutScene());
			}
		});
		buttonAbout.setPosition(buttonSetting.getX()+buttonSetting.getWidth()/2-buttonAbout.getWidth()/2, y - buttonAbout.getHeight()/2);
		buttonAbout.setOrigin(buttonAbout.getWidth()/2, buttonAbout.getHeight()/2);
		stage.addActor(buttonAbout);
		y = buttonAbout.getY();
		
		// Added last so it is drawn over the three collapsed buttons stacked at its center.
		stage.addActor(buttonSetting);
	}
	
	// Slides the setting sub-buttons to their places, leaving each visible or hidden when it arrives.
	private void showButton(final boolean visiable_, float y, final Actor ...actors){
		float time = 0.5f;

		// Spacing depends on the field showButton, which still holds the old state here. When
		// opening (field false), each button goes 10 above the previous spot, and later ones also
		// add one music-button height. When closing, y is unchanged and all buttons slide to the
		// same spot.
		for (int i = 0; i < actors.length; i++){
			if (!showButton && i > 0){
				y += buttonMusic.getHeight() + 10;
			}else if (!showButton && i <= 0){
				y += 10;
			}
			final int indexTep = i;
			// Clearing pending actions makes a toggle made mid-slide start a fresh move from the
			// current position.
			actors[i].clearActions();
			// The button stays visible during the slide, and its final visibility is applied only
			// when the move ends.
			actors[i].setVisible(true);
			actors[i].addAction(Actions.sequence(
					JActions.moveYTo(y, time, Interpolation.exp10Out),
					Actions.run(new Runnable() {
						@Override
						public void run() {
							actors[indexTep].setVisible(visiable_);
						}
					})));
			// Staggers the buttons: the first takes 0.5s, the second 1.0s and the third 1.5s.
			time += 0.5f;
			
		}
	}
	
	private void closeButton(final int i , final Actor ...actors){
		if (i < actors.length){
			final int tep = i+1;
			actors[i].addAction(Actions.sequence(
					Actions.scaleTo(0, 0, 1, Interpolation.exp10In),
					Actions.run(new Runnable() {
						@Override
						public void run() {
							closeButton(tep, actors);
						}
					})));
		}
		
	}

	
	/**
	 * True while the sound, music and about buttons are expanded above the settings button.
	 */
	private boolean showButton = false;
	private void showChangeButtonSetting(){
		if (showButton){
			// Collapses the buttons back to the settings button's center.
			showButton(false, buttonSetting.getY() + buttonSetting.getHeight()/2 - buttonAbout.getHeight()/2 ,buttonSound,buttonMusic,buttonAbout);
			showButton = false;
		}else{
			// Expands the buttons upward from the settings button's top. With its top at 180 and
			// music 60 tall, sound goes to 190, music to 260 and about to 330.
			showButton(true, buttonSetting.getY()+buttonSetting.getHeight(),buttonSound,buttonMusic,buttonAbout);
			showButton = true;
		}
	}
	
}
