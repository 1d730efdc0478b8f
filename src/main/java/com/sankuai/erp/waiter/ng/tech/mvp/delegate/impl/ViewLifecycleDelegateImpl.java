/*
 * The presenter is created once through the host in onCreate; onStart and onStop then attach and
 * detach the host's view on each cycle, so repeated start and stop pairs reattach the same
 * presenter.
 */
package com.sankuai.erp.waiter.ng.tech.mvp.delegate.impl;

import android.os.Bundle;

import com.sankuai.erp.waiter.ng.tech.mvp.MvpPresenter;
import com.sankuai.erp.waiter.ng.tech.mvp.MvpView;
import com.sankuai.erp.waiter.ng.tech.mvp.delegate.MvpDelegateHost;
import com.sankuai.erp.waiter.ng.tech.mvp.delegate.ViewLifecycleDelegate;

/**
 * 带视图的 Fragment 生命周期代理的实现：onCreate 时由宿主建 Presenter，视图建好（onStart）时挂上 View 并通知
 * 就绪，视图销毁（onStop）时卸下。
 */
public class ViewLifecycleDelegateImpl<V extends MvpView, P extends MvpPresenter<V>> implements ViewLifecycleDelegate<V, P> {

    private final MvpDelegateHost<V, P> host;

    public ViewLifecycleDelegateImpl(MvpDelegateHost<V, P> host) {
        this.host = host;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (host.getPresenter() == null) {
            host.setPresenter(host.createPresenter());
        }
    }

    @Override
    public void onStart() {
        // Relies on onCreate having run first; with no presenter set on the host, this call throws
        // a NullPointerException.
        host.getPresenter().attachView(host.getMvpView());
        host.getPresenter().onViewReady();
    }

    @Override
    public void onStop() {
        host.getPresenter().detachView();
    }
}
