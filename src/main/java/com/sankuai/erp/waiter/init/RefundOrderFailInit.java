/*
 * Subscribes at startup to order-query events published on RxBus and hands each one, on the
 * Android main thread, to a RefundEventSubscriber that shows the refund dialog.
 */
package com.sankuai.erp.waiter.init;

import com.sankuai.erp.waiter.init.network.interceptor.OrderQueryExceptionHandler;
import com.sankuai.ng.common.init.BaseInit;
import com.sankuai.ng.rxbus.RxBus;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 拉到退单中
 */
public class RefundOrderFailInit extends BaseInit {

    public static final String TAG_NAME = "RefundOrderFailEventInit";

    @Override
    public void runInit() {
        // observeOn moves delivery to the main thread because the subscriber builds a dialog; the
        // subscriber ignores its Disposable, so this subscription is never disposed here.
        RxBus.getInstance().toObservable(OrderQueryExceptionHandler.OrderQueryEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new RefundEventSubscriber(this)
        );
    }

    @Override
    public String getInitName() {
        return TAG_NAME;
    }
}
