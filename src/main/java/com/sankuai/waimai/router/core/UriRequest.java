/*
 * Carries one navigation: a parsed Uri, the sending Context, a string-keyed field map of options
 * and a single completion listener. Builders store options as fields, the handler reads them back
 * by key and type, and start hands the request to Router.
 */
package com.sankuai.waimai.router.core;

import android.content.Context;
import android.net.Uri;

import com.sankuai.waimai.router.Router;

import java.util.HashMap;
import java.util.Map;

/**
 * 一次路由跳转（具体请求都是 core.i 的子类）：目标 Uri、发起跳转的 Context、附带的字段，以及结束时通知的监听。
 * 短名方法（a/b/i/l/m）与可读名方法是同一操作
 */
public class UriRequest {

    private final Context context;
    private final Uri uri;
    private final Map<String, Object> fields = new HashMap<>();
    private d onCompleteListener;

    protected UriRequest(Context context, String uri) {
        // A null string is turned into "" before parsing, so Uri.parse never receives null.
        this(context, Uri.parse(uri == null ? "" : uri));
    }

    protected UriRequest(Context context, Uri uri) {
        this.context = context;
        this.uri = uri;
    }

    public Context getContext() {
        return context;
    }

    public Context i() {
        return context;
    }

    public Uri getUri() {
        return uri;
    }

    /**
     * 字段值；不存在或类型不符时返回 defaultValue
     */
    public <T> T getField(Class<T> type, String key, T defaultValue) {
        Object value = fields.get(key);
        // isInstance is false both for a missing key and for a value of another type: an Integer
        // stored under a key read as String returns defaultValue.
        return type.isInstance(value) ? type.cast(value) : defaultValue;
    }

    public <T> T a(Class<T> type, String key, T defaultValue) {
        return getField(type, key, defaultValue);
    }

    public boolean hasField(String key) {
        return fields.containsKey(key);
    }

    public UriRequest putField(String key, Object value) {
        // Storing null removes the key, so hasField reports false afterwards; this matters for the
        // container-id check during routing.
        if (value == null) {
            fields.remove(key);
        } else {
            fields.put(key, value);
        }
        return this;
    }

    public UriRequest a(String key, Object value) {
        return putField(key, value);
    }

    public UriRequest b(String key, Object value) {
        return putField(key, value);
    }

    public UriRequest onComplete(OnCompleteListener listener) {
        this.onCompleteListener = listener;
        return this;
    }

    /**
     * Shares one slot with onComplete; whichever is called last is the listener.
     */
    public UriRequest a(d listener) {
        this.onCompleteListener = listener;
        return this;
    }

    public d getOnCompleteListener() {
        return onCompleteListener;
    }

    /**
     * 交给 Router 执行跳转
     */
    public void start() {
        Router.startUri(this);
    }

    public void l() {
        start();
    }

    /**
     * toString shows only the Uri; this variant also shows the field map.
     */
    public String toFullString() {
        return "UriRequest{uri=" + uri + ", fields=" + fields + "}";
    }

    public String m() {
        return toFullString();
    }

    @Override
    public String toString() {
        return String.valueOf(uri);
    }
}
