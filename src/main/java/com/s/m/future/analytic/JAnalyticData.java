/*
 * Snapshot of one submission, filled into the model's fields: the sender id, the events, optional
 * extra string data, and the local time in milliseconds at construction.
 */
package com.s.m.future.analytic;

import com.s.m.future.analytic.model.JAnalyticDataModel;

import java.util.ArrayList;
import java.util.HashMap;

public class JAnalyticData extends JAnalyticDataModel {

	public JAnalyticData(final long senderId_,
			final ArrayList<JAnalyticEvent> events_,
			final HashMap<String, String> others_) {
		this.senderId = senderId_;
		// The time is taken when the snapshot is built, so a batch from event() carries its
		// hand-off time and not its send time.
		this.localTime = System.currentTimeMillis();
		this.events = events_;
		this.others = others_;
	}

	public long getSenderId() {
		return this.senderId;
	}

	public ArrayList<JAnalyticEvent> getEvents() {
		return this.events;
	}

	public HashMap<String, String> getOthers() {
		return this.others;
	}
}
