package com.s.m.future.core;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.concurrent.Executor;

import org.junit.Test;

public class JCodeExecutorTest {
	private final ArrayList<String> log = new ArrayList<String>();

	private JCode code(JCodeExecutor executor, float delay, final String name) {
		return new JCode(executor, delay) {
			@Override
			protected void run() {
				log.add(name);
			}
		};
	}

	private JChain chain(float delay, final String name) {
		return new JChain(delay) {
			@Override
			protected boolean run() {
				log.add(name);
				return true;
			}
		};
	}

	@Test
	public void codesRunOnUpdateOnceTheirDelayIsOver() {
		JCodeExecutor executor = new JCodeExecutor();
		code(executor, 1, "late").addToExecutor();
		code(executor, 0, "now").addToExecutor();
		executor.update(0.5f);
		assertEquals("[now]", log.toString());
		executor.update(0.6f);
		assertEquals("[now, late]", log.toString());
	}

	@Test
	public void chainsRunInOrderAfterTheirDelays() {
		JChainRunner runner = new JChainRunner();
		JChain first = chain(0, "first");
		first.addChain(chain(1, "child"));
		runner.add(first);
		runner.add(chain(0, "second"));
		runner.update(0.1f);
		assertEquals("[first]", log.toString());
		runner.update(1f);
		assertEquals("[first, child]", log.toString());
		runner.update(0.1f);
		runner.update(0.1f);
		assertEquals("[first, child, second]", log.toString());
	}

	@Test
	public void anAsyncTaskWorksInTheBackgroundAndReportsOnUpdate() {
		JCodeExecutor foreground = new JCodeExecutor();
		Executor inline = new Executor() {
			@Override
			public void execute(Runnable command) {
				command.run();
			}
		};
		new JAsyncTask<Integer, String, Integer>(inline, foreground, 2, 3) {
			@Override
			public Integer background(Integer... params) {
				publishProgress("half");
				return params[0] * params[1];
			}

			@Override
			public void updateProgress(String progress) {
				log.add(progress);
			}

			@Override
			public void done(Integer result) {
				log.add("done " + result);
			}
		};
		assertEquals("[]", log.toString());
		foreground.update(0);
		assertEquals("[half, done 6]", log.toString());
	}
}
