/*
 * MvpView contract for showing a loading indicator with a message, optionally auto-dismissed, and
 * for dismissing it.
 */
package com.sankuai.erp.waiter.ng.base;

import android.support.annotation.NonNull;

import com.sankuai.erp.waiter.ng.tech.mvp.MvpView;

public interface LoadingView extends MvpView {
    void showLoading(@NonNull String message);

    void dismissLoading();

    void showLoading(@NonNull String message, boolean needAutoDismiss);
}
