/*
 * Wraps a calculator-style amount dialog as an RxJava Observable<Long>. observeCalculate only
 * packages the arguments into a PayCalculateOnSubscribe, and every subscription calls back into
 * showCalculateDialog to build and show a fresh dialog bound to that subscriber's emitter. A
 * confirm emits the entered amount through onNext, and a cancel ends the stream with a
 * PayFlowCancelException. The shown callbacks never call onComplete.
 */
package com.sankuai.ng.checkout.pad.flows;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;

import com.sankuai.ng.checkout.pad.pay.cash.PayCalculateDialogFragment;
import com.sankuai.ng.checkout.service.common.exception.pay.PayFlowCancelException;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Cancellable;

/**
 * 计算器输入Flow
 */
public final class PayCalculateFlow {

    private static final String TAG = "InputFlow";

    private PayCalculateFlow() {
    }

    /**
     * Nothing is shown when this is called. Observable.create runs the OnSubscribe once per
     * subscription, so two subscribers would open two dialogs.
     */
    public static Observable<Long> observeCalculate(Activity activity, String orderId, long receivable, long payed,
            long discount, boolean isChangeable, boolean isClosable) {
        return Observable.create(new PayCalculateOnSubscribe(orderId, receivable, payed, discount, isChangeable,
                isClosable, activity));
    }

    static void showCalculateDialog(String orderId, long receivable, long payed, long discount, boolean isChangeable,
            boolean isClosable, Activity activity, ObservableEmitter<Long> emitter) throws Exception {
        // The activity must be a FragmentActivity. Otherwise the cast when showing throws, and
        // Observable.create routes an exception thrown from subscribe to onError.
        PayCalculateDialogFragment fragmentDialog = PayCalculateDialogFragment.newInstance(orderId, receivable, payed,
                discount, isChangeable);
        fragmentDialog.setCallback(new PayCalculateDialogFragment.PayCallback() {
            @Override
            public void onAmountChanged(long amount) {

            }

            @Override
            public void onConfirm(long amount) {
                // The amount is emitted without completing, so a later confirm on the same dialog
                // would emit again.
                emitter.onNext(amount);
            }

            @Override
            public void onCancel() {
                // Cancel is sent as a typed error so that subscribers can tell a user cancel from
                // a failure by the exception class.
                PayFlowCancelException e = new PayFlowCancelException("用户取消支付");
                if (!emitter.isDisposed()) {
                    emitter.onError(e);
                }
            }
        });
        // The closable flag is applied here rather than passed through newInstance.
        fragmentDialog.setCloseable(isClosable);
        fragmentDialog.show(((FragmentActivity) activity).getSupportFragmentManager(), PayCalculateDialogFragment.class
                .getSimpleName());
        emitter.setCancellable(new Cancellable() {
            @Override
            public void cancel() throws Exception {
                fragmentDialog.dismissAllowingStateLoss();
            }
        });
    }

}
