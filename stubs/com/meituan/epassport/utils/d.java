/*
 * 替身（stand-in）：旧版登录中心 SDK 记在本机的“登录过的帐号”列表（SDK 自己的 SharedPreferences 文件）。
 * b(context, 帐号)：记下一个帐号（最近的在前，不重复）；o(context)：登录过的帐号，最近的在前。
 */
package com.meituan.epassport.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class d {

    private static final String FILE = "epassport_logined_users";

    private static final String KEY = "users";

    private static final String SEPARATOR = "\n";

    private d() {
    }

    public static void b(Context context, String userName) {
        if (context == null || TextUtils.isEmpty(userName)) {
            return;
        }
        List<String> users = o(context);
        users.remove(userName);
        users.add(0, userName);
        store(context).edit().putString(KEY, TextUtils.join(SEPARATOR, users)).apply();
    }

    public static List<String> o(Context context) {
        if (context == null) {
            return new ArrayList<>();
        }
        String saved = store(context).getString(KEY, "");
        return TextUtils.isEmpty(saved) ? new ArrayList<>() : new ArrayList<>(Arrays.asList(saved.split(SEPARATOR)));
    }

    private static SharedPreferences store(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }
}
