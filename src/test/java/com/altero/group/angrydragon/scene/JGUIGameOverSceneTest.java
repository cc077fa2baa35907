package com.altero.group.angrydragon.scene;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Method;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.altero.group.angrydragon.specific.LevelValues;
import com.altero.group.angrydragon.specific.U;
import com.altero.group.common.Config;
import com.altero.group.common.G;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl.LwjglFiles;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.s.m.future.localsaving.JLocalSaver;
import com.s.m.future.scenes.JSceneManager;

public class JGUIGameOverSceneTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private String path;
	private Group group;

	/** A game-over scene for the EXP earned, on a fresh saved config, with its label, bar and group. */
	private JGUIGameOverScene scene(int exp) throws Exception {
		Gdx.files = new LwjglFiles();
		G.levelVaules = new LevelValues();
		path = tmp.getRoot().getPath() + "/config";
		G.configSaver = new JLocalSaver<Config>(Config.class, Gdx.files.absolute(path));
		G.configSaver.load();
		G.config = G.configSaver.getData();
		G.sceneManager = (JSceneManager) SceneTestSupport.allocate(SceneTestSupport.QuietManager.class);
		JGUIGameOverScene scene = new JGUIGameOverScene(null, JGUIGameScene.STYLE_MAP.CHAMPION, 0, exp, 0, 0);
		group = SceneTestSupport.quietExpBoard(scene);
		return scene;
	}

	/**
	 * Calls the scene's private step, then lets its group act for the given seconds in 0.01 s
	 * frames, as the scene does while it shows or leaves.
	 */
	private void runThenAct(JGUIGameOverScene scene, String step, float seconds) throws Exception {
		Method method = JGUIGameOverScene.class.getDeclaredMethod(step);
		method.setAccessible(true);
		method.invoke(scene);
		for (int i = 0; i < Math.round(seconds * 100); i++) {
			group.act(0.01f);
		}
	}

	/** The count-up run to its end credits the EXP of the run once, its last step only the rest. */
	@Test
	public void countUpRunToItsEndCreditsTheExpOnce() throws Exception {
		JGUIGameOverScene scene = scene(149);
		G.config.setIncreaseLevelMC(1);
		runThenAct(scene, "checkUpLevel", 10f);
		assertEquals(1, G.config.getLevelMC());
		assertEquals(149, G.config.getLevelExp());
	}

	/**
	 * A count-up step that would pass the bar's max stops at it, so the level rises with no EXP
	 * lost: 100 EXP in steps of 2 from 1 below the max end 99 above it.
	 */
	@Test
	public void countUpStepStopsAtTheBarSoNoExpIsLost() throws Exception {
		JGUIGameOverScene scene = scene(100);
		G.config.setLevelExp(G.levelVaules.i(U.KI_EXP_LEVEL_MC[0]) - 1);
		runThenAct(scene, "checkUpLevel", 10f);
		assertEquals(1, G.config.getLevelMC());
		assertEquals(99, G.config.getLevelExp());
	}

	/** Leaving with the rest just filling the bar raises the level once and leaves 0 EXP. */
	@Test
	public void restFillingTheBarExactlyRaisesTheLevelOnce() throws Exception {
		JGUIGameOverScene scene = scene(10);
		G.config.setLevelExp(G.levelVaules.i(U.KI_EXP_LEVEL_MC[0]) - 10);
		runThenAct(scene, "checkUp", 0.2f);
		assertEquals(1, G.config.getLevelMC());
		assertEquals(0, G.config.getLevelExp());
	}

	/**
	 * Leaving game over adds the EXP not yet counted up at once: 30 EXP with 10 missing to the
	 * next level raise the level, keep the 20 above it and pay the new level's diamond reward,
	 * all saved; the count-up step still queued when the scene leaves adds nothing more. The
	 * scene's label and bar are made without their font and texture.
	 */
	@Test
	public void expPastTheBarRaisesLevelKeepsRestAndPaysDiamonds() throws Exception {
		JGUIGameOverScene scene = scene(30);
		int max = G.levelVaules.i(U.KI_EXP_LEVEL_MC[0]);
		G.config.setLevelExp(max - 10);
		int diamonds = G.config.getDiamon();
		runThenAct(scene, "checkUp", 0.2f);

		assertEquals(1, G.config.getLevelMC());
		assertEquals(20, G.config.getLevelExp());
		int reward = G.levelVaules.i(U.KI_EXP_DIAMON_REWARD[1]);
		assertEquals(diamonds + reward, G.config.getDiamon());
		JLocalSaver<Config> saved = new JLocalSaver<Config>(Config.class, Gdx.files.absolute(path));
		saved.load();
		assertEquals(1, saved.getData().getLevelMC());
		assertEquals(diamonds + reward, saved.getData().getDiamon());
	}
}
