/*
 * Boots the menu UI. It lists the fonts, atlases and two menu backgrounds to load, and shows
 * JGUILoadingScene meanwhile. On create it builds the global G.uiFactory and, if the tutorial is
 * unfinished, G.uiTutorial. Create then raises a flag that the next update turns into a single
 * switch to JGUIMenuScene. Until that switch, the stage draws the two background images over a
 * black clear. The static rotation field is state that the splash loading scene writes and reads.
 */
package com.altero.group.angrydragon.scene;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.altero.group.common.G;
import com.altero.group.common.R;
import com.altero.group.common.UIFactory;
import com.s.m.future.resources.JResourceBag;
import com.s.m.future.resources.JResourcePointerContainer;
import com.s.m.future.scenes.JLoadingScene;
import com.s.m.future.scenes.JScene;

public class JGUIInitGameScene extends JScene {

	/**
	 * Angle in degrees of the splash light ray. JGUILoadingSplashScene writes it every frame and
	 * reads it on create, so each new splash resumes the spin where the last one stopped.
	 */
	public static float rotation = 0;
	private Stage stage;
	private R.CommonAtlas commonAtlas;
	private R.MenuAtlas menuAtlas;
	private R.ButtonAtlas buttonAtlas;
	/**
	 * isChangeScene is raised at the end of create; isGoScen then keeps update from calling
	 * gotoScene again on later frames.
	 */
	private boolean isGoScen = false;
	boolean isChangeScene = false;

	public JGUIInitGameScene() {
		// 960x640 virtual stage; centring the camera on 480,320 puts stage coordinate 0,0 at the
		// lower-left corner.
		this.stage = new Stage(960, 640, false);
		this.stage.getCamera().position.set(480, 320, 1.0f);
	}

	@Override
	public JLoadingScene requireLoadingScene() {
		return new JGUILoadingScene();
	}

	@Override
	public JResourceBag requireResources() {

		JResourcePointerContainer c = new JResourcePointerContainer();
		c.add(G.r.font32);
		c.add(G.r.font44);

		c.add(G.r.fontButton);
		c.add(G.r.fontBigNumber);

		c.add(G.r.commonAtlas);
		c.add(G.r.buttonAtlas);
		c.add(G.r.menuAtlas);

		c.add(G.r.bgMenu0);
		c.add(G.r.bgMenu1);

		// create() looks up each resource listed here through bag, so anything it uses must be
		// added to this container.
		return G.resourceManager.add(c);
	}

	@Override
	public void create() {

		commonAtlas = (R.CommonAtlas) bag.getUserData(G.r.commonAtlas);

		final Image bg1 = new Image(bag.get(G.r.bgMenu0, Texture.class));
		stage.addActor(bg1);
		final Image bg2 = new Image(bag.get(G.r.bgMenu1, Texture.class));
		stage.addActor(bg2);

		// Later scenes read this global factory; JGUIIntroScene takes its label style from it, and
		// JGUILoadingScene falls back to its own style while it is still null.
		G.uiFactory = new UIFactory(bag.get(G.r.font32, BitmapFont.class), bag.get(G.r.font44, BitmapFont.class), bag.get(G.r.fontButton, BitmapFont.class), G.r.soundClick);
		// Sets the text button style from the first two button regions of the common atlas and the
		// button font.
		G.uiFactory.textButtonStyle(commonAtlas.button[0], commonAtlas.button[1], G.uiFactory.labelstyleFontButton.font);

		G.uiFactory.createBigNumberFont(bag.get(G.r.fontBigNumber, BitmapFont.class));

		// The tutorial UI is built only while the tutorial is unfinished; otherwise G.uiTutorial
		// is left as it was.
		if (!G.config.isTutorialComplete()) {
			commonAtlas = (R.CommonAtlas) bag.getUserData(G.r.commonAtlas);
			buttonAtlas = (R.ButtonAtlas) bag.getUserData(G.r.buttonAtlas);
			menuAtlas = (R.MenuAtlas) bag.getUserData(G.r.menuAtlas);
			G.uiTutorial = new JGUITutorial(commonAtlas, buttonAtlas, menuAtlas);
		}

		isChangeScene = true;
	}

	@Override
	public void dispose() {
		stage.dispose();
	}

	@Override
	public void update(float dt) {

		if (!isGoScen && isChangeScene) {
			G.sceneManager.gotoScene(new JGUIMenuScene());
			isGoScen = true;
		}

		stage.act(dt);
	}

	@Override
	public void render() {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		stage.draw();

	}
}
