/*
 * Ties the fragment lifecycle to performance metering, page-view statistics, a reusable loading
 * dialog and Rx subscription cleanup, so subclasses get these without extra calls. onCreate starts
 * a meter, and onStart and onResume report to it. onStart logs a page view only while the fragment
 * is visible, and onStop logs the matching duration only if onStart saw it visible. A subclass
 * opts into page logging by returning a non-empty title from getPageTitle. onDestroyView empties
 * the two subscription containers but leaves them usable for a recreated view; onDestroy disposes
 * them for good.
 */
package com.sankuai.erp.rms.waiter.pad.order.common.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.time.ServerTimeUtils;
import com.meituan.metrics.speedmeter.SpeedMeter;
import com.sankuai.erp.platform.util.PosStatUtil;
import com.sankuai.erp.waiter.common.utils.PerformanceUtils;
import com.sankuai.erp.waiter.ng.tech.util.AppHelper;
import com.sankuai.erp.waiter.ng.tech.util.DialogUtil;
import com.sankuai.erp.waiter.ng.widget.dialog.LoadingDialog2;

import io.reactivex.disposables.CompositeDisposable;

import rx.subscriptions.CompositeSubscription;

/**
 * Pad相关 Fragment 的基类。统一了一些功能逻辑，包括加载对话框和确认对话框等。
 */

public abstract class PadBaseFragment extends Fragment {

    private long startTime;

    private String pageName;
    /**
     * Set by onStart when the fragment is visible; onStop reads it so a duration is logged only
     * after a page view could have been logged.
     */
    private boolean visibleToUser;

    /**
     * Starts true, is passed to both meter reports, and is replaced by whatever reportResume
     * returns, so later starts report with the updated value.
     */
    private boolean active = true;
    private SpeedMeter speedMeter;

    protected final CompositeDisposable disposables = new CompositeDisposable();
    protected final CompositeSubscription subscriptions = new CompositeSubscription();

    private LoadingDialog2 loadingDialog;
    private boolean hidden;

    protected void onVisible() {
    }

    protected void onInvisible() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        speedMeter = PerformanceUtils.startMeter(getClass().getSimpleName());
    }

    @Override
    public void onStart() {
        super.onStart();

        PerformanceUtils.reportStart(this.speedMeter, active);

        // Page info is reported on every start, whether or not the fragment is visible.
        Statistics.reportPageInfo(getPageName(), getClass().getName());

        // PageView 埋点 start (需要本 fragment 可见)
        if (isVisible()) {
            // Both values must be non-empty; with the default null title from getPageTitle, no
            // page view or duration is ever logged.
            if (!TextUtils.isEmpty(getPageTitle()) && !TextUtils.isEmpty(getPageName())) {
                PosStatUtil.logPageView(getPageName(), getPageTitle());
            }
            visibleToUser = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        active = PerformanceUtils.reportResume(speedMeter, active, true);
    }

    @Override
    public void onStop() {
        // PageView 埋点 end
        if (visibleToUser) {
            if (!TextUtils.isEmpty(getPageTitle()) && !TextUtils.isEmpty(getPageName())) {
                PosStatUtil.logPageDuration(getPageName(), getPageTitle());
            }
        }

        super.onStop();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
        if (!hidden) {
            //Fragment 前台显示
            onVisible();
        } else {
            //Fragment 退居后台
            onInvisible();
        }
    }

    protected long getElapsedTime() {
        return ServerTimeUtils.currentTimeMillis() - startTime;
    }

    /**
     * Computed lazily from this fragment and cached; if the encoded result is empty it is
     * recomputed on every call.
     */
    protected String getPageName() {
        if (TextUtils.isEmpty(pageName)) {
            pageName = AppHelper.encodeStatsData(this);
        }
        return pageName;
    }

    public String getPageTitle() {
        return null;
    }

    /**
     * Dialog methods return early on this check because without an attached activity there is no
     * context to show or dismiss a window in.
     */
    public boolean isDetachedOrNoActivity() {
        return getActivity() == null || isDetached();
    }

    /**
     * 显示加载对话框。
     */
    public void showLoading(@NonNull String message, boolean cancellable) {
        if (isDetachedOrNoActivity()) {
            return;
        }
        // One dialog is created per view and reused; message and cancellable are reapplied on
        // every call, so a later call can change both.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog2(getContext());
        }
        loadingDialog.setMessage(message);
        loadingDialog.setCancelable(cancellable);
        loadingDialog.show();
    }

    /**
     * 显示可取消的加载对话框。
     */
    public void showLoading(@NonNull String message) {
        showLoading(message, true);
    }

    /**
     * 使用默认消息显示可取消的加载对话框。
     */
    public void showDefaultLoading() {
        // Passes an empty message and leaves the dialog cancellable.
        showLoading("");
    }

    /**
     * 隐藏加载对话框。
     */
    public void dismissLoading() {
        if (isDetachedOrNoActivity()) {
            return;
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 显示确认对话框。
     */
    public void showConfirmDialog(DialogInterface.OnClickListener listener) {
        DialogUtil.showNoWifiDialog(getContext(), getChildFragmentManager(), listener);
    }

    @Override
    public void onDestroyView() {
        // The dialog reference is dropped only if it was showing; a dialog that exists but is
        // hidden is kept and reused.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        // clear disposes the current subscriptions but keeps the container open, so subscriptions
        // added for a recreated view still run.
        if (!disposables.isDisposed()) {
            disposables.clear();
        }
        if (!subscriptions.isUnsubscribed()) {
            subscriptions.clear();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        if (!disposables.isDisposed()) {
            // dispose, unlike clear, closes the container, so anything added afterwards is
            // disposed at once.
            disposables.dispose();
        }
        if (!subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
        }
        super.onDestroy();
    }
}
