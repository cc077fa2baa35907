package com.s.m.future.localsaving;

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
import com.s.m.future.localsaving.model.JLocalSaving;

public class JLocalSaverTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	public static class Saving extends JLocalSaving {
		public int coins;
		public String name;
	}

	private static final byte[] KEY = { 9, 8, 7, 6, 5, 4, 3, 2, 1, 0, -1, -2, -3, -4, -5, -6 };

	@Test
	public void saveThenLoadThroughAnEncryptedHandle() throws Exception {
		Gdx.files = new LwjglFiles();
		FileHandle plain = Gdx.files.absolute(tmp.getRoot().getPath() + "/save");

		JLocalSaver<Saving> saver = new JLocalSaver<Saving>(Saving.class, new JEncryptedFileHandle(KEY, plain));
		assertFalse(saver.load());
		saver.getData().coins = 42;
		saver.getData().name = "dragon";
		assertTrue(saver.save());
		assertFalse(plain.readString("ISO-8859-1").contains("dragon"));

		JLocalSaver<Saving> again = new JLocalSaver<Saving>(Saving.class, new JEncryptedFileHandle(KEY, plain));
		assertTrue(again.load());
		assertEquals(42, again.getData().coins);
		assertEquals("dragon", again.getData().name);
	}
}
