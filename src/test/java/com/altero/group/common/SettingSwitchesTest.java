package com.altero.group.common;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl.LwjglFiles;
import com.badlogic.gdx.files.FileHandle;
import com.s.m.future.file.JEncryptedFileHandle;
import com.s.m.future.localsaving.JLocalSaver;

public class SettingSwitchesTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** The sound and music switches (menu Setting, pause screen) survive a save and a fresh load. */
	@Test
	public void switchesSurviveSaveAndLoad() {
		Gdx.files = new LwjglFiles();
		FileHandle file = Gdx.files.absolute(tmp.getRoot().getPath() + "/config");
		JLocalSaver<Config> first = new JLocalSaver<Config>(Config.class, new JEncryptedFileHandle(C.CONFIG_KEY, file));
		first.load();
		Config c = first.getData();
		// What the switches' runnables do.
		c.setSoundEnable(!c.isSoundEnable());
		c.setMusicEnable(!c.isMusicEnable());
		assertTrue(first.save());

		JLocalSaver<Config> again = new JLocalSaver<Config>(Config.class, new JEncryptedFileHandle(C.CONFIG_KEY, file));
		assertTrue(again.load());
		assertFalse(again.getData().isSoundEnable());
		assertFalse(again.getData().isMusicEnable());
	}
}
