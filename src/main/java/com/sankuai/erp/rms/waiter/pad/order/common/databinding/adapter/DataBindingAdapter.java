/*
 * Takes over data binding's android:onClick so each bound view passes clicks through RxView with a
 * one-second throttle before calling the listener.
 */
package com.sankuai.erp.rms.waiter.pad.order.common.databinding.adapter;

import android.annotation.SuppressLint;
import android.databinding.BindingAdapter;
import android.view.View;

import com.jakewharton.rxbinding.view.RxView;
import com.sankuai.erp.platform.component.net.base.NoProGuard;

import java.util.concurrent.TimeUnit;

/**
 * 自定义点击绑定adapter，为实现防抖
 *
 */
@NoProGuard
public class DataBindingAdapter {

    public static final int THROTTLE_TIME = 1000;

    @BindingAdapter("android:onClick")
    @SuppressLint("CheckResult")
    public static void onClick(final View view, final View.OnClickListener clickListener) {
        // throttleFirst lets the first click through and drops any further clicks within
        // THROTTLE_TIME milliseconds after it.
        RxView.clicks(view)
                .throttleFirst(THROTTLE_TIME, TimeUnit.MILLISECONDS)
                .subscribe(event -> {
                    clickListener.onClick(view);
                });
    }
}
