package com.s.m.future.scenes;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

import com.altero.group.angrydragon.scene.SceneTestSupport;
import com.s.m.future.input.JInputMultiplexer;
import com.s.m.future.resources.JResourceBag;

public class JSceneManagerTest {
	static class Plain extends JScene {
		public JResourceBag requireResources() {
			return null;
		}

		public void create() {
		}

		public void update(float dt) {
		}

		public void render() {
		}

		public void dispose() {
		}
	}

	/**
	 * Closing a scene under the topmost one leaves the topmost scene's input attached. The manager
	 * is made without its constructor, whose capture camera needs a screen.
	 */
	@Test
	public void closingALowerSceneKeepsTheTopSceneInput() throws Exception {
		JSceneManager manager = (JSceneManager) SceneTestSupport.allocate(JSceneManager.class);
		JScene lower = new Plain();
		JScene top = new Plain();
		JInputMultiplexer input = new JInputMultiplexer();
		input.addFirst(top.inputMultiplexer);
		SceneTestSupport.set(manager, "inputMultiplexer", input);
		SceneTestSupport.set(manager, "currentSceneInputMultiplexer", top.inputMultiplexer);
		SceneTestSupport.set(manager, "scenes", new ArrayList<JScene>(Arrays.asList(lower, top)));
		SceneTestSupport.set(manager, "fastScreens", new ArrayList<Object>());

		Class<?> close = Class.forName(JSceneManager.class.getName() + "$ChainCloseScene");
		Constructor<?> constructor = close.getDeclaredConstructor(JSceneManager.class, JScene.class);
		constructor.setAccessible(true);
		Method run = close.getDeclaredMethod("run");
		run.setAccessible(true);
		run.invoke(constructor.newInstance(manager, lower));

		assertEquals(1, input.size());
	}
}
