/*
 * 替身（stand-in）：旧版登录中心 SDK 在本机保存登录用户。这里不保存。
 */
package com.meituan.epassport.core.extra;

import android.content.Context;

import com.meituan.epassport.modules.login.model.User;

public final class UserExtras {

    private UserExtras() {
    }

    public static void saveUser(Context context, User user) {
    }

    public static void save(Context context, User user) {
    }
}
