package com.s.m.future.text;

import com.badlogic.gdx.utils.StringBuilder;

/** Helper for building strings as append tools */
public final class JText {

    /**
     * Shared by every builderTmp and appendTmp call with no locking: use it from one thread, and
     * the next call overwrites it.
     */
    private static final StringBuilder localBuilder = new StringBuilder(128);

    private JText() {
    }

    /** Creates new string builder, not use local one */
    public static StringBuilder builder(Object... params) {
        StringBuilder sb = new StringBuilder();
        build(sb, params);
        return sb;
    }

    /** Builds new content into local builder and return it for reuse. No need to dispose. Do not store values between builds ! */
    public static StringBuilder builderTmp(Object... params) {
        build(localBuilder, params);
        return localBuilder;
    }

    private static StringBuilder build(StringBuilder sb, Object[] params) {
        // Clears earlier content, which matters for the shared builder.
        sb.setLength(0);

        int paramsCount = params.length;

        for (int i = 0; i < paramsCount; i++) {
            Object o = params[i];
            // Boxed Integer and Float are unboxed to use the numeric append overloads.
            if (o instanceof Integer) {
                sb.append((Integer) o);
            } else if (o instanceof Float) {
                sb.append((Float) o);
            } else {
                sb.append(o);
            }
        }

        return sb;
    }

    /** Returns new string from parameters */
    public static String append(Object... params) {
        return builder(params).toString();
    }

    /** Reuses temporary string builder, do not store string between builds ! */
    public static String appendTmp(Object... params) {
        return builderTmp(params).toString();
    }

    /** Gives rounded float values */
    public static float niceFloat(float f, int precision) {

        float p = 1;

        for (int i = 0; i < precision; i++) {
            p *= 10;
        }

        // Example: f 3.14159 with precision 2 gives p 100 and 314 / 100 = 3.14. Precision 0 or
        // below keeps p at 1. Math.round returns int, so f * p beyond int range is clamped.
        return Math.round(f * p) / p;
    }

    /** Rounds float to 2 decimal places */
    public static float niceFloat(float f) {
        return niceFloat(f, 2);
    }

}
