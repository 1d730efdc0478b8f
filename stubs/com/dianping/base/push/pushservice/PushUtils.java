package com.dianping.base.push.pushservice;

import android.content.Context;

/**
 * 替身（stand-in for the maker's push SDK）：没有推送服务，也就没有推送 token。
 */
public class PushUtils {
    public static String getToken(Context context) {
        return "";
    }
}
