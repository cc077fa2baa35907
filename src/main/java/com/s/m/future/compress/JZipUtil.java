package com.s.m.future.compress;

import com.badlogic.gdx.files.FileHandle;
import com.s.m.future.log.JLogger;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * This class is used to extract zip file
 * 
 */
public class JZipUtil
{
	/**
	 * Temporary size of byte array
	 */
	private static final int TEMPORARY_BYTE_ARRAY_SIZE = 1024;

	/**
	 * Unzip a zipped file
	 * <p>
	 * <ul>
	 * <b>brief</b> The work flow of this method:
	 * <li>use ZipInputStream to read the ZIP file</li>
	 * <li>get the next entry and determine if this entry is a directory</li>
	 * <li>if this entry is a directory, skip it</li>
	 * <li>else, create its parent folders, extract every bytes and write them to a file</li>
	 * </ul>
	 * 
	 * @param fileLogicZipFile_
	 *            a GDX file handle of Zipped file
	 * @param fileOutputFolder_
	 *            a GDX file handle of folder
	 * @return true if zip extract was success
	 */
	public static boolean unzip(FileHandle fileLogicZipFile_, FileHandle fileOutputFolder_)
	{
		boolean result = false;
		try
		{
			final ZipInputStream zis = new ZipInputStream(fileLogicZipFile_.read());

			ZipEntry entry = zis.getNextEntry();

			final byte[] tmp = new byte[TEMPORARY_BYTE_ARRAY_SIZE];

			while (entry != null)
			{
				if (!entry.isDirectory())
				{
					final FileHandle f = fileOutputFolder_.child(entry.getName());

					if (!isInsideFolder(fileOutputFolder_, f))
					{
						throw new IOException("Zip entry is outside of the output folder: " + entry.getName());
					}

					f.parent().mkdirs();

					final OutputStream outputStream = f.write(false);
					int tmpLen;
					while ((tmpLen = zis.read(tmp)) != -1)
					{
						outputStream.write(tmp, 0, tmpLen);
					}
					outputStream.close();
				}

				entry = zis.getNextEntry();
			}
			zis.closeEntry();
			zis.close();

			result = true;
		}
		catch (IOException e)
		{
			JLogger.error("Unzip io error", e);
		}
		catch (Exception e)
		{
			JLogger.error("Unzip error", e);
		}

		return result;
	}

	private static boolean isInsideFolder(FileHandle folder_, FileHandle file_) throws IOException
	{
		String base = folder_.file().getCanonicalPath();
		if (!base.endsWith(File.separator))
		{
			base = base + File.separator;
		}
		return file_.file().getCanonicalPath().startsWith(base);
	}
}
