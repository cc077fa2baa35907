package com.s.m.future.core;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;
import com.s.m.future.log.JLogger;

import java.util.Iterator;

/**
 * This class is used to execute runnable in the same thread
 * 
 */
public class JCodeExecutor implements Disposable
{
	/**
	 * Runtime code array<br>
	 * We can use this to push, pop, and swap (using temporary variable)
	 */
	private Array<JCode> codes;

	public JCodeExecutor()
	{
		codes = new Array<JCode>(4);
	}

	/**
	 * Because we own codes array so we need to explicitly dispose it, to release module memory
	 */
	@Override
	public void dispose()
	{
		if (this.codes != null)
		{
			synchronized (codes)
			{
				if (codes.size > 0)
				{
					// There are unhandled codes, what should we do next ?
					JLogger.warning("Code executor is disposed when having pending codes");
				}

				codes = null;
			}

		}
	}

	/**
	 * Add j_code to this task executor
	 * 
	 * @param j_code_
	 */
	public void add(JCode j_code_)
	{
		if (this.codes == null)
		{
			JLogger.warning("Code is add to a disposed code executor, ", j_code_.getClass().getName());
		}
		else
		{
			synchronized (codes)
			{
				this.codes.add(j_code_);
			}
		}
	}

	/**
	 * This method will run all codes in codes list<br>
	 * The method use temporary variable to split concurrent accessing to codes list
	 * 
	 * @param dt_
	 */
	public void update(float dt_)
	{
		if (this.codes == null)
		{
			// Executor has been disposed, we can not call update, throw exception here
			throw new RuntimeException("Task executor is disposed, can not update");
		}
		else
		{
			final Array<JCode> tmpCodes;

			synchronized (codes)
			{
				// Get all actions onto temporary array and clear current codes array list (without deallocation)
				if (codes.size > 0)
				{
					tmpCodes = new Array<JCode>(codes);
					codes.clear();
				}
				else
				{
					tmpCodes = null;
				}
			}

			if (tmpCodes != null)
			{
				/**
				 * This will do a while loop update check where it also checks the delay time<br>
				 * If a action's delay time reach 0, it is called<br>
				 * If not, it is added back to the action list to the call next loop<br>
				 * 
				 */
				Iterator<JCode> it = tmpCodes.iterator();

				while (it.hasNext())
				{
					final JCode t = it.next();

					{
						t.delay -= dt_;

						if (t.delay < 0)
						{
							t.delay = 0;
						}

						if (t.delay == 0)
						{
							t.run();
							// don't update this action any more
							it.remove();
						}
					}
				}

				// now just actions leftover, if it still has actions, we should add those actions back to the
				// origin action array
				final Array<JCode> current = this.codes;

				if (tmpCodes.size > 0 && current != null)
				{
					synchronized (current)
					{
						current.addAll(tmpCodes);
					}
				}
			}
		}
	}
}
