/*
 * Presenter contract typed by its view: attachView and onViewReady are marked for the UI thread,
 * and detachView carries no thread annotation.
 */
package com.sankuai.erp.waiter.ng.tech.mvp;

import android.support.annotation.UiThread;

/**
 * Mvp中的Presenter基类，定义了attachView()和detachView()方法
 *
 * @param <V> view的类型
 */
public interface MvpPresenter<V extends MvpView> {

    @UiThread
    void attachView(V view);

    void detachView();

    @UiThread
    void onViewReady();
}
