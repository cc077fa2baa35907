package com.altero.group.angrydragon.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.altero.group.common.Config;
import com.altero.group.common.G;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl.LwjglFiles;

public class JGUISaveMeSceneTest {

	/** Each revive in a run costs the next Fibonacci number of diamonds; a new run starts at 1 again. */
	@Test
	public void priceGrowsPerReviveAndResetsPerRun() {
		Gdx.files = new LwjglFiles();
		G.config = new Config();
		JGUISaveMeScene saveMe = new JGUISaveMeScene(null, null);
		int[] prices = new int[5];
		for (int i = 0; i < prices.length; i++) {
			prices[i] = G.config.getDiamonSaveMe();
			G.config.increaseDiamonSaveMe();
		}
		assertEquals("[1, 2, 3, 5, 8]", java.util.Arrays.toString(prices));
		// the starting 2 diamonds do not cover a price of 13
		assertFalse(saveMe.isSaveMe());

		G.config.resetDiamonSaveMe();
		assertEquals(1, G.config.getDiamonSaveMe());
		G.config.increaseDiamonSaveMe();
		assertEquals(2, G.config.getDiamonSaveMe());
		// an exact balance pays
		assertTrue(saveMe.isSaveMe());
	}
}
