/*
 * Subscribes once, at startup, to ErrorCode702 events posted on RxBus and hands each one to a
 * TableLockSubscriber on the main thread.
 */
package com.sankuai.erp.waiter.init;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.ng.common.init.InitTask;
import com.sankuai.ng.rxbus.RxBus;
import com.sankuai.erp.waiter.init.network.interceptor.ErrorCode702Handler;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class TableLockEventInit extends InitTask {
    public static final String TAG = "TableLockEventInit";
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String getName() {
        return TAG;
    }

    @Override
    public void init() {
        // Delivery moves to the main thread because the subscriber shows a dialog. The subscriber
        // ignores its Disposable, so nothing here ends the subscription.
        RxBus.getInstance().toObservable(ErrorCode702Handler.ErrorCode702Event.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TableLockSubscriber(this));
    }
}
