/*
 * Base pool element that remembers its owning pool and returns itself there, running
 * cleanBeforeFreeToPool first.
 */
package com.s.m.future.pool;

import com.s.m.future.log.JLogger;
import com.s.m.future.text.JText;

public class JPoolElement implements JPoolElementInterface
{
	protected JPool pool;

	@Override
	public void setPool(JPool pool)
	{
		this.pool = pool;
	}

	@Override
	public JPool getPool()
	{
		return pool;
	}

	@Override
	public void freeToPool()
	{
		// free clears pool, so a second call lands in the warning branch.
		if (pool != null)
		{
			cleanBeforeFreeToPool();

			pool.free(this);
		}
		else
		{
			JLogger.warning(JText.append("Pool element (", this.getClass().getName(), ") does not have pool to free to"));
		}
	}

	protected void cleanBeforeFreeToPool()
	{
	}
}
