package com.altero.group.angrydragon.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import org.junit.After;
import org.junit.Test;

import com.altero.group.angrydragon.components.Armor;
import com.altero.group.angrydragon.components.Bullet;
import com.altero.group.angrydragon.components.Collision;
import com.altero.group.angrydragon.components.Health;
import com.altero.group.angrydragon.components.Side;
import com.altero.group.angrydragon.components.Transform;
import com.altero.group.angrydragon.components.Velocity;
import com.altero.group.angrydragon.specific.Def;
import com.altero.group.angrydragon.specific.LevelShare;
import com.altero.group.angrydragon.specific.LevelValues;
import com.altero.group.angrydragon.specific.U;
import com.altero.group.common.Config;
import com.altero.group.common.G;
import com.artemis.Entity;
import com.artemis.World;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.backends.lwjgl.LwjglFiles;
import com.badlogic.gdx.math.Vector2;

/**
 * Runs MovementSystem and CollisionSystem as the game scene orders them, over a few frames, with
 * entities that have no Visual (no textures, no natives).
 */
public class MovementSystemTest {

	static Entity entity(World world, float x, float y, float vx, float speed, int side, Armor.ArmorKind kind,
			Armor.ArmorKindSide kindSide, int size) {
		Entity e = world.createEntity();
		e.addComponent(new Transform(x, y));
		e.addComponent(new Velocity(vx, 0).setSpeed(speed));
		e.addComponent(new Collision(size, size));
		e.addComponent(new Side(side, new Def(new Vector2(x, y), new Vector2(vx, 0), 0, side, kind)));
		e.addComponent(new Armor(kind, kindSide));
		e.addToWorld();
		return e;
	}

	@After
	public void tearDown() {
		Gdx.graphics = null;
	}

	/** The globals LevelShare and CollisionSystem read; returns a fresh LevelShare. */
	static LevelShare levelShare() {
		Gdx.files = new LwjglFiles();
		// CollisionSystem reads the frame time from Gdx.graphics; nothing else of it is used.
		Gdx.graphics = (Graphics) Proxy.newProxyInstance(Graphics.class.getClassLoader(),
				new Class<?>[] { Graphics.class }, new InvocationHandler() {
					public Object invoke(Object proxy, Method method, Object[] args) {
						if (method.getName().equals("getDeltaTime")) {
							return 0.5f;
						}
						throw new UnsupportedOperationException(method.getName());
					}
				});
		G.config = new Config();
		G.levelVaules = new LevelValues();
		return new LevelShare(null);
	}

	@Test
	public void movesHitsAndRemovesOffScreen() {
		LevelShare levelShare = levelShare();
		World world = new World();
		world.setSystem(new MovementSystem(levelShare, null));
		world.setSystem(new CollisionSystem(levelShare, null));
		world.initialize();

		Entity player = entity(world, 100, 300, 0, 0, U.PLAYER, Armor.ArmorKind.PLAYER, Armor.ArmorKindSide.PLAYER, 50);
		Health health = new Health(100);
		player.addComponent(health);
		Entity bullet = entity(world, 400, 300, -1, 300, U.ENEMY, Armor.ArmorKind.BULLET_ENEMY_1,
				Armor.ArmorKindSide.BULLET_ENEMY, 10);
		bullet.addComponent(new Bullet(7));
		Entity leaving = entity(world, 1250, 500, 1, 100, U.ENEMY, Armor.ArmorKind.ENEMY_A, Armor.ArmorKindSide.ENEMY, 40);
		leaving.addComponent(new Bullet(1));

		world.setDelta(0.5f);
		world.process();
		// 300 units a second for half a second; the enemy passed x 1260 and is being removed.
		assertEquals(250, bullet.getComponent(Transform.class).getX(), 0.001f);
		assertEquals(100, player.getComponent(Transform.class).getX(), 0.001f);
		assertEquals(0, levelShare.getReceiveEntity(U.ENEMY, Armor.ArmorKindSide.ENEMY).size());
		assertEquals(0, health.getReceiveHealthData().size());

		world.process();
		assertNotSame(leaving, world.getEntity(leaving.getId()));
		// The bullet reached the player: one hit of its damage is queued and the bullet removed.
		assertEquals(1, health.getReceiveHealthData().size());
		assertEquals(-7, health.getReceiveHealthData().get(0).getAmount());
		assertEquals(0, levelShare.getReceiveEntity(U.ENEMY, Armor.ArmorKindSide.BULLET_ENEMY).size());

		world.process();
		assertNotSame(bullet, world.getEntity(bullet.getId()));
		assertSame(player, world.getEntity(player.getId()));
		assertTrue(levelShare.getEntityPlayer() == player);
	}
}
