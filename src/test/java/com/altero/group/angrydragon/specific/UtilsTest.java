package com.altero.group.angrydragon.specific;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.altero.group.angrydragon.components.Transform;
import com.altero.group.angrydragon.components.Velocity;
import com.artemis.Entity;
import com.artemis.World;

public class UtilsTest {
	/**
	 * A homing unit already heading straight at its target needs no steering: it keeps its
	 * direction instead of getting a NaN velocity.
	 */
	@Test
	public void steeringStraightAtTheTargetKeepsTheDirection() {
		World world = new World();
		world.initialize();
		Entity e = world.createEntity();
		e.addComponent(new Transform(0, 300).setMassForce(10, 20));
		Velocity velocity = new Velocity(1, 0).setSpeed(500);
		e.addComponent(velocity);
		e.addToWorld();

		Utils.moveSeeringTarget(e, 600, 300);

		assertEquals(1f, velocity.getX(), 0.0001f);
		assertEquals(0f, velocity.getY(), 0.0001f);
	}
}
