package com.sankuai.ng.common.widget.mobile.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.sankuai.ng.common.base.BaseActivity;
import com.sankuai.ng.common.mvp.LoadingView;
import com.sankuai.ng.common.mvp.Presenter;

/**
 * 移动端 mvp 页面基类：getLayoutId 的布局在 onCreate 中载入并 initView；presenter 随页面创建与销毁绑定解绑，
 * showLoading/dismissLoading 用 BaseLoadingDialog
 */
public abstract class MobileMvpActivity<P extends Presenter> extends BaseActivity implements LoadingView<P> {

    private P presenter;
    private BaseLoadingDialog loadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        super.onCreate(savedInstanceState);
    }

    public P getPresenter() {
        return presenter;
    }

    @Override
    public void showLoading() {
        showLoading(null);
    }

    public void showLoading(String message) {
        if (!isAlive()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new BaseLoadingDialog(this);
        }
        loadingDialog.setMessage(message);
        loadingDialog.show();
    }

    @Override
    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public boolean isAlive() {
        return !isFinishing() && !isDestroyed();
    }

    @Override
    protected void onDestroy() {
        dismissLoading();
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
