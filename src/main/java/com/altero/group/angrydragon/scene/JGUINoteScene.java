/*
 * Shows one of three notification images over an 80% black fog with a close button, and closes the
 * scene when that button or back is pressed. The constructor loads the image named by the enum
 * value into a Texture the scene owns; create centres it in a group that also carries the close
 * button, and dispose releases both the stage and that texture.
 */
package com.altero.group.angrydragon.scene;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.altero.group.common.C;
import com.altero.group.common.G;
import com.altero.group.common.R;
import com.s.m.future.file.JFileHandle;
import com.s.m.future.resources.JResourceBag;
import com.s.m.future.resources.JResourcePointerContainer;
import com.s.m.future.scenes.JScene;
import com.s.m.future.ui.action.JActions;

public class JGUINoteScene extends JScene {
	/**
	 * Each constant holds the internal path of the image for that notice, read through
	 * JFileHandle.internal with C.RESOURCE_KEY.
	 */
	public static enum INOTIFIRECATION {
		INOTINTERNET("data/common/note_internet.png"), IPURCHASEFAILT("data/common/purchasefailt.png"), IPURCHASESUCCESS(
				"data/common/purchasesuccess.png");

		String strPathImage = "";

		private INOTIFIRECATION(String pPath) {
			strPathImage = pPath;
		}

		public String getPath() {
			return strPathImage;
		}
	}

	/**
	 * Loaded in the constructor outside the resource bag, so this scene disposes it itself.
	 */
	private Texture tNotifirecation;
	private Group group;
	private R.ButtonAtlas buttonAtlas = null;
	private R.CommonAtlas commonAtlas = null;
	private Stage stage;

	public JGUINoteScene(INOTIFIRECATION pNotidication) {
		tNotifirecation = new Texture(JFileHandle.internal(C.RESOURCE_KEY, pNotidication.getPath()));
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
		stage = new Stage(960f, 640f);
		stage.getCamera().position.set(480f, 320f, 1);
		addInputProcessorFirst(stage);

		Image imageFog = new Image(commonAtlas.black);
		imageFog.setColor(1f, 1f, 1f, 0.8f);
		imageFog.setSize(960f, 640f);
		stage.addActor(imageFog);

		Image boardPause = new Image(tNotifirecation);

		group = new Group();
		group.setSize(boardPause.getWidth(), boardPause.getHeight());
		// Centres the image on the stage: x = 480 - w/2, y = 320 - h/2.
		group.setPosition(480f - boardPause.getWidth() / 2, 320f
				- boardPause.getHeight() / 2);
		stage.addActor(group);
		group.addActor(boardPause);

		createContent();
		createWindown();
		createButton();

	}

	@Override
	public void dispose() {
		stage.dispose();
		if (tNotifirecation != null) {
			tNotifirecation.dispose();
			// Set to null after disposal so a second dispose call skips it.
			tNotifirecation = null;
		}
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

	}

	private void createButton() {
		Button buttonResume = G.uiFactory.createButton(buttonAtlas.buttonX[0], buttonAtlas.buttonX[1],
				new Runnable() {

					@Override
					public void run() {
						back();
					}
				});
		// The close button overhangs the top-right corner: its left edge is at w - bw/1.3, so a
		// 100 px button sticks out about 23 px past the right edge, and the same above the top.
		buttonResume.setPosition(group.getWidth() - buttonResume.getWidth() / 1.3f, group.getHeight()
				- buttonResume.getHeight() / 1.3f);
		group.addActor(buttonResume);
	}

	protected void createWindown() {

	}
}
