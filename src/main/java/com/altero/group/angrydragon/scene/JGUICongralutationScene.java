/*
 * Shows a congratulations board over a scrolling menu background, with one button that leads back
 * to the menu scene. requireResources lists the textures and the button atlas that create later
 * reads from bag. create builds a 960x640 stage and puts it first in input handling. It then
 * builds the board group before the button, because the button is placed against the group's size.
 * update advances the stage, the parallax background and the shared effects; render draws the
 * parallax first, then the stage, then the effects on top.
 */
package com.altero.group.angrydragon.scene;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.altero.group.common.AudioManager;
import com.altero.group.common.G;
import com.altero.group.common.ParallaxBackground;
import com.altero.group.common.ParallaxLayer;
import com.altero.group.common.R;
import com.s.m.future.resources.JResourceBag;
import com.s.m.future.resources.JResourcePointerContainer;
import com.s.m.future.scenes.JScene;
import com.s.m.future.ui.action.JActions;

public class JGUICongralutationScene extends JScene {

	private Group group;
	private ParallaxBackground prol;

	private Stage stage;

	private R.ButtonAtlas buttonAtlas;

	@Override
	public JResourceBag requireResources() {
		JResourcePointerContainer container = new JResourcePointerContainer();
		container.add(G.r.bgMenu0);
		container.add(G.r.bgMenu1);
		container.add(G.r.buttonAtlas);
		container.add(G.r.boardConGratulations);
		container.add(G.r.titleConGratulations);
		return G.resourceManager.add(container);
	}

	/**
	 * Clears every particle in G.effManager so effects left from an earlier scene are not updated
	 * or drawn here.
	 */
	public JGUICongralutationScene() {
		G.effManager.removeParticleAll();
	}

	@Override
	public void create() {
		buttonAtlas = (com.altero.group.common.R.ButtonAtlas) bag.getUserData(G.r.buttonAtlas);
		stage = new Stage(960, 640);
		// Centering the camera at (480, 320) maps the view onto the 960x640 stage, so actor
		// coordinates run from 0 to 960 across and 0 to 640 up.
		stage.getCamera().position.set(480, 320, 1);
		this.addInputProcessorFirst(stage);
		createContent();
		createButton();
		AudioManager.setMusic(G.r.musicMenu);
	}

	@Override
	public void dispose() {
		stage.dispose();
	}

	@Override
	public void update(float dt) {
		stage.act(dt);
		prol.update(dt);
		G.effManager.update(dt);
	}

	@Override
	public void render() {
		prol.render();
		stage.draw();
		G.effManager.render();
	}

	@Override
	public boolean back() {
		G.sceneManager.gotoScene(new JGUIMenuScene());
		return true;
	}

	@Override
	public float transitionIn() {
		float t = 0.5f;
		// The board group starts from y 640 and eases down to its place; the returned 0.5 is the
		// transition length reported to the caller.
		group.addAction(JActions.moveYFrom(640, t, Interpolation.exp10Out));
		return t;
	}

	@Override
	public float transitionOut() {
		float t = 0.5f;
		group.addAction(JActions.moveYTo(640, 0.3f, Interpolation.exp10In));
		return t;
	}

	private void createContent() {
		prol = new ParallaxBackground(new ParallaxLayer[] {
				new ParallaxLayer(bag.get(G.r.bgMenu0, Texture.class), new Vector2(0.1f, 1), new Vector2(0, 0)) },
				960, 640, new Vector2(200, 0));
		Image imageBackground = new Image(bag.get(G.r.bgMenu1, Texture.class));
		stage.addActor(imageBackground);
		Image baordCongrulutation = new Image(bag.get(G.r.boardConGratulations, Texture.class));
		group = new Group();
		group.setSize(baordCongrulutation.getWidth(), baordCongrulutation.getHeight());
		// The board is centered across and set below the middle. For a board 400 high, y = 320 -
		// 240 = 80, so its top is at 480, which leaves room for the title placed above it.
		group.setPosition(480 - group.getWidth() / 2, 320 - group.getHeight() * 0.6f);
		group.addActor(baordCongrulutation);
		stage.addActor(group);
		Image image = new Image(bag.get(G.r.titleConGratulations, Texture.class));
		// The title sits on the board's top edge (y = group height), centered across, so it
		// extends above the group's bounds.
		image.setPosition(group.getWidth() / 2 - image.getWidth() / 2, group.getHeight());
		group.addActor(image);
	}

	private void createButton() {
		Button buttonPlay = G.uiFactory.createButton(buttonAtlas.buttonX[0], buttonAtlas.buttonX[1], new Runnable() {

			@Override
			public void run() {
				// back() replaces this scene with a new menu scene, so the button and the back key
				// lead to the same place.
				back();
			}
		});
		// Puts the button in the board's top-right corner, fully inside the group.
		buttonPlay.setPosition(group.getWidth() - buttonPlay.getWidth(), group.getHeight() - buttonPlay.getHeight());
		group.addActor(buttonPlay);

	}

}
