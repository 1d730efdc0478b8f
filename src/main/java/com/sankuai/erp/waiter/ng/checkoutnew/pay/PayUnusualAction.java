/*
 * Adapts the pay-unusual dialog to RxJava: each subscription to the Observable from
 * payUnusualObservable shows a new dialog for that subscriber.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.pay;

import rx.Observable;
import rx.Subscriber;

public final class PayUnusualAction implements Observable.OnSubscribe {
    public static final Observable.OnSubscribe ACTION = new PayUnusualAction();

    @Override
    public void call(Object o) {
        CheckoutPayDialogs.showPayUnusualDialog((Subscriber<? super Boolean>) o);
    }
}
