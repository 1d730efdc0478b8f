/*
 * The presenter follows the fragment's lifetime: it is created and attached in onCreate after the
 * base setup, and detached in onDestroy after the loading dialog is closed.
 */
package com.sankuai.ng.common.widget.mobile.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.sankuai.ng.common.mvp.LoadingView;
import com.sankuai.ng.common.mvp.Presenter;
import com.sankuai.ng.commonutils.ToastUtils;

/**
 * 移动端 mvp 弹窗基类：创建时建 presenter 并绑定，销毁时解绑；showLoading 用基类的 BaseLoadingDialog 显示提示，showToast 弹出提示文字
 */
public abstract class BaseMvpDialogFragment<P extends Presenter> extends BaseDialogFragment implements LoadingView<P> {

    private P presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // createPresenter may return null; attaching and detaching are then skipped.
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
    }

    public P getPresenter() {
        return presenter;
    }

    public void showToast(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes any loading dialog this fragment opened before the presenter is detached.
        dismissLoading();
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
