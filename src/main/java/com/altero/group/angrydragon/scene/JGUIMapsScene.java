/*
 * Builds the level-select world map: a tiled map is drawn under a world stage, and a separate
 * fixed stage holds the back button. create() registers the particle effects and then calls
 * createContent(), which reads the "level" and "effect" object layers. For each level object it
 * places a marker group built by groupLevel(), locked or unlocked according to G.config. It then
 * aims the zoomed camera at the current level's marker. Clicking an unlocked marker opens the
 * upgrade scene, whose callback returns by building a fresh maps scene.
 */
package com.altero.group.angrydragon.scene;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.maps.MapObject;
import com.badlogic.gdx.maps.objects.RectangleMapObject;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.badlogic.gdx.maps.tiled.renderers.OrthogonalTiledMapRenderer;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.altero.group.angrydragon.specific.AnimatedSprite;
import com.altero.group.common.AudioManager;
import com.altero.group.common.CameraControling;
import com.altero.group.common.G;
import com.altero.group.common.Helper;
import com.altero.group.common.R;
import com.s.m.future.resources.JResourceBag;
import com.s.m.future.resources.JResourcePointerContainer;
import com.s.m.future.scenes.JLoadingScene;
import com.s.m.future.scenes.JScene;
import com.s.m.future.ui.action.JActions;

/**
 * The world stage and the map renderer share one camera, so the markers and the tiles pan together
 * under the gesture control.
 */
public class JGUIMapsScene extends JScene {

	/**
	 * stageHub keeps its own camera, so the back button stays fixed while the map camera pans and
	 * zooms.
	 */
	private Stage stage, stageHub;
	private Group group;

	private TiledMap map;
	private OrthogonalTiledMapRenderer renderer;
	private OrthographicCamera camera;

	private R.ButtonAtlas buttonAtlas = null;
	private R.MapAtlas mapAtlas = null;
	/**
	 * Pixel size of the map, taken from its first tile layer and passed to CameraControling.
	 */
	private float mapWidth = 0;
	private float mapHeight = 0;
	private CameraControling cameraControling;


	@Override
	public JResourceBag requireResources() {
		JResourcePointerContainer c = new JResourcePointerContainer();
		c.add(G.r.buttonAtlas);
		c.add(G.r.mapAtlas);
		c.add(G.r.cloud_left);
		c.add(G.r.effectTest);
		c.add(G.r.eff_snow_in_map);
		c.add(G.r.eff_e_circle);
		c.add(G.r.txmMap);
		return G.resourceManager.add(c);
	}

	@Override
	public JLoadingScene requireLoadingScene() {
		return new JGUILoadingScene();
	}

	@Override
	public void create() {
		// The atlases come from the bag filled by requireResources(), so they are read here in
		// create() and not in the constructor.
		mapAtlas = (R.MapAtlas) bag.getUserData(G.r.mapAtlas);
		buttonAtlas = (R.ButtonAtlas) bag
				.getUserData(G.r.buttonAtlas);

		// Both stages work in a 960x640 virtual space, with the camera centred at (480, 320) so
		// that (0,0) is the bottom-left corner.
		camera = new OrthographicCamera(960, 640);
		camera.position.set(960 / 2, 640 / 2, 0);
		stage = new Stage(960, 640);
		stage.setCamera(camera);
		
		stageHub = new Stage(960,640);
		stageHub.getCamera().position.set(960 / 2, 640 / 2, 1);
		
		// The scene transitions animate the scale of this group.
		group = new Group();
		group.setSize(960, 640);
		stage.addActor(group);

		createButton();

		G.effManager.setCamera(camera);
		// Effects left over from an earlier scene are cleared before registering, and playEffect
		// further down and in createContent() looks effects up by these names.
		G.effManager.removeParticleAll();
		G.effManager.addParticle("menu",
				(ParticleEffect) bag.get(G.r.effectTest));
		G.effManager.addParticle("snow_in_map",
				(ParticleEffect) bag.get(G.r.eff_snow_in_map));
		G.effManager.addParticle("cloud_left",
				(ParticleEffect) bag.get(G.r.cloud_left));
		G.effManager.addParticle("eff_e_circle",
				(ParticleEffect) bag.get(G.r.eff_e_circle));

		// Four cloud emitters are placed at the corners of a 1440x960 area.
		G.effManager.playEffect("cloud_left", 0, 320);
		G.effManager.playEffect("cloud_left", 1440, 320);
		G.effManager.playEffect("cloud_left", 0, 960);
		G.effManager.playEffect("cloud_left", 1440, 960);

		// Runs after the effects are registered, because the "fire" objects play the "menu"
		// effect.
		createContent();

		//add Tutorial
		if (!G.config.isFinishMapTutorial()) {			
			// The first argument is 1 until the map tutorial is finished, and -1 afterwards.
			Helper.addTutorial(this, 1, 0);
		}else {
			Helper.addTutorial(this, -1, 0);
		}

		// These are added after the gesture detector that createContent() registered.
		addInputProcessorFirst(stage);
		addInputProcessorFirst(stageHub);

	}

	@Override
	public void dispose() {
		// The particle effects held by G.effManager are not disposed here.
		stage.dispose();
		renderer.dispose();
		map.dispose();
		stageHub.dispose();
	}

	@Override
	public void update(float dt) {
		// Acting the stage runs the fan, bobbing, scale-in and light-ray actions.
		stage.act(dt);
		cameraControling.update(dt);
		G.effManager.update(dt);

		Helper.updateTutorial(dt);
	}

	@Override
	public void render() {
		// The camera is updated before setView so the renderer uses this frame's pan and zoom.
		camera.update();		
		renderer.setView(camera);
		renderer.render();
		// The draw order puts tiles first, then the markers, then the HUD, and the particles last,
		// over everything.
		stage.draw();
		stageHub.draw();
		G.effManager.render();

		Helper.drawTutorial();

	}

	@Override
	public boolean back() {
		// Back goes to the main menu, either from the device back key or from the HUD button.
		G.sceneManager.gotoScene(new JGUIMenuScene());
		return true;
	}

	@Override
	public float transitionIn() {
		// The duration is returned so the caller can time the transition.
		float t = 0.2f;
		group.addAction(JActions.scaleTo(1, 1, t));
		return t;
	}

	@Override
	public float transitionOut() {
		// Scaling up to 3x over 0.18 s gives a zoom-in on the way out.
		float t = 0.18f;
		group.addAction(JActions.scaleTo(3, 3, t));
		return t;
	}

	private void createContent() {
		// layer and object in map
		map = (TiledMap) bag.get(G.r.txmMap);
		// The map object comes from the resource bag, so it is loaded before create() runs.
		renderer = new OrthogonalTiledMapRenderer(map);
		TiledMapTileLayer player = (TiledMapTileLayer) map.getLayers().get(0);
		// Worked example: a 32-pixel tile times 60 rows gives a map height of 1920.
		mapHeight = player.getTileHeight() * player.getHeight();
		mapWidth = player.getTileWidth() * player.getWidth();
		
		//starinmap
		int w = mapAtlas.point[0].getRegionWidth();
		// Every level group takes its size from the locked point image, so locked and unlocked
		// markers share a footprint.
		int h = mapAtlas.point[0].getRegionHeight();
		// These stay at 0 if no level matches the unlock rule, and the camera is then placed from
		// (0, 0).
		float xUnlockFinal = 0, yUnlockFinal = 0;

		for (MapObject objec : map.getLayers().get("level").getObjects()) {
			if (objec instanceof RectangleMapObject) {
				final RectangleMapObject rectange = (RectangleMapObject) objec;
				if (rectange.getName().equals("level")) {
					// Markers are centred on their rectangle; a rectangle at x=100 with width 60
					// gives x=130.
					float x = rectange.getRectangle().getX()
							+ rectange.getRectangle().width / 2;
					float y = rectange.getRectangle().getY()
							+ rectange.getRectangle().height / 2;
					// Each level object needs an integer "level" property, or parseInt throws.
					final int level_ = Integer.parseInt(objec.getProperties()
							.get("level").toString());
					// the current level, or the last one once every level is unlocked
					boolean isLast = false;
					if (level_ == G.config.getLevelMap()) {
						isLast = true;
					}
					// Once getLevelMap() reaches 25, no level equals it, so level 24 (the last
					// boss) is marked instead.
					if (G.config.getLevelMap() >= 25
							&& level_ == 24) {
						isLast = true;
					}
					if (isLast) {
						xUnlockFinal = x;
						yUnlockFinal = y;
					}
					// The isNew argument is always false here, so the light rays appear only on
					// the isLast marker.
					Group groupLevel = groupLevel(level_, w, h, false, isLast);
					groupLevel.setPosition(x - groupLevel.getWidth() / 2, y
							- groupLevel.getHeight() / 2);
					if (G.config.getLevelMap() >= level_) {
					}
					stage.addActor(groupLevel);
					//shadow
					int idBoss = isLevelBoss(level_);
					// Boss levels get no shadow; for the others, the shadow is centred
					// horizontally and straddles the group's bottom edge.
					if (idBoss < 0){
						Image shadow = new Image(mapAtlas.shadow_map);
						shadow.setPosition(groupLevel.getX() + groupLevel.getWidth()/2 - shadow.getWidth()/2 , groupLevel.getY() - shadow.getHeight()/2);
						stage.addActor(shadow);
						
					}
					
					
				}
			}
		}
		
		//Effect
		for(MapObject objec:map.getLayers().get("effect").getObjects()){
			if (objec instanceof RectangleMapObject) {
				final RectangleMapObject rectange = (RectangleMapObject) objec;
				// Effect objects are centred on their rectangle the same way as the level markers.
				float x = rectange.getRectangle().getX()
						+ rectange.getRectangle().width / 2;
				float y = rectange.getRectangle().getY()
						+ rectange.getRectangle().height / 2;
				
				// The fan turns about its centre, set by setOrigin before any rotation.
				if (rectange.getName().equals("xoay gio")) {
					Image fan_map = new Image(mapAtlas.fan_map);
					fan_map.setOrigin(fan_map.getWidth()/2, fan_map.getHeight()/2);
					fan_map.setPosition(x - fan_map.getWidth()/2, y - fan_map.getHeight()/2);
					stage.addActor(fan_map);
					
					final float time = 1.5f;
					// A random start delay of 0 to 1 s keeps the fans from turning in step.
					final float time_Delay = G.rand.nextFloat();
					final int angle = 360;
					// Each cycle rotates to 360 degrees over 1.5 s and then snaps back to 0, which
					// looks the same, so the spin appears continuous.
					fan_map.addAction(Actions.sequence(Actions.delay(time_Delay),Actions.forever(Actions.sequence(
							JActions.rotateTo(angle, time),
							JActions.rotateTo(0)
							))));
					
					
				}else if (rectange.getName().equals("waterfall")) {
					// The waterfall sprite advances one frame every 0.2 s.
					AnimatedSprite animWaterFall = new AnimatedSprite(mapAtlas.waterfall);
					animWaterFall.setPosition(
							x - animWaterFall.getWidth()/2,
							y - animWaterFall.getHeight()/2
							);
					animWaterFall.animate(0.2f);
					stage.addActor(animWaterFall);
				}else if (rectange.getName().equals("fire")) {
					
					// "fire" objects reuse the effect registered under "menu".
					G.effManager.playEffect("menu", x, y);
				}
			}
		}

	

		// camera
		camera.zoom = 2;
		// The camera sits 480 left and 320 above the chosen marker's centre, at 2x zoom; the z
		// coordinate is set to the zoom value.
		camera.position.set(xUnlockFinal - 960 / 2, 640 / 2 + yUnlockFinal, camera.zoom);
		// The controller gets the map size and becomes the first input processor added, ahead of
		// both stages.
		cameraControling = new CameraControling(camera, mapWidth, mapHeight);
		addInputProcessorFirst(cameraControling.getGestureDetector());

	}

	private void createButton() {
		Button buttonBack = G.uiFactory.createButton(
				buttonAtlas.buttonBack[0], buttonAtlas.buttonBack[1],
				new Runnable() {
					@Override
					public void run() {
						back();
					}
				});
		// The button sits 10 px in from the left and top edges of the 640-high HUD.
		buttonBack.setPosition(10, 640 - (buttonBack.getHeight() + 10));
		stageHub.addActor(buttonBack);
		
	}

	/**
	 * groupLevel() overwrites these on every call; each click listener copies them into final
	 * locals so it keeps its own marker's values.
	 */
	float yy = 0, heigh = 0;

	/**
	 * Builds one marker sized w x h. An unlocked level gets its stars, an animated boss or point
	 * marker, and a click handler. A locked level gets only a lock image.
	 */
	private Group groupLevel(final int level, int w, int h, boolean isNew,
			boolean isLast) {
		Group groupLevel = new Group();
		groupLevel.setSize(w, h);

		// The boss index (0 to 4) selects the boss sprites and the star offsets; -1 means an
		// ordinary level.
		int idBoss = isLevelBoss(level);

		// A level is unlocked when its number does not exceed getLevelMap().
		if (G.config.getLevelMap() >= level) {

			if (isNew || isLast) {
				// Two light-ray images spin in opposite directions at 5 degrees per 0.2 s, that is
				// 25 degrees per second.
				Image effect_light0 = new Image(mapAtlas.light[0]);
				effect_light0
						.addAction(Actions.forever(Actions.rotateBy(5, 0.2f)));
				effect_light0.setOrigin(effect_light0.getWidth() / 2,
						effect_light0.getHeight() / 2);
				groupLevel.addActor(effect_light0);

				Image effect_light1 = new Image(mapAtlas.light[1]);
				effect_light1.setOrigin(effect_light1.getWidth() / 2,
						effect_light1.getHeight() / 2);

				// Boss 3's rays are shifted 20 px left and 10 px down.
				if (idBoss == 3) {
					effect_light0.setPosition(w / 2 - effect_light0.getWidth()
							/ 2 - 20, h / 2 - effect_light0.getHeight() / 2
							- 10);
					effect_light1.setPosition(w / 2 - effect_light1.getWidth()
							/ 2 - 20, h / 2 - effect_light1.getHeight() / 2
							- 10);
				} else {
					effect_light0.setPosition(w / 2 - effect_light0.getWidth()
							/ 2, h / 2 - effect_light0.getHeight() / 2);
					effect_light1.setPosition(w / 2 - effect_light1.getWidth()
							/ 2, h / 2 - effect_light1.getHeight() / 2);
				}
				effect_light1
						.addAction(Actions.forever(Actions.rotateBy(-5, 0.2f)));
				groupLevel.addActor(effect_light1);
				
				//Wing
				if (idBoss<0) {
					// Wings are added only to ordinary levels, with their third-height point at
					// the group's centre.
					AnimatedSprite wingAnim = new AnimatedSprite(mapAtlas.wing);
					wingAnim.animate(0.1f);
					wingAnim.setPosition(groupLevel.getWidth()/2 - wingAnim.getWidth()/2, groupLevel.getHeight()/2 - wingAnim.getHeight()/3 );
					groupLevel.addActor(wingAnim);
				}
				
				
			}

			int k = 0;// tong so sao o man choi do

			// The middle star is larger (0.4 against 0.3) and raised 5 px, so that the row forms
			// an arc.
			int[] y = { 0, 5, 0 };
			float[] scale = { 0.3f, 0.4f, 0.3f };

			int scaleSize = 0;
			// These are per-boss star offsets, indexed by idBoss 0 to 4.
			int iXStarBoss[] = { 0, -20, -20, -40, -10 };
			int iYStarBoss[] = { 35, 10, 30, 10, 45 };
			int _iXStarBoss = idBoss >= 0 ? iXStarBoss[idBoss] : 0;
			int _iYStarBoss = idBoss >= 0 ? iYStarBoss[idBoss] : 0;

			// Earned stars are drawn filled. The count must stay at or below 3, because it indexes
			// the three-entry scale and y arrays.
			for (int i = 0; i < G.config.getStartLevelMap(level); i++) {
				Image start = new Image(mapAtlas.starInMap[0]);
				start.setSize(start.getWidth() * scale[i] - scaleSize,
						start.getHeight() * scale[i] - scaleSize);
				// Star i's left edge is w/2 - 1.5*starWidth + i*starWidth, so three equal stars
				// are centred on w/2, just above the group's top.
				start.setPosition(
						w / 2 - start.getWidth() * 1.5f + i
								* start.getWidth(), y[i] + h);
				start.setPosition(start.getX() + _iXStarBoss, start.getY() + _iYStarBoss);
				groupLevel.addActor(start);
				k++;

			}
			// The remaining slots up to three are filled with empty stars; with 2 stars earned,
			// slot 2 is empty.
			for (int i = k; i < 3; i++) {
				Image start = new Image(mapAtlas.starInMap[1]);
				start.setSize(start.getWidth() * scale[i] - scaleSize,
						start.getHeight() * scale[i] - scaleSize);
				start.setPosition(
						w / 2 - start.getWidth() * 1.5f + i
								* start.getWidth(), y[i] + h);
				start.setPosition(start.getX() + _iXStarBoss, start.getY() + _iYStarBoss);
				groupLevel.addActor(start);

			}

			// The unlocked boss sprite grows from scale 0 to 1 with a bounce over 1.5 s, centred
			// in the group.
			if (idBoss >= 0) {
				final AnimatedSprite anim = new AnimatedSprite(
						mapAtlas.bossUnLock[idBoss]);
				anim.setScale(0);
				anim.setOrigin(anim.getWidth() / 2, anim.getHeight() / 2);
				anim.addAction(Actions.sequence(
						Actions.scaleTo(1, 1, 1.5f, Interpolation.bounceOut),
						Actions.run(new Runnable() {

							@Override
							public void run() {
							}
						})));
				anim.animate(0.2f);
				anim.setPosition(groupLevel.getWidth() / 2 - anim.getWidth()/2, groupLevel.getHeight()/2 - anim.getHeight()/2);
				groupLevel.addActor(anim);
				yy = anim.getY();
				heigh = anim.getHeight();
			} else {
				// The point image is left at the group's origin; since the group is sized from
				// point[0], it fills the group.
				final Image pointUnlock = new Image(mapAtlas.point[1]);
				pointUnlock.setScale(0);
				pointUnlock.setOrigin(pointUnlock.getWidth() / 2,
						pointUnlock.getHeight() / 2);
				// Only after the 1.5 s scale-in does the whole group start bobbing 10 px up and
				// down, each leg taking 1.5 s, after a random delay.
				pointUnlock.addAction(Actions.sequence(
						Actions.scaleTo(1, 1, 1.5f, Interpolation.bounceOut),
						Actions.run(new Runnable() {

							public void run() {

								float time = 1.5f;
								float time_Delay = G.rand.nextFloat();
								final int distance = 10;
								// The action is added to the group, so the stars, lights and
								// marker all move together.
								groupLevel.addAction(Actions.sequence(
										Actions.delay(time_Delay), Actions
												.forever(Actions.sequence(
														JActions.moveBy(0, distance, time),
														JActions.moveBy(0,
																-distance, time)))));
							}
						})));
				groupLevel.addActor(pointUnlock);
				// The marker's local y and height, kept in the fields for the click listener.
				yy = pointUnlock.getY();
				heigh = pointUnlock.getHeight();
			}
			//end Point_unlock
			final float markerY = yy, markerHeigh = heigh;

			// Click
			groupLevel.addListener(new ClickListener() {
				// Clicks anywhere in the group's bounds, stars included, open the level.
				@Override
				public void clicked(InputEvent event, float x, float y) {
					AudioManager.playSound(G.r.soundChoiseLevel);
					// The circle effect plays at the marker's centre in stage coordinates: the
					// group origin plus the marker's local y and half its height.
					G.effManager.playEffect("eff_e_circle", groupLevel.getX()+groupLevel.getWidth()/2, groupLevel.getY()+markerY+markerHeigh/2);
					// The upgrade scene receives this level number and a callback that rebuilds
					// the map scene, so the markers reflect any new progress.
					G.sceneManager.gotoScene(new JGUIUpgradeScene(
							level, JGUIGameScene.STYLE_MAP.CHAMPION, new Runnable() {
								
								@Override
								public void run() {
									G.sceneManager.gotoScene(new JGUIMapsScene());
									
								}
							}));

						

					super.clicked(event, x, y);
				}
			});
		} else {
			// Locked bosses show their lock sprite centred; ordinary locked levels show point[0]
			// at the origin, filling the group.
			if (idBoss >= 0) {
				Image lock = new Image(mapAtlas.bossLock[idBoss]);
				lock.setPosition(groupLevel.getWidth() / 2 - lock.getWidth()/2, groupLevel.getHeight()/2 - lock.getHeight()/2);
				groupLevel.addActor(lock);
			} else {
				Image lock = new Image(mapAtlas.point[0]);
				groupLevel.addActor(lock);
			}
		}

		return groupLevel;
	}
	
	/**
	 * Maps levels 4, 9, 14, 19 and 24 to boss indices 0 to 4 and every other level to -1; the
	 * result indexes bossUnLock, bossLock and the star offset arrays.
	 */
	public int isLevelBoss(int level) {
		int idBoss = -1;
		if (level == 4) {
			idBoss = 0;
		} else if (level == 9) {
			idBoss = 1;
		} else if (level == 14) {
			idBoss = 2;
		} else if (level == 19) {
			idBoss = 3;
		} else if (level == 24) {
			idBoss = 4;
		}
		return idBoss;
	}

}
