package com.s.m.future.core;

import java.util.LinkedList;

/**
 * A delayed piece of code that runs its chained followers one after another once it has finished
 * 
 */
public abstract class JChain
{
	/**
	 * Delay of current task
	 */
	protected float delay;
	private boolean mainRunDone;

	private LinkedList<JChain> chains;

	public JChain(float delay_)
	{
		delay = delay_;
		mainRunDone = false;
		chains = null;
	}

	public JChain()
	{
		this(0);
	}

	public void addChain(JChain action_)
	{
		if (chains == null)
		{
			chains = new LinkedList<JChain>();
		}

		chains.add(action_);
	}

	boolean runChain(float timeStep_)
	{
		boolean finished = false;
		
		if (updateDelay(timeStep_))
		{
			if (mainRunDone == false)
			{
				mainRunDone = run();
			}
			else if (chains != null && chains.size() > 0)
			{
				boolean completed = chains.getFirst().runChain(timeStep_);

				if (completed)
				{
					chains.removeFirst();
				}
			}
			else
			{
				finished = true;
			}
		}

		return finished;
	}

	/**
	 * The main running code
	 * @return true if we have finished our code and dont want it to run anymore
	 */
	protected abstract boolean run();

	/**
	 * Return true if we are ready to run
	 * 
	 * @param timeStep_
	 * @return true if we are ready to run, false otherwise
	 */
	private boolean updateDelay(float timeStep_)
	{
		boolean result = true;

		if (delay <= 0)
			result = true;
		else
		{
			delay -= timeStep_;

			if (delay < 0)
			{
				delay = 0;
			}

			if (delay != 0)
			{
				result = false;
			}
		}

		return result;
	}
	
}
