package com.altero.group.angrydragon;

import com.altero.group.angrydragon.desktop.DesktopFlatform;
import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;

/**
 * Opens the game in a 960x640 window on the desktop platform stand-in.
 */
public class DesktopLauncher {
	public static void main(String[] args) {
		LwjglApplicationConfiguration config = new LwjglApplicationConfiguration();
		config.title = "AngryDragon";
		config.width = 960;
		config.height = 640;
		// Under OpenGL ES 1.x libGDX 0.9.9 refuses textures whose sides are not powers of two.
		config.useGL20 = true;
		// Otherwise libGDX ends the program with System.exit(-1) when the window closes.
		config.forceExit = false;
		new LwjglApplication(new AngryDragon(new DesktopFlatform()), config);
	}
}
