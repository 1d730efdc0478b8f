/*
 * 替身（stand-in for the sign-in SDK's entry）：记下初始化的 context、参数和所用环境；
 * 登录请求由 base.login.LoginPresenter 的替身发给本机云端替身
 */
package com.meituan.epassport.base;

import android.content.Context;

public final class EPassportSdk {

    private static volatile Context context;
    private static volatile Object config;
    private static volatile boolean testEnv;

    private EPassportSdk() {
    }

    public static void init(Context ctx, Object passportConfig) {
        context = ctx;
        config = passportConfig;
    }

    public static void useTestEnv() {
        testEnv = true;
    }

    public static void useProductionEnv() {
        testEnv = false;
    }
}
