/*
 * Holds the dialog arguments captured when observeCalculate builds the Observable. On every
 * subscription it forwards them unchanged, together with that subscriber's emitter, to
 * PayCalculateFlow.showCalculateDialog.
 */
package com.sankuai.ng.checkout.pad.flows;

import android.app.Activity;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

class PayCalculateOnSubscribe implements ObservableOnSubscribe<Long> {

    private final String orderId;
    private final long receivable;
    private final long payed;
    private final long discount;
    private final boolean isCashChangeable;
    private final boolean isCloseable;
    /**
     * The activity is kept for as long as this object, and so the Observable built from it, stays
     * reachable.
     */
    private final Activity activity;

    public PayCalculateOnSubscribe(String orderId, long receivable, long payed, long discount,
            boolean isCashChangeable, boolean isClosedable, Activity activity) {
        this.orderId = orderId;
        this.receivable = receivable;
        this.payed = payed;
        this.discount = discount;
        this.isCashChangeable = isCashChangeable;
        // The constructor's isClosedable becomes isCloseable and is then passed on as the
        // isClosable argument.
        this.isCloseable = isClosedable;
        this.activity = activity;
    }

    @Override
    public void subscribe(final ObservableEmitter<Long> emitter) throws Exception {
        // The argument order must match showCalculateDialog's signature, where the activity comes
        // after the two flags.
        PayCalculateFlow.showCalculateDialog(orderId, receivable, payed, discount, isCashChangeable, isCloseable,
                activity, emitter);
    }
}
