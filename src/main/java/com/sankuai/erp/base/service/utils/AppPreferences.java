/*
 * Hands out SharedPreferences through the Context held by AppContext, so both methods need
 * AppContext.init to have run first; named files open in MODE_PRIVATE.
 */
package com.sankuai.erp.base.service.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * 应用的 SharedPreferences：默认文件，或按名字取的文件
 */
public final class AppPreferences {

    private AppPreferences() {
    }

    public static SharedPreferences getPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(AppContext.getContext());
    }

    public static SharedPreferences getSharedPreferences(String name) {
        return AppContext.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
