/*
 * Shows the unfinished missions over a dimmed menu background and lets the player claim their
 * rewards. create reads the atlases from the bag filled by requireResources, then adds the
 * backdrop, the mission board with a scrollable table of rows, and a back button, in that draw
 * order. groupMission fills one row: a claim button when Helper reports the mission complete,
 * otherwise a progress bar, plus the reward icon and amount. Claiming pays out, then either
 * rebuilds the same row from the mission data or shrinks the row away and marks the mission
 * finished.
 */
package com.altero.group.angrydragon.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.altero.group.angrydragon.DataMission;
import com.altero.group.common.AudioManager;
import com.altero.group.common.G;
import com.altero.group.common.Helper;
import com.altero.group.common.ProcessBar;
import com.altero.group.common.R;
import com.altero.group.common.ui.NicePachNode;
import com.s.m.future.resources.JResourceBag;
import com.s.m.future.resources.JResourcePointerContainer;
import com.s.m.future.scenes.JScene;
import com.s.m.future.ui.action.JActions;

public class JGUIMissionScene extends JScene {

	public static final int MISSION_KILL_ENEMY = 1;
	public static final int MISSION_UPGRADE_MAGIC = 2;
	public static final int MISSION_UPGRADE_SKILL = 3;

	public static final int MISSION_COMPLETE_CHAPTER = 4;

	public static final int MISSION_GRAGON_LEVEL = 5;

	public static final int MISSION_TIMES_PLAY_ENLESS_MODE = 6;
	public static final int MISSION_KILL_BOSS_CHAPTER_I = 7;
	public static final int MISSION_KILL_BOSS_CHAPTER_II = 8;
	public static final int MISSION_KILL_BOSS_CHAPTER_III = 9;
	public static final int MISSION_KILL_BOSS_CHAPTER_IV = 10;
	public static final int MISSION_KILL_BOSS_CHAPTER_V = 11;
	public static final int MISSION_TIMES_PURCHARSE = 12;

	public static final int MISSION_KILL_ALL_ENEMY = 13;

	public static final int MISSION_UNCLOCK_PET_RUBY = 14;
	public static final int MISSION_UNCLOCK_PET_DAKOTA = 15;
	public static final int MISSION_UNCLOCK_PET_LOKI = 16;

	public static final int MISSION_UNCLOCK_NEW_MAGIC = 17;

	/**
	 * Holds the board, title, scroll pane and rows; it is created in createContent, so the
	 * transitions that animate it need create to have run first.
	 */
	private Group group;
	private R.MissinAtlas missionAtlas = null;
	private R.CommonAtlas commonAtlas = null;
	private R.ButtonAtlas buttonAtlas = null;
	private Stage stage;
	private Table tableEvent;

	/**
	 * Clears all particle effects so none carry over into this scene.
	 */
	public JGUIMissionScene() {
		G.effManager.removeParticleAll();
	}

	@Override
	public JResourceBag requireResources() {
		JResourcePointerContainer r = new JResourcePointerContainer();
		r.add(G.r.missionAtlas);
		r.add(G.r.bgMenu0);
		r.add(G.r.bgMenu1);
		r.add(G.r.buttonAtlas);
		r.add(G.r.commonAtlas);
		return G.resourceManager.add(r);
	}

	@Override
	public void create() {

		missionAtlas = (R.MissinAtlas) bag.getUserData(G.r.missionAtlas);
		commonAtlas = (R.CommonAtlas) bag.getUserData(G.r.commonAtlas);
		buttonAtlas = (R.ButtonAtlas) bag.getUserData(G.r.buttonAtlas);
		// Fixed 960x640 stage with the camera centred at (480, 320), so actor coordinates run from
		// 0 to 960 and 0 to 640 as all the layout below assumes.
		stage = new Stage(960f, 640f);
		stage.getCamera().position.set(480f, 320f, 1);
		addInputProcessorFirst(stage);

		Image bg0 = new Image(bag.get(G.r.bgMenu0, Texture.class));
		stage.addActor(bg0);

		Image bg1 = new Image(bag.get(G.r.bgMenu1, Texture.class));
		stage.addActor(bg1);

		// Black at 60% alpha dims both backgrounds; it is added before the board and button so
		// those draw on top of it.
		Image fog = new Image(commonAtlas.black);
		fog.setSize(960f, 640f);
		fog.setColor(1f, 1f, 1f, 0.6f);
		stage.addActor(fog);

		createContent();
		createButton();

	}

	@Override
	public void dispose() {
		stage.dispose();
	}

	@Override
	public void update(float pDeltaTime) {
		stage.act(pDeltaTime);
	}

	@Override
	public void render() {
		stage.draw();
		// Particles are drawn after the stage, so effects appear above the UI.
		G.effManager.render();
	}

	@Override
	public boolean back() {
		G.sceneManager.gotoScene(new JGUIMenuScene());
		return true;
	}

	@Override
	public void focus() {

	}

	@Override
	public float transitionIn() {
		float time = 0.2f;
		group.addAction(JActions.moveYFrom(640f, time, Interpolation.exp5Out));
		return time;
	}

	@Override
	public float transitionOut() {
		super.transitionIn();
		float time = 0.18f;
		group.addAction(JActions.moveYTo(640f, time, Interpolation.exp5Out));
		G.effManager.removeParticleAll();
		return time;
	}

	private void createContent() {
		group = new Group();
		group.setSize(960f, 640f);
		stage.addActor(group);

		NicePachNode nicePatch = new NicePachNode(missionAtlas.board, 10, 10, 10, 10);
		// The group takes the board's size, replacing the 960x640 set above, and sits centred
		// horizontally with room above it for the title: with a 500-high board and an 80-high
		// title, y = 640 - 580 = 60, and the title, placed at the group's top edge, spans 560 to
		// 640 on the stage.
		group.setSize(nicePatch.getWidth(), nicePatch.getHeight());
		group.setPosition(480f - group.getWidth() / 2, 640f
				- (group.getHeight() + missionAtlas.titleIvent.getRegionHeight()));
		group.addActor(nicePatch);

		Image titleEvent = new Image(missionAtlas.titleIvent);
		titleEvent.setPosition(group.getWidth() / 2 - titleEvent.getWidth() / 2, group.getHeight());
		group.addActor(titleEvent);

		tableEvent = new Table();
		ScrollPane scroll = new ScrollPane(tableEvent);
		// Inset 20 px on each side; its y works out to (h - (h - 60)) / 2 + 10 = 40, so it spans
		// 40 to h - 20 inside the board, and only vertical scrolling is allowed.
		scroll.setSize(group.getWidth() - 40, group.getHeight() - 60);
		scroll.setScrollingDisabled(true, false);
		scroll.setPosition(group.getWidth() / 2 - scroll.getWidth() / 2,
				group.getHeight() / 2 - scroll.getHeight() / 2 + 10);
		group.addActor(scroll);

		// one row per mission that is not finished yet
		for (int i = 0; i < G.config.getDataMission().length; i++) {
			if (G.config.getDataMission()[i] != null && !G.config.getDataMission()[i].isFinish()) {

				final Group groupMission = new Group();
				// A fresh Group is passed in so a later claim can clear and refill this same
				// instance, keeping its table cell.
				final Group groupM = groupMission(groupMission, G.config.getDataMission()[i]);

				// Padding is keyed on the array index, so top padding is added only when entry 0
				// is shown and bottom padding only for the last array entry.
				if (i == 0)
					tableEvent.add(groupM).padTop(10f);
				else if (i == G.config.getDataMission().length - 1)
					tableEvent.add(groupM).padBottom(15f);
				else
					tableEvent.add(groupM);

				tableEvent.row();
			}
		}

		// bottom strip of the board drawn over the scroll pane
		TextureRegion fillBoard = new TextureRegion(missionAtlas.board, 0, missionAtlas.board.getRegionHeight() - 50,
				missionAtlas.board.getRegionWidth(), 50);
		// Added after the scroll pane at the group origin, so this strip (the bottom 50 px of the
		// board region) draws over the lowest 10 px of the pane, which starts at y = 40.
		Image textImageBoard = new Image(fillBoard);
		group.addActor(textImageBoard);
	}

	private void createButton() {
		Button buttonBack = G.uiFactory.createButton(buttonAtlas.buttonBack[0], buttonAtlas.buttonBack[1],
				new Runnable() {

					@Override
					public void run() {
						back();
					}
				});
		buttonBack.setPosition(10f, 640f - buttonBack.getHeight() - 10f);
		stage.addActor(buttonBack);
	}

	/**
	 * Builds one row in groupMiss and returns that same group; existing children and actions are
	 * cleared first, so calling it again lays the row out afresh from the current data.
	 */
	private Group groupMission(Group groupMiss, final DataMission data) {
		TextureRegion sprite = missionAtlas.boardDetail;
		NicePachNode nicePatch = new NicePachNode(sprite, 15, 15, 15, 15);
		// The row is twice the boardDetail region in each dimension; the origin set below is its
		// centre, so the removal scale-down shrinks it toward the middle.
		nicePatch.setSize(missionAtlas.boardDetail.getRegionWidth() * 2, missionAtlas.boardDetail.getRegionHeight() * 2);
		if (groupMiss != null) {
			groupMiss.clearActions();
			groupMiss.clear();
		}
		groupMiss.setSize(nicePatch.getWidth(), nicePatch.getHeight());
		groupMiss.setOrigin(groupMiss.getWidth() / 2, groupMiss.getHeight() / 2);
		groupMiss.addActor(nicePatch);

		String title = data.getTitle();
		final Group groupMiss2 = groupMiss;
		Label lableDetail = new Label(title, G.uiFactory.labelstyleFont32);
		lableDetail.setSize(groupMiss2.getWidth() / 2, groupMiss2.getHeight());
		lableDetail.setWrap(true);
		// 1 = center
		lableDetail.setAlignment(1);
		groupMiss2.addActor(lableDetail);

		if (Helper.checkComleteMission(data)) {
			Button buttonClaim = G.uiFactory.createButton(missionAtlas.buttonClaim[0],
					missionAtlas.buttonClaim[0], new Runnable() {

						@Override
						public void run() {
							Helper.increaseMoney(data.getUnit(), data.getReward());

							// Floating text goes into the row's parent in that parent's
							// coordinates, near the row's right end: a reward of 50 gives "+50 "
							// followed by G.t.SMS_STYLE_MONEY[unit], or nothing after the space
							// when the unit is negative.
							Helper.showTextEffect(
									groupMiss2.getParent(),
									"+"
											+ data.getReward()
											+ " "
											+ ((data.getUnit() >= 0) ? G.t.SMS_STYLE_MONEY[data.getUnit()]
													: ""), groupMiss2.getX() + groupMiss2.getWidth() - 50,
									groupMiss2.getY() + 20f);
							AudioManager.playSound(G.r.soundClaim);

							// remove the row when there is no next mission, otherwise rebuild it
							if (!data.nextMision()) {
								// Touch is disabled during the 0.5 s shrink so the claim button
								// cannot pay out again before the row is removed.
								groupMiss2.setTouchable(Touchable.disabled);
								groupMiss2.addAction(Actions.sequence(Actions.scaleTo(0, 0, 0.5f), Actions.run(new Runnable() {
									public void run() {
										groupMiss2.clearActions();
										groupMiss2.clear();
										groupMiss2.remove();
										// Marked finished only after removal, so the next build of
										// this scene skips the mission in createContent.
										data.setFinishMission(true);
									}
								})));
							} else
								groupMission(groupMiss2, data);
						}

					});

			buttonClaim.setPosition(groupMiss2.getWidth() - buttonClaim.getWidth() * 1.2f, groupMiss2.getHeight() / 2
					/ 1 - 0);
			groupMiss2.addActor(buttonClaim);
		} else {
			// The bar gets the target count from getNumber and the current count from
			// Helper.getRequestMission.
			ProcessBar processbar = new ProcessBar(data.getNumber(), missionAtlas.barMission[0],
					missionAtlas.barMission[1], missionAtlas.barMission[0]);
			processbar.updateHorizontal(Helper.getRequestMission(data.getID(), data.getIndex()));

			processbar.setPosition(groupMiss2.getWidth() - processbar.getWidth() * 1.1f, groupMiss2.getHeight() / 2
					/ 1 - 0);
			groupMiss2.addActor(processbar);

			Label infor = new Label(Helper.getRequestMission(data.getID(), data.getIndex()) + "/" + data.getNumber(),
					G.uiFactory.labelstyleFont32);
			// Centred inside the bar and nudged 8 px down, in the bar's own coordinates because it
			// is the bar's child.
			infor.setPosition(processbar.getWidth() / 2 - infor.getPrefWidth() / 2,
					processbar.getHeight() / 2 - infor.getPrefHeight() / 2 - 8);
			processbar.addActor(infor);

		}
		Label lableReward = new Label("Reward :", G.uiFactory.labelstyleFont32);
		// Placed 300 px left of the row's right edge and 15 px above its bottom, the same in both
		// branches.
		lableReward.setPosition(groupMiss2.getWidth() - 300f, 15f);
		lableReward.setColor(Color.YELLOW);
		groupMiss2.addActor(lableReward);

		Image icon_gold = null;
		// Unit 1 shows the diamond shrunk by 5 px; any other unit, negatives included, shows the
		// egg shrunk by 20 px, 10 px right of the "Reward :" text.
		if (data.getUnit() == 1) {
			TextureRegion iconCoin = commonAtlas.diamond;

			icon_gold = new Image(iconCoin);
			icon_gold.setSize(icon_gold.getWidth() - 5, icon_gold.getHeight() - 5);
			icon_gold.setPosition(lableReward.getX() + lableReward.getPrefWidth() + 10, lableReward.getY());
			groupMiss2.addActor(icon_gold);
		} else {
			icon_gold = new Image(commonAtlas.egg);
			icon_gold.setSize(icon_gold.getWidth() - 20, icon_gold.getHeight() - 20);
			icon_gold.setPosition(lableReward.getX() + lableReward.getPrefWidth() + 10, lableReward.getY());
			groupMiss2.addActor(icon_gold);

		}

		Label lableRewardEgg = new Label("X " + data.getReward(), G.uiFactory.labelstyleFont32);
		lableRewardEgg.setPosition(icon_gold.getX() + icon_gold.getWidth() + 10, lableReward.getY());
		groupMiss2.addActor(lableRewardEgg);

		return groupMiss2;
	}
}
