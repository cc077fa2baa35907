package com.altero.group.angrydragon.specific;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Before;
import org.junit.Test;

import com.altero.group.angrydragon.components.Armor;
import com.altero.group.angrydragon.components.Effector;
import com.altero.group.common.Config;
import com.altero.group.common.G;
import com.artemis.Entity;
import com.artemis.World;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl.LwjglFiles;

public class LevelShareTest {
	private LevelShare levelShare;

	@Before
	public void setUp() {
		Gdx.files = new LwjglFiles();
		G.config = new Config();
		G.levelVaules = new LevelValues();
		levelShare = new LevelShare(null);
	}

	/**
	 * The endless timer calls setPercentMoveHPAndDamage(0.1f) every 120 s; each call adds to the
	 * enemies' HP and damage factor, so after 240 s they are 20 % stronger than at the start.
	 */
	@Test
	public void endlessStepsAddUpEvery120Seconds() {
		assertEquals(1.0f, levelShare.getPercentMoveHPAndDamage(), 0.0001f);

		levelShare.setPercentMoveHPAndDamage(0.1f);
		levelShare.setPercentMoveHPAndDamage(0.1f);

		assertEquals(1.2f, levelShare.getPercentMoveHPAndDamage(), 0.0001f);
	}

	/**
	 * A boss death removes entities whose ids run far past the few that ever had an Effector;
	 * removing one of them deletes it from the world without failing on the Effector lookup.
	 */
	@Test
	public void removingAHighIdEntityWithoutEffectorDeletesIt() {
		World world = new World();
		world.initialize();
		Entity withEffector = world.createEntity();
		withEffector.addComponent(new Effector(withEffector, "e_destroy"));
		withEffector.addToWorld();
		Entity last = null;
		for (int i = 0; i < 100; i++) {
			last = world.createEntity();
			last.addToWorld();
		}
		world.process();

		levelShare.removeEntity(last, U.ENEMY, Armor.ArmorKindSide.ENEMY);
		world.process();

		assertNull(world.getEntity(last.getId()));
	}
}
