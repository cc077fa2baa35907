package com.altero.group.common;

import static org.junit.Assert.assertEquals;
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

public class ConfigTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private JLocalSaver<Config> saver(FileHandle file) {
		return new JLocalSaver<Config>(Config.class, new JEncryptedFileHandle(C.CONFIG_KEY, file));
	}

	/**
	 * The progress a player builds up and the sound and music switches (menu Setting, pause
	 * screen) survive a save and a fresh load of the encoded config.
	 */
	@Test
	public void progressAndSwitchesSurviveSaveAndLoad() {
		Gdx.files = new LwjglFiles();
		FileHandle file = Gdx.files.absolute(tmp.getRoot().getPath() + "/config");
		JLocalSaver<Config> first = saver(file);
		first.load();
		Config c = first.getData();
		c.increaseGold(1822);
		c.increaseDiamon(1);
		c.setLevelMap(5);
		c.setStartLevelMap(3, 3);
		c.increaseSkill(1);
		c.setSelectedGunID(1);
		c.setSelectedPetID(0);
		c.setFinishInGameTutorial(true);
		c.getDataMission()[2].nextMision();
		c.getDataMission()[16].setFinishMission(true);
		// What the switches' runnables do.
		c.setSoundEnable(!c.isSoundEnable());
		c.setMusicEnable(!c.isMusicEnable());
		assertTrue(first.save());

		JLocalSaver<Config> again = saver(file);
		assertTrue(again.load());
		Config l = again.getData();
		assertEquals(1822, l.getGold());
		assertEquals(3, l.getDiamon());
		assertEquals(5, l.getLevelMap());
		assertEquals(3, l.getStartLevelMap(3));
		assertEquals(0, l.getlevelSkill(1));
		assertEquals(1, l.isSelectedGunID());
		assertEquals(0, l.isSelectedPetID());
		assertTrue(l.isFinishInGameTutorial());
		assertEquals(1, l.getDataMission()[2].getIndex());
		assertTrue(l.getDataMission()[16].isFinish());
		assertFalse(l.getDataMission()[0].isFinish());
		assertFalse(l.isSoundEnable());
		assertFalse(l.isMusicEnable());
	}
}
