/*
 * Runs the game's libGDX lifecycle. create builds the shared renderers, input, camera and scene
 * manager on the render thread, then starts a background thread that loads config, executors, text
 * and resources and finally sets isStartGame. Until that flag is set and a four-second minimum has
 * passed, render draws a 960x640 loading stage with a rotating light. After that it drives the
 * scene manager and code executor and frees the loading textures. pause, resume, resize and
 * dispose check isStartGame so they only touch objects that already exist.
 */
package com.altero.group.angrydragon;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Scaling;
import com.altero.group.angrydragon.scene.JGUIInitGameScene;
import com.altero.group.angrydragon.scene.JGUIMenuScene;
import com.altero.group.angrydragon.specific.EffectManager;
import com.altero.group.angrydragon.specific.LevelValues;
import com.altero.group.common.AudioManager;
import com.altero.group.common.C;
import com.altero.group.common.Config;
import com.altero.group.common.G;
import com.altero.group.common.Helper;
import com.altero.group.common.NativeFlatform;
import com.altero.group.common.R;
import com.altero.group.common.RunSpecific;
import com.altero.group.common.T;
import com.s.m.future.core.JCodeExecutor;
import com.s.m.future.file.JFileHandle;
import com.s.m.future.input.JInputMultiplexer;
import com.s.m.future.localsaving.JLocalSaver;
import com.s.m.future.resources.JResourceManager;
import com.s.m.future.scenes.JScene;
import com.s.m.future.scenes.JSceneManager;

import java.util.concurrent.Executors;

public class AngryDragon implements ApplicationListener {

	private Stage stageLoading;
	/**
	 * Stores the platform bridge before create runs, because create reads its platform for
	 * RunSpecific and the loading thread calls it.
	 */
	public AngryDragon(NativeFlatform flatformNative_) {
		G.flatformNative=flatformNative_;
		
	}

	/**
	 * The loading thread writes this last; because it is volatile, a true read on the render
	 * thread also makes every G field assigned earlier in that thread visible.
	 */
	volatile boolean isStartGame=false;
	/**
	 * Minimum loading-screen time in seconds; at 60 frames per second this is about 240 frames,
	 * even if loading finishes sooner.
	 */
	float timeDelayLoading=4;
	Texture logo,logoBG,logoLightB;
	private Image imLight;
	@Override
	public void create() {
		// The loading stage uses a fixed 960x640 virtual area centred on (480, 320), the same as
		// the main camera set up below.
		stageLoading=new Stage(960, 640, false);
		stageLoading.getCamera().position.set(960*0.5f, 640*0.5f, 1);
		
		logoBG=new Texture(JFileHandle.internal(C.RESOURCE_KEY,"data/common/bg_loading.jpg"));
		logoBG.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		logoLightB=new Texture(JFileHandle.internal(C.RESOURCE_KEY,"data/common/ray_light_b.png"));
		logoLightB.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		logo=new Texture(JFileHandle.internal(C.RESOURCE_KEY,"data/common/logo.png"));
		logo.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		Image im=new Image(logoBG);
		// Each image is centred by subtracting half its size from the screen centre, so a
		// 1024-wide image starts at x = 480 - 512 = -32.
		im.setPosition(960*0.5f-im.getWidth()*0.5f,640*0.5f-im.getHeight()*0.5f);
		stageLoading.addActor(im);
		
		imLight=new Image(logoLightB);
		imLight.setPosition(960*0.5f-imLight.getWidth()*0.5f,640*0.5f-imLight.getHeight()*0.5f);
		// The origin sits at the image centre so the rotation turns it in place rather than around
		// its lower-left corner.
		imLight.setOrigin(imLight.getWidth()*0.5f,imLight.getHeight()*0.5f);
		// Turns one degree every 0.1 seconds, about ten degrees per second, for as long as the
		// stage is acted.
		imLight.addAction(Actions.forever(Actions.rotateBy(1, 0.1f)));
		stageLoading.addActor(imLight);
		
		
		im=new Image(logo);
		im.setPosition(960*0.5f-im.getWidth()*0.5f,640*0.5f-im.getHeight()*0.5f);
		stageLoading.addActor(im);
		//batch
		G.spriteBatch=new SpriteBatch();
		// Needs G.flatformNative from the constructor; the loading thread later reads the language
		// from this object.
		G.runSpecific = new RunSpecific(G.flatformNative.getPlatform(), RunSpecific.Store.GooglePlay, RunSpecific.Language.English);
		
		// The back and menu keys are caught so the app receives them instead of the system acting
		// on them.
		Gdx.input.setCatchBackKey(true);
		Gdx.input.setCatchMenuKey(true);
		G.inputMultiplexer =new JInputMultiplexer();
		Gdx.input.setInputProcessor(G.inputMultiplexer);

		G.camera=new OrthographicCamera(960, 640);
		G.camera.position.set(960*0.5f, 640*0.5f, 1);
	
		G.shapeRenderer = new ShapeRenderer();

		G.effManager = new EffectManager(G.spriteBatch, G.camera);

		JScene firstScene=(JScene)new JGUIMenuScene();
		// The scene manager starts on the menu scene and draws with the shared sprite batch, but
		// render does not update it until loading ends.
		G.sceneManager = new JSceneManager(G.spriteBatch, 20, G.inputMultiplexer, firstScene);
		G.sceneManager.setUseFastPushScene(false);

		
		// Load resource
		Thread th=new Thread(new Runnable() {

			@Override
			public void run() {
				G.configSaver = new JLocalSaver<Config>(Config.class, JFileHandle.local(C.CONFIG_KEY, "config"));
				G.configSaver.load();
				// G.config must be assigned before setNumberOpenGame below calls into it.
				G.config = G.configSaver.getData();
				G.backgroundExecutorService = Executors.newCachedThreadPool();
				G.codeExecutor = new JCodeExecutor();
				G.t = T.create(G.runSpecific.language.getShortName());
				G.r = R.create(G.runSpecific.language.getCharset());
				G.resourceManager = new JResourceManager(C.RESOURCE_KEY, null);
				G.config.setNumberOpenGame();
				G.flatformNative.isInternetConnected();
				G.levelVaules = new LevelValues();
				G.flatformNative.runAffterCreate();
				G.flatformNative.inventoryPurchase();
				
				// Set only after every step above completes; if any step throws, the flag stays
				// false and render keeps showing the loading stage.
				isStartGame=true;
			}
		});
		th.start();
	}
	

	
	@Override
	public void dispose() {
		// Objects created by the loading thread exist only once isStartGame is true, so each group
		// of them is released only under this check.
		if (isStartGame) {
			G.configSaver.save();
		}
		G.spriteBatch.dispose();G.spriteBatch = null;
		G.sceneManager.dispose();G.sceneManager = null;
		// Clearing the input processor stops events from reaching the released multiplexer.
		G.inputMultiplexer = null;Gdx.input.setInputProcessor(null);
		if (isStartGame) {
			G.resourceManager.dispose();G.resourceManager = null;
			G.r.dispose(); G.r = null;
		}
		G.t = null;
		G.levelVaules=null;
		if (isStartGame) {
			G.backgroundExecutorService.shutdown();G.backgroundExecutorService = null;
			G.codeExecutor.dispose();
		}
		G.shapeRenderer.dispose();
		stageLoading.dispose();
		
		Helper.disposeTutorial();
		AudioManager.disposeMusic();
	}

	
	@Override
	public void render() {
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// Both conditions must hold. timeDelayLoading only decreases in the loading branch, so
		// once this branch is entered every later frame stays in it.
		if(isStartGame&&timeDelayLoading<=0){
			G.sceneManager.update();
			G.codeExecutor.update(Gdx.graphics.getDeltaTime());
			// Runs once, because nulling logoBG stops later frames from disposing the loading
			// textures again.
			if(logoBG!=null){
				logoBG.dispose();
				logoBG=null;
				
				logoLightB.dispose();
				logoLightB=null;
				
				logo.dispose();
				logo=null;
				
			}
			
		}else{
			float dt=Gdx.graphics.getDeltaTime();
			timeDelayLoading-=dt;
			stageLoading.act(dt);
			stageLoading.draw();
			if(imLight!=null){
				 // Copies the light's current angle into a static field on JGUIInitGameScene on
				 // every loading frame.
				 JGUIInitGameScene.rotation=imLight.getRotation();
			}
		}

	}
	
	@Override
	public void pause() {
		// Only non-desktop platforms forward pause and resume to the scene manager, and only after
		// loading has finished.
		if (isStartGame && G.runSpecific.platform != RunSpecific.Platform.Desktop) { G.sceneManager.pause(); }
	}

	
	@Override
	public void resume() {
		if (isStartGame&&G.runSpecific.platform != RunSpecific.Platform.Desktop) { G.sceneManager.resume(); }
	}

	
	@Override
	public void resize(int width, int height) {
		if (isStartGame&&G.runSpecific.platform == RunSpecific.Platform.Desktop) {
			// Letterboxes on desktop: fitting 960x640 into 1920x1080 scales by min(2, 1.6875) to
			// 1620x1080, which gives a viewport at x = 150, y = 0.
			Vector2 size = Scaling.fit.apply(960, 640, width, height);
			int viewPortX = (int) (width-size.x)/2;
			int viewPortY = (int) (height-size.y)/2;
			int viewPortWidth = (int) size.x;
			int viewPortHeight = (int) size.y;
			Gdx.gl.glViewport(viewPortX, viewPortY, viewPortWidth, viewPortHeight);
		}
	}

}
