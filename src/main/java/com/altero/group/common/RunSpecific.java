/*
 * Holds the fixed settings for one run: the target platform, the store, and the language. All
 * three are final and set once by the constructor, while url_dynamicDataVersions is a public field
 * that stays reassignable afterwards.
 */
package com.altero.group.common;

public class RunSpecific {
	public enum Platform {
		Desktop,
		Android,
		iOS,
	}

	public final Platform platform;

	public enum Store {
		Always,
		GooglePlay,
		Sms
	}

	public final Store store;

	public enum Language {
		/**
		 * Each language carries a short code and a string of accepted characters, and both entries
		 * currently list the same characters.
		 */
		English("en", "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ 1234567890,./;'[]\\`~!@#$%^&*()_+{}|:\"<>?"),
		Vietnamese("vn", "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ 1234567890,./;'[]\\`~!@#$%^&*()_+{}|:\"<>?");

		private final String shortName;
		private final String charset;

		private Language(String shortName_, String charset_) {
			shortName = shortName_;
			charset = charset_;
		}

		public String getShortName() {
			return shortName;
		}

		public String getCharset() {
			return charset;
		}
	}

	public final Language language;
	
	/**
	 * Unlike the three final settings above, this field is public and not final, so any caller can
	 * replace it after construction.
	 */
	public String url_dynamicDataVersions = "http://192.168.1.27:8080/dynamic-data-versions";

	public RunSpecific(Platform platform_, Store store_, Language language_) {
		platform = platform_;
		store = store_;
		language = language_;
	}
}
