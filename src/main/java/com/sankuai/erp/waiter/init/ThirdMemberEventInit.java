/*
 * Subscribes at startup to ThirdVipLoginQueryEvent posts on the default RxBus. Each event goes to
 * a ThirdMemberEventObserver, which shows it as a dialog.
 */
package com.sankuai.erp.waiter.init;

import com.sankuai.erp.waiter.init.network.interceptor.ThirdVipLoginQueryHandler.ThirdVipLoginQueryEvent;
import com.sankuai.ng.common.init.BaseInit;
import com.sankuai.ng.rxbus.RxBus;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class ThirdMemberEventInit extends BaseInit {

    public static final String TAG = "ThirdMemberEventInit";

    @Override
    public void runInit() {

        // observeOn moves delivery to the Android main thread, because the observer builds a
        // dialog on the top activity.
        RxBus.getDefault().toObservable(ThirdVipLoginQueryEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new ThirdMemberEventObserver(this));
    }

    @Override
    public String getInitName() {
        return TAG;
    }
}
