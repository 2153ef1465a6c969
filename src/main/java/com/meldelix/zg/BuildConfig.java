package com.meldelix.zg;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
