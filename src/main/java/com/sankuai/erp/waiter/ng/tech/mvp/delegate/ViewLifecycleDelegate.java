/*
 * Declares only three callbacks, onCreate, onStart and onStop; the implementation uses onStart and
 * onStop as the points where the view is attached and detached.
 */
package com.sankuai.erp.waiter.ng.tech.mvp.delegate;

import android.os.Bundle;

import com.sankuai.erp.waiter.ng.tech.mvp.MvpPresenter;
import com.sankuai.erp.waiter.ng.tech.mvp.MvpView;

/**
 * 带视图的 Fragment（MvpDialog）的生命周期代理：创建时建 Presenter，视图建好时挂上，视图销毁时卸下。
 */
public interface ViewLifecycleDelegate<V extends MvpView, P extends MvpPresenter<V>> {

    void onCreate(Bundle savedInstanceState);

    void onStart();

    void onStop();
}
