/*
 * Error callback for the XM connection chain; it passes any failure, with the waiting Void
 * subscriber, to NetTypeUtils.onXmError, which falls back to OKHTTP and completes.
 */
package com.sankuai.erp.waiter.ng.tech.net.utils;

import rx.Subscriber;
import rx.functions.Action1;

public final class ThrowableResultAction implements Action1<Throwable> {

    private final Subscriber<? super Void> subscriber;

    public ThrowableResultAction(Subscriber<? super Void> subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void call(Throwable throwable) {
        NetTypeUtils.onXmError(subscriber, throwable);
    }
}
