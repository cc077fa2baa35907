/*
 * Static logger that joins varargs messages with JText and prints them to standard output. When
 * SAVE_LOGS is on, it also keeps them as JLogElement records in one list guarded by a single lock.
 * Each level has its own switch, checked before any text is built. The read methods copy or render
 * that list under the same lock, so callers never hold the live list.
 */
package com.s.m.future.log;

import com.s.m.future.text.JText;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class JLogger
{
	/**
	 * SimpleDateFormat is not thread-safe; the logging methods build each element inside the lock,
	 * so those paths reach this formatter one thread at a time.
	 */
	protected static final SimpleDateFormat DATE_TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	/**
	 * Read on every call, so a change applies to the next message; console output and saving work
	 * independently within an enabled level.
	 */
	public static boolean PRINT_TO_CONSOLE = true;

	public static boolean SAVE_LOGS = false;
	public static boolean LOG_DEBUG = true;
	public static boolean LOG_INFO = true;
	public static boolean LOG_WARNING = true;
	public static boolean LOG_ERROR = true;

	private static Object lock;
	private static List<JLogElement> logs;
	static
	{
		lock = new Object();
		logs = new ArrayList<JLogElement>();
	}

	public static void debug(Object... message)
	{
		if (LOG_DEBUG == true)
		{
			String total = JText.append(message);
			if (PRINT_TO_CONSOLE == true)
			{
				System.out.println(JText.append("DEBUG: ", total));
			}

			if (SAVE_LOGS == true)
			{
				synchronized (lock)
				{
					logs.add(new JLogElement(1, total));
				}
			}
		}
	}

	public static void info(Object... message)
	{
		if (LOG_INFO == true)
		{
			String total = JText.append(message);
			if (PRINT_TO_CONSOLE == true)
			{
				System.out.println(JText.append("INFO: ", total));
			}

			if (SAVE_LOGS == true)
			{
				synchronized (lock)
				{
					logs.add(new JLogElement(2, total));
				}
			}
		}
	}

	public static void warning(Object... message)
	{
		if (LOG_WARNING == true)
		{
			String total = JText.append(message);
			if (PRINT_TO_CONSOLE == true)
			{
				System.out.println(JText.append("WARNING: ", total));
			}

			if (SAVE_LOGS == true)
			{
				synchronized (lock)
				{
					logs.add(new JLogElement(3, total));
				}
			}
		}
	}

	/**
	 * Prints the stack trace after the message but stores it as text via stringifyThrowable;
	 * throwable must be non-null whenever printing or saving is on.
	 */
	public static void error(String message, Throwable throwable)
	{
		if (LOG_ERROR == true)
		{
			if (PRINT_TO_CONSOLE == true)
			{
				System.out.println(JText.append("ERROR: ", message));
				throwable.printStackTrace();
			}

			if (SAVE_LOGS == true)
			{
				synchronized (lock)
				{
					logs.add(new JLogElement(4, message, throwable));
				}
			}
		}
	}

	public static void error(String message, String subMessage)
	{
		if (LOG_ERROR == true)
		{
			if (PRINT_TO_CONSOLE == true)
			{
				System.out.println(JText.append("ERROR: ", message, "\n", subMessage));
			}

			if (SAVE_LOGS == true)
			{
				synchronized (lock)
				{
					logs.add(new JLogElement(4, message, subMessage));
				}
			}
		}
	}

	/**
	 * Returns a snapshot copy, so later logging or clearLogs leaves it unchanged.
	 */
	public static ArrayList<JLogElement> getLogs()
	{
		ArrayList<JLogElement> result = new ArrayList<JLogElement>();
		synchronized (lock)
		{
			result.addAll(logs);
		}

		return result;
	}

	/**
	 * Each element is followed by a newline, the last one included, so two records give two lines
	 * and a trailing break.
	 */
	public static String getLogsAsString()
	{
		com.badlogic.gdx.utils.StringBuilder builder = new com.badlogic.gdx.utils.StringBuilder();
		synchronized (lock)
		{
			for (JLogElement e : logs)
			{
				builder.append(e.toString()).append("\n");
			}
		}

		return builder.toString();
	}

	public static void printLogs()
	{
		System.out.println(getLogsAsString());
	}

	public static void clearLogs()
	{
		synchronized (lock)
		{
			logs.clear();
		}
	}

	/**
	 * error: 4 warning: 3 info: 2 debug: 1
	 * 
	 */
	public static class JLogElement
	{
		public int level;
		public String time;
		public String message;
		public String subMessage;

		/**
		 * Level 0 marks an element with no level; time, message and subMessage stay null.
		 */
		public JLogElement()
		{
			this.level = 0;
		}

		public JLogElement(int level_, String message_, String subMessage_)
		{
			this.level = level_;
			this.time = JLogger.DATE_TIME_FORMAT.format(new Date());
			this.message = message_;
			this.subMessage = subMessage_;
		}

		public JLogElement(int level_, String message_)
		{
			// The cast picks the String overload; a bare null would be ambiguous against the
			// Throwable one.
			this(level_, message_, (String) null);
		}

		public JLogElement(int level_, String message_, Throwable throwable)
		{
			this(level_, message_, stringifyThrowable(throwable));
		}

		@Override
		public String toString()
		{
			return JText.append(level, " | ", time, " | ", message, " | ", subMessage);
		}

		/**
		 * Builds the message and then one four-space-indented line per stack frame; with no
		 * frames, dropping the trailing break leaves the message alone.
		 */
		public static String stringifyThrowable(Throwable throwable)
		{
			com.badlogic.gdx.utils.StringBuilder builder = JText.builder(throwable.getMessage(), "\n");
			for (StackTraceElement e : throwable.getStackTrace())
			{
				builder.append("    ").append(e.toString()).append("\n");
			}

			// drop the trailing line break
			builder.delete(builder.lastIndexOf("\n"), builder.length);

			return builder.toString();
		}
	}
}
