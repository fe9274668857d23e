package com.sd.smalllovecar;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.sd.smalllovecar";
    public static final String BUILD_TYPE = "release";
    public static final String VERSION_NAME = "6.0.23";
    public static final int VERSION_CODE = 101;
}
