/*
 * Sends each ConfirmAction from an RxJava stream to the fragment's session-event handler, with a
 * Robust redirect check first.
 */
package com.sankuai.erp.waiter.ng.odc;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.event.action.ConfirmAction;

import io.reactivex.functions.Consumer;

/**
 * ToOdcFragment Event Lambda Reference
 */
public final class ToOdcActionConsumer implements Consumer {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This final reference keeps the fragment alive for as long as the subscription holds this
     * consumer.
     */
    private final ToOdcFragment fragment;

    public ToOdcActionConsumer(ToOdcFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object o) throws Exception {
        // A successful redirect check runs accessDispatch and returns, so onSessionEvent is
        // skipped.
        if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "b144bd5ae1448d14e14e656d5a4562a4", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "b144bd5ae1448d14e14e656d5a4562a4", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // Any item of another type fails the cast with ClassCastException, which accept lets
        // escape.
        fragment.onSessionEvent((ConfirmAction) o);
    }
}
