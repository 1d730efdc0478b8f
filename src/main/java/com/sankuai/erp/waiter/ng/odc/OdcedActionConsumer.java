/*
 * Forwards each ConfirmAction from an RxJava stream to the fragment's order-changed handler, after
 * a Robust redirect check.
 */
package com.sankuai.erp.waiter.ng.odc;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.event.action.ConfirmAction;

import io.reactivex.functions.Consumer;

/**
 * OdcedFragment Event Lambda Reference
 */
public final class OdcedActionConsumer implements Consumer {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This final reference keeps the fragment alive for as long as the subscription holds this
     * consumer.
     */
    private final OdcedFragment fragment;

    public OdcedActionConsumer(OdcedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object o) throws Exception {
        // On a matching redirect, accessDispatch runs in place of the body and the fragment is not
        // notified.
        if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "e952a5b88bd67d35a3f665b0a8c607e9", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "e952a5b88bd67d35a3f665b0a8c607e9", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // A non-ConfirmAction item throws ClassCastException, which leaves accept through its
        // throws clause.
        fragment.onOrderChangedAction((ConfirmAction) o);
    }
}
