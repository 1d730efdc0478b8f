/*
 * One method per Activity lifecycle callback, each named after it; the generic bounds tie the
 * presenter type P to the view type V it is attached to.
 */
package com.sankuai.erp.waiter.ng.tech.mvp.delegate;

import android.os.Bundle;

import com.sankuai.erp.waiter.ng.tech.mvp.MvpPresenter;
import com.sankuai.erp.waiter.ng.tech.mvp.MvpView;

/**
 * Activity 的生命周期代理：MvpActivity 在各生命周期回调里转给它，由它把 Presenter 挂上、卸下 View。
 */
public interface ActivityLifecycleDelegate<V extends MvpView, P extends MvpPresenter<V>> {

    void onCreate(Bundle savedInstanceState);

    void onDestroy();

    void onSaveInstanceState(Bundle outState);

    void onPause();

    void onResume();

    void onStart();

    void onStop();

    void onRestart();

    void onPostResume();

    void onRestoreInstanceState(Bundle savedInstanceState);
}
