package com.garvimex.mobile.roadmain;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
