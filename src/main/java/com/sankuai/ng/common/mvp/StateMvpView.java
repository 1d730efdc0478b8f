/*
 * View contract for switching between empty, error and normal content, with each call marked for
 * the UI thread.
 */
package com.sankuai.ng.common.mvp;

import android.support.annotation.UiThread;

/**
 * 支持空、错误、正常三种状态切换的View接口
 *
 */

public interface StateMvpView<P extends Presenter> extends MvpView<P> {
    // 主要用于状态的设置

    @UiThread
    void showEmpty();

    @UiThread
    void showError();

    @UiThread
    void showNormal();

}
