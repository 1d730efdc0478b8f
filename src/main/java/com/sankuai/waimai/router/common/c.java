/*
 * Builds an Activity-opening request by writing values into the request's field map under the
 * FIELD_ constants, which DefaultRootUriHandler reads back when it builds the Intent. All extras
 * go into one Bundle created on first use, and every setter returns this for chaining.
 */
package com.sankuai.waimai.router.common;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;

import com.sankuai.waimai.router.core.d;
import com.sankuai.waimai.router.core.i;

import java.io.Serializable;

/**
 * 打开 Activity 的路由请求：附加 Intent 的 extras、flags 与 requestCode（存于请求字段）
 */
public class c extends i {

    public static final String FIELD_INTENT_EXTRA = "com.sankuai.waimai.router.activity.intent_extra";
    public static final String FIELD_START_ACTIVITY_FLAGS = "com.sankuai.waimai.router.activity.flags";
    public static final String FIELD_REQUEST_CODE = "com.sankuai.waimai.router.activity.request_code";
    public static final String FIELD_FROM = "com.sankuai.waimai.router.from";

    public c(Context context, String uri) {
        super(context, uri);
    }

    /**
     * 取出（没有则建立）放 Intent extras 的 Bundle
     */
    public Bundle extras() {
        // Created and stored on first use so that all the typed putters below write into the same
        // Bundle; a value of another type under this key reads as null and is replaced.
        Bundle bundle = getField(Bundle.class, FIELD_INTENT_EXTRA, null);
        if (bundle == null) {
            bundle = new Bundle();
            putField(FIELD_INTENT_EXTRA, bundle);
        }
        return bundle;
    }

    /**
     * Merges with putAll, so keys in bundle overwrite equal keys already present.
     */
    public c a(Bundle bundle) {
        if (bundle != null) {
            extras().putAll(bundle);
        }
        return this;
    }

    public c a(String key, String value) {
        extras().putString(key, value);
        return this;
    }

    public c a(String key, int value) {
        extras().putInt(key, value);
        return this;
    }

    public c a(String key, long value) {
        extras().putLong(key, value);
        return this;
    }

    public c a(String key, double value) {
        extras().putDouble(key, value);
        return this;
    }

    public c a(String key, boolean value) {
        extras().putBoolean(key, value);
        return this;
    }

    public c a(String key, Serializable value) {
        extras().putSerializable(key, value);
        return this;
    }

    public c a(String key, Parcelable value) {
        extras().putParcelable(key, value);
        return this;
    }

    @Override
    public c a(d listener) {
        super.a(listener);
        return this;
    }

    /**
     * 追加 Intent flags
     */
    public c d(int flags) {
        // ORs into the stored flags, starting from 0 when none are set: flags 1 then 4 leave 5.
        Integer old = getField(Integer.class, FIELD_START_ACTIVITY_FLAGS, 0);
        putField(FIELD_START_ACTIVITY_FLAGS, old | flags);
        return this;
    }

    /**
     * 跳转来源标记（存于请求字段）
     */
    public c a(int from) {
        // Stores from as an Integer under FIELD_FROM, replacing any earlier value.
        putField(FIELD_FROM, from);
        return this;
    }

    /**
     * 以 startActivityForResult 打开
     */
    public c c(int requestCode) {
        // Stores the code that makes open call startActivityForResult when the sender allows it.
        putField(FIELD_REQUEST_CODE, requestCode);
        return this;
    }
}
