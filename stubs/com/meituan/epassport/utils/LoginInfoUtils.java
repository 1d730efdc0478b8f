/*
 * 替身（stand-in）：旧版登录中心 SDK 在本机记下最近一次帐号登录请求。这里不记。
 */
package com.meituan.epassport.utils;

import android.content.Context;

import com.meituan.epassport.modules.login.model.AccountLoginInfo;

public final class LoginInfoUtils {

    private LoginInfoUtils() {
    }

    public static void saveLoginInfo(Context context, AccountLoginInfo info) {
    }
}
