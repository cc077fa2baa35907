/*
 * Pause overlay over the game: a dimmed screen, a nine-patch board with a title, a row of home,
 * replay and resume buttons, and a row of sound and music toggles. Unlike the other scenes it
 * builds its stage and registers input in the constructor, where it also hides the banner through
 * the platform bridge. It keeps the level and map style so replay can start a new JGUIGameScene
 * with the same values. create also calls showFullScreen and saves the config.
 */
package com.altero.group.angrydragon.scene;

import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.altero.group.angrydragon.scene.JGUIGameScene.STYLE_MAP;
import com.altero.group.common.ButtonImage;
import com.altero.group.common.G;
import com.altero.group.common.R;
import com.s.m.future.resources.JResourceBag;
import com.s.m.future.resources.JResourcePointerContainer;
import com.s.m.future.scenes.JScene;
import com.s.m.future.ui.action.JActions;

public class JGUIPauseScene extends JScene {

	private Group group;
	private R.ButtonAtlas buttonAtlas = null;
	private R.CommonAtlas commonAtlas = null;
	private STYLE_MAP styleMap = STYLE_MAP.CHAMPION;
	private int level = 0;

	private Stage stage;

	public JGUIPauseScene(int level_, STYLE_MAP styleMap_) {
		level = level_;
		styleMap = styleMap_;
		stage = new Stage(960f, 640f);
		stage.getCamera().position.set(480f, 320f, 1);
		addInputProcessorLaft(stage);
		G.flatformNative.hideBanner();
	}

	@Override
	public JResourceBag requireResources() {
		JResourcePointerContainer r = new JResourcePointerContainer();
		r.add(G.r.buttonAtlas);
		r.add(G.r.commonAtlas);
		return G.resourceManager.add(r);
	}

	@Override
	public void create() {
		buttonAtlas = (R.ButtonAtlas) bag.getUserData(G.r.buttonAtlas);
		commonAtlas = (R.CommonAtlas) bag.getUserData(G.r.commonAtlas);

		Image imageFog = new Image(commonAtlas.black);
		imageFog.setColor(1f, 1f, 1f, 0.8f);
		imageFog.setSize(960f, 640f);
		stage.addActor(imageFog);

		NinePatch ninePatch = G.uiFactory.createNinePatch(buttonAtlas.boardGameOver);
		Image boardPause = new Image(ninePatch);
		// The board is the nine-patch at 1/1.2 of its width and 70% of its height; the group takes
		// this size and is centred on (480, 320).
		boardPause.setSize(boardPause.getWidth() / 1.2f, boardPause.getHeight() * 0.7f);

		group = new Group();
		group.setSize(boardPause.getWidth(), boardPause.getHeight());
		group.setPosition(480f - boardPause.getWidth() / 2, 320f
				- boardPause.getHeight() / 2);
		stage.addActor(group);

		group.addActor(boardPause);

		createContent();
		createButton();
		G.flatformNative.showFullScreen();
		// The config is saved every time the pause scene is created.
		G.configSaver.save();
	}

	@Override
	public void dispose() {
		stage.dispose();
	}

	@Override
	public void resume() {
		super.resume();
	}

	@Override
	public void update(float pDeltaTime) {
		stage.act(pDeltaTime);
	}

	@Override
	public void render() {
		stage.draw();
	}

	@Override
	public boolean back() {

		closeScene();
		return true;
	}

	@Override
	public void focus() {
	}

	@Override
	public float transitionIn() {
		float time = 0.2f;

		group.addAction(Actions.sequence(JActions.moveYFrom(640f, time, Interpolation.exp5Out),
				Actions.run(new Runnable() {
					public void run() {
					}
				})));

		return time;
	}

	@Override
	public float transitionOut() {

		float time = 0.18f;
		group.addAction(JActions.moveYTo(640f, time, Interpolation.exp5In));
		return time;
	}

	private void createContent() {
		Image title = new Image(buttonAtlas.titilePause);
		title.setPosition(group.getWidth() / 2 - title.getWidth() / 2, group.getHeight() + 20);
		group.addActor(title);
	}

	private void createButton() {

		// The first row sits 15 px below the board's middle, the second 80 px below it.
		float botPosition12 = group.getHeight() / 2 - 15;
		float botPosition3 = group.getHeight() / 2 - 80;
		Button buttonHome = G.uiFactory.createButton(buttonAtlas.buttonHome[0], buttonAtlas.buttonHome[1],
				new Runnable() {

					@Override
					public void run() {
						G.sceneManager.gotoScene(new JGUIMenuScene());
					}
				});
		// With a 600 px board and 100 px buttons, home spans 90 to 190, replay 250 to 350 and
		// resume 410 to 510, which is symmetric about 300 with 60 px gaps.
		buttonHome.setPosition(group.getWidth() / 2 - buttonHome.getWidth() * 2.1f, botPosition12);
		group.addActor(buttonHome);

		Button buttonRelay = G.uiFactory.createButton(buttonAtlas.buttonRelay[0], buttonAtlas.buttonRelay[1],
				new Runnable() {
					@Override
					public void run() {
						// Restarts with the level and map style passed to the constructor.
						G.sceneManager.gotoScene(new JGUIGameScene(level, styleMap));
					}
				});
		buttonRelay.setPosition(group.getWidth() / 2 - buttonRelay.getWidth() / 2, botPosition12);
		group.addActor(buttonRelay);

		Button buttonResume = G.uiFactory.createButton(buttonAtlas.buttonResume[0],
				buttonAtlas.buttonResume[1], new Runnable() {
					@Override
					public void run() {
						back();
					}
				});
		buttonResume.setPosition(group.getWidth() / 2 + buttonResume.getWidth() * 1.1f, botPosition12);
		group.addActor(buttonResume);

		// The returned style is discarded; the ButtonImage right after it is built from
		// G.uiFactory.styleButtonFont44, so keep each textButtonStyle call directly before the
		// button whose regions it names.
		G.uiFactory.textButtonStyle(buttonAtlas.buttonSound[0],
				buttonAtlas.buttonSound[1], G.uiFactory.labelstyleFont44.font);

		ButtonImage buttonPlay = new ButtonImage("", G.uiFactory.styleButtonFont44, new Runnable() {
			@Override
			public void run() {
				// Flips the sound setting, then logs the new state to analytics.
				G.config.setSoundEnable(!G.config.isSoundEnable());
				G.flatformNative.analytic("ActionPhase", "Pause", G.config.isSoundEnable() ? "Sound_on" : "Sound_off");
			}
		});
		// With 100 px buttons on a 600 px board, sound spans 150 to 250 and music 350 to 450, a
		// 100 px gap centred on 300.
		buttonPlay.setPosition(group.getWidth() / 2 - buttonPlay.getWidth() * 1.5f, botPosition3);
		buttonPlay.setCheckUp(false);
		// The starting checked state mirrors the saved sound setting.
		buttonPlay.setCheck(G.config.isSoundEnable());
		group.addActor(buttonPlay);

		G.uiFactory.textButtonStyle(buttonAtlas.buttonMusic[0],
				buttonAtlas.buttonMusic[1], G.uiFactory.labelstyleFont44.font);

		ButtonImage buttonPlay1 = new ButtonImage("", G.uiFactory.styleButtonFont44, new Runnable() {
			@Override
			public void run() {
				G.config.setMusicEnable(!G.config.isMusicEnable());
				// Logs under the same event names as the sound toggle, with Sound_on or Sound_off
				// reflecting the new music state.
				G.flatformNative.analytic("ActionPhase", "Pause", G.config.isMusicEnable() ? "Sound_on" : "Sound_off");
			}
		});
		buttonPlay1.setPosition(group.getWidth() / 2 + buttonPlay1.getWidth() / 2, botPosition3);
		buttonPlay1.setCheckUp(false);
		buttonPlay1.setCheck(G.config.isMusicEnable());
		group.addActor(buttonPlay1);
	}

}
