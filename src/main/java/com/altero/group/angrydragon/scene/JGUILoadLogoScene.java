/*
 * A splash scene that shows a background, a slowly turning light ray and a centred logo on a fixed
 * 960x640 stage, then switches to the menu scene. The constructor loads the background and ray
 * textures. requireResources lists the fonts and atlases the scene needs, and create reads them
 * back from bag to build the logo images, the shared G.uiFactory and, for players who have not
 * finished the tutorial, G.uiTutorial. update advances a frame counter and triggers the scene
 * change once.
 */
package com.altero.group.angrydragon.scene;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.altero.group.common.C;
import com.altero.group.common.G;
import com.altero.group.common.R;
import com.altero.group.common.UIFactory;
import com.s.m.future.file.JFileHandle;
import com.s.m.future.resources.JResourceBag;
import com.s.m.future.resources.JResourcePointerContainer;
import com.s.m.future.scenes.JScene;

public class JGUILoadLogoScene extends JScene {
	private Texture logoBG;
	private R.CommonAtlas commonAtlas;
	private R.ButtonAtlas buttonAtlas;
	private R.MenuAtlas menuAtlas;
	private Texture logo;
	private Texture logoLightB;
	private boolean isGoScen = false;

	private float currentLoadingTime = 0;

	private Stage stage;

	public JGUILoadLogoScene() {

		this.stage = new Stage(960, 640, false);
		// Centres the camera on the 960x640 virtual area, so stage coordinate (0,0) is the
		// bottom-left corner.
		this.stage.getCamera().position.set(960 / 2.0f, 640 / 2.0f, 1.0f);
		logoBG = new Texture(JFileHandle.internal(C.RESOURCE_KEY, "data/common/bg_loading.jpg"));
		logoBG.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		logoLightB = new Texture(JFileHandle.internal(C.RESOURCE_KEY, "data/common/ray_light_b.png"));
		logoLightB.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		Image bg = new Image(logoBG);
		stage.addActor(bg);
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

		return G.resourceManager.add(c);
	}

	@Override
	public void create() {
		commonAtlas = (R.CommonAtlas) bag.getUserData(G.r.commonAtlas);
		logo = new Texture(JFileHandle.internal(C.RESOURCE_KEY, "data/common/logo.png"));
		logo.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		Image light2 = new Image(logoLightB);
		// Centres the ray image: a 512-pixel-wide image sits at x = 480 - 256 = 224.
		light2.setPosition((960 / 2.0f) - light2.getWidth() / 2, (640 / 2.0f) - light2.getHeight() / 2);
		// Setting the origin to the image's middle makes the rotation spin it in place rather than
		// around its corner.
		light2.setOrigin(light2.getWidth() / 2, light2.getHeight() / 2);
		// Turns the ray 1 degree every 0.1 seconds, which is 10 degrees per second, with no end.
		light2.addAction(Actions.forever(Actions.rotateBy(1.0f, 0.1f)));
		stage.addActor(light2);

		Image logoCompany = new Image(logo);

		logoCompany.setPosition((960 / 2.0f) - logoCompany.getWidth() / 2, (640 / 2.0f) - logoCompany.getHeight() / 2);
		stage.addActor(logoCompany);

		// The factory is stored globally so other scenes can use these fonts. Each font read here
		// must be one of those added in requireResources.
		G.uiFactory = new UIFactory(bag.get(G.r.font32, BitmapFont.class), bag.get(G.r.font44, BitmapFont.class),
				bag.get(G.r.fontButton, BitmapFont.class), G.r.soundClick);
		G.uiFactory.textButtonStyle(commonAtlas.button[0], commonAtlas.button[1],
				G.uiFactory.labelstyleFontButton.font);

		G.uiFactory.createBigNumberFont(bag.get(G.r.fontBigNumber, BitmapFont.class));

		// All three atlases are always requested, but the tutorial object is built only while the
		// tutorial is incomplete.
		if (!G.config.isTutorialComplete()) {

			commonAtlas = (R.CommonAtlas) bag.getUserData(G.r.commonAtlas);
			buttonAtlas = (R.ButtonAtlas) bag.getUserData(G.r.buttonAtlas);

			menuAtlas = (R.MenuAtlas) bag.getUserData(G.r.menuAtlas);
			G.uiTutorial = new JGUITutorial(commonAtlas, buttonAtlas, menuAtlas);

		}

	}

	@Override
	public void dispose() {
		stage.dispose();
		// Only the textures created by this scene are released here; fonts and atlases from the
		// bag are not.
		logo.dispose();
		logoBG.dispose();
		logoLightB.dispose();

	}

	@Override
	public void update(float delta) {

		// The counter grows by 2 on every call, whatever delta is, so the splash length depends on
		// frame count. For example, a 400-pixel-wide logo reaches the limit after 200 updates.
		currentLoadingTime += 2;

		if (currentLoadingTime >= logo.getWidth()) {
			currentLoadingTime = logo.getWidth();
			// update keeps running after the limit is reached, so this flag makes sure gotoScene
			// is called only once.
			if (!isGoScen) {

				if (G.config.isFirstPlayGame())
				{
					G.sceneManager.gotoScene(new JGUIMenuScene());

				} else {
					G.sceneManager.gotoScene(new JGUIMenuScene());
				}

				isGoScen = true;
			}

		}

		// Advancing the stage is what drives the ray's rotation action.
		stage.act(delta);
	}

	@Override
	public void render() {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		stage.draw();
	}

}
