/*
 * 替身（stand-in）：登录中心 SDK 保存在本机的帐号、token 与用户信息（SDK 自己的 SharedPreferences 文件）；
 * 这里只有清除
 */
package com.meituan.epassport.base.datastore;

import android.content.Context;
import android.content.SharedPreferences;

import com.sankuai.ng.common.utils.AppContext;

public final class EPassportDataStore {
    private static final String FILE = "epassport_data_store";

    private EPassportDataStore() {
    }

    public static void clearAccount() {
        store().edit().remove("account").apply();
    }

    public static void clearToken() {
        store().edit().remove("token").apply();
    }

    public static void clearUser() {
        store().edit().remove("user").apply();
    }

    private static SharedPreferences store() {
        return AppContext.getContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }
}
