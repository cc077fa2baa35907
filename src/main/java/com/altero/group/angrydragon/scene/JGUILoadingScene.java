/*
 * Loading screen shown while another scene's resources load. The constructor picks a random
 * storyboard image, so requireResources asks for just that one. Create draws it under a dimmed
 * bottom strip with a "Loading..." caption whose letters bounce in turn and loop.
 * isAllowedToShowMainScene reports ready only after at least 1 s of update time, so the screen
 * stays up that long even when loading is quick. It can appear before G.uiFactory exists, so it
 * builds its own label style from the loaded button font in that case.
 */
package com.altero.group.angrydragon.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.altero.group.common.G;
import com.altero.group.common.R;
import com.s.m.future.resources.JResourceBag;
import com.s.m.future.resources.JResourcePointerContainer;
import com.s.m.future.scenes.JLoadingScene;

public class JGUILoadingScene extends JLoadingScene {
	// Resource
	private R.CommonAtlas commonAtlas = null;
	private Stage stage;
	/**
	 * Minimum display time in seconds, counted down in update.
	 */
	private float waitTime = 1f;
	private String strLoading = "Loading...";
	private Group[] groupTextLoading;
	/**
	 * Chosen in the constructor, before requireResources runs, so the resource requested and the
	 * image drawn are the same.
	 */
	private int indexImage = 0;

	public JGUILoadingScene() {
		indexImage = G.rand.nextInt(G.r.bgStoryBoard.length);
	}

	@Override
	public JResourceBag requireResources() {
		final JResourcePointerContainer c = new JResourcePointerContainer();
		c.add(G.r.commonAtlas);
		c.add(G.r.fontButton);
		c.add(G.r.bgStoryBoard[indexImage]);

		return G.resourceManager.add(c);
	}

	@Override
	public void create() {

		// put resource from JResourceBag
		commonAtlas = (R.CommonAtlas) bag.getUserData(G.r.commonAtlas);
		stage = new Stage(960, 640, false);
		addInputProcessorFirst(stage);

		final Image bg1 = new Image(bag.get(G.r.bgStoryBoard[indexImage], Texture.class));
		stage.addActor(bg1);

		final Image fog_bg = new Image(commonAtlas.black);
		fog_bg.setSize(960, 96);
		fog_bg.setColor(1, 1, 1, .5f);
		stage.addActor(fog_bg);

		final Table table = new Table();
		stage.addActor(table);

		// One Group per character, ten for "Loading...", so each letter can be scaled on its own.
		groupTextLoading = new Group[strLoading.length()];

		Label.LabelStyle styleLabel;
		if (G.uiFactory == null) {
			styleLabel = new Label.LabelStyle(bag.get(G.r.fontButton, BitmapFont.class), Color.WHITE);
		} else {
			styleLabel = G.uiFactory.labelstyleFontButton;
		}

		for (int i = 0; i < groupTextLoading.length; i++) {
			groupTextLoading[i] = new Group();
			final Label label = new Label(strLoading.substring(i, i + 1), styleLabel);
			groupTextLoading[i].addActor(label);
			groupTextLoading[i].setOrigin(groupTextLoading[i].getWidth() / 2f, groupTextLoading[i].getHeight() / 2f);

			// Each cell is sized to its letter's preferred size, with a 2 px gap to the next.
			table.add(groupTextLoading[i]).size(label.getPrefWidth(), label.getPrefHeight()).padRight(2);
		}

		// Right-aligns the caption 10 px from the right edge.
		table.setPosition(960 - (table.getPrefWidth() + 10), table.getPrefHeight());

		modifier();
	}

	// bounces each letter in turn and restarts once the last one has finished
	private void modifier() {
		// Letter i starts after 0.1 * (i + 1) s, grows to 1.2 over 0.2 s and shrinks back over 0.2
		// s. The last of the ten starts at 1.0 s and ends at 1.4 s; its completion brings index to
		// 10, which resets it and starts the next wave.
		float deLay = 0.1f;
		for (int i = 0; i < groupTextLoading.length; i++) {
			groupTextLoading[i].addAction(Actions.sequence(Actions.delay(deLay), Actions.scaleTo(1.2f, 1.2f, 0.2f, Interpolation.exp5Out), Actions.scaleTo(1.0f, 1.0f, 0.2f, Interpolation.exp5In), Actions.run(new Runnable() {
				@Override
				public void run() {
					index++;
					if (index >= groupTextLoading.length) {
						index = 0;
						modifier();
					}
				}
			})));
			deLay += 0.1f;
		}
	}

	/**
	 * Number of letters that have finished the current wave; the letter callbacks share it.
	 */
	int index = 0;

	@Override
	public void dispose() {
		stage.dispose();
	}

	@Override
	public void update(float dt) {
		stage.act(dt);
		waitTime -= dt;
	}

	@Override
	public void render() {
		stage.draw();
	}

	@Override
	public boolean isAllowedToShowMainScene() {
		// True once the 1 s minimum has run out.
		return waitTime <= 0f;
	}
}
