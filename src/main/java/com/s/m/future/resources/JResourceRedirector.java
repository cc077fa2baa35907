package com.s.m.future.resources;

import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.files.FileHandle;

/**
 * Gives another file to load in place of a resource's file
 */
public interface JResourceRedirector
{
	/**
	 * @return the file to load instead of origin, or null to keep origin
	 */
	FileHandle redirect(FileHandleResolver resolver, FileHandle origin);
}
