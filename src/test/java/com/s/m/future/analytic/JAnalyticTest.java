package com.s.m.future.analytic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.junit.Test;

public class JAnalyticTest {
	@Test
	public void eventsAreSubmittedThroughTheSubmitter() {
		final ArrayList<String> sent = new ArrayList<String>();
		JAnalytic analytic = new JAnalytic(new JAnalyticSubmitter() {
			@Override
			public boolean submit(String data) {
				sent.add(data);
				return true;
			}
		}, null, false, 0, null);
		analytic.event("level_start", "level", 3, "map", "forest");
		analytic.event("buy");
		assertTrue(analytic.trySubmit());
		assertEquals(1, sent.size());
		assertTrue(sent.get(0).contains("level_start"));
		assertTrue(sent.get(0).contains("forest"));
		assertTrue(sent.get(0).contains("buy"));
	}

	@Test(expected = RuntimeException.class)
	public void anOddKeyValueListIsRefused() {
		new JAnalytic().event("e", "a", 1, "b");
	}
}
