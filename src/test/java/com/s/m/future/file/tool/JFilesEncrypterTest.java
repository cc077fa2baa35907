package com.s.m.future.file.tool;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;
import java.security.GeneralSecurityException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.s.m.future.crypto.JCryptoData;

public class JFilesEncrypterTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private static final String KEY = "1 -2 3 -4 5 -6 7 -8 9 -10 11 -12 13 -14 15 -128";

	@Test
	public void encodesEveryFileOfTheFolderInPlace() throws Exception {
		File top = tmp.newFile("a.txt");
		Files.write(top.toPath(), "hello".getBytes("UTF-8"));
		File sub = new File(tmp.newFolder("sub"), "b.bin");
		byte[] binary = { 0, 1, 2, -1, 127 };
		Files.write(sub.toPath(), binary);

		JFilesEncrypter.main(new String[] { KEY, tmp.getRoot().getPath() });

		byte[] key = { 1, -2, 3, -4, 5, -6, 7, -8, 9, -10, 11, -12, 13, -14, 15, -128 };
		byte[] encoded = Files.readAllBytes(top.toPath());
		assertFalse(new String(encoded, "ISO-8859-1").contains("hello"));
		assertArrayEquals("hello".getBytes("UTF-8"), JCryptoData.decodeFile(encoded, key));
		assertArrayEquals(binary, JCryptoData.decodeFile(Files.readAllBytes(sub.toPath()), key));
	}

	@Test
	public void aKeyThatAesRefusesFails() throws Exception {
		Files.write(tmp.newFile("a.txt").toPath(), "hello".getBytes("UTF-8"));
		try {
			JFilesEncrypter.main(new String[] { "1 2 3", tmp.getRoot().getPath() });
			fail();
		} catch (RuntimeException e) {
			assertTrue(e.getCause() instanceof GeneralSecurityException);
		}
	}
}
