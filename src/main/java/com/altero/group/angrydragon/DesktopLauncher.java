package com.altero.group.angrydragon;

import com.altero.group.angrydragon.desktop.DesktopFlatform;
import com.badlogic.gdx.backends.lwjgl.LwjglApplication;

/**
 * Opens the game in a 960x640 window on the desktop platform stand-in. OpenGL ES 2.0 (the last
 * argument): under 1.x libGDX 0.9.9 refuses textures whose sides are not powers of two.
 */
public class DesktopLauncher {
	public static void main(String[] args) {
		new LwjglApplication(new AngryDragon(new DesktopFlatform()), "AngryDragon", 960, 640, true);
	}
}
