/*
 * 【替身】MSI 容器 SDK 的初始化入口：记下应用 Context 和宿主提供者，供 API 取用。
 */
package com.meituan.msi;

import android.content.Context;

import com.meituan.msi.provider.MsiProvider;

public class MsiInitializer {

    private static MsiProvider provider;

    public static void init(Context context, MsiProvider msiProvider) {
        MsiEnvironment.context = context.getApplicationContext();
        provider = msiProvider;
    }
}
