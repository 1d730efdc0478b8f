/*
 * Bridges an RxJava 2 stream to an RxJava 1 subscriber. As an io.reactivex Consumer it receives an
 * error and hands it, together with the wrapped Subscriber, to the static
 * GroupCouponPresenter.emitPayQueryError.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.group.mvp.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.Subscriber;

public final class PayQueryErrorAction implements io.reactivex.functions.Consumer {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final Subscriber subscriber;

    public PayQueryErrorAction(final Subscriber subscriber) {
        this.subscriber = subscriber;
    }

    /**
     * Declared to throw Exception as the Consumer interface allows. A non-Throwable argument fails
     * the cast before the presenter method runs.
     */
    @Override
    public void accept(final Object error) throws Exception {
        // Robust hot-patch dispatch
        if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, "91fc9e674acbcf9fe3bcf1e98ea4cee9",
                4611686018427387904L, new Class[]{Object.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false, "91fc9e674acbcf9fe3bcf1e98ea4cee9",
                    new Class[]{Object.class}, void.class);
            return;
        }
        GroupCouponPresenter.emitPayQueryError(this.subscriber, (Throwable) error);
    }
}
