/*
 * Splash loading screen. It requests no managed resources; instead it loads a background, a light
 * ray and a logo straight from internal files using C.RESOURCE_KEY, and frees them itself in
 * dispose. The ray spins endlessly about its centre behind the centred logo. Each update copies
 * the ray's angle into JGUIInitGameScene.rotation, so the next splash resumes at that angle. It
 * allows the main scene after 1.5 s of update time.
 */
package com.altero.group.angrydragon.scene;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.altero.group.common.C;
import com.altero.group.common.G;
import com.s.m.future.file.JFileHandle;
import com.s.m.future.resources.JResourceBag;
import com.s.m.future.resources.JResourcePointerContainer;
import com.s.m.future.scenes.JLoadingScene;

public class JGUILoadingSplashScene extends JLoadingScene {
	// Resource
	private Texture logoBG;
	private Texture logo;
	private Texture logoLightB;

	private Stage stage;

	private float waitTime = 1.5F;

	Image light2;

	@Override
	public JResourceBag requireResources() {
		final JResourcePointerContainer c = new JResourcePointerContainer();
		// Empty container: the textures below are loaded by hand instead, so this scene must
		// dispose them itself.
		return G.resourceManager.add(c);
	}

	@Override
	public void create() {

		stage = new Stage(960, 640, false);
		stage.getCamera().position.set(480, 320, 1.0f);

		logoBG = new Texture(JFileHandle.internal(C.RESOURCE_KEY, "data/common/bg_loading.jpg"));
		// Linear filtering smooths the textures when drawn scaled or rotated.
		logoBG.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		logoLightB = new Texture(JFileHandle.internal(C.RESOURCE_KEY, "data/common/ray_light_b.png"));
		logoLightB.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		final Image bg = new Image(logoBG);
		stage.addActor(bg);

		logo = new Texture(JFileHandle.internal(C.RESOURCE_KEY, "data/common/logo.png"));
		logo.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		light2 = new Image(logoLightB);
		// Centres the ray on 480,320; putting its origin at its middle makes it rotate in place.
		light2.setPosition(480 - (light2.getWidth() / 2), 320 - (light2.getHeight() / 2));
		light2.setOrigin(light2.getWidth() / 2f, light2.getHeight() / 2f);
		// continue the rotation from where the previous splash left it
		light2.setRotation(JGUIInitGameScene.rotation);
		// 1 degree every 0.1 s, so 10 degrees per second, without end.
		light2.addAction(Actions.forever(Actions.rotateBy(1f, 0.1f)));
		stage.addActor(light2);

		final Image logoCompany = new Image(logo);
		// Added after the ray, so the logo draws on top of it.
		logoCompany.setPosition(480 - (logoCompany.getWidth() / 2), 320 - (logoCompany.getHeight() / 2));

		stage.addActor(logoCompany);
	}

	@Override
	public void dispose() {
		// These textures are not owned by the stage, so each is disposed separately.
		stage.dispose();
		logo.dispose();
		logoBG.dispose();
		logoLightB.dispose();
	}

	@Override
	public void update(float dt) {
		stage.act(dt);
		waitTime -= dt;

		JGUIInitGameScene.rotation = light2.getRotation();
	}

	@Override
	public void render() {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		stage.draw();
	}

	@Override
	public boolean isAllowedToShowMainScene() {

		// True once 1.5 s of update time has passed.
		return waitTime <= 0f;
	}
}
