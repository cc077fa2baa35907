package com.altero.group.angrydragon.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.ArrayList;

import org.junit.Test;

import com.altero.group.common.G;
import com.altero.group.common.NativeFlatform;
import com.altero.group.common.RunSpecific;
import com.s.m.future.scenes.JScene;
import com.s.m.future.scenes.JSceneManager;

public class JGUIMenuSceneTest {
	/** Keeps the pushed scenes instead of showing them. */
	static class PushRecorder extends JSceneManager {
		static final ArrayList<JScene> pushed = new ArrayList<JScene>();

		PushRecorder() {
			super(20, null, null);
		}

		@Override
		public void pushScene(JScene scene) {
			pushed.add(scene);
		}
	}

	private static Runnable runnable(JScene scene, String name) throws Exception {
		Field field = JGUIExitGameScene.class.getDeclaredField(name);
		field.setAccessible(true);
		return (Runnable) field.get(scene);
	}

	/**
	 * Back on the menu opens one exit prompt; its cancel lets back open it again; the runnable it
	 * hands on to the vote scene, whose two buttons both run it, ends the program through onExit.
	 * The scenes' buttons are built in create() from a Stage, atlases and fonts, and a scene
	 * manager's constructor needs libGDX's native matrix code, so the manager is made without its
	 * constructor and the prompt's two runnables are taken from it.
	 */
	@Test
	public void backOpensExitPromptWhoseRunnableCallsOnExit() throws Exception {
		G.sceneManager = (JSceneManager) SceneTestSupport.allocate(PushRecorder.class);
		PushRecorder.pushed.clear();
		final int[] exits = { 0 };
		G.flatformNative = new NativeFlatform(RunSpecific.Platform.Desktop) {
			@Override
			public void onExit() {
				exits[0]++;
			}
		};

		JGUIMenuScene menu = new JGUIMenuScene();
		assertTrue(menu.back());
		assertTrue(menu.back());
		assertEquals(1, PushRecorder.pushed.size());

		runnable(PushRecorder.pushed.get(0), "runCancel").run();
		assertTrue(menu.back());
		assertEquals(2, PushRecorder.pushed.size());

		runnable(PushRecorder.pushed.get(1), "run").run();
		assertEquals(1, exits[0]);
	}
}
