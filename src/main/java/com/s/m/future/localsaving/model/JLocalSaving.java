/*
 * Empty hooks that JLocalSaver calls after loading, before saving and when merging.
 */
package com.s.m.future.localsaving.model;

public class JLocalSaving
{
	public void loaded()
	{
	}

	public void beforeSave()
	{
	}

	public void fixWithOtherSaving(JLocalSaving otherSaving)
	{
	}
}
