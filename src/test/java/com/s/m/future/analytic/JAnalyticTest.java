package com.s.m.future.analytic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.badlogic.gdx.files.FileHandle;

public class JAnalyticTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private final ArrayList<String> sent = new ArrayList<String>();
	/** Sends every batch, keeping what it was handed. */
	private final JAnalyticSubmitter recording = new JAnalyticSubmitter() {
		@Override
		public boolean submit(String data) {
			sent.add(data);
			return true;
		}
	};

	@Test
	public void eventsAreSubmittedThroughTheSubmitter() {
		JAnalytic analytic = new JAnalytic(recording, null, false, 0, null);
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

	/** Events that could not be sent are saved, and a later start sends them with its own. */
	@Test
	public void unsentEventsAreSavedAndSentByTheNextStart() {
		JAnalyticSubmitter offline = new JAnalyticSubmitter() {
			@Override
			public boolean submit(String data) {
				return false;
			}
		};
		FileHandle file = new FileHandle(new File(tmp.getRoot(), "events"));
		JAnalytic first = new JAnalytic(offline, null, false, 0, file);
		first.event("level_start", "level", 3);
		assertTrue(first.trySubmit());

		JAnalytic next = new JAnalytic(recording, null, false, 0, file);
		next.event("buy");
		assertTrue(next.trySubmit());
		assertTrue(sent.get(0).contains("level_start"));
		assertTrue(sent.get(0).contains("buy"));
	}
}
