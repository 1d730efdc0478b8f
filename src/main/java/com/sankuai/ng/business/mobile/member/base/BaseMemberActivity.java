/*
 * Base activity for the mobile member screens. It tints the status bar white on creation unless a
 * subclass opts out. It keeps one lazily built FragmentsNavigator for its fragments and collects
 * RxJava subscriptions that are cleared on destruction. Its Reporter methods forward straight to
 * the static MonitorReporter.
 */
package com.sankuai.ng.business.mobile.member.base;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.sankuai.ng.business.mobile.member.base.navigation.FragmentsNavigator;
import com.sankuai.ng.business.mobile.member.base.utils.MonitorReporter;
import com.sankuai.ng.business.mobile.member.base.utils.MonitorReporter.Reporter;
import com.sankuai.ng.common.base.BaseActivity;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.utils.StatusBarUtils;
import com.sankuai.ng.commonutils.Pair;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * BaseMemberFragment.getNavigator requires its host to extend this class.
 */
public abstract class BaseMemberActivity extends BaseActivity implements Reporter {

    private static final String TAG = "BaseMemberActivity";

    /**
     * 所有的事件回调监听
     */
    private CompositeDisposable mDisposables;
    /**
     * Created on the first call to getFragmentsNavigator and reused after that, so every fragment
     * in this activity shares one navigator instance.
     */
    private FragmentsNavigator mFragmentsNavigator;

    /**
     * 添加事件回调监听器
     */
    protected synchronized void addDisposable(Disposable disposable) {
        // Synchronized together with the lazy creation, so two threads adding at once cannot each
        // create a container and lose one of the disposables.
        if (mDisposables == null) {
            mDisposables = new CompositeDisposable();
        }
        mDisposables.add(disposable);
    }

    protected void clearDisposables() {
        // clear disposes every tracked subscription but leaves the container usable, so
        // addDisposable can still add afterwards; a container that is already disposed is skipped.
        if (mDisposables != null && !mDisposables.isDisposed()) {
            mDisposables.clear();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses return false from enableStatusBarColor to keep the theme's status bar colour.
        if (enableStatusBarColor()) {
            StatusBarUtils.setStatusBarColor(this, Color.WHITE);
        }
    }

    /**
     * 判断是否支持设置状态栏颜色
     */
    protected boolean enableStatusBarColor() {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base teardown and ends any outstanding subscriptions, so their callbacks
        // no longer reach this destroyed activity.
        clearDisposables();
    }

    public FragmentsNavigator getFragmentsNavigator(){
        if(mFragmentsNavigator == null){
            mFragmentsNavigator = new FragmentsNavigator(this, getSupportFragmentManager());
        }
        return mFragmentsNavigator;
    }

    /**
     * Tolerates null, and a subscription that is already disposed is left alone, so repeated calls
     * do no harm.
     */
    public void safeDispose(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public void report(String action, String label) {
        MonitorReporter.reportAction(action, label);
    }

    @Override
    public void report(@NonNull String category, @NonNull String action,
                       @io.reactivex.annotations.Nullable String traceId, @io.reactivex.annotations.Nullable Map<String, Object> remoteServiceLog,
                       @io.reactivex.annotations.Nullable String paramLog, @io.reactivex.annotations.Nullable String errorMessage, int duration) {
        MonitorReporter.report(category, action, traceId, remoteServiceLog, paramLog, errorMessage, duration);
    }

    @Override
    public void report(String action, String label, String remoteServiceLog) {
        MonitorReporter.reportWithDesc(action, label, remoteServiceLog);
    }

    @Override
    public void report(String action, String label, ApiException remoteCallException) {
        MonitorReporter.reportApiError(action, label, remoteCallException);
    }

    @Override
    public void report(String remoteServiceLog, String paramLog, String errorMessage, ApiException remoteCallException) {
        MonitorReporter.reportApiErrorWithDesc(remoteServiceLog, paramLog, errorMessage, remoteCallException);
    }

    @Override
    public void report(String action, String label, String remoteServiceLog, int duration, String paramLog) {
        MonitorReporter.reportResult(action, label, remoteServiceLog, duration, paramLog);
    }

    @Override
    public void report(String action, String label, String remoteServiceLog, Pair<String, Object>... paramLog) {
        MonitorReporter.reportWithParams(action, label, remoteServiceLog, paramLog);
    }
}
