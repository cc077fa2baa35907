/*
 * Runs background(params) on the given Executor, starting from inside the constructor. The result
 * and any progress come back as JCode items queued on the JCodeExecutor, so updateProgress and
 * done run only when that executor's update is called. Progress published before background
 * returns is queued ahead of done, because both are appended in call order.
 */
package com.s.m.future.core;

import java.util.concurrent.Executor;

/**
 * Runs background work on an executor and posts progress and result to a code executor
 * 
 */
public abstract class JAsyncTask<O, P, T>
{
	private final O[] params;

	private final JCodeExecutor foregroundExecutor;

	public JAsyncTask(Executor backgroundExecutor_, JCodeExecutor foregroundExecutor_, O... params_)
	{
		foregroundExecutor = foregroundExecutor_;
		params = params_;

		final BackgroundRunner runner = new BackgroundRunner();
		
		backgroundExecutor_.execute(runner);
	}

	public void publishProgress(P progress)
	{
		new JCode(foregroundExecutor) {
			@Override
			protected void run()
			{
				updateProgress(progress);
			}
		}.addToExecutor();
	}

	public abstract T background(O... params_);

	public abstract void updateProgress(P progress);

	public abstract void done(T result);

	private class BackgroundRunner implements Runnable
	{
		@Override
		public void run()
		{
			final T result = background(params);

			new JCode(foregroundExecutor) {
				@Override
				protected void run()
				{
					done(result);
				}
			}.addToExecutor();
		}
	}
}
