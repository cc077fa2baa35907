/*
 * Modal yes/no dialog that asks about buying a mana potion, drawn over an 80%-opaque black fog
 * that covers the whole 960x640 stage. The constructor stores two callbacks. The yes button runs
 * run and the no button runs runCancel, each skipped when null, and both then close the scene
 * through back(). The board group slides in from y 640 and slides back out. create must size and
 * place the group before createContent and createButton, because every label, icon and button is
 * positioned from the group's width and height.
 */
package com.altero.group.angrydragon.scene;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.altero.group.common.G;
import com.altero.group.common.R;
import com.s.m.future.resources.JResourceBag;
import com.s.m.future.resources.JResourcePointerContainer;
import com.s.m.future.scenes.JScene;
import com.s.m.future.ui.action.JActions;

public class JGUICornfirmScene extends JScene {

	private Stage stage;
	private Group group;
	private R.ButtonAtlas buttonAtlas = null;
	private R.CommonAtlas commonAtlas = null;
	private Runnable run;
	private Runnable runCancel;

	public JGUICornfirmScene(Runnable run_, Runnable runCancel_) {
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
		// Alpha 0.8 tints the full-screen black image so it is partly transparent rather than
		// solid.
		fog.setColor(1, 1, 1, 0.8f);
		fog.setSize(960, 640);
		stage.addActor(fog);
		Image boardPause = new Image(buttonAtlas.boardCashShop);
		// Stretches the board to 440x230 whatever the atlas region's size, so the group sits at x
		// = 480 - 220 = 260 and y = 320 - 115 = 205.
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
		this.closeScene();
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
		group.addAction(JActions.moveYTo(640, t, Interpolation.exp5In));
		return t;
	}

	private void createContent() {
		Label.LabelStyle labelstyleFont44 = G.uiFactory.labelstyleFont44;
		Label infor = new Label("Do you want to buy mana potion ?", labelstyleFont44);
		// The question label spans the group width minus 60 and the upper half of the board; with
		// x = 30 this leaves a 30-pixel margin on each side for the wrapped text.
		infor.setSize(group.getWidth() - 60, group.getHeight() / 2);
		infor.setWrap(true);
		// 1 = centered
		infor.setAlignment(1);
		infor.setPosition(30, group.getHeight() / 2);
		group.addActor(infor);
		TextureRegion diamon = buttonAtlas.diamon;
		Image moneyIconDiamond = new Image(diamon);
		// Ends the diamond icon exactly at the board's horizontal center and places it 30 below
		// the middle: on the 230-high board, y = 115 - 30 = 85.
		moneyIconDiamond.setPosition(group.getWidth() / 2 - moneyIconDiamond.getWidth(), group.getHeight() / 2 - 30);
		group.addActor(moneyIconDiamond);
		Label.LabelStyle labelstyleFont32 = G.uiFactory.labelstyleFont32;
		Label x_diamond = new Label(" x ", labelstyleFont32);

		// The " x " label follows the icon with a 5-pixel gap and sits 10 lower, so the price text
		// lines up with the icon.
		x_diamond.setPosition(moneyIconDiamond.getX() + moneyIconDiamond.getWidth() + 5, moneyIconDiamond.getY() - 10);
		group.addActor(x_diamond);
		Label.LabelStyle labelstyleFontButton = G.uiFactory.labelstyleFontButton;
		Label infor1 = new Label("1", labelstyleFontButton);
		// The label has not been given a size, so the preferred width of " x " is what places the
		// "1" right after it.
		infor1.setPosition(x_diamond.getX() + x_diamond.getPrefWidth(), moneyIconDiamond.getY() - 10);
		group.addActor(infor1);

	}

	private void createButton() {

		final int BODDING = 60;
		final int BODDINGY = 20;

		Button buttonOk = G.uiFactory.createButton(buttonAtlas.buttonCheckYes[0], buttonAtlas.buttonCheckYes[1],
				new Runnable() {

					@Override
					public void run() {
						if (run != null) {
							run.run();
						}
						// The dialog closes after the callback in both buttons, so the callback
						// runs while this scene is still open.
						back();
					}
				});
		// The two buttons mirror around the center with a 60-pixel gap each side. On the 440
		// board, OK starts at x 280 and Cancel ends at x 160, both 20 above the bottom.
		buttonOk.setPosition(group.getWidth() / 2 + BODDING, BODDINGY);
		group.addActor(buttonOk);
		Button buttonCancel = G.uiFactory.createButton(buttonAtlas.buttonCheckNo[0], buttonAtlas.buttonCheckNo[1],
				new Runnable() {

					@Override
					public void run() {
						if (runCancel != null) {
							runCancel.run();
						}
						back();
					}
				});
		buttonCancel.setPosition(group.getWidth() / 2 - (buttonCancel.getWidth() + BODDING), BODDINGY);
		group.addActor(buttonCancel);
	}
}
