package com.raldavex.carnegie;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
