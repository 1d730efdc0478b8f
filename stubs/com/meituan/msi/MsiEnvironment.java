/*
 * 【替身】MSI 容器 SDK 的运行环境：MsiInitializer.init 放入的应用 Context。
 */
package com.meituan.msi;

import android.content.Context;

public class MsiEnvironment {

    static Context context;

    public static Context getContext() {
        return context;
    }
}
