package com.s.m.future.audio;

import com.s.m.future.resources.JRequireResources;
import com.s.m.future.resources.JResourceBag;
import com.s.m.future.resources.JResourcePointerContainer;

/**
 * This class is an entity that holds sound data, usually sound / music resources are held here
 */
public abstract class JSoundHolder implements JRequireResources
{
	protected JResourceBag bag = null;

	/**
	 * Assign the resource bag now, can only be done once
	 * @param bag_
	 */
	public final void assignResources(JResourceBag bag_)
	{
		if (bag != null)
		{
			throw new RuntimeException("Can not assign resources twice for sound holder");
		}

		bag = bag_;
		init();
	}

	protected abstract void init();

	/**
	 * Tell which resources this holder requires
	 */
	public abstract JResourcePointerContainer requireResources();
}
