/*
 * Base dialog fragment that attaches a presenter from createPresenter after super.onCreate and
 * detaches it in onDestroy, skipping both when createPresenter returns null. Its loading dialog is
 * created on first use and shown through the child fragment manager.
 */
package com.sankuai.ng.common.mvp;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.sankuai.ng.common.base.BaseDialogFragment;
import com.sankuai.ng.common.widget.loading.LoadingDialog;

/**
 * 加入mvp模式DialogFragment 基类
 */
public abstract class BaseMvpDialogFragment<P extends Presenter> extends BaseDialogFragment
        implements MvpView<P> {

    private P presenter;

    private LoadingDialog loadingDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after super.onCreate, so the base class's onCreate sees no presenter yet.
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
    }

    public P getPresenter() {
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

        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.newInstance();
            if (!TextUtils.isEmpty(loadingMsg)) {
                loadingDialog.setMessage(loadingMsg);
            }
        }

        // Unlike the activity and fragment bases, this one passes no cancelable flag when showing
        // the dialog.
        loadingDialog.showDialog(getChildFragmentManager());
    }

    public void dismissLoading() {
        // Dismissal is skipped whenever isAlive reports false.
        if (isAlive() && loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
