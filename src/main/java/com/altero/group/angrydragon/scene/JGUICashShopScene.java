package com.altero.group.angrydragon.scene;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.altero.group.common.ButtonImage;
import com.altero.group.common.G;
import com.altero.group.common.NativeFlatform;
import com.altero.group.common.R;
import com.s.m.future.resources.JResourceBag;
import com.s.m.future.resources.JResourcePointerContainer;
import com.s.m.future.scenes.JScene;
import com.s.m.future.ui.action.JActions;

/**
 * Cash shop popup with a diamond tab and an egg tab, each listing its store packages with a buy
 * button. Currency is added only when the store answers that the package was paid.
 */
public class JGUICashShopScene extends JScene {
	/**
	 * One row per package, in the order of the pictures cash0..cash8: the store's package name and
	 * the amount it gives. The first DIAMOND_PACKAGES give diamonds, the rest eggs.
	 */
	static final String[] PACKAGE_NAME = { "diamond_10", "diamond_25", "diamond_60", "diamond_130", "diamond_280",
			"egg_5000", "egg_12000", "egg_30000", "egg_70000" };
	static final int[] PACKAGE_AMOUNT = { 10, 25, 60, 130, 280, 5000, 12000, 30000, 70000 };
	static final int DIAMOND_PACKAGES = 5;

	private Stage stage;
	private Group group;
	private R.ButtonAtlas buttonAtlas = null;
	private R.CommonAtlas commonAtlas = null;

	private ButtonImage buttonTabDiamond;
	private ButtonImage buttonTabEgg;
	private Table tableDiamond;
	private Table tableEgg;
	private ScrollPane scrollPackage;

	@Override
	public JResourceBag requireResources() {
		JResourcePointerContainer c = new JResourcePointerContainer();
		c.add(G.r.buttonAtlas);
		c.add(G.r.commonAtlas);
		return G.resourceManager.add(c);
	}

	@Override
	public void create() {
		buttonAtlas = (R.ButtonAtlas) bag.getUserData(G.r.buttonAtlas);
		commonAtlas = (R.CommonAtlas) bag.getUserData(G.r.commonAtlas);

		stage = new Stage(960, 640);
		stage.getCamera().position.set(480, 320, 1);
		addInputProcessorFirst(stage);

		// A black image at 80% alpha dims whatever is drawn beneath this scene.
		Image fog = new Image(commonAtlas.black);
		fog.setColor(1, 1, 1, 0.8f);
		fog.setSize(960, 640);
		stage.addActor(fog);

		Image board = new Image(buttonAtlas.boardCashShop);
		board.setSize(912, 512);

		group = new Group();
		group.setSize(board.getWidth(), board.getHeight());
		// Centred horizontally, 10 px above the bottom of the stage, leaving room for the title.
		group.setPosition(480 - board.getWidth() / 2, 10);
		stage.addActor(group);
		group.addActor(board);

		Image bottom = new Image(buttonAtlas.boardCashShopBottom);
		bottom.setPosition(group.getWidth() / 2 - bottom.getWidth() / 2, 20);
		group.addActor(bottom);

		Label title = new Label(G.t.STR_CASH_SHOP_TITLE, G.uiFactory.labelstyleFontButton);
		// Just above the board's top edge.
		title.setPosition(group.getWidth() / 2 - title.getPrefWidth() / 2, group.getHeight() + 10);
		group.addActor(title);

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
		closeScene();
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
		tableDiamond = createPackages(0, DIAMOND_PACKAGES, buttonAtlas.boardDiamon);
		tableEgg = createPackages(DIAMOND_PACKAGES, PACKAGE_NAME.length, buttonAtlas.boardEgg);

		scrollPackage = new ScrollPane(tableDiamond);
		// The packages scroll sideways only, between the tabs and the bottom edge.
		scrollPackage.setScrollingDisabled(false, true);
		scrollPackage.setSize(group.getWidth() - 60, group.getHeight() - 130);
		scrollPackage.setPosition(30, 30);
		group.addActor(scrollPackage);
	}

	/**
	 * One column per package from..to-1: its picture, its amount on the tab's bar, its buy
	 * button.
	 */
	private Table createPackages(int from, int to, TextureRegion bar) {
		Table table = new Table();
		for (int i = from; i < to; i++) {
			final int index = i;
			Table amount = new Table();
			amount.setBackground(new TextureRegionDrawable(bar));
			amount.add(new Label("" + PACKAGE_AMOUNT[i], G.uiFactory.labelstyleFontButton));

			Button buttonBuy = G.uiFactory.createButton(buttonAtlas.buttonBuy[0], buttonAtlas.buttonBuy[1], new Runnable() {
				@Override
				public void run() {
					buy(index);
				}
			});

			Table column = new Table();
			column.add(new Image(buttonAtlas.boardPackage[i]));
			column.row();
			column.add(amount).padTop(5);
			column.row();
			column.add(buttonBuy).padTop(5);
			table.add(column).pad(0, 10, 0, 10);
		}
		return table;
	}

	private void createButton() {
		buttonTabDiamond = new ButtonImage(G.uiFactory.createTextbuttonStyle(buttonAtlas.buttonTabDiamond[0],
				buttonAtlas.buttonTabDiamond[1], G.uiFactory.labelstyleFont32.font), new Runnable() {
			@Override
			public void run() {
				showTab(buttonTabDiamond);
			}
		});
		// The tab row hangs from the board's top edge, 30 px in from the left.
		buttonTabDiamond.setPosition(30, group.getHeight() - buttonTabDiamond.getHeight() - 20);
		group.addActor(buttonTabDiamond);

		buttonTabEgg = new ButtonImage(G.uiFactory.createTextbuttonStyle(buttonAtlas.buttonTabEgg[0],
				buttonAtlas.buttonTabEgg[1], G.uiFactory.labelstyleFont32.font), new Runnable() {
			@Override
			public void run() {
				showTab(buttonTabEgg);
			}
		});
		buttonTabEgg.setPosition(buttonTabDiamond.getX() + buttonTabDiamond.getWidth(), buttonTabDiamond.getY());
		group.addActor(buttonTabEgg);

		// The shop opens on the diamond tab.
		showTab(buttonTabDiamond);

		Button buttonExit = G.uiFactory.createButton(buttonAtlas.buttonX[0], buttonAtlas.buttonX[1], new Runnable() {
			@Override
			public void run() {
				back();
			}
		});
		// The exit button overhangs the board's top-right corner by 10% of its own size.
		buttonExit.setPosition(group.getWidth() - buttonExit.getWidth() * 0.9f, group.getHeight() - buttonExit.getHeight() * 0.9f);
		group.addActor(buttonExit);
	}

	/**
	 * Shows the pressed tab's packages and calls setUp(false) on the other tab.
	 */
	private void showTab(ButtonImage button) {
		if (button == buttonTabDiamond) {
			buttonTabEgg.setUp(false);
			scrollPackage.setWidget(tableDiamond);
		} else {
			buttonTabDiamond.setUp(false);
			scrollPackage.setWidget(tableEgg);
		}
	}

	/**
	 * Asks the store for package index. The store answers with the package's name when it was
	 * paid; any other answer (null, an error) adds nothing. The answer may come on another thread:
	 * the config is changed and saved there, as the leaderboard callbacks do, and the notice, a new
	 * texture, is shown on the game thread.
	 */
	void buy(final int index) {
		if (!G.flatformNative.isInternetConnected()) {
			G.sceneManager.pushScene(new JGUINoteScene(JGUINoteScene.INOTIFIRECATION.INOTINTERNET));
			return;
		}
		G.flatformNative.purchase(PACKAGE_NAME[index], new NativeFlatform.InputResultPurchase() {
			@Override
			public void purchase(String result) {
				final boolean paid = PACKAGE_NAME[index].equals(result);
				if (paid) {
					if (index < DIAMOND_PACKAGES) {
						G.config.increaseDiamon(PACKAGE_AMOUNT[index]);
					} else {
						G.config.increaseGold(PACKAGE_AMOUNT[index]);
					}
					G.config.mission_purchase = true;
					G.configSaver.save();
				}
				G.flatformNative.runUIThread(new Runnable() {
					@Override
					public void run() {
						G.sceneManager.pushScene(new JGUINoteScene(paid ? JGUINoteScene.INOTIFIRECATION.IPURCHASESUCCESS
								: JGUINoteScene.INOTIFIRECATION.IPURCHASEFAILT));
					}
				});
			}
		});
	}
}
