/*
 * Static AES helpers. getKey fits a byte array to a 16-byte key, and encodeFile and decodeFile run
 * a Cipher over byte arrays. encode and decode wrap these for strings, passing cipher bytes
 * through ISO-8859-1 so that each byte maps to one char and back. A null or empty key skips the
 * cipher and returns the input unchanged. JEncryptedInteger shares THE_RANDOM.
 */
package com.s.m.future.crypto;

import com.badlogic.gdx.files.FileHandle;
import com.s.m.future.core.JCommon;

import java.io.BufferedInputStream;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class JCryptoData
{
	static final Random THE_RANDOM = new Random(System.currentTimeMillis());

	public static byte[] getKey(byte[] keyInit_)
	{
		byte[] result = null;

		if (keyInit_ == null || keyInit_.length == 0)
		{
			result = keyInit_;
		}
		else
		{
			final byte[] keyByte = new byte[16];
			Arrays.fill(keyByte, (byte) 0);

			final byte[] bytePass = keyInit_;
			// Copies at most 16 bytes and leaves the rest zero. A 5-byte input fills indexes 0 to
			// 4 and leaves 5 to 15 at 0, while a 20-byte input keeps only its first 16 bytes.
			System.arraycopy(bytePass, 0, keyByte, 0, (bytePass.length < keyByte.length) ? bytePass.length : keyByte.length);

			final SecretKeySpec key = new SecretKeySpec(keyByte, "AES");

			result = key.getEncoded();
		}

		return result;
	}

	public static byte[] decodeFile(byte[] data, byte[] key)
	{
		byte[] result = null;

		if (key == null || key.length == 0)
		{
			result = data;
		}
		else
		{
			final SecretKeySpec speckey = new SecretKeySpec(key, "AES");

			try
			{
				final Cipher cipher = Cipher.getInstance("AES");
				cipher.init(Cipher.DECRYPT_MODE, speckey);
				result = cipher.doFinal(data);
			}
			catch (Exception e)
			{
				// Checked cipher exceptions, such as a bad key size or a padding failure, are
				// rethrown unchecked, so callers need no try block.
				throw new RuntimeException(e);
			}
		}

		return result;
	}

	public static byte[] encodeFile(byte[] data, byte[] key)
	{
		byte[] result = null;

		if (key == null || key.length == 0)
		{
			result = data;
		}
		else
		{
			final SecretKeySpec skeysPec = new SecretKeySpec(key, "AES");

			try
			{
				final Cipher cipher = Cipher.getInstance("AES");
				cipher.init(Cipher.ENCRYPT_MODE, skeysPec);
				result = cipher.doFinal(data);
			}
			catch (Exception e)
			{
				throw new RuntimeException(e);
			}
		}

		return result;
	}

	public static String encode(String input, byte[] key)
	{

		try
		{

			final byte[] inputBytes = input.getBytes(JCommon.CRYPTO_CHARSET_NAME);

			final byte[] outputBytes = JCryptoData.encodeFile(inputBytes, key);

			// ISO-8859-1 keeps every byte of the cipher text, which UTF-8 would not
			final String outString = new String(outputBytes, "ISO-8859-1");
			return outString;

		}
		catch (UnsupportedEncodingException e)
		{
			throw new RuntimeException(e);
		}

	}

	public static String decode(String input, byte[] key)
	{

		try
		{
			final byte[] inputBytes = input.getBytes("ISO-8859-1");
			final byte[] outputBytes = JCryptoData.decodeFile(inputBytes, key);
			// Reverses encode: ISO-8859-1 restores the exact cipher bytes, and the plaintext is
			// read back with the same charset encode used.
			final String outString = new String(outputBytes, JCommon.CRYPTO_CHARSET_NAME);
			return outString;
		}
		catch (UnsupportedEncodingException e)
		{
			throw new RuntimeException(e);
		}

	}

	public static byte[] readData(FileHandle file)
	{

		BufferedInputStream buufer;
		byte[] data = null;
		try
		{
			buufer = new BufferedInputStream(file.read());
			data = new byte[(int) file.length()];
			int offset = 0;
			int count;
			// Stops when the array is full or read returns 0 or -1. On an exception the stack
			// trace is printed and the method returns whatever it has: null if the failure came
			// before allocation, otherwise a possibly partly filled array.
			while (offset < data.length && (count = buufer.read(data, offset, data.length - offset)) > 0)
			{
				offset += count;
			}
			buufer.close();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return data;
	}
}
