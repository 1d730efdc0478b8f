/*
 * 【替身】联迪（Landi）SDK 的设备服务（混淆名 b）：a(context, 设备名) 登录、a(设备名) 退出。本机没有联迪服务，两者什么也不做。
 */
package com.landicorp.android.eptapi;

import android.content.Context;

public final class b {

    private b() {
    }

    public static void a(Context context, String deviceName) {
    }

    public static void a(String deviceName) {
    }
}
