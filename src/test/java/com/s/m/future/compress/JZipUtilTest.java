package com.s.m.future.compress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl.LwjglFiles;

public class JZipUtilTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private File zip(String... namesAndTexts) throws Exception {
		File zip = tmp.newFile();
		try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
			for (int i = 0; i < namesAndTexts.length; i += 2) {
				out.putNextEntry(new ZipEntry(namesAndTexts[i]));
				out.write(namesAndTexts[i + 1].getBytes("UTF-8"));
				out.closeEntry();
			}
		}
		return zip;
	}

	@Test
	public void unzipWritesEveryEntryBelowTheFolder() throws Exception {
		Gdx.files = new LwjglFiles();
		File out = tmp.newFolder("out");
		assertTrue(JZipUtil.unzip(Gdx.files.absolute(zip("a.txt", "one", "d/b.txt", "two").getPath()),
				Gdx.files.absolute(out.getPath())));
		assertEquals("two", Gdx.files.absolute(out.getPath() + "/d/b.txt").readString());
		assertEquals("one", Gdx.files.absolute(out.getPath() + "/a.txt").readString());
	}

	@Test
	public void anEntryThatEscapesTheFolderIsRefused() throws Exception {
		Gdx.files = new LwjglFiles();
		File out = tmp.newFolder("out");
		assertFalse(JZipUtil.unzip(Gdx.files.absolute(zip("../evil.txt", "x").getPath()),
				Gdx.files.absolute(out.getPath())));
		assertFalse(new File(tmp.getRoot(), "evil.txt").exists());
	}
}
