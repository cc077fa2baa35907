package com.s.m.future.crypto.model;

/**
 * Serialized form of an encrypted integer
 */
public class JEncryptedIntegerModel
{
	protected int key;
	protected int data;
	protected int checker;

	public JEncryptedIntegerModel()
	{
	}
}
