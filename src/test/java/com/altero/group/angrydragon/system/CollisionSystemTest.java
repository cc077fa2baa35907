package com.altero.group.angrydragon.system;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;

import com.altero.group.angrydragon.components.Armor;
import com.altero.group.angrydragon.components.Bullet;
import com.altero.group.angrydragon.components.Health;
import com.altero.group.angrydragon.components.Transform;
import com.altero.group.angrydragon.specific.LevelShare;
import com.altero.group.angrydragon.specific.U;
import com.altero.group.common.G;
import com.artemis.Entity;
import com.artemis.World;
import com.badlogic.gdx.Gdx;

public class CollisionSystemTest {

	@After
	public void tearDown() {
		Gdx.graphics = null;
	}

	/** A world running the collision system, with a player at (100, 300) that has the health. */
	private static World worldWithPlayer(LevelShare levelShare, Health health) {
		World world = new World();
		world.setSystem(new CollisionSystem(levelShare, null));
		world.initialize();
		Entity player = MovementSystemTest.entity(world, 100, 300, 0, 0, U.PLAYER, Armor.ArmorKind.PLAYER,
				Armor.ArmorKindSide.PLAYER, 50);
		player.addComponent(health);
		return world;
	}

	/**
	 * artemis hands a deleted entity's id to the next new entity. The shield LevelShare still
	 * holds after it was removed must not count as alive then: enemy bullets hit the player.
	 */
	@Test
	public void enemyBulletHitsPlayerAfterTheRemovedShieldsIdIsReused() {
		LevelShare levelShare = MovementSystemTest.levelShare();
		Health health = new Health(100);
		World world = worldWithPlayer(levelShare, health);
		Entity shield = MovementSystemTest.entity(world, 100, 300, 0, 0, U.PLAYER, Armor.ArmorKind.SHIELD,
				Armor.ArmorKindSide.PLAYER, 80);
		world.process();

		levelShare.removeEntity(shield, U.PLAYER, Armor.ArmorKindSide.PLAYER);
		world.process();
		Entity newcomer = world.createEntity();
		newcomer.addComponent(new Transform(900, 600));
		newcomer.addToWorld();
		Entity bullet = MovementSystemTest.entity(world, 100, 300, 0, 0, U.ENEMY, Armor.ArmorKind.BULLET_ENEMY_1,
				Armor.ArmorKindSide.BULLET_ENEMY, 10);
		bullet.addComponent(new Bullet(7));
		world.process();

		assertEquals(shield.getId(), newcomer.getId());
		assertEquals(1, health.getReceiveHealthData().size());
	}

	/** A boss stays in play when the player touches it, so the contact counts no kill. */
	@Test
	public void touchingABossCountsNoKill() {
		LevelShare levelShare = MovementSystemTest.levelShare();
		World world = worldWithPlayer(levelShare, new Health(100));
		MovementSystemTest.entity(world, 100, 300, 0, 0, U.ENEMY, Armor.ArmorKind.BOSS_TREE,
				Armor.ArmorKindSide.ENEMY, 80);
		for (int i = 0; i < 3; i++) {
			world.process();
		}

		assertEquals(0, levelShare.getNumberKillEnemyInWave());
		assertEquals(0, G.config.getKillEnemy());
	}
}
