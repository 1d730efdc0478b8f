/*
 * Standalone contract, not an MvpView, for showing or dismissing a loading message and for showing
 * warning text.
 */
package com.sankuai.erp.waiter.ng.base;

import android.support.annotation.NonNull;

public interface LoadingWarningView {
    void showLoading(@NonNull String loadingText);

    void dismissLoading();

    void showWarning(@NonNull String warningText);

    void showLoading(@NonNull String loadingText, boolean showSucc);
}
