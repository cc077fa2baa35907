package com.s.m.future.file.tool;

import com.s.m.future.crypto.JCryptoData;

import java.io.File;
import java.io.RandomAccessFile;

/**
 * Command-line tool that encodes every file under a folder in place, recursing into subfolders.
 */
public class JFilesEncrypter {

    public static void main(String[] args) throws Exception {
        if (args.length >= 2) {
            // The key is written as space-separated signed bytes, so "1 2 3" becomes {1, 2, 3}.
            // Each value must lie in -128..127 or parseByte throws.
            String[] tmp = args[0].split(" ");
            byte[] key = new byte[tmp.length];
            for (int i = 0; i < key.length; i++) {
                key[i] = Byte.parseByte(tmp[i]);
            }

            File folder = new File(args[1]);
            // A path that does not exist, or that is a plain file, is ignored without any message.
            if (folder.exists() && folder.isDirectory()) {
                traverse(folder, key);
            }
        } else {
            System.out.println("Usage: <key> <folder>\nExample: \"1 2 3\" \"abc\\xyz\"");
        }
    }

    private static void traverse(File folder, byte[] key) throws Exception {
        if (folder.isDirectory()) {
            File[] listOfFiles = folder.listFiles();
            for (File f : listOfFiles) {
                if (f.isFile()) {
                    encryptFile(f, key);
                } else if (f.isDirectory()) {
                    traverse(f, key);
                }
            }
        }
    }

    private static void encryptFile(File f, byte[] key) throws Exception {
        RandomAccessFile fi = new RandomAccessFile(f, "rw");
        byte[] input = new byte[(int) fi.length()];
        fi.readFully(input);
        byte[] bs = new byte[input.length];
        byte[] output = JCryptoData.encodeFile(input, key);
        // The encoded bytes overwrite the file from offset 0, so running the tool again on the
        // same folder encodes the files again.
        fi.seek(0);
        fi.write(output);
        fi.close();

        System.out.println("done: " + f.getCanonicalPath());
    }
}
