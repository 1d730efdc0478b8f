/*
 * Base activity that ties an MVP presenter to the activity lifecycle and offers a shared loading
 * dialog. The presenter comes from createPresenter, is attached to this activity in onCreate and
 * detached in onDestroy; a null presenter is allowed and simply skipped. showLoading and
 * dismissLoading drive one LoadingDialog created on first use, and isAlive gates showing it.
 */
package com.sankuai.ng.common.mvp;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.sankuai.ng.common.base.BaseTitlebarActivity;
import com.sankuai.ng.common.widget.loading.LoadingDialog;

/**
 * 加入mvp模式Activity 基类
 */
public abstract class BaseMvpActivity<P extends Presenter> extends BaseTitlebarActivity
        implements MvpView<P> {

    private P presenter;

    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The presenter is created and attached before super.onCreate, so it already holds its
        // view while the base class runs its own onCreate.
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        super.onCreate(savedInstanceState);
    }


    protected P getPresenter() {
        return presenter;
    }

    public void showLoading() {
        showLoading(null);
    }

    /**
     * 显示loading界面
     */
    public void showLoading(String loadingMsg) {
        if (!isAlive()) {
            return;
        }

        // The dialog and its message are set only when it is first created; a later call with a
        // different message keeps the first one.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.newInstance();
            if (!TextUtils.isEmpty(loadingMsg)) {
                loadingDialog.setMessage(loadingMsg);
            }
        }

        loadingDialog.showDialog(getSupportFragmentManager(), isLoadingCancelable());
    }

    /**
     * Return whether loading dialog could be canceled or not
     * if you want it cancelable, you should override the method and return true
     *
     * @return whether cancelable
     */
    public boolean isLoadingCancelable() {
        return false;
    }

    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public boolean isAlive() {
        // False once finish() has been called or the activity is destroyed; BasePresenter's view
        // proxy checks this before forwarding calls.
        return !isFinishing() && !isDestroyed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
