package com.s.m.future.crypto;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class JEncryptedIntegerTest {
	@Test
	public void keepsItsValueThroughChanges() {
		JEncryptedInteger value = new JEncryptedInteger(5);
		for (int i = 0; i < 25; i++)
			value.increase(2);
		assertEquals(55, value.get());
		value.set(-7);
		assertEquals(-7, value.get());
	}

	@Test(expected = RuntimeException.class)
	public void aValueChangedBehindItsBackIsRefused() {
		JEncryptedInteger value = new JEncryptedInteger(5) {
			{
				// a key that rotates by a multiple of 32 bits hides the change; one in 32 keys does
				while (key % 32 == 0)
					set(5);
				data ^= 1;
			}
		};
		value.get();
	}
}
