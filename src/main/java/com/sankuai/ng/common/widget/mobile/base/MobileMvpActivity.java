package com.sankuai.ng.common.widget.mobile.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.sankuai.ng.business.monitor.analysis.AnalysisClient;
import com.sankuai.ng.common.base.BaseTitlebarActivity;
import com.sankuai.ng.common.mvp.Presenter;
import com.sankuai.ng.common.mvp.StateMvpView;
import com.sankuai.ng.common.mvp.View2;
import com.sankuai.ng.commonutils.ToastUtils;

/**
 * 移动端 mvp 页面基类：getLayoutId 的布局在 onCreate 中载入并 initView；presenter 随页面创建与销毁绑定解绑，
 * showLoading/dismissLoading 用 BaseLoadingDialog；默认带基类标题栏（showTitlebar）；空/错误/正常三种状态在没有状态视图时不做事；
 * writeMV 上报曝光
 */
public abstract class MobileMvpActivity<P extends Presenter> extends BaseTitlebarActivity implements View2<P>, StateMvpView<P> {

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
    public void showToast(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void showEmpty() {
    }

    @Override
    public void showError() {
    }

    @Override
    public void showNormal() {
    }

    protected void writeMV(String bid) {
        AnalysisClient.getInstance().reportView(getClass().getSimpleName(), bid, null);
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
