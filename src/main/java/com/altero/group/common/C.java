package com.altero.group.common;

/**
 * Keys for JFileHandle. The assets ship plain (a null key passes them through); the saved config
 * is AES-encoded with CONFIG_KEY.
 */
public class C {
	public static final byte[] RESOURCE_KEY = null;
	public static final byte[] CONFIG_KEY = { 23, -87, 5, 112, -34, 61, 9, -120, 77, 14, -66, 101, 38, -9, 90, -45 };
}
