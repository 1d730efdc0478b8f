package com.meituan.uuid;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * 替身（stand-in for the maker's device UUID SDK）：第一次取时生成一个随机 UUID 存在本地，以后都用它。
 */
public class GetUUID {
    private static final GetUUID INSTANCE = new GetUUID();

    public static GetUUID getInstance() {
        return INSTANCE;
    }

    public synchronized String getUUID(Context context) {
        if (context == null) {
            return "";
        }
        SharedPreferences prefs = context.getSharedPreferences("device_uuid", Context.MODE_PRIVATE);
        String uuid = prefs.getString("uuid", null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            prefs.edit().putString("uuid", uuid).apply();
        }
        return uuid;
    }
}
