package com.altero.group.angrydragon.scene;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Method;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.altero.group.angrydragon.specific.EffectManager;
import com.altero.group.angrydragon.specific.LevelShare;
import com.altero.group.angrydragon.specific.LevelValues;
import com.altero.group.angrydragon.specific.U;
import com.altero.group.common.Config;
import com.altero.group.common.G;
import com.altero.group.common.R;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl.LwjglFiles;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.s.m.future.localsaving.JLocalSaver;
import com.s.m.future.scenes.JSceneManager;

public class JGUIWinSceneTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** A fresh saved config and the globals the win scene's constructor uses. */
	private void freshConfig() throws Exception {
		Gdx.files = new LwjglFiles();
		G.levelVaules = new LevelValues();
		G.configSaver = new JLocalSaver<Config>(Config.class, Gdx.files.absolute(tmp.getRoot().getPath() + "/config"));
		G.configSaver.load();
		G.config = G.configSaver.getData();
		G.effManager = new EffectManager(null, null);
		G.sceneManager = (JSceneManager) SceneTestSupport.allocate(SceneTestSupport.QuietManager.class);
	}

	/** Runs the win scene's star and unlock step for one finished stage. */
	private static void win(int level, int kills, int enemies) throws Exception {
		LevelShare levelShare = new LevelShare(null);
		levelShare.setTotalEnemyLevel(enemies);
		levelShare.increateNumberKillEnemyInWave(kills);
		JGUIWinScene scene = new JGUIWinScene(JGUIGameScene.STYLE_MAP.CHAMPION, level, 0, 0, 0, levelShare);
		// create() builds the star images from the map atlas into the board group; regions
		// without a texture stand in for them
		R.MapAtlas mapAtlas = (R.MapAtlas) SceneTestSupport.allocate(R.MapAtlas.class);
		mapAtlas.starBlack = new TextureRegion();
		mapAtlas.starYellow = new TextureRegion[8];
		for (int i = 0; i < 8; i++) {
			mapAtlas.starYellow[i] = new TextureRegion();
		}
		SceneTestSupport.set(scene, "mapAtlas", mapAtlas);
		SceneTestSupport.set(scene, "group", new Group());
		Method check = JGUIWinScene.class.getDeclaredMethod("checkUnllockLevel");
		check.setAccessible(true);
		check.invoke(scene);
	}

	/**
	 * 9 of 10 kills on the furthest stage give 3 stars and unlock the next stage, both saved; a
	 * replay after a revive caps the stars at 2, and a worse replay lowers neither stars nor map.
	 * checkUnllockLevel is called alone: create() also needs a Stage and loaded atlases.
	 */
	@Test
	public void starsFollowKillRatioAndNextStageUnlocks() throws Exception {
		freshConfig();
		G.config.setLevelMap(3);

		G.isSaveMe = false;
		win(3, 9, 10);
		assertEquals(3, G.config.getStartLevelMap(3));
		assertEquals(4, G.config.getLevelMap());

		G.isSaveMe = true;
		win(4, 10, 10);
		assertEquals(2, G.config.getStartLevelMap(4));
		assertEquals(5, G.config.getLevelMap());

		G.isSaveMe = false;
		win(3, 7, 10);
		assertEquals(3, G.config.getStartLevelMap(3));
		assertEquals(5, G.config.getLevelMap());

		G.configSaver = new JLocalSaver<Config>(Config.class, Gdx.files.absolute(tmp.getRoot().getPath() + "/config"));
		G.configSaver.load();
		assertEquals(3, G.configSaver.getData().getStartLevelMap(3));
		assertEquals(5, G.configSaver.getData().getLevelMap());
	}

	/**
	 * A count-up step that passes the bar's max keeps the part above it at the next level: 90 EXP
	 * in steps of 3 from 1 below the max end 89 above it.
	 */
	@Test
	public void countUpPastTheBarKeepsTheExpAboveIt() throws Exception {
		freshConfig();
		G.config.setLevelExp(G.levelVaules.i(U.KI_EXP_LEVEL_MC[0]) - 1);
		JGUIWinScene scene = new JGUIWinScene(JGUIGameScene.STYLE_MAP.CHAMPION, 1, 90, 0, 0, new LevelShare(null));
		Group group = SceneTestSupport.quietExpBoard(scene);
		Method count = JGUIWinScene.class.getDeclaredMethod("checkUpLevelMC");
		count.setAccessible(true);
		count.invoke(scene);
		for (int i = 0; i < 500; i++) {
			group.act(0.01f);
		}
		assertEquals(1, G.config.getLevelMC());
		assertEquals(89, G.config.getLevelExp());
	}
}
