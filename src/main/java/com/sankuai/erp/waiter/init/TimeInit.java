/*
 * Sets up the time component with the app context, then keeps it in sync. Whenever a
 * TimeNotSyncEvent is posted on RxBus, the listener runs on the main thread and asks the time SDK (TimeSyncManager)
 * to sync again. The subscription is made after TimeManager.createInstance, so the listener only runs once
 * the manager has been set up.
 */
package com.sankuai.erp.waiter.init;

import com.meituan.android.time.TimeSyncManager;
import com.sankuai.ng.common.init.BaseInit;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.event.TimeNotSyncEvent;
import com.sankuai.ng.common.time.TimeConfig;
import com.sankuai.ng.common.time.TimeManager;
import com.sankuai.ng.common.utils.AppContext;
import com.sankuai.ng.rxbus.RxBus;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

/**
 * @description : 时间组件初始化
 */
public class TimeInit extends BaseInit {

    public static final String TAG = "TimeInit";

    @Override
    public void runInit() {
        TimeManager.createInstance(new TimeConfig(AppContext.getContext()));
        RxBus.getDefault().toObservable(TimeNotSyncEvent.class)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
            }

            @Override
            public void onNext(@NonNull Object o) {
                // The cast holds because the stream is filtered to TimeNotSyncEvent.
                syncTime((TimeNotSyncEvent) o);
            }

            public void syncTime(@NonNull TimeNotSyncEvent event) {
                // No field of the event is read; any such event triggers a full sync.
                TimeSyncManager.getInstance().sync();
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // RxJava ends the subscription after onError, so later not-in-sync events would no
                // longer trigger a sync.
                Logger2.warn(TAG, "sync time exception ", e);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public String getInitName() {
        return TAG;
    }
}
