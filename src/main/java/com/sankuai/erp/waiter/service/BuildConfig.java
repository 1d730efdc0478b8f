package com.sankuai.erp.waiter.service;

import com.meituan.robust.ChangeQuickRedirect;

public final class BuildConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final boolean DEBUG = false;
    public static final String PACKAGE_NAME = "com.sankuai.erp.waiter.service";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
    public static final String BUILD_NUMBER = "58";
    public static final String SDK_LEVEL = "32";
    public static final String GIT_BRANCH = "";
    public static final String GIT_COMMIT = "";
    public static final String BUILD_TIME = "";
    public static final String BUILD_HOST = "";
    public static final String BUILD_USER = "";

    public static final String MODULE_NAME = "rms_waiter";

    public static final String EXTRA_A = "";
    public static final String EXTRA_B = "";
    public static final String EXTRA_C = "";
    public static final Integer SERVER_TYPE = 1;
    public static final Integer SERVER_ID = 298;
}
