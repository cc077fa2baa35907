package com.s.m.future.crypto;

import com.s.m.future.crypto.model.JEncryptedIntegerModel;

/**
 * Encrypted integer is simple and only to keep an simple integer value<br>
 * The value is stored rotated and masked by a random key, with a checker to detect modification<br>
 * This is meant to evade simple memory scanning tools
 * 
 */
public class JEncryptedInteger extends JEncryptedIntegerModel
{
	/**
	 * Keyname changes after this amount of modification
	 */
	protected final int keyChangeAfter = 10;

	/**
	 * Key change count
	 */
	protected int keyChanger = 0;

	public JEncryptedInteger()
	{
		super();

		key = 0;
		data = 0;

		set(0);
	}

	public JEncryptedInteger(int value_)
	{
		this();

		set(value_);
	}

	/**
	 * Setting new value
	 * 
	 * @param value_
	 */
	public void set(int value_)
	{
		if (keyChanger == 0)
		{
			// reset keyChanger and re-new keyname
			keyChanger = 1;
			key = JCryptoData.THE_RANDOM.nextInt();
		}
		else
		{
			keyChanger--;
		}

		// Setting new data and checker
		this.data = this.encrypt(value_, key);
		this.checker = key ^ value_ ^ data;
	}

	/**
	 * Get value
	 * 
	 * @return
	 */
	public int get()
	{
		final int value = decrypt(data, key);

		final int unmaskedChecker = checker ^ data;

		if (value == (key ^ unmaskedChecker))
		{
			return value;
		}
		else
		{
			throw new RuntimeException("Encrypted int is modified without authentication");
		}
	}

	public void increase(int value_)
	{
		set(get() + value_);
	}

	public void decrease(int value_)
	{
		set(get() - value_);
	}

	public int increaseAndGet(int value_)
	{
		increase(value_);

		return get();
	}

	public int decreaseAndGet(int value_)
	{
		decrease(value_);

		return get();
	}

	public int getAndIncrease(int value_)
	{
		final int tmp = get();
		increase(value_);

		return tmp;
	}

	public int getAndDecrease(int value_)
	{
		final int tmp = get();
		decrease(value_);

		return tmp;
	}

	private int encrypt(int i_, int k_)
	{
		return (((i_ << (k_ % 32)) | ((i_ >>> (32 - (k_ % 32))))) ^ k_);
	}

	private int decrypt(int i_, int k_)
	{
		final int t = i_ ^ k_;

		return ((t << (32 - (k_ % 32))) | ((t >>> (k_ % 32))));
	}
}
