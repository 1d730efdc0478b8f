/*
 * 【替身】MSI 容器 SDK：给 API 提供应用 Context（即 MsiInitializer.init 放入的那个）。
 */
package com.meituan.msi;

import android.content.Context;

public class ContextProvider {

    public static Context getContext() {
        return MsiEnvironment.getContext();
    }
}
