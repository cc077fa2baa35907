package com.s.m.future.resources;

/**
 * Something that tells which resources it requires and takes them once they are loaded
 */
public interface JRequireResources
{
	void assignResources(JResourceBag bag);

	JResourcePointerContainer requireResources();
}
