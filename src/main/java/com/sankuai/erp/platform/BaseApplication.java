/*
 * Static facade over AppContext: the platform library gets the Application or a Context without
 * keeping a reference of its own. It cannot be instantiated.
 */
package com.sankuai.erp.platform;

import android.app.Application;
import android.content.Context;

import com.sankuai.erp.base.service.utils.AppContext;

/**
 * 平台库取应用实例的入口：返回启动时交给 {@link AppContext} 的 Application
 */
public final class BaseApplication {

    private BaseApplication() {
    }

    public static Application getInstance() {
        return AppContext.getApplication();
    }

    public static Context getContext() {
        return AppContext.getContext();
    }

    /**
     * Same result as getContext; both forward to AppContext.getContext().
     */
    public static Context getAppContext() {
        return AppContext.getContext();
    }
}
