package com.s.m.future.core;

/**
 * Code abstraction: An abstraction of code to be run in different thread<br>
 * A code can execute run code with delay delay > 0
 * 
 */
public abstract class JCode
{
	/**
	 * Delay time before we definitely run this code<br>
	 */
	protected float delay;

	/**
	 * code executor that run this code, or a single run code executor
	 */
	protected final JCodeExecutor codeExecutor;

	/**
	 * A simple code executor constructor
	 * @param executor_ executor to execute this code when its delay time is reach
	 * @param delay_ delay to reach 0 , then run code will be executed by executor
	 */
	public JCode(JCodeExecutor executor_, float delay_)
	{
		codeExecutor = executor_;
		delay = delay_;
	}
	
	/**
	 * No delay, run on the next executor update
	 * @param executor_ executor to execute this code
	 */
	public JCode(JCodeExecutor executor_)
	{
		this(executor_, 0);
	}

	public final void addToExecutor()
	{
		codeExecutor.add(this);
	}

	/**
	 * Run code, this method will be executed by the code executor
	 */
	protected abstract void run();
}
