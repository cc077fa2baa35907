package com.s.m.future.file;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.badlogic.gdx.utils.StreamUtils;
import com.s.m.future.crypto.JCryptoData;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Writer;

/**
 * Wraps a real handle so that reads return the decoded contents and writes store encoded bytes,
 * both using the same key. Handles reached through list, child, sibling and parent are wrapped
 * with that key too.
 */
public class JEncryptedFileHandle extends FileHandle {
    protected final byte[] key;
    protected final FileHandle realFileHandle;

    public JEncryptedFileHandle(byte[] key, FileHandle realFileHandle) {
        super(realFileHandle.file(), realFileHandle.type());
        this.key = key;
        this.realFileHandle = realFileHandle;
    }

    /** Returns a stream for reading this file as a byte stream. */
    @Override
    public InputStream read () {
        // The whole file is decoded into memory first, so a stream reader never sees encoded
        // bytes.
        return new ByteArrayInputStream(readBytes());
    }

    @Override
    public byte[] readBytes() {
        byte[] unencrypted = JCryptoData.decodeFile(realFileHandle.readBytes(), key);

        return unencrypted;
    }

    /**
     * Stream, writer and string writes are all refused, because encodeFile works on a whole byte
     * array at once. Only writeBytes without append is supported.
     */
    @Override
    public OutputStream write (boolean append) {
        throw new RuntimeException("Can only write bytes (without append) for a encrypted file handle");
    }

    @Override
    public void write (InputStream input, boolean append) {
        throw new RuntimeException("Can only write bytes (without append) for a encrypted file handle");
    }

    @Override
    public Writer writer (boolean append) {
        throw new RuntimeException("Can only write bytes (without append) for a encrypted file handle");
    }


    @Override
    public Writer writer (boolean append, String charset) {
        throw new RuntimeException("Can only write bytes (without append) for a encrypted file handle");
    }

    @Override
    public void writeString (String string, boolean append) {
        throw new RuntimeException("Can only write bytes (without append) for a encrypted file handle");
    }

    @Override
    public void writeString (String string, boolean append, String charset) {
        throw new RuntimeException("Can only write bytes (without append) for a encrypted file handle");
    }

    @Override
    public void writeBytes (byte[] bytes, boolean append) {
        writeBytes(bytes, 0, bytes.length, append);
    }

    @Override
    public void writeBytes (byte[] bytes, int offset, int length, boolean append) {
        // Append is refused, and the real file is always rewritten from the start with
        // write(false).
        if(append) {
            throw new RuntimeException("Can only write bytes (without append) for a encrypted file handle");
        }
        byte[] encrypted = JCryptoData.encodeFile(bytes, key);
        OutputStream output = realFileHandle.write(false);

        try {
            output.write(encrypted);
        } catch (Exception ex) {
            // Failures surface as GdxRuntimeException naming this handle's file and type.
            throw new GdxRuntimeException("Error stream writing to file: " + file + " (" + type + ")", ex);
        } finally {
            // The stream is closed whether the write succeeded or threw.
            StreamUtils.closeQuietly(output);
        }
    }

    @Override
    public boolean exists() {
        return realFileHandle.exists();
    }

    @Override
    public boolean isDirectory() {
        return realFileHandle.isDirectory();
    }

    @Override
    public String path() {
        return realFileHandle.path();
    }

    @Override
    public String pathWithoutExtension () {
        return realFileHandle.pathWithoutExtension();
    }

    /**
     * Reports the size of the stored, encoded file, not the size of the decoded bytes.
     */
    @Override
    public long length() {
        return realFileHandle.length();
    }

    @Override
    public long lastModified() {
        return realFileHandle.lastModified();
    }

    @Override
    public FileHandle[] list() {
        // The array from the real handle is reused, and each entry is replaced by a wrapper with
        // the same key. An empty directory yields an empty array.
        FileHandle[] encryptedFileHandleList = realFileHandle.list();

        int n = encryptedFileHandleList.length;
        for(int i = 0; i < n; i++) {
            encryptedFileHandleList[i] = new JEncryptedFileHandle(key, encryptedFileHandleList[i]);
        }

        return encryptedFileHandleList;
    }

    @Override
    public FileHandle[] list(String suffix) {
        FileHandle[] encryptedFileHandleList = realFileHandle.list(suffix);

        int n = encryptedFileHandleList.length;
        for(int i = 0; i < n; i++) {
            encryptedFileHandleList[i] = new JEncryptedFileHandle(key, encryptedFileHandleList[i]);
        }

        return encryptedFileHandleList;
    }

    @Override
    public FileHandle child(String name) {
        // Derived handles keep the key, so files reached through them are decoded as well.
        return new JEncryptedFileHandle(key, realFileHandle.child(name));
    }

    @Override
    public FileHandle sibling(String name) {
        return new JEncryptedFileHandle(key, realFileHandle.sibling(name));
    }

    @Override
    public FileHandle parent() {
        return new JEncryptedFileHandle(key, realFileHandle.parent());
    }

    /** Copies the underlying file to the specified destination. */
    @Override
    public void copyTo (FileHandle dest) {
        realFileHandle.copyTo(dest);
    }

    /** Moves the underlying file to the specified destination.
     * @param dest The destination file */
    @Override
    public void moveTo (FileHandle dest) {
        realFileHandle.moveTo(dest);
    }
}
