package com.s.m.future.pool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class JPoolTest {
	public static class Bullet extends JPoolElement {
		int cleaned;

		@Override
		protected void cleanBeforeFreeToPool() {
			cleaned++;
		}
	}

	@Test
	public void freedElementsAreCleanedAndReused() {
		JPool<Bullet> pool = new JPool<Bullet>(4, Bullet.class);
		Bullet first = pool.obtain();
		first.freeToPool();
		assertEquals(1, first.cleaned);
		assertSame(first, pool.obtain());
		assertEquals(1, pool.getTotalCreated());
		assertEquals(1, pool.getTotalReused());
	}

	@Test(expected = RuntimeException.class)
	public void anElementOfAnotherPoolIsRefused() {
		JPool<Bullet> pool = new JPool<Bullet>(4, Bullet.class);
		new JPool<Bullet>(4, Bullet.class).free(pool.obtain());
	}
}
