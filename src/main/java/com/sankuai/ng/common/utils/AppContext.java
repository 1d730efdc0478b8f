/*
 * Stores the Application in a volatile static so any thread sees it once init has run; the four
 * getters all return that same field and give null before init.
 */
package com.sankuai.ng.common.utils;

import android.app.Application;
import android.content.Context;

/**
 * 持有应用的 Application，供无 Context 的代码取用；由 ContextUtils.init 在应用启动时设置
 */
public final class AppContext {

    private static volatile Application application;

    private AppContext() {
    }

    public static void init(Context context) {
        if (context != null) {
            Context app = context.getApplicationContext();
            // Uses the application context when available; the cast throws if the fallback context
            // is not an Application.
            application = (Application) (app != null ? app : context);
        }
    }

    public static Application getInstance() {
        return application;
    }

    public static Application getApplication() {
        return application;
    }

    public static Application get() {
        return application;
    }

    public static Context getContext() {
        return application;
    }
}
