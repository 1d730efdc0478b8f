/*
 * Listens on RxBus for NeedBuyEvent and, on the main thread, shows a message dialog with the
 * event's error text each time one arrives. Stream errors are only logged.
 */
package com.sankuai.erp.waiter.init;

import com.sankuai.ng.common.init.BaseInit;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.event.NeedBuyEvent;
import com.sankuai.ng.common.widget.mobile.dialog.DialogUtils;
import com.sankuai.ng.rxbus.RxBus;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

/**
 * SaaS管控监听
 */

public class SaaSControlInit extends BaseInit {

    public static final String TAG_NAME = "SaaSControlInit";

    @Override
    public void runInit() {
        // The anonymous observer ignores its Disposable, so the subscription is never disposed
        // here; observeOn is needed because the dialog must be built on the UI thread.
        RxBus.getInstance().toObservable(NeedBuyEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {
            @Override
            public void onSubscribe(@NonNull Disposable disposable) {

            }

            @Override
            public void onNext(@NonNull Object value) {
                showControlDialog((NeedBuyEvent) value);
            }

            public void showControlDialog(@NonNull NeedBuyEvent event) {
                Logger2.info(TAG_NAME, "弹出管控状态的提示");
                // Each event opens its own dialog; nothing here merges repeated events.
                DialogUtils.showMessageDialog(event.getMsg(), null);
            }

            @Override
            public void onError(@NonNull Throwable error) {
                Logger2.warn(TAG_NAME, error);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public String getInitName() {
        return TAG_NAME;
    }
}
