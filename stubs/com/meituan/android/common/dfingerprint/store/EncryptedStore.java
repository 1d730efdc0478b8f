package com.meituan.android.common.dfingerprint.store;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 替身（stand-in for the guard SDK's persisted fingerprint store）：存服务端给的指纹 id 和刷新时间；
 * 没存过或超过一天即为过期。
 */
public class EncryptedStore {
    private static final long DAY_MILLIS = 24 * 60 * 60 * 1000L;
    private static EncryptedStore instance;
    private final SharedPreferences prefs;

    private EncryptedStore(Context context) {
        prefs = context.getSharedPreferences("mtg_dfp_store", Context.MODE_PRIVATE);
    }

    public static synchronized EncryptedStore getInstance(Context context) {
        if (instance == null) {
            instance = new EncryptedStore(context.getApplicationContext());
        }
        return instance;
    }

    public String getDfp() {
        return prefs.getString("dfp", null);
    }

    public long getRefreshTime() {
        return prefs.getLong("refresh_time", -1);
    }

    public boolean isExpired() {
        long time = getRefreshTime();
        return time == -1 || System.currentTimeMillis() - time >= DAY_MILLIS;
    }
}
