package com.s.m.future.file;

import com.badlogic.gdx.assets.loaders.FileHandleResolver;

/**
 * Wraps every handle the given resolver returns in a JEncryptedFileHandle with the same key, so
 * loaders using this resolver receive decoded bytes.
 */
public class JEncryptedFileHandleResolver implements FileHandleResolver {
    protected final byte[] key;
    protected final FileHandleResolver realFileHandleResolver;

    public JEncryptedFileHandleResolver(byte[] key, FileHandleResolver realFileHandleResolver) {
        this.key = key;
        this.realFileHandleResolver = realFileHandleResolver;
    }

    @Override
    public JEncryptedFileHandle resolve(String fileName) {
        return new JEncryptedFileHandle(key, realFileHandleResolver.resolve(fileName));
    }
}
