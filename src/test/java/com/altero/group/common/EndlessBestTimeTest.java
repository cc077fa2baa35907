package com.altero.group.common;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl.LwjglFiles;

public class EndlessBestTimeTest {
	/** The game-over screen stores every endless time; only a longer one replaces the best. */
	@Test
	public void shorterRunKeepsTheBestTime() {
		Gdx.files = new LwjglFiles();
		Config config = new Config();

		config.setTimeEndless(68);
		config.setTimeEndless(20);

		assertEquals(68, config.getTimeEndless());
	}
}
