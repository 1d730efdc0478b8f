/*
 * Keeps one cached UUID and, whenever a non-empty value arrives, hands it to Statistics.setUuid and writes it
 * into Horn's uuid field. The static block subscribes to GetUUID notifications, so a UUID
 * delivered later also reaches the cache; otherwise getUuid asks GetUUID directly on first use.
 * Empty results are never cached, so each call retries until a value is found, and callers receive
 * "" instead of null. The supplier simply delegates to getUuid, so it sees the same cached value.
 */
package com.sankuai.erp.standard.uuid;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.common.horn.Horn;
import com.meituan.android.common.statistics.Statistics;
import com.meituan.uuid.GetUUID;
import com.meituan.uuid.UUIDListener;
import com.sankuai.erp.base.service.utils.AppContext;
import com.sankuai.erp.base.service.utils.LogUtils;
import com.sankuai.erp.base.service.utils.ReflectException;
import com.sankuai.erp.base.service.utils.ReflectUtils;

public final class UuidManager {

    private UuidManager() {
    }

    private static final UuidSupplier uuidSupplier;
    private static String cachedUuid;

    static {
        GetUUID.getInstance().registerUUIDListener(new UUIDListener() {
            @Override
            public void notify(Context context, String s) {
                cacheUuid(s);
            }
        });
        uuidSupplier = new UuidSupplier() {
            @Override
            public String get() {
                return getUuid();
            }

        };
    }

    /**
     * 缓存UUID
     */
    private static void cacheUuid(String value) {
        if (TextUtils.isEmpty(value)) {
            return;
        }
        cachedUuid = value;
        Statistics.setUuid(value);
        try {
            // Sets the field named uuid on Horn by reflection; a failure is only logged, after the
            // cache and the Statistics.setUuid call have already taken the new value.
            ReflectUtils.on(Horn.class).set("uuid", value);
        } catch (ReflectException e) {
            LogUtils.error("Horn uuid", e);
        }
    }

    /**
     * 获取UUID
     */
    public static String getUuid() {
        if (!TextUtils.isEmpty(cachedUuid)) {
            return cachedUuid;
        }

        String result = GetUUID.getInstance().getUUID(AppContext.getContext());
        cacheUuid(result);
        return null == result ? "" : result;
    }

    public static UuidSupplier getUuidSupplier() {
        return uuidSupplier;
    }
}
