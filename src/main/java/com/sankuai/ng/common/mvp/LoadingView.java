/*
 * View contract for screens that show a loading indicator, with both calls marked for the UI
 * thread.
 */
package com.sankuai.ng.common.mvp;

import android.support.annotation.UiThread;

/**
 * 开始加载时调用showLoading
 * 加载完成时调用dismissLoading
 *
 */

public interface LoadingView<P extends Presenter> extends MvpView<P> {

    @UiThread
    void showLoading();

    @UiThread
    void dismissLoading();

}
