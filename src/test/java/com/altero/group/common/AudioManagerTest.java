package com.altero.group.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.lwjgl.LwjglFiles;

public class AudioManagerTest {
	/** Counts its plays; nothing else. */
	static class FakeSound implements Sound {
		int plays;

		public long play() { plays++; return plays; }
		public long play(float volume) { return play(); }
		public long play(float volume, float pitch, float pan) { return play(); }
		public long loop() { return 0; }
		public long loop(float volume) { return 0; }
		public long loop(float volume, float pitch, float pan) { return 0; }
		public void stop() {}
		public void pause() {}
		public void resume() {}
		public void dispose() {}
		public void stop(long soundId) {}
		public void pause(long soundId) {}
		public void resume(long soundId) {}
		public void setLooping(long soundId, boolean looping) {}
		public void setPitch(long soundId, float pitch) {}
		public void setVolume(long soundId, float volume) {}
		public void setPan(long soundId, float pan, float volume) {}
		public void setPriority(long soundId, int priority) {}
	}

	/** Keeps whether it plays and loops. */
	static class FakeMusic implements Music {
		boolean playing, looping;

		public void play() { playing = true; }
		public void pause() { playing = false; }
		public void stop() { playing = false; }
		public boolean isPlaying() { return playing; }
		public void setLooping(boolean isLooping) { looping = isLooping; }
		public boolean isLooping() { return looping; }
		public void setVolume(float volume) {}
		public float getVolume() { return 1; }
		public void setPan(float pan, float volume) {}
		public float getPosition() { return 0; }
		public void dispose() {}
		public void setOnCompletionListener(OnCompletionListener listener) {}
	}

	@Before
	public void setUp() {
		// Config reads the mission files (assets/ms) on construction.
		Gdx.files = new LwjglFiles();
		G.config = new Config();
		AudioManager.disposeMusic();
	}

	@Test
	public void queuedSoundPlaysOncePerUpdateAndNotWhileSoundIsOff() {
		FakeSound hit = new FakeSound(), coin = new FakeSound();
		AudioManager.playSoundQueue(hit);
		AudioManager.playSoundQueue(coin);
		AudioManager.playSoundQueue(hit);
		assertEquals(0, hit.plays);

		AudioManager.update();
		assertEquals(1, hit.plays);
		assertEquals(1, coin.plays);
		AudioManager.update();
		assertEquals(1, hit.plays);

		G.config.setSoundEnable(false);
		AudioManager.playSoundQueue(hit);
		AudioManager.update();
		AudioManager.playSound(coin);
		assertEquals(1, hit.plays);
		assertEquals(1, coin.plays);
	}

	@Test
	public void musicStopsAndStartsWithTheSwitches() {
		FakeMusic stage = new FakeMusic(), boss = new FakeMusic();
		AudioManager.setMusic(stage);
		assertTrue(stage.playing);
		assertTrue(stage.looping);

		// The win and game-over screens silence the track but leave the player's switch on,
		// so the next screen's track plays.
		AudioManager.toogleMusic(false);
		assertFalse(stage.playing);
		assertTrue(G.config.isMusicEnable());
		AudioManager.setMusic(boss);
		assertTrue(boss.playing);

		// The player's switch: off stops the track and keeps later tracks silent; on starts the
		// last track asked for.
		G.config.setMusicEnable(false);
		assertFalse(boss.playing);
		AudioManager.setMusic(stage);
		assertFalse(stage.playing);
		G.config.setMusicEnable(true);
		assertTrue(stage.playing);
		assertFalse(boss.playing);
	}
}
