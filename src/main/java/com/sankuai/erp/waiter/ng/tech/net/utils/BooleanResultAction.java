/*
 * Adapts the Boolean outcome of the XM connection chain into an RxJava callback that passes it,
 * with the waiting Void subscriber, to NetTypeUtils.onXmResult.
 */
package com.sankuai.erp.waiter.ng.tech.net.utils;

import rx.Subscriber;
import rx.functions.Action1;

public final class BooleanResultAction implements Action1<Boolean> {

    private final Subscriber<? super Void> subscriber;

    public BooleanResultAction(Subscriber<? super Void> subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void call(Boolean aBoolean) {
        NetTypeUtils.onXmResult(subscriber, aBoolean);
    }
}
