/*
 * RxJava ObservableOnSubscribe that captures an order string at create() and, on each
 * subscription, passes it with that subscriber's emitter to OrderFacadeImpl.completeOrder, so each
 * subscriber triggers its own call.
 */
package com.sankuai.ng.deal.order.sdk;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

final class OrderCompletableSubscriber implements ObservableOnSubscribe {
    private final String f$0;

    private OrderCompletableSubscriber(String str) {
        this.f$0 = str;
    }

    public static ObservableOnSubscribe create(String str) {
        return new OrderCompletableSubscriber(str);
    }

    @Override
    public void subscribe(ObservableEmitter observableEmitter) {
        OrderFacadeImpl.completeOrder(this.f$0, observableEmitter);
    }
}
