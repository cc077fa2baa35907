package com.s.m.future.crypto;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class JCryptoDataTest {
	@Test
	public void anEncodedTextDecodesBack() {
		byte[] key = JCryptoData.getKey(new byte[] { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16 });
		String encoded = JCryptoData.encode("level 3, 120 coins", key);
		assertEquals("level 3, 120 coins", JCryptoData.decode(encoded, key));
	}
}
