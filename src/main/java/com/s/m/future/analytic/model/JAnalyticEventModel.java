package com.s.m.future.analytic.model;

import java.util.ArrayList;

/**
 * Serialized form of one analytic event
 */
public class JAnalyticEventModel
{
	protected String name;
	protected ArrayList<String> keys;
	protected ArrayList<Object> values;
}
