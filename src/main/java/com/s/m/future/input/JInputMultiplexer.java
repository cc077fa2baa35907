/*
 * Fans each libGDX input event out to a list of processors, walking the list from its end to its
 * start and stopping at the first processor that reports the event handled. Position in the list
 * is therefore the priority order, and the add methods choose that position. The multiplexer
 * returns true only if some processor consumed the event, and false when the list is empty or none
 * did.
 */
package com.s.m.future.input;

import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.utils.Array;

public class JInputMultiplexer implements InputProcessor
{

	/**
	 * Dispatch runs from the highest index down to 0, so the element at the end of this array sees
	 * each event first.
	 */
	private Array<InputProcessor> processors;

	public JInputMultiplexer()
	{
		this.processors = new Array<InputProcessor>(4);
	}

	/**
	 * Appends to the end, which the reverse walk visits first; adding A then B makes B receive
	 * events before A.
	 */
	public void addFirst(InputProcessor processor)
	{
		processors.add(processor);
	}

	/**
	 * Inserts at index 0, the last slot the reverse walk reaches, so this processor only sees
	 * events all others declined.
	 */
	public void addLast(InputProcessor processor)
	{
		processors.insert(0, processor);
	}

	/**
	 * Matches by identity rather than equals, and removes only the first match if the same
	 * processor was added twice.
	 */
	public void remove(InputProcessor processor)
	{
		processors.removeValue(processor, true);
	}

	public int size()
	{
		return processors.size;
	}

	public void clear()
	{
		processors.clear();
	}

	@Override
	public boolean keyDown(int keycode)
	{
		boolean handled;
		// The same reverse loop is used by every event method below: the first true return ends
		// the walk.
		for (int i = processors.size - 1; i >= 0; i--)
		{
			InputProcessor p = processors.get(i);
			if (p.keyDown(keycode) == true)
			{
				handled = true;
				return handled;
			}
		}
		return false;
	}

	@Override
	public boolean keyUp(int keycode)
	{
		boolean handled;
		for (int i = processors.size - 1; i >= 0; i--)
		{
			InputProcessor p = processors.get(i);
			if (p.keyUp(keycode) == true)
			{
				handled = true;
				return handled;
			}
		}
		return false;
	}

	@Override
	public boolean keyTyped(char character)
	{
		boolean handled;
		for (int i = processors.size - 1; i >= 0; i--)
		{
			InputProcessor p = processors.get(i);
			if (p.keyTyped(character) == true)
			{
				handled = true;
				return handled;
			}
		}
		return false;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button)
	{
		boolean handled;
		for (int i = processors.size - 1; i >= 0; i--)
		{
			InputProcessor p = processors.get(i);
			if (p.touchDown(screenX, screenY, pointer, button) == true)
			{
				handled = true;
				return handled;
			}
		}
		return false;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button)
	{
		boolean handled;
		for (int i = processors.size - 1; i >= 0; i--)
		{
			InputProcessor p = processors.get(i);
			if (p.touchUp(screenX, screenY, pointer, button) == true)
			{
				handled = true;
				return handled;
			}
		}
		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer)
	{
		boolean handled;
		for (int i = processors.size - 1; i >= 0; i--)
		{
			InputProcessor p = processors.get(i);
			if (p.touchDragged(screenX, screenY, pointer) == true)
			{
				handled = true;
				return handled;
			}
		}
		return false;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY)
	{
		boolean handled;
		for (int i = processors.size - 1; i >= 0; i--)
		{
			InputProcessor p = processors.get(i);
			if (p.mouseMoved(screenX, screenY) == true)
			{
				handled = true;
				return handled;
			}
		}
		return false;
	}

	@Override
	public boolean scrolled(int amount)
	{
		boolean handled;
		for (int i = processors.size - 1; i >= 0; i--)
		{
			InputProcessor p = processors.get(i);
			if (p.scrolled(amount) == true)
			{
				handled = true;
				return handled;
			}
		}
		return false;
	}
}
