/*
 * Receives each order-query event and shows a confirm dialog with the event's message over the top
 * activity. When its single button is pressed, RefundDialogClickListener calls back into
 * jumpToTableMain, which routes the current activity to the table main page. Stream errors are
 * only logged, and after onError RxJava delivers nothing more on this subscription, so later
 * events would go unshown.
 */
package com.sankuai.erp.waiter.init;

import android.app.Activity;
import android.view.View;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.init.network.interceptor.OrderQueryExceptionHandler;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.utils.ActivityUtils;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.common.widget.mobile.dialog.DialogUtils;
import com.sankuai.waimai.router.common.DefaultUriRequest;
import com.sankuai.waimai.router.core.OnCompleteListener;
import com.sankuai.waimai.router.core.UriRequest;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

/**
 * 退单中/退单异常订单的事件处理
 */

public class RefundEventSubscriber implements Observer {

    private final RefundOrderFailInit refundOrderFailInit;

    public RefundEventSubscriber(
            RefundOrderFailInit refundOrderFailInit) {
        this.refundOrderFailInit = refundOrderFailInit;
    }

    @Override
    public void onSubscribe(@NonNull Disposable disposable) {

    }

    @Override
    public void onNext(@NonNull Object event) {
        // The cast holds because runInit subscribes this observer only to OrderQueryEvent through
        // toObservable; any other payload would throw ClassCastException here.
        showRefundDialog((OrderQueryExceptionHandler.OrderQueryEvent) event);
    }

    public void showRefundDialog(@NonNull OrderQueryExceptionHandler.OrderQueryEvent event) {
        Logger2.info(RefundOrderFailInit.TAG_NAME, "拉到退单中/退单异常的订单");
        // The dialog is anchored on getTopActivity(), while the later jump uses
        // getCurrentActivity(); the button text comes from a string resource.
        DialogUtils.showConfirmDialog(ActivityUtils.getTopActivity(), event.getMessage(),
                ResourceUtils.getString(R.string.nw_messages_button_i_know),
                new RefundDialogClickListener(this));
    }

    void jumpToTableMain(View view) {
        Activity currentActivity = ActivityUtils.getCurrentActivity();
        // With no current activity the route cannot start, so it logs and returns, leaving the
        // user on the screen already shown.
        if (currentActivity == null) {
            Logger2.error(RefundOrderFailInit.TAG_NAME, "获取上下文为空");
            return;
        }
        // Routes to /table/main with extra_key_verify set to false; success and failure are both
        // only logged, at error level, and nothing else reacts to them.
        new DefaultUriRequest(currentActivity, "/table/main")
                .putExtra("extra_key_verify", false)
                .onComplete(new OnCompleteListener() {
                    @Override
                    public void onSuccess(@NonNull UriRequest request) {
                        Logger2.error(RefundOrderFailInit.TAG_NAME, "跳转主页成功");
                    }

                    @Override
                    public void onError(@NonNull UriRequest request, int code) {
                        Logger2.error(RefundOrderFailInit.TAG_NAME, "跳转主页失败");
                    }
                }).start();
    }

    @Override
    public void onError(@NonNull Throwable error) {
        Logger2.warn(RefundOrderFailInit.TAG_NAME, error);
    }

    @Override
    public void onComplete() {

    }
}
