/*
 * Readable-name layer over the builders of c: each method forwards to its short-named counterpart
 * and returns this typed as DefaultUriRequest, so chained calls keep the readable API.
 */
package com.sankuai.waimai.router.common;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;

import com.sankuai.waimai.router.core.OnCompleteListener;

import java.io.Serializable;

/**
 * 默认的路由请求（可读名）：putExtra/setIntentFlags/activityRequestCode/onComplete 后 start
 */
public class DefaultUriRequest extends a {

    public DefaultUriRequest(Context context, String uri) {
        super(context, uri);
    }

    /**
     * A null Bundle is ignored; otherwise its keys are merged into the shared extras, replacing
     * equal keys.
     */
    public DefaultUriRequest putExtras(Bundle bundle) {
        a(bundle);
        return this;
    }

    public DefaultUriRequest putExtra(String key, String value) {
        a(key, value);
        return this;
    }

    public DefaultUriRequest putExtra(String key, int value) {
        a(key, value);
        return this;
    }

    public DefaultUriRequest putExtra(String key, long value) {
        a(key, value);
        return this;
    }

    public DefaultUriRequest putExtra(String key, double value) {
        a(key, value);
        return this;
    }

    public DefaultUriRequest putExtra(String key, boolean value) {
        a(key, value);
        return this;
    }

    public DefaultUriRequest putExtra(String key, Serializable value) {
        a(key, value);
        return this;
    }

    public DefaultUriRequest putExtra(String key, Parcelable value) {
        a(key, value);
        return this;
    }

    /**
     * Adds to the existing flags by OR rather than replacing them: setIntentFlags(1) then
     * setIntentFlags(4) stores 5.
     */
    public DefaultUriRequest setIntentFlags(int flags) {
        d(flags);
        return this;
    }

    /**
     * Used only when the sender is an Activity or a source Fragment is attached; otherwise the
     * Activity starts normally.
     */
    public DefaultUriRequest activityRequestCode(int requestCode) {
        c(requestCode);
        return this;
    }

    @Override
    public DefaultUriRequest onComplete(OnCompleteListener listener) {
        super.onComplete(listener);
        return this;
    }
}
