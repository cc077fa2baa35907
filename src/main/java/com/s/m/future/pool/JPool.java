/*
 * Reuses elements through an unordered array. obtain takes a stored element, or builds one via the
 * creator or the class's no-argument constructor, and free returns it. Each element records the
 * pool that handed it out, and free only accepts an element whose record points to this pool.
 */
package com.s.m.future.pool;

import com.badlogic.gdx.utils.Array;
import com.s.m.future.text.JText;

public class JPool<T extends JPoolElementInterface>
{
	private final Class<T> clazz;
	private final JPoolElementCreator<T> creator;

	protected Array<T> pool;
	protected boolean enable;
	private int created;
	private int reused;

	private Class<T> elementClass;

	public JPool(int initCapacity, Class<T> clazz_, JPoolElementCreator<T> creator_)
	{
		this.clazz = clazz_;
		this.creator = creator_;
		// Unordered, so removing index 0 in obtain moves the last element into that slot instead
		// of shifting the array.
		this.pool = new Array<T>(false, initCapacity);
		this.enable = true;
		this.created = 0;
		this.reused = 0;
		this.elementClass = null;
	}

	public JPool(int initCapacity, Class<T> clazz_)
	{
		this(initCapacity, clazz_, null);
	}

	public JPool(int initCapacity, JPoolElementCreator<T> creator_)
	{
		this(initCapacity, null, creator_);
	}

	/**
	 * With only a creator, the first call builds a throwaway element to read its class; it is
	 * neither stored nor counted.
	 */
	public Class<T> getElementClass()
	{
		if (elementClass == null)
		{
			if (clazz != null)
			{
				elementClass = clazz;
			}
			else
			{
				elementClass = (Class<T>) createElement().getClass();
			}
		}

		return elementClass;
	}

	public void setEnable(boolean enable)
	{
		this.enable = enable;
	}

	/**
	 * Tops the pool up to amount: with 3 stored and amount 5 it creates 2 and returns true; it
	 * returns false if already full or disabled.
	 */
	public boolean prepool(int amount)
	{
		if (enable == true)
		{
			int need = amount - this.pool.size;
			if (need > 0)
			{
				for (int i = 0; i < need; i++)
				{
					this.pool.add(createElement());
				}

				return true;
			}
		}

		return false;
	}

	public T obtain()
	{
		T element;
		if (enable == true && pool.size > 0)
		{
			element = pool.removeIndex(0);
			reused++;
		}
		else
		{
			element = createElement();
			created++;
		}

		element.setPool(this);

		return element;
	}

	public int getTotalInPool()
	{
		return this.pool.size;
	}

	public int getTotalCreated()
	{
		return this.created;
	}

	public int getTotalReused()
	{
		return this.reused;
	}

	public void clear()
	{
		this.pool.clear();
	}

	public void free(T element)
	{
		if (element.getPool() != this)
		{
			throw new RuntimeException("Can not free a element that not obtain from same pool");
		}

		// A disabled pool drops the element but still clears its pool reference, so freeing it
		// again throws.
		if (enable == true)
		{
			this.pool.add(element);
		}

		element.setPool(null);
	}

	protected T createElement()
	{
		T element;
		// A creator takes precedence when both a creator and a class were given.
		if (creator != null)
		{
			element = creator.createElement();
		}
		else
		{
			try
			{
				element = clazz.newInstance();
			}
			catch (Exception e)
			{
				throw new RuntimeException(JText.append("Can not create new instance with zero paramenter constructor of a pool element with class ", clazz), e);
			}
		}

		return element;
	}
}
