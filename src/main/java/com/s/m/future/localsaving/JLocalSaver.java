/*
 * Persists one JSON-serialized data object to a main file and an optional backup file. load must
 * run once before getData or save. It reads the main file, then falls back to the backup or merges
 * it in, and builds a fresh instance if neither yields data. save writes identical bytes to both
 * files, and renew swaps in a fresh instance and saves it.
 */
package com.s.m.future.localsaving;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonWriter;
import com.s.m.future.core.JCommon;
import com.s.m.future.localsaving.model.JLocalSaving;
import com.s.m.future.log.JLogger;

import java.io.UnsupportedEncodingException;

public class JLocalSaver<T extends JLocalSaving>
{
	private final static Json JSON;
	static
	{
		// No class-name field is written, and fields equal to their defaults are still written, so
		// files hold plain field values.
		JSON = new Json(JsonWriter.OutputType.json);
		JSON.setTypeName(null);
		JSON.setUsePrototypes(false);
	}

	protected final FileHandle mainFile;
	protected final FileHandle subFile;

	protected final Class<T> dataType;

	protected T data;

	public JLocalSaver(Class<T> dataType_, FileHandle mainFile_, FileHandle subFile_)
	{
		data = null;
		dataType = dataType_;
		mainFile = mainFile_;
		subFile = subFile_;

	}

	public JLocalSaver(Class<T> dataType_, FileHandle mainFile_)
	{
		this(dataType_, mainFile_, null);
	}

	/**
	 * Returns true when data came from a file and false when a new instance was made; a second
	 * call throws, also after renew, since data is then non-null.
	 */
	public boolean load()
	{
		if (data != null)
		{
			throw new RuntimeException("Should not load local saving more than 1");
		}

		data = null;
		if (mainFile.exists() == true)
		{
			data = loadFile(mainFile);
			if (data != null)
			{
				data.loaded();
			}
		}

		if (subFile != null && subFile.exists() == true)
		{
			if (data == null)
			{
				data = loadFile(subFile);
				if (data != null)
				{
					data.loaded();
				}
			}
			else
			{
				// Both files were read, so the backup copy is passed to the main data's merge hook
				// after its own loaded hook.
				T subData = loadFile(subFile);
				if (subData != null)
				{
					subData.loaded();

					data.fixWithOtherSaving(subData);
				}
			}
		}

		boolean result;
		if (data == null)
		{
			data = newData();
			data.loaded();

			result = false;
		}
		else
		{
			result = true;
		}

		return result;
	}

	public T getData()
	{
		return data;
	}

	public String getDataString()
	{
		return JSON.toJson(data);
	}

	public boolean save()
	{
		boolean saved = false;
		if (data == null)
		{
			throw new RuntimeException("Can not save null data");
		}

		data.beforeSave();

		try
		{
			String output = JSON.toJson(data);
			byte[] outputBytes = output.getBytes(JCommon.CRYPTO_CHARSET_NAME);

			// If this write throws, the catch below logs it and the backup file is not written.
			mainFile.writeBytes(outputBytes, false);

			if (subFile != null)
			{
				subFile.writeBytes(outputBytes, false);
			}

			saved = true;
		}
		catch (UnsupportedEncodingException e)
		{
			throw new RuntimeException(e);
		}
		catch (Exception e)
		{
			JLogger.error("can not save local saving", e);
		}

		return saved;
	}

	public boolean renew()
	{
		data = newData();
		data.loaded();

		return save();
	}

	protected T loadFile(FileHandle fileHandle)
	{
		T data;
		try
		{
			// Read or parse failures are logged and become null so load can try the other file or
			// build new data; only a missing charset is rethrown.
			String input = new String(fileHandle.readBytes(), JCommon.CRYPTO_CHARSET_NAME);
			data = JSON.fromJson(dataType, input);
		}
		catch (UnsupportedEncodingException e)
		{
			throw new RuntimeException(e);
		}
		catch (Exception e)
		{
			JLogger.error("local saving file exist but can not load data", e);
			data = null;
		}

		return data;
	}

	/**
	 * Needs a no-argument constructor reachable by reflection; failures are rethrown unchecked.
	 */
	protected T newData()
	{
		try
		{
			return dataType.newInstance();
		}
		catch (InstantiationException e)
		{
			throw new RuntimeException(e);
		}
		catch (IllegalAccessException e)
		{
			throw new RuntimeException(e);
		}
	}
}
