/*
 * Deprecated UI-thread callback that receives the loaded ApiResponse on success, or a bare onError
 * call that carries no cause.
 */
package com.sankuai.erp.platform.component.loader;

import android.support.annotation.UiThread;

import com.sankuai.erp.platform.component.net.base.ApiResponse;

/**
 * 废弃使用
 */
@Deprecated
@UiThread
public interface LoaderCallback<T> {
    void onSuccess(ApiResponse<T> response);

    void onError();
}
