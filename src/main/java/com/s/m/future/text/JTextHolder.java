package com.s.m.future.text;

public class JTextHolder {

    /** This contains current chosen lang */
    protected static String lang = null;

    /** Sets the language to use, trimmed and lower-cased */
    protected static final void setupLang(String l) {
        // " EN " becomes "en"; a null argument throws NullPointerException.
        lang = l.trim().toLowerCase();
    }

}
