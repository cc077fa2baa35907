/*
 * One named analytics event whose key and value lists are checked and stored into the model's
 * fields.
 */
package com.s.m.future.analytic;

import com.s.m.future.analytic.model.JAnalyticEventModel;

import java.util.ArrayList;

public class JAnalyticEvent extends JAnalyticEventModel {

	/**
	 * keys and values must both be null, or both non-null with equal sizes, since key i pairs with
	 * value i; e.g. two keys with one value throws.
	 */
	public JAnalyticEvent(final String name_, final ArrayList<String> keys_,
			final ArrayList<Object> values_) {
		this.name = name_;
		this.keys = keys_;
		this.values = values_;

		if ((keys != null && this.values == null)
				|| (keys == null && this.values != null)) {
			throw new RuntimeException(
					"One of analytic event keys or values is null");
		}
		if (keys != null && this.values != null
				&& keys.size() != this.values.size()) {
			throw new RuntimeException(
					"Analytic event keys and values does not have same size: "
							+ keys.size() + " != " + this.values.size());
		}
	}

	/**
	 * A name-only event with both lists null, which passes both checks.
	 */
	public JAnalyticEvent(final String name_) {
		this(name_, null, null);
	}

	/** For reading saved events back from JSON. */
	private JAnalyticEvent() {
	}
}
