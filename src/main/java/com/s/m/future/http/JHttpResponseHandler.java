package com.s.m.future.http;

import com.s.m.future.core.JCode;
import com.s.m.future.core.JCodeExecutor;

/**
 * Holds the outcome of one request. Fields are volatile because set runs on the request thread and
 * the code runs later on the handler's executor. On failure the values are false, 0 and null.
 */
public abstract class JHttpResponseHandler extends JCode {
    protected volatile boolean requestSuccess = false;
    protected volatile int responseCode = 0;
    protected volatile String response = null;

    public JHttpResponseHandler(JCodeExecutor executor) {
        super(executor);
    }

    public void set(boolean requestSuccess, int responseCode, String response) {
        this.requestSuccess = requestSuccess;
        this.responseCode = responseCode;
        this.response = response;
    }
}
