/*
 * Turns the result of the pay QR-code lock request into a boolean for the caller's consumer. A
 * normal result passes true, and an API error with a code outside the repeat-pay list also passes
 * true. An API error with a listed code opens a confirm dialog: confirm passes true, while cancel
 * or dismissal passes false. Each delivery goes through RepeatPayHelper.safeAccept, so an
 * exception from the consumer is logged rather than rethrown.
 */
package com.sankuai.ng.checkout.mobile.pay.base;

import android.app.Activity;
import android.view.View;

import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.rx.ApiObserver;
import com.sankuai.ng.common.widget.mobile.DismissListener;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * 处理支付二维码加锁的结果
 */
final class RepeatPayLockObserver extends ApiObserver<Boolean> {

    final Activity activity;

    final Consumer consumer;

    RepeatPayLockObserver(Activity activity, Consumer consumer) {
        this.activity = activity;
        this.consumer = consumer;
    }

    @Override
    public void onNext(Boolean result) {
        handleLockResult(result);
    }

    @Override
    public void onApiError(ApiException exception) {
        Logger2.info("RepeatPay", "lock:{}", exception);
        if (RepeatPayHelper.isRepeatErrorCode(exception.getErrorCode())) {
            RepeatPayHelper.showConfirmDialog(activity, exception.getErrorMsg(), null, "",
                    new ConfirmClickListener(consumer),
                    new ConfirmCancelClickListener(consumer),
                    new DismissListener() {
                        @Override
                        public void onDismiss() {
                            RepeatPayHelper.safeAccept(consumer, false);
                        }
                    }
            );
        } else {
            RepeatPayHelper.safeAccept(consumer, true);
        }
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    /**
     * The lock result is not inspected, so any onNext value passes true to the consumer.
     */
    public void handleLockResult(Boolean result) {
        RepeatPayHelper.safeAccept(consumer, true);
    }

    static void onConfirmClick(Consumer consumer, View view) {
        RepeatPayHelper.safeAccept(consumer, true);
    }

    static void onCancelClick(Consumer consumer, View view) {
        RepeatPayHelper.safeAccept(consumer, false);
    }
}
