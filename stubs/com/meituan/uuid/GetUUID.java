package com.meituan.uuid;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * 替身（stand-in for the maker's device UUID SDK）：第一次取时生成一个随机 UUID 存在本地，以后都用它。
 */
public class GetUUID {
    private static final GetUUID INSTANCE = new GetUUID();
    private final java.util.List<UUIDListener> listeners = new java.util.concurrent.CopyOnWriteArrayList<>();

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

    /**
     * 只读本地已存的 UUID，没有时返回 null，不生成。
     */
    public String loadUUIDFromLocalCacheInstant(Context context) {
        if (context == null) {
            return null;
        }
        return context.getSharedPreferences("device_uuid", Context.MODE_PRIVATE).getString("uuid", null);
    }

    /**
     * 取 UUID（没有时生成并保存），再回调 listener。
     */
    public void getUUID(Context context, UUIDListener listener) {
        String uuid = getUUID(context);
        if (listener != null) {
            listener.notify(context, uuid);
        }
        for (UUIDListener l : listeners) {
            l.notify(context, uuid);
        }
    }

    /**
     * 以后每次取到 UUID 都回调 listener。
     */
    public void registerUUIDListener(UUIDListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }
}
