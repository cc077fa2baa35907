/*
 * Shows a rating prompt over a dimmed 960x640 stage: a darkened full-screen image, then a centred
 * board group holding a message label and two buttons. requireResources asks for the two atlases,
 * create reads them back from bag and builds the stage, update and render drive it, and the
 * transitions slide the group vertically. Both buttons end by running the optional run callback,
 * setting exitGame and calling back(), which returns false once exitGame is set. OK first opens a
 * store page; Cancel first shows an interstitial if online, but only on its first press.
 */
package com.altero.group.angrydragon.scene;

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

public class JGUIVoteGameScene extends JScene
{
	private Stage			stage;
	private Group group;

	/**
	 * Both atlases stay null until create reads them from bag, so createContent and createButton
	 * must run after that.
	 */
	private R.ButtonAtlas	buttonAtlas		= null;
	private R.CommonAtlas	commonAtlas		= null;

	/**
	 * Set by either button when the prompt is finished; back() returns its negation.
	 */
	private boolean			exitGame		= false;
	/**
	 * Set on the first Cancel press, so later presses skip the interstitial and finish directly.
	 */
	boolean					isExit			= false;
	private Runnable		run;
	private Runnable		runCancel;

	public JGUIVoteGameScene(Runnable run_, Runnable runCancel_) 
	{
		this.run = run_;
		this.runCancel = runCancel_;
		this.isExit = false;
	}

	@Override
	public JResourceBag requireResources()
	{
		JResourcePointerContainer resourcePointers = new JResourcePointerContainer();
		resourcePointers.add(G.r.buttonAtlas);
		resourcePointers.add(G.r.commonAtlas);
		return G.resourceManager.add(resourcePointers);
	}

	@Override
	public void create()
	{
		buttonAtlas = (R.ButtonAtlas) bag.getUserData(G.r.buttonAtlas);
		commonAtlas = (R.CommonAtlas) bag.getUserData(G.r.commonAtlas);
		
		stage = new Stage(960, 640);
		{
			// Centring the camera at (480, 320) makes stage coordinates run from 0 to 960 and 0 to
			// 640.
			stage.getCamera().position.set(480, 320, 1f);
			addInputProcessorFirst(stage);
		
			Image fog = new Image(commonAtlas.black);
			// Alpha 0.8 lets the scene underneath show faintly through the black image.
			fog.setColor(1, 1, 1, 0.8f);
			fog.setSize(960, 640);
			stage.addActor(fog);
		
			Image boardPause = new Image(buttonAtlas.boardCashShop);
			boardPause.setSize(440, 230);
			group = new Group();
			group.setSize(boardPause.getWidth(), boardPause.getHeight());
			// For the 440x230 board this gives (260, 205), centring the group on the stage.
			group.setPosition(480-boardPause.getWidth()/2f, 320-boardPause.getHeight()/2f);
			stage.addActor(group);
			group.addActor(boardPause);
		
			// Both builders size and place their actors from the group's width and height, so the
			// group must be sized first.
			createContent();
			createButton();
		}
	}

	@Override
	public void dispose()
	{
		stage.dispose();
	}

	@Override
	public void update(float dt)
	{
		stage.act(dt);
	}

	@Override
	public void render()
	{
		stage.draw();
	}	

	@Override
	public void focus()
	{

	}

	@Override
	public boolean back()
	{
		return (!exitGame);
	}
	
	

	@Override
	public float transitionIn()
	{
		float d = 0.2f;
		// 480*4/3 is 640, the stage's top edge; the group drops from there to its place, and the
		// returned duration tells the caller how long the transition lasts.
		group.addAction(JActions.moveYFrom(480*4/3f, d, Interpolation.exp5Out));
		return d;
	}

	@Override
	public float transitionOut()
	{
		float d = 0.18f;
		// Slightly shorter exit, easing the group back up to y=640.
		group.addAction(JActions.moveYTo(480*4/3f, d, Interpolation.exp5In));
		return d;
	}


	private void createContent()
	{
		Label.LabelStyle labelstyle = G.uiFactory.labelstyleFont44;
		Label infor = new Label("\nPlease review 5 stars to make the game more better!", labelstyle);
		// Fills the upper half of the board: 430 by 115 at x=5, y=115.
		infor.setSize(group.getWidth()-10, group.getHeight()/2f);
		
		infor.setWrap(true);
		// 1 is libGDX's centre alignment.
		infor.setAlignment(1);
		infor.setPosition(5, group.getHeight()/2f);
		
		group.addActor(infor);
	}
	private void createButton()
	{
		final int BODDINGY = 35;
		final int BODDINGX = 15;
		
		
		Button buttonOk = G.uiFactory.createButton(buttonAtlas.buttonCheckYes[0], buttonAtlas.buttonCheckYes[1], new Runnable()
		{
			@Override
			public void run()
			{	
				G.flatformNative.openWeb("market://details?id=example.game");
				if (JGUIVoteGameScene.this.run != null)
					JGUIVoteGameScene.this.run.run();
				
				exitGame = true;
				JGUIVoteGameScene.this.back();
			}
		});
		// OK starts 15 right of centre (x=235); Cancel ends 15 left of centre, so the pair is
		// symmetric.
		buttonOk.setPosition(group.getWidth()/2+BODDINGX, BODDINGY);
		group.addActor(buttonOk);
		
		Button buttonCancel = G.uiFactory.createButton(buttonAtlas.buttonCheckNo[0], buttonAtlas.buttonCheckNo[1], new Runnable()
		{
			@Override
			public void run()
			{
				if (!isExit)
				{
					isExit = true;
					// Offline, the ad is skipped and the prompt finishes at once.
					if (G.flatformNative.isInternetConnected())
					{
						// The finishing steps run only when the platform calls this runnable.
						G.flatformNative.showAdcolonyInteritial(new Runnable()
						{
							@Override
							public void run()
							{
								if (JGUIVoteGameScene.this.run != null)
									JGUIVoteGameScene.this.run.run();
								
								exitGame = true;
								JGUIVoteGameScene.this.back();
							}
						});
					}
					else
					{
						if (JGUIVoteGameScene.this.run != null)
							JGUIVoteGameScene.this.run.run();
						
						exitGame = true;
						JGUIVoteGameScene.this.back();
					}
				}
				else
				{
					if (JGUIVoteGameScene.this.run != null)
						JGUIVoteGameScene.this.run.run();
					
					exitGame = true;
					JGUIVoteGameScene.this.back();
				}
			}
		});
		buttonCancel.setPosition(group.getWidth()/2-(buttonCancel.getWidth()+BODDINGX), BODDINGY);
		group.addActor(buttonCancel);
	}

	
}
