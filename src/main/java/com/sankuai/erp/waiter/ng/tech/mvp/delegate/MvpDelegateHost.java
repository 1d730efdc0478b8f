/*
 * The host owns the presenter field; delegates create it once through createPresenter, store it
 * with setPresenter and read it back with getPresenter.
 */
package com.sankuai.erp.waiter.ng.tech.mvp.delegate;

import android.support.annotation.NonNull;

import com.sankuai.erp.waiter.ng.tech.mvp.MvpPresenter;
import com.sankuai.erp.waiter.ng.tech.mvp.MvpView;

/**
 * Mvp 宿主（Activity、Dialog）：生命周期代理通过它创建、保存并取回 Presenter，取得 View。
 */
public interface MvpDelegateHost<V extends MvpView, P extends MvpPresenter<V>> {

    @NonNull
    P createPresenter();

    P getPresenter();

    void setPresenter(@NonNull P presenter);

    @NonNull
    V getMvpView();
}
