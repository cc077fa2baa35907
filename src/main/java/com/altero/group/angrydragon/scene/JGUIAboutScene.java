/*
 * Modal credits screen: it dims the game, drops a board from the top of the screen and
 * auto-scrolls a column of credit labels inside it in a loop. requireResources lists the atlases
 * and title texture, and create reads them back from the bag and builds the stage. transitionIn
 * slides the board in and only then sets mMoveSpanel, which lets scrolling begin. Each render
 * calls modifer, which queues one delayed step on the scroll pane when none is pending and nothing
 * is touched. That step runs touchMove, which advances the scroll by a few pixels and wraps to the
 * top at the end. Touching the board or the pane clears moveEnable, and releasing sets it again.
 */
package com.altero.group.angrydragon.scene;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.altero.group.common.G;
import com.altero.group.common.R;
import com.s.m.future.resources.JResourceBag;
import com.s.m.future.resources.JResourcePointerContainer;
import com.s.m.future.scenes.JScene;
import com.s.m.future.ui.action.JActions;

public class JGUIAboutScene extends JScene {
	private Stage stage;
	private Group group;
	ScrollPane panel;
	

	
	private R.ButtonAtlas buttonAtlas = null;
	private R.CommonAtlas commonAtlas = null;
	private boolean moveEnable = true;
	/**
	 * Pixels advanced per scroll step; with mDuration as the delay between steps this gives at
	 * most about 2 / 0.03 ≈ 67 pixels per second, coarser at low frame rates.
	 */
	private int mGroup = 2;
	private float mDuration = 0.03f;
	/**
	 * Placeholder sizes; create replaces both from the board image before the pane is built.
	 */
	private int mHeighWindow = 400;
	private int mWidthWindown = 500;
	float mPYCurrent = 0;
	/**
	 * Stays false until the slide-in action finishes, so the credits do not scroll while the board
	 * is still moving.
	 */
	boolean mMoveSpanel = false;
	
	Table table;
	
	@Override
	public JResourceBag requireResources() {
		JResourcePointerContainer c = new JResourcePointerContainer();
		c.add(G.r.buttonAtlas);
		c.add(G.r.commonAtlas);
		c.add(G.r.titleAbout);
	
		

		return G.resourceManager.add(c);
	}

	@Override
	public void create() {
		buttonAtlas =  (R.ButtonAtlas) bag.getUserData(G.r.buttonAtlas);
		commonAtlas =  (R.CommonAtlas) bag.getUserData(G.r.commonAtlas);
		

		// Virtual 960x640 stage with the camera centred on it, so actor coordinates are screen
		// positions in that space.
		stage = new Stage(960f, 640f);
		stage.getCamera().position.set(480, 320, 1);
		addInputProcessorFirst(stage);

		Image fog = new Image(commonAtlas.black);
		// Alpha 0.8 keeps the underlying scene faintly visible behind the black image.
		fog.setColor(1f, 1f, 1f, 0.8f);
		fog.setSize(960, 640);
		stage.addActor(fog);

		

		Image boardPause = new Image(buttonAtlas.boardCashShop);
		boardPause.setSize(boardPause.getWidth(), boardPause.getHeight());
		
		// The scroll window is inset from the board, 30 pixels narrower and 40 shorter, e.g. a
		// 600x450 board gives a 570x410 pane.
		mWidthWindown = (int)boardPause.getWidth() - 30;
		mHeighWindow = (int) boardPause.getHeight()-40;

		
		group = new Group();
		group.setSize(boardPause.getWidth(), boardPause.getHeight());
		// Centred horizontally and placed 50 pixels below the vertical centre.
		group.setPosition(960 / 2f - boardPause.getWidth() / 2f, 640/ 2f - boardPause.getHeight() / 2f - 50f);

		stage.addActor(group);
		

		// Gap between the group's top edge and the top of the stage; adding it to the group height
		// puts the title's top edge exactly at stage y 640.
		float distance = (640 - (group.getY() + group.getHeight()));
		Image title = new Image(bag.get(G.r.titleAbout, Texture.class));
		title.setPosition(group.getWidth() / 2f - title.getWidth() / 2f, group.getHeight()+distance - title.getHeight());
		group.addActor(title);
		
		// Added after the title, so the board draws over the title wherever they overlap.
		group.addActor(boardPause);
		
	

		// auto-scrolling pauses while the board is touched
		group.addListener(new ClickListener() {
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				moveEnable = false;
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {

				moveEnable = true;
				super.touchUp(event, x, y, pointer, button);
			}
		});
		
		// createWindown needs mWidthWindown and mHeighWindow set above. The close button is added
		// last so it draws above the scroll pane.
		createContent();
		createWindown();
		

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
		// Scroll steps are scheduled from render rather than update; the queued delay itself
		// advances in stage.act.
		modifer();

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
		// The board starts at y 640, off the top of the stage, and eases down to its layout
		// position; scrolling is enabled only when the move ends.
		group.addAction(Actions.sequence(
				JActions.moveYFrom(640f, t, Interpolation.exp5Out),
				Actions.run(new Runnable() {
					public void run() {
						mMoveSpanel = true;
					

					}
				})
		));

		return t;
	}

	@Override
	public float transitionOut() {

		float t = 0.18f;
		group.addAction(JActions.moveYTo(640f, t, Interpolation.exp5In));
		return t;
	}
	
	
	private void createContent(){
	
	}


	private void createButton() {
		Button buttonResume = G.uiFactory.createButton(
				buttonAtlas.buttonX[0], buttonAtlas.buttonX[1], new Runnable() {
					@Override
					public void run() {
						back();
					}
				});
		// Placing the button at group size minus size/1.1 lets about 9% of it hang past the
		// board's top-right corner.
		buttonResume.setPosition(group.getWidth() - buttonResume.getWidth()
				/ 1.1f, group.getHeight() - buttonResume.getHeight() / 1.1f);

		group.addActor(buttonResume);
	}
	
	protected void createWindown() {
		String name_game = "Dragon Revenge";
		String messageCompany = "2014 Acme Games Co.Ltd All Rights Reserved";
		String strVersion = "Version 1.1.3";
		String strCoppiright = "Acme Games , \"Acme Games Cube\" Logo, and Dragon Revenge\n\nare trademarks or registered trademarks of\n\nAcme Games Co.Ltd";
		// title and content are parallel arrays indexed together in the loop below, so content
		// needs at least as many entries as title.
		String [] title = {"Studio Director", "Project Manager", "Game Designer", "2D Artist", "DEVELOPER", "Thanks to"};
		String [] content = {"Alex Carter", "SAM PORTER", "Jordan Blake", "Chris Mills\n\nDana Reeve\n\nPat Quinn\n\nRobin Hale", "Taylor Brooks", "Artemis\n\nLibGDX\n\nwww.freesound.org\n\nwww.freesfx.com\n\nwww.soundbibble.com"};
		
		table = new Table();

		// empty padding above and below lets the credits scroll in and out of view
		int hboard = 400;

		int iTopTitle = 15;
		int iTopContent = 10;

		Label lbNameGame = new Label(name_game, G.uiFactory.labelstyleFontButton);
		lbNameGame.setAlignment(Align.center);
		// Fixed to the window width so centred and wrapped text lines up with the pane.
		table.add(lbNameGame).padTop(hboard).width(mWidthWindown).center();
		table.row();

		Label lbContentCompany = new Label(messageCompany, G.uiFactory.labelstyleFont44);
		lbContentCompany.setWrap(true);
		lbContentCompany.setAlignment(Align.center);
		table.add(lbContentCompany).padTop(iTopContent).width(mWidthWindown).center();
		table.row();


		Label lbVersion = new Label(strVersion, G.uiFactory.labelstyleFontButton);
		lbVersion.setAlignment(Align.center);
		table.add(lbVersion).padTop(iTopTitle).center();
		table.row();

		Label lbCoppiRight = new Label(strCoppiright, G.uiFactory.labelstyleFont44);
		lbCoppiRight.setAlignment(Align.center);
		table.add(lbCoppiRight).padTop(iTopContent).center();
		table.row();
		
		for(int i = 0; i < title.length; i++){
			Label lbTitle = new Label(title[i], G.uiFactory.labelstyleFontButton);
			lbTitle.setAlignment(Align.center);
			
			
			Label lbContent = new Label(content[i], G.uiFactory.labelstyleFont44);
			lbContent.setWrap(true);
			lbContent.setAlignment(Align.center);
			
			table.add(lbTitle).padTop(iTopTitle);
			table.row();
			
			table.add(lbContent).width(mWidthWindown).padTop(iTopContent).center();
			table.row();
			
			
		}
		
		// Carries the bottom padding, so the last credit can scroll fully out of view before the
		// pane wraps back to the top.
		Label lbVersionGame = new Label("", G.uiFactory.labelstyleFont32);
		lbVersionGame.setAlignment(Align.right);
		table.add(lbVersionGame).padBottom(hboard).padTop(30);
		table.row();
	

		panel = new ScrollPane(table);
		// Horizontal scrolling is off; only scrollY changes.
		panel.setScrollingDisabled(true, false);
		
		panel.setSize(mWidthWindown, mHeighWindow);
		panel.setY(0);
		group.addActor(panel);

		panel.addListener(new InputListener(){
			
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				moveEnable = false;
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {

				moveEnable = true;
				// Queues the next step right away on release instead of waiting for the next
				// render.
				modifer();
				super.touchUp(event, x, y, pointer, button);
			}
		});

		// Centres the pane inside the board; the halved window sizes use integer division.
		panel.setPosition(group.getWidth()/2f - mWidthWindown/2, group.getHeight()/2f - mHeighWindow/2);

		


	}
	
	protected void modifer() {
		// An empty action list means no step is pending, so at most one step is queued at a time;
		// clearing moveEnable stops new steps, but a step already queued still runs.
		if (panel.getActions().size <= 0 && moveEnable) {
			panel.addAction(Actions.delay(mDuration, new Action() {
				public boolean act(float dt) {
					touchMove();

					// Returning true ends the action, which empties the pane's action list so the
					// next render can queue another step.
					return true;
				}
			}));
		}
	}
	
	protected void touchMove() {
		if(mMoveSpanel){
			float scrollY = panel.getScrollY() + mGroup;

			// wrap back to the top once the end is reached
			if (panel.getScrollPercentY() >= 1f) {
				scrollY = 0;

				panel.setScrollY(scrollY);
				// Invalidate makes the pane lay out again with the new scroll position.
				panel.invalidate();
			} else {
				panel.setScrollY(scrollY);
				panel.invalidate();
			}
		}

	}
}
