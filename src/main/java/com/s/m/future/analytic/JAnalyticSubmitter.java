package com.s.m.future.analytic;

/**
 * Sends a batch of analytic data (as a json string) somewhere, e.g. to a server
 */
public interface JAnalyticSubmitter
{
	/**
	 * @return true when the data was sent
	 */
	boolean submit(String data);
}
