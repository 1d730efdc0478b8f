/*
 * 取餐叫号页面的 Fragment 基类：加载布局后调 setupViews；createPresenter 给出的 presenter 绑定本页面（子页面不建，
 * 用容器交来的）；页面可见性变化时调 onPageShown；POS 模式下带标题栏
 */
package com.sankuai.ng.business.callnumber.call;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.sankuai.ng.common.base.BaseTitlebarFragment;
import com.sankuai.ng.common.mvp.MvpPresenter;
import com.sankuai.ng.common.mvp.MvpView;
import com.sankuai.ng.commonutils.ToastUtils;

public abstract class CfnBaseFragment extends BaseTitlebarFragment {

    private MvpPresenter presenter;

    public abstract MvpPresenter createPresenter();

    public abstract void setupViews();

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate, before any view exists. A null result is allowed and skips
        // attaching.
        presenter = createPresenter();
        if (presenter != null) {
            // The cast needs the subclass to implement MvpView; otherwise it throws
            // ClassCastException.
            presenter.attachView((MvpView) this);
        }
    }

    public MvpPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void initView() {
        setupViews();
    }

    protected View findView(int id) {
        // Thin wrapper over findViewById.
        return findViewById(id);
    }

    @Override
    public void onVisibilityChanged(boolean isVisibleToUser) {
        super.onVisibilityChanged(isVisibleToUser);
        // Runs after the base handling, for both showing and hiding.
        onPageShown(isVisibleToUser);
    }

    protected void onPageShown(boolean isShown) {
    }

    public boolean isPosEnabled() {
        // False unless overridden, so there is no title bar by default.
        return false;
    }

    @Override
    public boolean useTitlebar() {
        return isPosEnabled();
    }

    public void showToast(String message) {
        ToastUtils.show(message);
    }

    /**
     * Empty hooks that subclasses override to show progress.
     */
    public void showLoading() {
    }

    public void dismissLoading() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches only a presenter that was created, and does so after the base teardown.
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
