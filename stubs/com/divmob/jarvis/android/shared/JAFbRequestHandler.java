package com.divmob.jarvis.android.shared;

import org.json.JSONArray;

import com.s.m.future.core.JCode;
import com.s.m.future.core.JCodeExecutor;

/**
 * Stand-in for the Android-shared library's Facebook request callback, written from its callers
 * (MyFb, NativeFlatform.fbRequest). The platform that runs the request hands the answer to set();
 * sentOk then runs on the game thread through the code executor.
 */
public abstract class JAFbRequestHandler extends JCode {
	protected volatile JSONArray data = null;

	public JAFbRequestHandler(JCodeExecutor executor) {
		super(executor);
	}

	public void set(JSONArray data) {
		this.data = data;
		addToExecutor();
	}

	@Override
	protected void run() {
		if (data != null) {
			sentOk(data);
		}
	}

	protected abstract void sentOk(JSONArray data);
}
