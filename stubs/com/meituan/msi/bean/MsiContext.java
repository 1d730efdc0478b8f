/*
 * 【替身】MSI 容器 SDK 的调用上下文：API 通过它回报成功或失败、拉起页面取结果。
 * 结果交给调用方给的 Callback；页面由持有的 Activity 拉起（没有 Activity 时以新任务启动）。
 */
package com.meituan.msi.bean;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class MsiContext {

    /**
     * 调用结果：code 0 为成功
     */
    public interface Callback {
        void onResult(int code, String message, Object data);
    }

    public final ApiRequest request;
    private final Context context;
    private final Callback callback;

    public MsiContext(ApiRequest request, Context context, Callback callback) {
        this.request = request;
        this.context = context;
        this.callback = callback;
    }

    public void onSuccess(Object data) {
        callback.onResult(0, "", data);
    }

    public void onError(String message) {
        onError(500, message);
    }

    public void onError(int code, String message) {
        callback.onResult(code, message, null);
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
