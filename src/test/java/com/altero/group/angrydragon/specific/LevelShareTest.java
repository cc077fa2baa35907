package com.altero.group.angrydragon.specific;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.altero.group.common.Config;
import com.altero.group.common.G;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl.LwjglFiles;

public class LevelShareTest {
	/**
	 * The endless timer calls setPercentMoveHPAndDamage(0.1f) every 120 s; each call adds to the
	 * enemies' HP and damage factor, so after 240 s they are 20 % stronger than at the start.
	 */
	@Test
	public void endlessStepsAddUpEvery120Seconds() {
		Gdx.files = new LwjglFiles();
		G.config = new Config();
		G.levelVaules = new LevelValues();
		LevelShare levelShare = new LevelShare(null);
		assertEquals(1.0f, levelShare.getPercentMoveHPAndDamage(), 0.0001f);

		levelShare.setPercentMoveHPAndDamage(0.1f);
		levelShare.setPercentMoveHPAndDamage(0.1f);

		assertEquals(1.2f, levelShare.getPercentMoveHPAndDamage(), 0.0001f);
	}
}
