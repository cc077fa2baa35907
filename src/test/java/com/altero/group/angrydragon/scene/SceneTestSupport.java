package com.altero.group.angrydragon.scene;

import java.lang.reflect.Field;

import com.s.m.future.scenes.JSceneManager;

/** Builds scene parts whose constructors need libGDX natives, and sets their private fields. */
final class SceneTestSupport {
	/** A manager made without its constructor has no captured screens to free. */
	static class QuietManager extends JSceneManager {
		QuietManager() {
			super(20, null, null);
		}

		@Override
		public void setUseFastPushScene(boolean use) {
		}
	}

	static Object allocate(Class<?> type) throws Exception {
		Field unsafeField = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
		unsafeField.setAccessible(true);
		Object unsafe = unsafeField.get(null);
		return unsafe.getClass().getMethod("allocateInstance", Class.class).invoke(unsafe, type);
	}

	static void set(Object target, String name, Object value) throws Exception {
		Field field = target.getClass().getDeclaredField(name);
		field.setAccessible(true);
		field.set(target, value);
	}
}
