package com.s.m.future.analytic.model;

import com.s.m.future.analytic.JAnalyticEvent;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Serialized form of a batch of analytic events
 */
public class JAnalyticDataModel
{
	protected long senderId;
	protected long localTime;
	protected ArrayList<JAnalyticEvent> events;
	protected HashMap<String, String> others;
}
