/*
 * Full-screen panel with two tabs, Event and Announcement, drawn over the menu background images
 * and a 60%-opaque fog. createContent builds the board group and two vertical scroll panes in the
 * same spot, each filled with 100 entry groups from groupMission. createButton then adds the two
 * tab buttons and calls checkShow on the announcement button, so only that pane shows at first.
 * checkShow switches which pane and table are visible. This order is required because checkShow
 * touches both tables and panes, and the tabs are placed against the group. back() replaces the
 * scene with the menu scene.
 */
package com.altero.group.angrydragon.scene;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.altero.group.common.ButtonImage;
import com.altero.group.common.G;
import com.altero.group.common.R;
import com.altero.group.common.ui.NicePachNode;
import com.s.m.future.resources.JResourceBag;
import com.s.m.future.resources.JResourcePointerContainer;
import com.s.m.future.scenes.JScene;
import com.s.m.future.ui.action.JActions;

public class JGUIEventScene extends JScene {

	private Group group;
	private Table tableEvent;
	private Table tableAnnoucoment;
	private ButtonImage buttonAnooucement;
	private ButtonImage buttonEvent;

	ScrollPane scrollAnnouvement;
	ScrollPane scrollEvent;

	private Stage stage;
	private R.MissinAtlas missionAtlas = null;
	private R.CommonAtlas commonAtlas = null;
	private R.EventAtlas eventAtlas = null;

	public JGUIEventScene() {
		// Clears all particles in G.effManager before this scene builds anything, so none are
		// drawn on top of the panel.
		G.effManager.removeParticleAll();
	}

	@Override
	public JResourceBag requireResources() {
		JResourcePointerContainer container = new JResourcePointerContainer();
		container.add(G.r.commonAtlas);
		container.add(G.r.missionAtlas);
		container.add(G.r.eventAtlas);
		container.add(G.r.bgMenu0);
		container.add(G.r.bgMenu1);
		return G.resourceManager.add(container);
	}

	@Override
	public void create() {
		missionAtlas = (R.MissinAtlas) bag.getUserData(G.r.missionAtlas);
		eventAtlas = (R.EventAtlas) bag.getUserData(G.r.eventAtlas);
		commonAtlas = (R.CommonAtlas) bag.getUserData(G.r.commonAtlas);
		stage = new Stage(960, 640);
		stage.getCamera().position.set(480, 320, 1);
		this.addInputProcessorFirst(stage);
		// Actors draw in the order they are added, so bg0 lies under bg1 and the fog added next
		// darkens both.
		Image bg0 = new Image(bag.get(G.r.bgMenu0, Texture.class));
		stage.addActor(bg0);
		Image bg1 = new Image(bag.get(G.r.bgMenu1, Texture.class));
		stage.addActor(bg1);
		Image fog = new Image(commonAtlas.black);
		fog.setSize(960, 640);
		fog.setColor(1, 1, 1, 0.6f);
		stage.addActor(fog);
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
		float t = 0.2f;
		group.addAction(JActions.moveYFrom(640, t, Interpolation.exp5Out));
		return t;
	}

	@Override
	public float transitionOut() {
		super.transitionIn();
		float t = 0.18f;
		group.addAction(JActions.moveYTo(640, t, Interpolation.exp5Out));
		G.effManager.removeParticleAll();
		return t;
	}

	private void createContent() {
		group = new Group();
		group.setSize(960, 640);
		stage.addActor(group);
		Image board = new Image(eventAtlas.board);
		group.setSize(board.getWidth(), board.getHeight());

		// Centers the board across and lowers it 50 pixels below the middle, which leaves space
		// above it for the tab buttons.
		group.setPosition(480 - group.getWidth() / 2, 320 - group.getHeight() / 2 - 50);
		group.addActor(board);

		tableAnnoucoment = new Table();
		scrollAnnouvement = new ScrollPane(tableAnnoucoment);
		// Each pane is inset 20 pixels per side from the board, then raised 10 pixels from center.
		scrollAnnouvement.setSize(group.getWidth() - 40, group.getHeight() - 40);
		// Horizontal scrolling is turned off and vertical scrolling stays on, so long entries do
		// not scroll sideways.
		scrollAnnouvement.setScrollingDisabled(true, false);
		scrollAnnouvement.setPosition(group.getWidth() / 2 - scrollAnnouvement.getWidth() / 2,
				group.getHeight() / 2 - scrollAnnouvement.getHeight() / 2 + 10);
		group.addActor(scrollAnnouvement);
		// row() after each add puts every entry on its own row, giving one column of 100 entries
		// to scroll through.
		for (int i = 0; i < 100; i++) {
			Group groupM = groupMission("Title AnnoucementTitleAnnoucementTitleAnnoucementTitleAnnoucementTitleAnnoucementTitle AnnoucementTitle AnnoucementTitle AnnoucementTitle AnnoucementTitle AnnoucementTitle AnnoucementTitle Annoucement", "SMS");

			tableAnnoucoment.add(groupM);

			tableAnnoucoment.row();
		}

		tableEvent = new Table();
		scrollEvent = new ScrollPane(tableEvent);
		scrollEvent.setSize(group.getWidth() - 40, group.getHeight() - 40);
		scrollEvent.setScrollingDisabled(true, false);
		scrollEvent.setPosition(group.getWidth() / 2 - scrollEvent.getWidth() / 2,
				group.getHeight() / 2 - scrollEvent.getHeight() / 2 + 10);
		group.addActor(scrollEvent);

		for (int i = 0; i < 100; i++) {
			Group groupM = groupMission("Title Event", "SMS");
			tableEvent.add(groupM);

			tableEvent.row();

		}

	}

	/**
	 * Only the two tab buttons are handled; any other button leaves the state as it is. The chosen
	 * tab's pane and table become visible, the other pane is hidden, its table gets touch
	 * disabled, and the other tab button gets setUp(false).
	 */
	private void checkShow(final ButtonImage button) {
		if (button == buttonAnooucement) {
			buttonEvent.setUp(false);
			tableAnnoucoment.setVisible(true);
			tableEvent.setVisible(false);
			tableEvent.setTouchable(Touchable.disabled);
			scrollEvent.setVisible(false);
			scrollAnnouvement.setVisible(true);

		} else if (button == buttonEvent) {
			buttonAnooucement.setUp(false);
			tableAnnoucoment.setVisible(false);
			tableAnnoucoment.setTouchable(Touchable.disabled);
			tableEvent.setVisible(true);
			scrollEvent.setVisible(true);
			scrollAnnouvement.setVisible(false);
		}
	}

	private void createButton() {
		final int PADDING = 15;
		final int PADDINGX = 30;
		buttonEvent = new ButtonImage(G.uiFactory.createTextbuttonStyle(eventAtlas.buttonEvent[0],
				eventAtlas.buttonEvent[1], G.uiFactory.labelstyleFont32.font), new Runnable() {
			@Override
			public void run() {
				checkShow(buttonEvent);
			}
		});
		// Both tabs sit 15 pixels below the board's top edge, overlapping it, and the announcement
		// tab follows directly to the right of the event tab.
		buttonEvent.setPosition(group.getX() - PADDINGX, group.getHeight() - PADDING);
		group.addActor(buttonEvent);
		buttonAnooucement = new ButtonImage(G.uiFactory.createTextbuttonStyle(eventAtlas.buttonAnouncement[0],
				eventAtlas.buttonAnouncement[1], G.uiFactory.labelstyleFont32.font), new Runnable() {
			@Override
			public void run() {
				checkShow(buttonAnooucement);
			}
		});
		buttonAnooucement.setPosition(buttonEvent.getX() + buttonEvent.getWidth(), group.getHeight() - PADDING);
		group.addActor(buttonAnooucement);
		// Sets the starting state: announcement pane shown, event pane hidden.
		checkShow(buttonAnooucement);

	}

	private Group groupMission(String mTitle_, String textContent_) {
		// Each entry is a stretchable board built from boardDetail with four inset values of 15,
		// sized to twice the region's width and height, and the group takes the same size.
		NicePachNode nicePatch = new NicePachNode(missionAtlas.boardDetail, 15, 15, 15, 15);
		nicePatch.setSize(missionAtlas.boardDetail.getRegionWidth() * 2, missionAtlas.boardDetail.getRegionHeight() * 2);
		Group groupMiss = new Group();
		groupMiss.setSize(nicePatch.getWidth(), nicePatch.getHeight());
		groupMiss.addActor(nicePatch);
		Label titleLabel = new Label(mTitle_,G.uiFactory.labelstyleFont32);
		// The title wraps within two thirds of the entry's width and its height minus 50, starting
		// 10 in from the left and 30 up from the bottom.
		titleLabel.setSize(groupMiss.getWidth() / 1.5f, groupMiss.getHeight() - 50);
		titleLabel.setWrap(true);
		titleLabel.setPosition(10, 30);
		// 8 = left, 1 = centered
		titleLabel.setAlignment(8, 1);
		groupMiss.addActor(titleLabel);

		return groupMiss;
	}
}
