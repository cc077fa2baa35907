package com.s.m.future.file;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.assets.loaders.resolvers.ExternalFileHandleResolver;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.files.FileHandle;

/**
 * Factory methods for Gdx file handles. The overloads taking a key return an encrypted wrapper
 * when the key is non-null and a plain Gdx handle when it is null.
 */
public class JFileHandle {
    public static JEncryptedFileHandle internalEncrypted(byte[] key, String path) {
        return new JEncryptedFileHandle(key, Gdx.files.internal(path));
    }

    public static JEncryptedFileHandle externalEncrypted(byte[] key, String path) {
        return new JEncryptedFileHandle(key, Gdx.files.external(path));
    }

    public static JEncryptedFileHandle localEncrypted(byte[] key, String path) {
        return new JEncryptedFileHandle(key, Gdx.files.local(path));
    }

    public static FileHandle internal(byte[] key, String path) {
        // A null key means no encryption, and the one-argument overloads rely on this to get plain
        // handles.
        return key != null ? JFileHandle.internalEncrypted(key, path) : Gdx.files.internal(path);
    }

    public static FileHandle internal(String path) {
        return JFileHandle.internal(null, path);
    }

    public static FileHandle external(byte[] key, String path) {
        return key != null ? JFileHandle.externalEncrypted(key, path) : Gdx.files.external(path);
    }

    public static FileHandle external(String path) {
        return JFileHandle.external(null, path);
    }

    public static FileHandle local(byte[] key, String path) {
        return key != null ? JFileHandle.localEncrypted(key, path) : Gdx.files.local(path);
    }

    public static FileHandle local(String path) {
        return JFileHandle.local(null, path);
    }

    /**
     * A null key gives the stock resolver; any other key wraps it so resolved files are decoded.
     */
    public static FileHandleResolver internalResolver(byte[] key) {
        return key != null ?
                new JEncryptedFileHandleResolver(key, new InternalFileHandleResolver()) :
                new InternalFileHandleResolver();
    }

    public static FileHandleResolver externalResolver(byte[] key) {
        return key != null ?
                new JEncryptedFileHandleResolver(key, new ExternalFileHandleResolver()) :
                new ExternalFileHandleResolver();
    }

    public static FileHandleResolver localResolver(byte[] key) {
        // An inline resolver maps names to local files. It is wrapped only when a key is given.
        FileHandleResolver realResolver = new FileHandleResolver() {
            @Override
            public FileHandle resolve(String fileName) {
                return Gdx.files.local(fileName);
            }
        };
        if(key != null) {
            realResolver = new JEncryptedFileHandleResolver(key, realResolver);
        }

        return realResolver;
    }
}
