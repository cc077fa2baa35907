package com.altero.group.angrydragon.scene;

import java.lang.reflect.Field;

import com.altero.group.common.G;
import com.altero.group.common.ProcessBar;
import com.altero.group.common.R;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.s.m.future.scenes.JSceneManager;

/** Builds scene parts whose constructors need libGDX natives, and sets their private fields. */
public final class SceneTestSupport {
	/** A manager made without its constructor has no captured screens to free. */
	static class QuietManager extends JSceneManager {
		QuietManager() {
			super(20, null, null);
		}

		@Override
		public void setUseFastPushScene(boolean use) {
		}
	}

	/** The EXP label needs a font; only the numbers behind it are checked. */
	static class QuietLabel extends Label {
		QuietLabel() {
			super(null, (LabelStyle) null);
		}

		@Override
		public void setText(CharSequence text) {
		}
	}

	/** The EXP bar resizes a texture region; only the numbers behind it are checked. */
	static class QuietBar extends ProcessBar {
		QuietBar() {
			super(0, null, null, null);
		}

		@Override
		public void updateHorizontal(float amout) {
		}
	}

	/**
	 * Gives a game-over or win scene an EXP label, bar and group that need no natives, and the
	 * diamond badge a level-up updates, already built; the level-up sound is absent. Returns
	 * the group, whose actions run the count-up.
	 */
	static Group quietExpBoard(Object scene) throws Exception {
		Group group = new Group();
		set(scene, "expLabel", allocate(QuietLabel.class));
		set(scene, "processbarExp", allocate(QuietBar.class));
		set(scene, "group", group);
		set(scene, "groupAweard", new Group());
		set(scene, "label", allocate(QuietLabel.class));
		G.r = (R) allocate(R.class);
		return group;
	}

	public static Object allocate(Class<?> type) throws Exception {
		Field unsafeField = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
		unsafeField.setAccessible(true);
		Object unsafe = unsafeField.get(null);
		return unsafe.getClass().getMethod("allocateInstance", Class.class).invoke(unsafe, type);
	}

	public static void set(Object target, String name, Object value) throws Exception {
		Field field = target.getClass().getDeclaredField(name);
		field.setAccessible(true);
		field.set(target, value);
	}
}
