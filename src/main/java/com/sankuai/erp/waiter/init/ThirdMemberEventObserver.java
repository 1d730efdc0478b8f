/*
 * Turns each third-party member order event into a single-button dialog on the top activity, using
 * the event's message as the text. Pressing the button routes the current activity to the main
 * table page. Events arrive through onNext, are cast and passed to showThirdMemberOrderDialog. The
 * button callback builds a router request, and ThirdMemberRouterCallback only logs whether that
 * request succeeded. Errors from the event stream are logged as warnings.
 */
package com.sankuai.erp.waiter.init;

import static com.sankuai.erp.waiter.init.ThirdMemberEventInit.TAG;

import android.app.Activity;
import android.view.View;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.init.network.interceptor.ThirdVipLoginQueryHandler.ThirdVipLoginQueryEvent;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.utils.ActivityUtils;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.common.widget.mobile.dialog.DialogUtils;
import com.sankuai.waimai.router.common.DefaultUriRequest;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

public class ThirdMemberEventObserver implements Observer {

    private final ThirdMemberEventInit owner;

    public ThirdMemberEventObserver(ThirdMemberEventInit owner) {
        this.owner = owner;
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {

    }

    @Override
    public void onNext(@NonNull Object o) {
        // The raw Observer type delivers Object, so the cast relies on ThirdMemberEventInit
        // filtering the stream to ThirdVipLoginQueryEvent. Any other type would throw
        // ClassCastException here.
        showThirdMemberOrderDialog((ThirdVipLoginQueryEvent) o);

    }

    public void showThirdMemberOrderDialog(@NonNull ThirdVipLoginQueryEvent o) {
        Logger2.info(TAG, "拉取到三方会员订单异常，弹窗提示");
        DialogUtils.showSingleButtonDialog(ActivityUtils.getTopActivity(),
                o.getMessage(),
                ResourceUtils.getString(R.string.nw_messages_button_i_know),
                this::jumpToMainTable
        );
    }

    private void jumpToMainTable(View view) {
        Activity context = ActivityUtils.getCurrentActivity();
        // With no current activity there is nothing to start the route from, so the jump is
        // skipped and only an error is logged.
        if (context == null) {
            Logger2.error(TAG, "获取上下文为空");
            return;
        }
        DefaultUriRequest request = new DefaultUriRequest(context, "/table/main");
        // extra_key_verify is passed as false to the main table page, and start() launches the
        // request.
        request.putExtra("extra_key_verify", false).onComplete(new ThirdMemberRouterCallback(this)).start();
    }

    @Override
    public void onError(@NonNull Throwable e) {
        // RxJava ends the subscription after onError, so no later event would produce a dialog.
        Logger2.warn(TAG, e);
    }

    @Override
    public void onComplete() {

    }
}
