/*
 * Keeps one Context in a static field; getContext returns null until init is called.
 */
package com.sankuai.ng.common.utils;

import android.content.Context;

public class ContextHolder {
    private static Context appContext;

    public static void init(Context context) {
        appContext = context;
    }

    public static Context getContext() {
        return appContext;
    }
}
