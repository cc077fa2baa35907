/*
 * Modal exit prompt with the same fog and board layout as the confirm dialog. The yes button sets
 * exitGame and calls back(), which closes the scene. The action queued in transitionOut then
 * pushes the vote scene, passing on both callbacks, once the board has slid out. The no button,
 * and back() while exitGame is false, run runCancel when it is non-null and then close the scene.
 * exitGame is set only by the yes button, and both back() and the slide-out action read it.
 */
package com.altero.group.angrydragon.scene;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.altero.group.common.G;
import com.altero.group.common.R;
import com.s.m.future.resources.JResourceBag;
import com.s.m.future.resources.JResourcePointerContainer;
import com.s.m.future.scenes.JScene;
import com.s.m.future.ui.action.JActions;

public class JGUIExitGameScene extends JScene {

	private Stage stage;
	private Group group;
	private R.ButtonAtlas buttonAtlas = null;
	private R.CommonAtlas commonAtlas = null;
	/**
	 * When true, the scene closes without running runCancel, and the slide-out action opens the
	 * vote scene.
	 */
	private boolean exitGame = false;
	private Runnable run;
	private Runnable runCancel;

	public JGUIExitGameScene(Runnable run_, Runnable runCancel_) {
		this.run = run_;
		this.runCancel = runCancel_;
	}

	@Override
	public JResourceBag requireResources() {
		JResourcePointerContainer container = new JResourcePointerContainer();
		container.add(G.r.buttonAtlas);
		container.add(G.r.commonAtlas);
		return G.resourceManager.add(container);
	}

	@Override
	public void create() {
		buttonAtlas = (R.ButtonAtlas) bag.getUserData(G.r.buttonAtlas);
		commonAtlas = (R.CommonAtlas) bag.getUserData(G.r.commonAtlas);
		stage = new Stage(960, 640);
		stage.getCamera().position.set(480, 320, 1);
		this.addInputProcessorFirst(stage);
		Image fog = new Image(commonAtlas.black);
		fog.setColor(1, 1, 1, 0.8f);
		fog.setSize(960, 640);
		stage.addActor(fog);
		Image boardPause = new Image(buttonAtlas.boardCashShop);
		boardPause.setSize(440, 230);
		group = new Group();
		group.setSize(boardPause.getWidth(), boardPause.getHeight());
		group.setPosition(480 - boardPause.getWidth() / 2, 320 - boardPause.getHeight() / 2);
		stage.addActor(group);
		group.addActor(boardPause);
		createContent();
		createButton();
	}

	@Override
	public void dispose() {
		stage.dispose();
	}

	@Override
	public void update(float dt) {
		stage.act(dt);
	}

	@Override
	public void render() {
		stage.draw();
	}

	@Override
	public boolean back() {
		// When exiting, neither callback runs here; both are handed to JGUIVoteGameScene instead.
		if (exitGame) {
			this.closeScene();
		} else {
			if (runCancel != null) {
				runCancel.run();
			}
			this.closeScene();
		}
		return true;
	}

	@Override
	public void focus() {

	}

	@Override
	public float transitionIn() {
		float t = 0.2f;
		group.addAction(JActions.moveYFrom(640, t, Interpolation.exp5Out));
		return t;
	}

	@Override
	public float transitionOut() {
		float t = 0.18f;
		// Actions.sequence holds the push until the 0.18-second move to y 640 is done, so the vote
		// scene opens only after the board has left.
		group.addAction(Actions.sequence(JActions.moveYTo(640, t, Interpolation.exp5In), Actions.run(new Runnable() {
			@Override
			public void run() {
				if (exitGame) {
					G.sceneManager.pushScene(new JGUIVoteGameScene(run, runCancel));
				}
			}
		})));
		return t;
	}

	private void createContent() {
		Label.LabelStyle labelstyleFont44 = G.uiFactory.labelstyleFont44;
		Label infor = new Label("Do you want to exit game?", labelstyleFont44);
		infor.setSize(group.getWidth() - 60, group.getHeight() / 2);
		infor.setWrap(true);
		// 1 = centered
		infor.setAlignment(1);
		infor.setPosition(30, group.getHeight() / 2);
		group.addActor(infor);
	}

	private void createButton() {
		final int BODDINGY = 35;
		final int BODDINGX = 15;

		Button buttonOk = G.uiFactory.createButton(buttonAtlas.buttonCheckYes[0], buttonAtlas.buttonCheckYes[1],
				new Runnable() {

					@Override
					public void run() {
						exitGame = true;
						back();
					}
				});
		// Buttons mirror around the center with 15 pixels each side: on the 440 board, OK starts
		// at x 235 and Cancel ends at x 205, both 35 above the bottom.
		buttonOk.setPosition(group.getWidth() / 2 + BODDINGX, BODDINGY);
		group.addActor(buttonOk);
		Button buttonCancel = G.uiFactory.createButton(buttonAtlas.buttonCheckNo[0], buttonAtlas.buttonCheckNo[1],
				new Runnable() {

					@Override
					public void run() {
						if (runCancel != null) {
							runCancel.run();
						}
						// Calling closeScene directly, not back(), keeps runCancel from running a
						// second time, because back() with exitGame false would call it again.
						closeScene();
					}
				});
		buttonCancel.setPosition(group.getWidth() / 2 - (buttonCancel.getWidth() + BODDINGX), BODDINGY);
		group.addActor(buttonCancel);
	}
}
