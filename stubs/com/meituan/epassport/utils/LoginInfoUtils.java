/*
 * 替身（stand-in）：旧版登录中心 SDK 在本机记下最近一次帐号登录请求。这里只记在内存里。
 */
package com.meituan.epassport.utils;

import android.content.Context;

import com.meituan.epassport.modules.login.model.AccountLoginInfo;

public final class LoginInfoUtils {

    private static volatile AccountLoginInfo lastLoginInfo;

    private LoginInfoUtils() {
    }

    public static void saveLoginInfo(Context context, AccountLoginInfo info) {
        lastLoginInfo = info;
    }
}
