package com.s.m.future.http;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public final class JHttpUtil {
    private final static String URL_ENCODE_CHARSET = "UTF-8";

    /**
     * Appends URL-encoded pairs, using '&' if the address already has '?' and '?' otherwise. For
     * example url("a?x=1", "b", "c d") gives "a?x=1&b=c+d". key_values alternate key and value, so
     * an odd count indexes past the end.
     */
    public static String url(String address, Object key, Object value, Object ...key_values) {
        try {
            StringBuilder builder = new StringBuilder();

            builder.append(address);

            builder.append(address.indexOf('?') != -1 ? '&' : '?');

            builder.append(URLEncoder.encode(key.toString(), URL_ENCODE_CHARSET)).append('=').append(URLEncoder.encode(value.toString(), URL_ENCODE_CHARSET));

            for(int i = 0; i < key_values.length; i += 2) {
                builder.append('&').append(URLEncoder.encode(key_values[i].toString(), URL_ENCODE_CHARSET)).append('=').append(URLEncoder.encode(key_values[i + 1].toString(), URL_ENCODE_CHARSET));
            }

            return builder.toString();
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }
}
