/*
 * Base fragment that ties a presenter to the fragment lifecycle and adds a loading dialog, a toast
 * helper and click reporting. createPresenter must return a presenter: onCreate throws otherwise
 * and then attaches it, and onDestroy detaches it. writeMC reports clicks with the class's simple
 * name, the given bid and the page cid from getPageCid.
 */
package com.sankuai.ng.common.mvp;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.sankuai.ng.business.monitor.analysis.AnalysisClient;
import com.sankuai.ng.common.base.BaseTitlebarFragment;
import com.sankuai.ng.common.widget.loading.LoadingDialog;
import com.sankuai.ng.commonutils.ToastUtils;

/**
 * 加入mvp模式Fragment 基类
 */
public abstract class BaseMvpFragment<P extends Presenter> extends BaseTitlebarFragment
        implements MvpView<P> {

    private P presenter;

    private LoadingDialog loadingDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
        // Here a null presenter is fatal, unlike the activity and dialog-fragment bases, which
        // skip it.
        if (presenter == null) {
            throw new RuntimeException("you need init presenter object by override createPresenter method");
        }
        presenter.attachView(this);
    }

    public P getPresenter() {
        return presenter;
    }

    /**
     * 页面的埋点 cid，默认没有
     */
    public String getPageCid() {
        // Subclasses return their own page cid here; null is passed through to reportClick
        // unchanged.
        return null;
    }

    /**
     * 上报点击
     */
    protected void writeMC(String bid) {
        // Uses the runtime subclass name, so each screen reports under its own class; a subclass
        // named OrderFragment, for example, reports as OrderFragment.
        AnalysisClient.getInstance().reportClick(getClass().getSimpleName(), bid, getPageCid());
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

        // Shown through the child fragment manager so the dialog belongs to this fragment;
        // isLoadingCancelable decides whether the user can close it.
        loadingDialog.showDialog(getChildFragmentManager(), isLoadingCancelable());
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

    public void showToast(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public boolean isAlive() {
        // True only while the fragment is added to a live activity; a null getActivity() or a
        // destroyed activity both give false.
        return getActivity() != null && !getActivity().isDestroyed() && isAdded();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
