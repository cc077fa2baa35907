package com.altero.group.angrydragon.specific;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.altero.group.angrydragon.components.Armor;
import com.altero.group.angrydragon.components.Expire;
import com.altero.group.angrydragon.components.Weapon;
import com.altero.group.angrydragon.scene.SceneTestSupport;
import com.altero.group.common.Config;
import com.altero.group.common.G;
import com.altero.group.common.R;
import com.artemis.World;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl.LwjglFiles;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;

public class EntityFactoryTest {

	/**
	 * The bolts of one thunder weapon live longer one after another, up to the tenth's 0.3 s, so
	 * the first ones stay on screen for some frames too.
	 */
	@Test
	public void thunderBoltsLiveLongerUpToTheTenth() throws Exception {
		Gdx.files = new LwjglFiles();
		G.config = new Config();
		R.GameAtlas atlas = (R.GameAtlas) SceneTestSupport.allocate(R.GameAtlas.class);
		TextureRegion[] frames = { new TextureRegion(), new TextureRegion(), new TextureRegion() };
		atlas.bulletThunder = new TextureRegion[][] { frames, frames, frames };
		World world = new World();
		world.initialize();
		EntityFactory factory = new EntityFactory(world, null, atlas, null);

		float[] lives = new float[10];
		for (int i = 0; i < lives.length; i++) {
			lives[i] = factory.createBullet(new Def(new Vector2(100, 320), new Vector2(1, 0), 1, U.PLAYER,
					Armor.ArmorKind.BULLET_THUNDER), new Weapon(10, 0.3f)).getComponent(Expire.class).getDelay();
		}

		assertTrue(lives[0] > 1 / 60f);
		assertTrue(lives[8] > 0.25f && lives[8] < lives[9]);
		assertEquals(0.3f, lives[9], 1e-6f);
	}
}
