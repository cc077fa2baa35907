/*
 * Static helpers for a libGDX game that draw texture regions centred on a point, parse numbers
 * leniently, read mission text, check mission progress, change currency, animate floating labels,
 * shake the cameras and pass calls to the tutorial UI. The mission, money and label helpers all
 * read or change the shared game state in G.config and G.uiFactory. The two mission methods map
 * the same ids to the same progress values, so a change to one must be made in the other. The
 * tutorial helpers do nothing while G.uiTutorial is null.
 */
package com.altero.group.common;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.StreamUtils;
import com.altero.group.angrydragon.DataMission;
import com.s.m.future.scenes.JScene;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Locale;
import java.util.Scanner;

public class Helper {
	/**
	 * Draws the region at its own pixel size with (pX, pY) as its centre, and rotates and scales
	 * it about that centre. For example, a 64x32 region at (100,100) has its lower-left corner at
	 * (68,84) and its origin at (32,16).
	 */
	public static void drawR(final SpriteBatch batch, final TextureRegion pTextureRegion, final float pX, final float pY,
			final float pScaleX, final float pScaleY, final float pRotation) {

		final float width = pTextureRegion.getRegionWidth();
		final float height = pTextureRegion.getRegionHeight();

		// rotation is given in radians, the batch expects degrees
		batch.draw(pTextureRegion, pX - width / 2, pY - height / 2, width / 2, height / 2, width, height, pScaleX,
				pScaleY, pRotation * 57.295776f);
	}

	/**
	 * Centres a region of the given size on (pX, pY). originX and originY are measured from the
	 * region's lower-left corner, and rotate is in radians, like drawR.
	 */
	public static void drawRWH(final SpriteBatch batch, final TextureRegion pTextureRegion, final float pX,
			final float pY, final float width, final float height, final float originX, final float originY,
			final float scaleX, final float scaleY, float rotate) {
		batch.draw(pTextureRegion, pX - width / 2, pY - height / 2, originX, originY, width, height, scaleX, scaleY,
				rotate * 57.295776f);
	}

	/**
	 * Uses the region's pixel size, like drawR, but takes the rotation and scale origin from the
	 * caller instead of the centre.
	 */
	public static void drawRCoordinates(final SpriteBatch batch, final TextureRegion pTextureRegion, final float pX,
			final float pY, final float originX, final float originY, final float scaleX, final float scaleY,
			float rotate) {

		final float width = pTextureRegion.getRegionWidth();
		final float height = pTextureRegion.getRegionHeight();

		batch.draw(pTextureRegion, pX - width / 2, pY - height / 2, originX, originY, width, height, scaleX, scaleY,
				rotate * 57.295776f);
	}

	/**
	 * Draws centred on (pX, pY) at scale 1 with no rotation.
	 */
	public static void drawR(final SpriteBatch batch, final TextureRegion pTextureRegion, final float pX, final float pY) {
		drawR(batch, pTextureRegion, pX, pY, 1, 1, 0);
	}
	
	/**
	 * Returns -1 when parsing fails, so a null or malformed string gives the same result as the
	 * text "-1".
	 */
	public static int converInt(String pValues) {
		int pi = -1;

		try {
			pi = Integer.parseInt(pValues);
		} catch (final NumberFormatException e) {
		}

		return pi;
	}

	/**
	 * Returns -1f on failure. NullPointerException is caught too because Float.parseFloat throws
	 * it for null input.
	 */
	public static float converFloat(String pValues) {
		float pf = -1f;

		try {
			pf = Float.parseFloat(pValues);
		} catch (NullPointerException | NumberFormatException e) {
		}

		return pf;
	}
	public static String[] loadFileMission(FileHandle fileHandle,int index) {
		String[] content = new String[3];
		InputStream inputstream = null;
		try {
			inputstream = fileHandle.read();
			BufferedReader read = new BufferedReader(new InputStreamReader(inputstream, "UTF-8"));
			Scanner scanner = new Scanner(read);
			scanner.useLocale(Locale.US);

			int i = 0;
			while (scanner.hasNextLine()) {
				
				content[0] = scanner.nextLine();
				if (i == index) {
					content[1] = scanner.nextLine();
					content[2] = scanner.nextLine();
					break;
				}
				i++;
			}
			scanner.close();
			read.close();
			inputstream.close();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			// The explicit closes above are skipped when an exception is thrown, so this makes
			// sure the stream is closed on every path.
			StreamUtils.closeQuietly(inputstream);
		}
		return content;
	}
	
	/**
	 * Returns the player's current progress for mission type id_. Flag missions 12 to 17 give 1 or
	 * 0, and unknown ids give 0. index is used only by id 4, to pick the chapter. Every branch
	 * overwrites the starting value 1.
	 */
	public static int getRequestMission(int id_, int index) {
		int i=1;
		if(id_==1)
			i= G.config.getKillEnemy();
		else if(id_==2)
			i= G.config.getTimesUpgradeMagic();
		else if(id_==3)
			i= G.config.getTimesUpgradeSkill();
		else if(id_==4)
			i= G.config.getTimesCompleteChapter(index);
		else if(id_==5)
			i = G.config.getLevelMC();
		else if(id_==6)
			i= G.config.getTimePlayEndless();
		else if(id_==7)
			i = G.config.getTimesKillBoss(0);
		else if(id_==8)
			i = G.config.getTimesKillBoss(1);
		else if(id_==9)
			i = G.config.getTimesKillBoss(2);
		else if(id_==10)
			i = G.config.getTimesKillBoss(3);
		else if(id_==11)
			i = G.config.getTimesKillBoss(4);
		else if(id_==12)
			i = G.config.mission_purchase?1:0;
		else if(id_==13)
			i = G.config.mission_skill_all_enemy_in_stage_1?1:0;
		else if(id_==14)
			i = G.config.isUnlockPet(0)?1:0;
		else if(id_==15)
			i = G.config.isUnlockPet(1)?1:0;
		else if(id_==16)
			i = G.config.isUnlockPet(2)?1:0;
		else if(id_==17)
			i = G.config.mission_unlock_magic?1:0;
		else
			i = 0;
		return i;
	}
	
	
	/**
	 * A counter mission is complete when its required number is at most the current progress. For
	 * example, a target of 50 with 49 kills is false, and with 50 kills it is true. Flag ids 12 to
	 * 17 ignore getNumber, and unknown ids give false.
	 */
	public static boolean checkComleteMission(DataMission dataMission_) {
		boolean isComplete=false;
		if (dataMission_.getID() == 1) {
			if (dataMission_.getNumber() <= G.config.getKillEnemy())
				isComplete = true;
		} else if (dataMission_.getID() == 2) {
			if (dataMission_.getNumber() <= G.config.getTimesUpgradeMagic())
				isComplete = true;
		} else if (dataMission_.getID() == 3) {
			if (dataMission_.getNumber() <= G.config.getTimesUpgradeSkill())
				isComplete = true;
		} else if (dataMission_.getID() == 4) {
			if (dataMission_.getNumber() <= G.config.getTimesCompleteChapter(dataMission_.getIndex()))
				isComplete = true;
		} else if (dataMission_.getID() == 5) {
			if (dataMission_.getNumber() <= G.config.getLevelMC())
				isComplete = true;
		} else if (dataMission_.getID() == 6) {
			if (dataMission_.getNumber() <= G.config.getTimePlayEndless())
				isComplete = true;
		} else if (dataMission_.getID() == 7) {
			if (dataMission_.getNumber() <= G.config.getTimesKillBoss(0))
				isComplete = true;
		} else if (dataMission_.getID() == 8) {
			if (dataMission_.getNumber() <= G.config.getTimesKillBoss(1))
				isComplete = true;
		} else if (dataMission_.getID() == 9) {
			if (dataMission_.getNumber() <= G.config.getTimesKillBoss(2))
				isComplete = true;
		} else if (dataMission_.getID() == 10) {
			if (dataMission_.getNumber() <= G.config.getTimesKillBoss(3))
				isComplete = true;
		} else if (dataMission_.getID() == 11) {
			if (dataMission_.getNumber() <= G.config.getTimesKillBoss(4))
				isComplete = true;
		} else if (dataMission_.getID() == 12) {
			isComplete=G.config.mission_purchase;
		}else if (dataMission_.getID() == 13) {
			isComplete=G.config.mission_skill_all_enemy_in_stage_1;
		}else if (dataMission_.getID() == 14) {
			isComplete=G.config.isUnlockPet(0);
		}else if (dataMission_.getID() == 15) {
			isComplete=G.config.isUnlockPet(1);
		}else if (dataMission_.getID() == 16) {
			isComplete=G.config.isUnlockPet(2);
		}else if (dataMission_.getID() == 17) {
			isComplete=G.config.mission_unlock_magic;
		}
		return isComplete;
	}
	/**
	 * Counts the missions whose condition is met but which are not yet marked finished.
	 */
	public static int countCompleteMission() {
		int count=0;
		for (int i = 0; i < G.config.getDataMission().length; i++) {
			if(checkComleteMission(G.config.getDataMission()[i])&&!G.config.getDataMission()[i].isFinish())
				count++;
		}
		return count;
	}
	
	/**
	 * style 0 takes gold and style 1 takes diamonds. Any other style changes nothing.
	 */
	public static void decreaseMoney(int style,int amout) {
		if(style==0)
			G.config.decreaseGold(amout);
		else if(style==1)
			G.config.decreaseDiamon(amout);
		
	}
	/**
	 * Uses the same style codes as decreaseMoney.
	 */
	public static void increaseMoney(int style,int amout) {
		if(style==0)
			G.config.increaseGold(amout);
		else if(style==1)
			G.config.increaseDiamon(amout);
		
	}
	
	/**
	 * The yellow label rises 150 units over one second and then removes itself from its parent.
	 * Disabling touch keeps it from catching input meant for actors underneath.
	 */
	public static void showTextEffect(final Group actor_,String text_,float x,float y) {
		final Label lable=new Label(text_,G.uiFactory.labelstyleFont32);
		lable.setColor(Color.YELLOW);
		lable.setPosition(x, y);
		lable.setTouchable(Touchable.disabled);
		lable.addAction(Actions.sequence(
				Actions.moveTo(lable.getX(), lable.getY()+150, 1),Actions.run(new Runnable() {
					@Override
					public void run() {
						lable.clearActions();
						lable.clear();
						lable.remove();
						
					}
				})));
		actor_.addActor(lable);
	}
	
	public static void showTextEffect(final Group actor_,Color color_,String text_,float xCenter,float yCenter) {
		final Label lable=new Label(text_,G.uiFactory.labelstyleFont32);
		lable.setColor(color_);
		// Preferred size is used so the text is centred on (xCenter, yCenter) and not anchored at
		// its lower-left corner.
		lable.setPosition(xCenter-lable.getPrefWidth()/2, yCenter-lable.getPrefHeight()/2);
		lable.setTouchable(Touchable.disabled);
		lable.addAction(Actions.sequence(
				Actions.moveTo(lable.getX(), lable.getY()+150, 1),Actions.run(new Runnable() {
					@Override
					public void run() {
						lable.clearActions();
						lable.clear();
						lable.remove();
						
					}
				})));
		actor_.addActor(lable);
	}
	
	/**
	 * Same animation as showTextEffect, but run_ is called after the label is removed. A null run_
	 * is allowed.
	 */
	public static void showTextEffectToRunable(final Group actor_,String text_,float x,float y,final Runnable run_) {
		final Label lable=new Label(text_,G.uiFactory.labelstyleFont32);
		lable.setColor(Color.YELLOW);
		lable.setPosition(x, y);
		lable.setTouchable(Touchable.disabled);
		lable.addAction(Actions.sequence(
				Actions.moveTo(lable.getX(), lable.getY()+150, 1),Actions.run(new Runnable() {
					@Override
					public void run() {
						lable.clearActions();
						lable.clear();
						lable.remove();
						if(run_!=null)
							run_.run();
					}
				})));
		actor_.addActor(lable);
	}
	
	/**
	 * Vertical offset in world units applied to both cameras by lagSreenStage.
	 */
	static int amoutMove = 10;

	/**
	 * Moves both cameras up by amoutMove and queues a move back down 0.03 seconds later on
	 * imageAction. Its pending actions act as a busy flag, so a call made while a shake is running
	 * returns false and changes nothing. imageAction must be acted each frame, or the cameras stay
	 * moved and every later call returns false.
	 */
	public static boolean lagSreenStage(Image imageAction,final OrthographicCamera camera,final OrthographicCamera cameraInGame) {
		if (imageAction.getActions().size > 0)
			return false;
		// The z value is set to 1 here as well as on the way back.
		camera.position.set(camera.position.x, camera.position.y + amoutMove, 1);

		cameraInGame.position.set(cameraInGame.position.x, cameraInGame.position.y + amoutMove, 1);

		imageAction.addAction(Actions.delay(0.03f, Actions.run(new Runnable() {

			@Override
			public void run() {

				camera.position.set(camera.position.x, camera.position.y - amoutMove, 1);
				cameraInGame.position.set(cameraInGame.position.x, cameraInGame.position.y - amoutMove, 1);

			}
		})));
		return true;
	}
	
	public static void updateTutorial(float dt) {
		if (G.uiTutorial!=null)
			G.uiTutorial.act(dt);
	}
	/**
	 * Adds the tutorial as the scene's first input processor before the tutorial content is added.
	 */
	public static void addTutorial(JScene scene,int pos,int index_) {
		if (G.uiTutorial!=null) {
			scene.addInputProcessorFirst(G.uiTutorial);
			G.uiTutorial.addTutorial(scene, pos,index_);
		}
	}
	public static void drawTutorial() {
		if (G.uiTutorial!=null) {
			G.uiTutorial.draw();
		}
	}
	public static void disposeTutorial() {
		if (G.uiTutorial!=null) {
			G.uiTutorial.dispose();
		}
	}

	public Group createHighScoreboard(String pRank,String pName,String pScore){
		return null;
	}
}
