/*
 * The presenter lives as long as the fragment object, while view attachment follows the fragment's
 * view, so a fragment coming back from the back stack reattaches to the same presenter.
 */
package com.sankuai.erp.waiter.ng.tech.mvp.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.sankuai.erp.waiter.ng.base.WaiterBaseFragment;
import com.sankuai.erp.waiter.ng.tech.mvp.MvpPresenter;
import com.sankuai.erp.waiter.ng.tech.mvp.MvpView;

/**
 * 基于MVP的Fragment：创建时建 Presenter，视图建好时挂上 View 并通知就绪，视图销毁时卸下（同 MvpDialog 的生命周期代理）
 */
public abstract class MvpFragment<P extends MvpPresenter> extends WaiterBaseFragment implements MvpView {

    private P presenter;

    @NonNull
    public abstract P createPresenter();

    public P getPresenter() {
        return presenter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Create only when none exists, so a second onCreate on the same object keeps the
        // presenter it already has.
        if (presenter == null) {
            presenter = createPresenter();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Attach before onViewReady so the presenter can use the view when it is notified.
        presenter.attachView(this);
        presenter.onViewReady();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }
}
