/*
 * 替身（stand-in）：旧版登录中心 SDK 按资源 id 取文字，用宿主装入 SDK 的 Context
 */
package com.meituan.epassport.utils;

import android.content.Context;

import com.meituan.epassport.EPassportSDK;

public final class ResourceUtils {

    private ResourceUtils() {
    }

    public static String getString(int resId) {
        Context context = EPassportSDK.getInstance().getContext();
        return context == null ? "" : context.getString(resId);
    }
}
