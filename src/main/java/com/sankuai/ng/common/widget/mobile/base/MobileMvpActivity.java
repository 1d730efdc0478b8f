/*
 * Activity base that ties together a presenter, a reusable loading dialog, analytics reports and
 * network monitoring. onCreate creates and attaches the presenter before the base onCreate runs,
 * then registers a network listener. onDestroy unregisters the listener, closes the loading
 * dialog, runs the base teardown and then detaches the presenter.
 */
package com.sankuai.ng.common.widget.mobile.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.sankuai.ng.business.monitor.analysis.AnalysisClient;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.base.BaseTitlebarActivity;
import com.sankuai.ng.common.mvp.Presenter;
import com.sankuai.ng.common.mvp.StateMvpView;
import com.sankuai.ng.common.mvp.View2;
import com.sankuai.ng.common.utils.NetworkMonitor;
import com.sankuai.ng.common.utils.StatusBarUtils;
import com.sankuai.ng.commonutils.ToastUtils;

/**
 * 移动端 mvp 页面基类：getLayoutId 的布局在 onCreate 中载入并 initView；presenter 随页面创建与销毁绑定解绑，
 * showLoading/dismissLoading 用 BaseLoadingDialog；默认带基类标题栏（showTitlebar）；空/错误/正常三种状态在没有状态视图时不做事；
 * writeMV 上报曝光、writeMC 上报点击；setTitlebarTheme 设标题栏与状态栏颜色；断网后重新联网时回调 onNetReconnect
 */
public abstract class MobileMvpActivity<P extends Presenter> extends BaseTitlebarActivity implements View2<P>, StateMvpView<P> {

    private P presenter;
    private BaseLoadingDialog loadingDialog;
    /**
     * 上次网络变化时是否断网；从断网变为联网时回调 onNetReconnect
     */
    private boolean networkError;
    private final NetworkMonitor.NetworkListener networkListener = new NetworkMonitor.NetworkListener() {
        @Override
        public void onNetworkChange(boolean isNetworkError) {
            // Starts false, so a first event reporting a connection triggers nothing; for example,
            // the events error, ok, ok call onNetReconnect once, on the second event.
            boolean reconnected = networkError && !isNetworkError;
            networkError = isNetworkError;
            // The state is stored even when the page is no longer alive, so the next transition is
            // judged from the latest event.
            if (reconnected && isAlive()) {
                onNetReconnect();
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Created before the base onCreate, so the presenter is already attached while the base
        // onCreate runs.
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        super.onCreate(savedInstanceState);
        // onDestroy removes this listener first, so no reconnect callback reaches a destroyed
        // page.
        NetworkMonitor.addListener(networkListener);
    }

    /**
     * 网络断开后又连上时回调，子类按需刷新
     */
    protected void onNetReconnect() {
    }

    /**
     * 标题栏主题：true 为深色标题栏，false 为默认的白色标题栏；状态栏同色
     */
    public void setTitlebarTheme(boolean isLight) {
        // The status bar gets the color even when there is no title bar.
        int color = isLight ? getResources().getColor(R.color.NcContentColor) : getResources().getColor(android.R.color.white);
        if (getTitlebar() != null) {
            getTitlebar().setBackgroundColor(color);
        }
        StatusBarUtils.setStatusBarColor(this, color);
    }

    /**
     * 页面的埋点 cid，默认没有
     */
    public String getCid() {
        return null;
    }

    /**
     * 上报点击
     */
    protected void writeMC(String bid) {
        // Each report carries the page's simple class name and getCid, which may be null.
        AnalysisClient.getInstance().reportClick(getClass().getSimpleName(), bid, getCid());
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
        // Created once on this activity and reused; each call sets the message, including null,
        // and then shows the dialog.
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
        // isDestroyed is checked as well, because a page can be destroyed for recreation without
        // finishing.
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
        AnalysisClient.getInstance().reportView(getClass().getSimpleName(), bid, getCid());
    }

    @Override
    protected void onDestroy() {
        NetworkMonitor.removeListener(networkListener);
        dismissLoading();
        super.onDestroy();
        // Detached after the base teardown, so the presenter is still attached while the base
        // onDestroy runs.
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
