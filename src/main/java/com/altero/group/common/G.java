package com.altero.group.common;

import java.util.Random;
import java.util.concurrent.ExecutorService;

import com.altero.group.angrydragon.scene.JGUITutorial;
import com.altero.group.angrydragon.specific.EffectManager;
import com.altero.group.angrydragon.specific.LevelValues;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.s.m.future.core.JCodeExecutor;
import com.s.m.future.input.JInputMultiplexer;
import com.s.m.future.localsaving.JLocalSaver;
import com.s.m.future.resources.JResourceManager;
import com.s.m.future.scenes.JSceneManager;

/**
 * The game's globals. AngryDragon.create() and its loader thread fill them; every screen and
 * system reads them.
 */
public class G {
	public static NativeFlatform flatformNative;
	public static RunSpecific runSpecific;
	public static SpriteBatch spriteBatch;
	public static OrthographicCamera camera;
	public static ShapeRenderer shapeRenderer;
	public static JInputMultiplexer inputMultiplexer;
	public static EffectManager effManager;
	public static JSceneManager sceneManager;
	public static JLocalSaver<Config> configSaver;
	public static Config config;
	public static ExecutorService backgroundExecutorService;
	public static JCodeExecutor codeExecutor;
	public static T t;
	public static R r;
	public static JResourceManager resourceManager;
	public static LevelValues levelVaules;
	public static UIFactory uiFactory;
	public static JGUITutorial uiTutorial;
	public static Random rand = new Random();

	/** True until the first menu has built the UI factory. */
	public static boolean isInitUiFacetory = true;
	/** False while the tutorial overlay holds the game world still. */
	public static boolean update = true;
	/** True while the stage background must stop scrolling. */
	public static boolean stopupdatebg;
	/** True while the save-me dialog is up. */
	public static boolean isSaveMe;
}
