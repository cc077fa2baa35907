package vellevo.dragonrevenge;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
