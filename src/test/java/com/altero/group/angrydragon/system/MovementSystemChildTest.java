package com.altero.group.angrydragon.system;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;

import com.altero.group.angrydragon.components.Armor;
import com.altero.group.angrydragon.components.ParentComponent;
import com.altero.group.angrydragon.components.Transform;
import com.altero.group.angrydragon.specific.LevelShare;
import com.altero.group.angrydragon.specific.U;
import com.artemis.Entity;
import com.artemis.World;
import com.badlogic.gdx.Gdx;

/**
 * A child held ahead of its parent (the kame beam, 540 units ahead of the player) stays while its
 * parent lives, even when its centre is past the off-screen bound x 1260.
 */
public class MovementSystemChildTest {

	@After
	public void tearDown() {
		Gdx.graphics = null;
	}

	@Test
	public void childAheadOfPlayerStaysUntilParentGoes() {
		LevelShare levelShare = MovementSystemTest.levelShare();
		World world = new World();
		world.setSystem(new MovementSystem(levelShare, null));
		world.setSystem(new MoveToParentSystem(levelShare));
		world.initialize();

		Entity player = MovementSystemTest.entity(world, 860, 300, 0, 0, U.PLAYER, Armor.ArmorKind.PLAYER,
				Armor.ArmorKindSide.PLAYER, 50);
		Entity beam = MovementSystemTest.entity(world, 540, 0, 0, 500, U.PLAYER, Armor.ArmorKind.BULLET_KAME,
				Armor.ArmorKindSide.BULLET_PLAYER, 100);
		beam.addComponent(new ParentComponent(player, 540, 0));
		beam.changedInWorld();

		world.setDelta(0.1f);
		world.process();
		world.process();
		world.process();
		assertEquals(1400, beam.getComponent(Transform.class).getX(), 0.001f);
		assertSame(beam, world.getEntity(beam.getId()));

		// once the player is gone the beam goes too
		player.deleteFromWorld();
		world.process();
		world.process();
		world.process();
		assertNotSame(beam, world.getEntity(beam.getId()));
	}
}
