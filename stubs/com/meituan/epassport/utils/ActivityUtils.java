/*
 * 替身（stand-in）：旧版登录中心 SDK 判断页面是否还能用（为空、正在结束或已销毁即不能用）
 */
package com.meituan.epassport.utils;

import android.app.Activity;

public final class ActivityUtils {

    private ActivityUtils() {
    }

    public static boolean isInvalid(Activity activity) {
        return isActivityDestroyed(activity);
    }

    public static boolean isActivityDestroyed(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }
}
