package com.s.m.future.core;

/**
 * Names shared by the framework.
 */
public class JCommon
{
	/**
	 * Charset of the text that is encoded, saved and loaded (local savings, analytic events)
	 */
	public static final String CRYPTO_CHARSET_NAME = "UTF-8";

	/**
	 * Charset of http response bodies
	 */
	public static final String HTTP_CHARSET_NAME = "UTF-8";
}
