/*
 * Sets up both global holders in one call: AppContext first, then ContextHolder with the
 * Application that AppContext kept, so both hold the same object.
 */
package com.sankuai.ng.common.utils;

import android.content.Context;

/**
 * 应用启动时登记全局 Context（AppContext 与 ContextHolder 共用），之后可在任意处取用
 */
public final class ContextUtils {

    private ContextUtils() {
    }

    public static void init(Context context) {
        AppContext.init(context);
        ContextHolder.init(AppContext.getContext());
    }

    public static Context getContext() {
        return AppContext.getContext();
    }

    /**
     * 调用方传入的对象若本身是 Context 则用它，否则用应用 Context
     */
    public static Context getContext(Object owner) {
        // A null owner or a non-Context owner gets the application context.
        return owner instanceof Context ? (Context) owner : AppContext.getContext();
    }
}
