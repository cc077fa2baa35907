/*
 * Popup that pays out a completed mission's reward. The constructor builds the stage and keeps the
 * mission. create shows the dim layer, the board, the mission title, the reward amount with a
 * pulsing icon and a claim button, then plays a sound and registers a particle effect under a
 * name. transitionIn slides the board in and then fires that effect at five points. The claim
 * button credits the reward, advances or finishes the mission, and closes the scene. transitionOut
 * slides the board away, then pushes a new popup for the first mission that is complete but not
 * finished, so several rewards are shown one after another.
 */
package com.altero.group.angrydragon.scene;

import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.altero.group.angrydragon.DataMission;
import com.altero.group.common.AudioManager;
import com.altero.group.common.G;
import com.altero.group.common.Helper;
import com.altero.group.common.R;
import com.s.m.future.resources.JResourceBag;
import com.s.m.future.resources.JResourcePointerContainer;
import com.s.m.future.scenes.JScene;
import com.s.m.future.ui.action.JActions;

public class JGUIClaimMissionScene extends JScene {
	public static float rotation = 0;
	private DataMission dataMission = null;
	private Stage stage = null;
	private R.ClaimAtlas claimAtlas;
	private R.CommonAtlas commonAtlas;
	
	
	Group group;
	public JGUIClaimMissionScene(DataMission pDataMission){
		// The stage exists from construction, before create runs; dispose releases it.
		stage = new Stage(960, 640, false);
		stage.getCamera().position.set(480, 320, 1);
		
		dataMission = pDataMission;
	}
	
	@Override
	public JResourceBag requireResources() {
		JResourcePointerContainer c = new JResourcePointerContainer();
		c.add(G.r.eff_e_start_win);
		c.add(G.r.commonAtlas);
		c.add(G.r.claimAtlas);
	
		return G.resourceManager.add(c);
	}

	@Override
	public void create() {

		commonAtlas =  (R.CommonAtlas) bag.getUserData(G.r.commonAtlas);
		claimAtlas =  (R.ClaimAtlas) bag.getUserData(G.r.claimAtlas);
		addInputProcessorLaft(stage);
		
		Image fog = new Image(commonAtlas.black);
		fog.setSize(960, 640);
		fog.setColor(1, 1, 1, 0.8f);
		stage.addActor(fog);
		

		
		Image board = new Image(claimAtlas.board);
		
		
		group = new Group();
		group.setSize(board.getWidth(), board.getHeight());
		// 960/2 and 640/2 are int division; the board is centred on the stage.
		group.setPosition(960/2 - group.getWidth()/2, 640/2 - group.getHeight()/2);
		stage.addActor(group);
		
		group.addActor(board);
		
		createContent();
		createButton();
	
		AudioManager.playSound(G.r.soundRewardMission);
		// Registers the effect under the key that transitionIn later passes to playEffect.
		G.effManager.addParticle(
				"e_start_complete_level",
				(ParticleEffect) bag.get(G.r.eff_e_start_win));
	}

	public void createContent(){
		Label lbDescription = new Label( dataMission.getTitle(), G.uiFactory.labelstyleFont44);
		lbDescription.setWidth(group.getWidth()* 0.8f);
		lbDescription.setWrap(true);
		lbDescription.setAlignment(Align.center);
		// 80% of the board width, centred, with its bottom 10 pixels below the board's middle.
		lbDescription.setPosition(group.getWidth()/2f - lbDescription.getWidth()/2f, group.getHeight()/2f - 10);
		group.addActor(lbDescription);
		
		
		// unit 1 rewards diamonds, unit 0 rewards eggs
		if(dataMission.getUnit() == 1){
			Label lbDescription1 = new Label("" + dataMission.getReward(), G.uiFactory.labelstyleFontButton);
			lbDescription1.setPosition(group.getWidth()/2f , 100);
			group.addActor(lbDescription1);
			
			Image diamind = new Image(commonAtlas.diamond);
			// The label has no width set, so its preferred width places the icon 20 pixels after
			// the text; the pair starts at the board's centre.
			diamind.setPosition(lbDescription1.getX() + lbDescription1.getPrefWidth()+20, lbDescription1.getY());
			// A centred origin makes the scaling pulse grow from the icon's middle rather than its
			// corner.
			diamind.setOrigin(diamind.getWidth()/2, diamind.getHeight()/2);
			group.addActor(diamind);
			
			// Repeats without end: 1 second growing to 120%, then 1 second back to normal size.
			diamind.addAction(Actions.forever(Actions.sequence(
					Actions.scaleTo(1.2f, 1.2f, 1),
					Actions.scaleTo(1.0f, 1.0f, 1)
					)));
		}else if(dataMission.getUnit() == 0 ){
			Label lbDescription1 = new Label("" + dataMission.getReward(), G.uiFactory.labelstyleFontButton);
			lbDescription1.setPosition(group.getWidth()/2f , 100);
			group.addActor(lbDescription1);
			
			Image egg = new Image(commonAtlas.egg);
			egg.setOrigin(egg.getWidth()/2, egg.getHeight()/2);
			egg.setPosition(lbDescription1.getX() + lbDescription1.getPrefWidth()+20, lbDescription1.getY());
			group.addActor(egg);
			
			egg.addAction(Actions.forever(Actions.sequence(
					Actions.scaleTo(1.2f, 1.2f, 1),
					Actions.scaleTo(1.0f, 1.0f, 1)
					)));
			
		}
		
	
	
		
	}
	
	public void createButton(){
		Button buttonBack = G.uiFactory.createButton(claimAtlas.buttonClaim[0],  claimAtlas.buttonClaim[1], new Runnable() {
			
			@Override
			public void run() {
				// Pays out before the mission advances, so the reward is read from the step just
				// completed.
				Helper.increaseMoney( dataMission.getUnit(),  dataMission.getReward()); 
				AudioManager.playSound(G.r.soundClaim);
				// When there is no further step, the mission is marked finished so the scan in
				// transitionOut skips it.
				if(!dataMission.nextMision()){
					dataMission.setFinishMission(true);
				}
				closeScene();
			}
		});
		buttonBack.setPosition(group.getWidth()/2f - buttonBack.getWidth()/2f - 12, 8);
		group.addActor(buttonBack);
	}
	
	
	@Override
	public void dispose() {
		stage.dispose();
	}

	@Override
	public void update(float dt) {
		
		stage.act(dt);
		
		// Particles update and draw after the stage, so they appear above the board.
		G.effManager.update(dt);
	}

	@Override
	public void render() {
		stage.draw();
		G.effManager.render();
	}

	@Override
	public boolean back() {
		
		// The back press is reported as handled while the scene stays open; closing goes through
		// the claim button.
		return true;
	}


	@Override
	public float transitionIn() {
		float t = 0.3f;
		
		group.addAction(Actions.sequence(
				JActions.moveYFrom(640f, t, Interpolation.exp5Out) 
				,Actions.run(new Runnable() {
					public void run() {
						// The centre of the stage plus four points 50 pixels left, right, up and
						// down form a plus shape.
						int [][] point = new int [][]{
							{480,320},
							{530,320},
							{430,320},
							{480,370},
							{480, 270}
						};
						for(int i =0; i < 5; i++){
								G.effManager.playEffect("e_start_complete_level", point[i][0],point[i][1]);
						}

						
						
					}
				})
		));
		return t;
	}

	@Override
	public float transitionOut() {
		float t = 0.18f;
		// after closing, show the next completed but unclaimed mission, if any
		group.addAction(Actions.sequence(JActions.moveYTo(640f, t, Interpolation.exp5In), Actions.run(new Runnable() {
			@Override
			public void run() {
				// Missions are checked in config order, and only the first match is pushed; that
				// popup's own transitionOut repeats the scan for the next one.
				for( int i = 0; i < G.config.getDataMission().length;i++){
					DataMission dataMission = G.config.getDataMission()[i];
					if(Helper.checkComleteMission( dataMission ) && !dataMission.isFinish()){
						G.sceneManager.pushScene(new JGUIClaimMissionScene(dataMission));
						break;
					}
				}
			}
		})));
		return  t;
	}

}
