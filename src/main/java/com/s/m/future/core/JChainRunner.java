package com.s.m.future.core;

import com.badlogic.gdx.utils.Disposable;

import java.util.LinkedList;

/**
 * This class is used to execute chains in the same thread
 * 
 */
public class JChainRunner implements Disposable
{
	/**
	 * Runtime chain list, chains are run in order from the first one
	 */
	private LinkedList<JChain> chains;

	/**
	 * Default constructor
	 */
	public JChainRunner()
	{
		chains = new LinkedList<JChain>();
	}

	/**
	 * Because we own chains list so we need to explicitly dispose it, to release module memory
	 */
	@Override
	public void dispose()
	{
		if (this.chains != null)
		{
			synchronized (chains)
			{
				chains = null;
			}

		}
	}

	/**
	 * Add chain to this runner
	 * 
	 * @param chain_
	 */
	public void add(JChain chain_)
	{
		if (this.chains != null)
		{
			synchronized (chains)
			{
				this.chains.add(chain_);
			}
		}
	}

	/**
	 * This method runs the first chain in the list, and keeps going with the next one as long as the previous one finished
	 * 
	 * @param dt_
	 */
	public void update(float dt_)
	{
		if (this.chains == null)
		{
			// Executor has been disposed, we can not call update, throw exception here
			throw new RuntimeException("Chain executor is disposed, can not update");
		}
		else
		{
			synchronized (chains)
			{
				boolean keepSearching = false;

				do
				{
					// Keep running chains while the first one finishes, if there are any
					final JChain firstChain;

					if (chains.size() > 0)
					{
						// Pick out the first chain
						firstChain = chains.getFirst();
					}
					else
					{
						firstChain = null;
						keepSearching = false;
					}

					if (firstChain != null)
					{
						final boolean chainFinished = firstChain.runChain(dt_);
						keepSearching = chainFinished;

						if (chainFinished)
						{
							chains.removeFirst();
						}
					}
				} while (keepSearching);
			}
		}
	}
}
