/*
 * Adapts the discount-loss dialog to RxJava. When the Observable from checkDiscountLoss is
 * subscribed, call passes the subscriber, the stored params and the message built earlier to
 * showDiscountLossDialog.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.pay;

import rx.Observable;
import rx.Subscriber;

public final class DiscountLossAction implements Observable.OnSubscribe {

    private final CheckoutPayDialogs.DiscountLossParams context;
    private final String discountMessage;

    public DiscountLossAction(CheckoutPayDialogs.DiscountLossParams context, String discountMessage) {
        this.context = context;
        this.discountMessage = discountMessage;
    }

    @Override
    public void call(Object o) {
        // As a raw OnSubscribe, call receives an Object, which is cast to the Boolean subscriber.
        CheckoutPayDialogs.showDiscountLossDialog(context, discountMessage, (Subscriber<? super Boolean>) o);
    }
}
