package com.cs.flowerframe;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
