/*
 * 【替身】MSI 容器 SDK 的日志：写到 android Log。
 */
package com.meituan.msi.log;

import android.util.Log;

public class MsiLogger {

    public static void log(String message) {
        Log.i("MSI", message);
    }
}
