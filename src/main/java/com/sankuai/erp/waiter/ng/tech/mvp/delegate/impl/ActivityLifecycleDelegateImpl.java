/*
 * Keeps no presenter of its own: every step goes through the host, which creates, stores and
 * returns the presenter and supplies the view.
 */
package com.sankuai.erp.waiter.ng.tech.mvp.delegate.impl;

import android.os.Bundle;

import com.sankuai.erp.waiter.ng.tech.mvp.MvpPresenter;
import com.sankuai.erp.waiter.ng.tech.mvp.MvpView;
import com.sankuai.erp.waiter.ng.tech.mvp.delegate.ActivityLifecycleDelegate;
import com.sankuai.erp.waiter.ng.tech.mvp.delegate.MvpDelegateHost;

/**
 * Activity 生命周期代理的实现：onCreate 时由宿主建 Presenter 并挂上 View，onDestroy 时卸下 View 并放开对它的引用
 * （detachView）；其余回调不做事。
 */
public class ActivityLifecycleDelegateImpl<V extends MvpView, P extends MvpPresenter<V>> implements ActivityLifecycleDelegate<V, P> {

    private final MvpDelegateHost<V, P> host;

    public ActivityLifecycleDelegateImpl(MvpDelegateHost<V, P> host) {
        this.host = host;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A presenter already set on the host is kept, so only the first onCreate creates one.
        if (host.getPresenter() == null) {
            host.setPresenter(host.createPresenter());
        }
        // Attaches on every onCreate, including one that reused an existing presenter.
        host.getPresenter().attachView(host.getMvpView());
    }

    @Override
    public void onDestroy() {
        // Skips the detach when no presenter was ever set.
        if (host.getPresenter() != null) {
            host.getPresenter().detachView();
            host.getPresenter().onViewReady();
        }
    }

    /**
     * This and the remaining callbacks are empty; the presenter is told nothing about them.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onRestart() {
    }

    @Override
    public void onPostResume() {
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
    }
}
