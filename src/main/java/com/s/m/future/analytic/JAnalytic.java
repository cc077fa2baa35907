/*
 * Collects analytics events in memory and sends them as one JSON document through a
 * JAnalyticSubmitter. In often-submit mode, a full buffer is handed to the executor to send in the
 * background, and the buffer is cleared. The next hand-off, or trySubmit, first waits for that
 * result; on failure it puts those events back at the front and turns the mode off. trySubmit
 * sends whatever remains synchronously and saves unsent events to the temporary file, which the
 * constructor reads back and deletes.
 */
package com.s.m.future.analytic;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.JsonWriter;
import com.s.m.future.core.JCommon;
import com.s.m.future.log.JLogger;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

public class JAnalytic {

	private static final Json JSON = new Json(JsonWriter.OutputType.json);
	static {
		JSON.setTypeName(null);
		// With no class names, an event value (typed Object) is written as {"value": ...}; loading
		// saved events reads the value back out of it.
		JSON.setSerializer(Object.class, new Json.ReadOnlySerializer<Object>() {
			@Override
			public Object read(final Json json, final JsonValue jsonData, final Class type) {
				return json.readValue("value", null, jsonData);
			}
		});
	}

	protected final JAnalyticSubmitter submitter;
	protected final ExecutorService executorService;
	protected boolean oftenSubmit;
	protected int oftenSubmitSize;

	protected final FileHandle temporaryFile;

	protected long senderId;
	protected final ArrayList<JAnalyticEvent> events;
	protected HashMap<String, String> otherData;

	/**
	 * These two fields are set together while a background batch is in flight and cleared together
	 * by finishOftenSubmit; the data keeps the batch's events so they can be restored if the send
	 * fails.
	 */
	protected JAnalyticData oftenSubmitData;
	protected Future<Boolean> oftenSubmitResult;

	public JAnalytic(final JAnalyticSubmitter submitter_,
			final ExecutorService executorService_,
			final boolean oftenSubmit_, final int oftenSubmitSize_,
			final FileHandle temporaryFile_) {
		this.submitter = submitter_;
		this.executorService = executorService_;
		this.oftenSubmit = oftenSubmit_;
		this.oftenSubmitSize = oftenSubmitSize_;
		this.temporaryFile = temporaryFile_;

		this.senderId = 0;
		// This has to come after temporaryFile is assigned, because loadEvents reads that file.
		this.events = this.loadEvents();
		this.otherData = null;

		this.oftenSubmitData = null;
		this.oftenSubmitResult = null;
	}

	/**
	 * With often-submit off and no temporary file, nothing is loaded or saved, and events stay in
	 * memory until trySubmit.
	 */
	public JAnalytic() {
		this(null, null, false, 0, null);
	}

	public long getSenderId() {
		return this.senderId;
	}

	public void setSenderId(final long senderId) {
		this.senderId = senderId;
	}

	public void setOtherData(final HashMap<String, String> otherData) {
		this.otherData = otherData;
	}

	protected void event(final String name, final ArrayList<String> keys,
			final ArrayList<Object> values) {
		this.events.add(new JAnalyticEvent(name, keys, values));

		// finishOftenSubmit is evaluated last, so it only blocks on the previous batch once the
		// buffer is full; if that batch failed it returns false and the current events stay
		// buffered.
		if (this.oftenSubmit
				&& this.events.size() >= this.oftenSubmitSize
				&& this.finishOftenSubmit()) {
			this.oftenSubmitData = new JAnalyticData(this.senderId,
					new ArrayList<JAnalyticEvent>(this.events), this.otherData);
			this.events.clear();
			final String data = JAnalytic.JSON.toJson(this.oftenSubmitData);
			this.oftenSubmitResult = this.executorService
					.submit(new Callable<Boolean>() {
						@Override
						public Boolean call() throws Exception {
							return JAnalytic.this.submitter.submit(data);
						}
					});
		}
	}

	public final void event(final String name) {
		this.event(name, null, null);
	}

	/**
	 * key and value form the first pair and pairKeyValue adds more in alternating key, value
	 * order; e.g. event("lvl", "id", 3, "time", 12) gives keys [id, time] and values [3, 12]. Keys
	 * are stored by toString, so a null key throws NullPointerException.
	 */
	public final void event(final String name, final Object key,
			final Object value, final Object... pairKeyValue) {
		if (pairKeyValue.length > 0 && pairKeyValue.length % 2 != 0) {
			throw new RuntimeException(
					"Event must have even amount of objects to become pairs key and value");
		}

		final ArrayList<String> keys = new ArrayList<String>();
		final ArrayList<Object> values = new ArrayList<Object>();

		keys.add(key.toString());
		values.add(value);
		for (int i = 0; i < pairKeyValue.length; i += 2) {
			keys.add(pairKeyValue[i].toString());
			values.add(pairKeyValue[i + 1]);
		}

		this.event(name, keys, values);
	}

	/**
	 * Waits for any background batch first so its failed events are merged back before the
	 * synchronous send. Returns true when nothing was pending or the send succeeded; otherwise it
	 * returns whether saving to the file succeeded.
	 */
	public boolean trySubmit() {
		this.finishOftenSubmit();
		if (this.events.size() <= 0) {
			return true;
		}
		if (this.submitter.submit(this.getDataAsString())) {
			this.events.clear();
			// The file's events were loaded into this buffer at construction, so after a
			// successful send they no longer need to stay on disk.
			if (this.temporaryFile != null) {
				this.temporaryFile.delete();
			}
			return true;
		}
		return this.saveEvents();
	}

	public String getDataAsString() {
		return JAnalytic.JSON.toJson(new JAnalyticData(this.senderId, this.events,
				this.otherData));
	}

	/**
	 * Reads the file as a JSON array of events in JCommon.CRYPTO_CHARSET_NAME and deletes the file
	 * after a successful parse; unreadable content is logged and yields an empty list, while an
	 * unknown charset is rethrown.
	 */
	protected ArrayList<JAnalyticEvent> loadEvents() {
		ArrayList<JAnalyticEvent> result = null;
		if (this.temporaryFile != null && this.temporaryFile.exists()) {
			try {
				final String input = new String(
						this.temporaryFile.readBytes(),
						JCommon.CRYPTO_CHARSET_NAME);
				result = JAnalytic.JSON.fromJson(ArrayList.class,
						JAnalyticEvent.class, input);
				this.temporaryFile.delete();
			} catch (final UnsupportedEncodingException e) {
				throw new RuntimeException(e);
			} catch (final Exception e) {
				JLogger.error("load analytics event from temporary file error",
						e);
				result = null;
			}
		}

		if (result == null) {
			result = new ArrayList<JAnalyticEvent>();
		}

		return result;
	}

	protected boolean saveEvents() {
		boolean result = false;
		if (this.temporaryFile != null) {
			try {
				final byte[] outputBytes = JAnalytic.JSON.toJson(this.events)
						.getBytes(JCommon.CRYPTO_CHARSET_NAME);
				// false overwrites rather than appends, so the file holds the whole current
				// buffer, including events restored from an earlier load.
				this.temporaryFile.writeBytes(outputBytes, false);
				result = true;
			} catch (final Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * Blocks on the in-flight future; an interrupt, an exception from submit or a false result
	 * counts as failure. A failure turns often-submit off for the rest of this object's life and
	 * restores the batch's events ahead of newer ones. With nothing in flight, it just reports
	 * whether often-submit is on.
	 */
	protected boolean finishOftenSubmit() {
		if (this.oftenSubmitData != null) {
			boolean result = false;
			try {
				result = this.oftenSubmitResult.get();
			} catch (final InterruptedException e) {
				e.printStackTrace();
			} catch (final ExecutionException e) {
				e.printStackTrace();
			}

			if (!result) {
				this.oftenSubmit = false;
				this.events.addAll(0, this.oftenSubmitData.getEvents());
			}

			this.oftenSubmitData = null;
			this.oftenSubmitResult = null;
		}

		return this.oftenSubmit;
	}
}
