/*
 * Sign helpers that count zero as positive: sign(0) is 1, sign(-3) is -1.
 */
package com.s.m.future.math;

import com.badlogic.gdx.math.MathUtils;

public class JMath extends MathUtils
{
	public static int sign(int number)
	{
		return number >= 0 ? 1 : -1;
	}

	public static float sign(float number)
	{
		return number >= 0 ? 1 : -1;
	}
}
