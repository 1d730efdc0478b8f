/*
 * Passes each ToggleAction from an RxJava stream to the fragment's refresh handler, unless a
 * Robust patch redirect handles it first.
 */
package com.sankuai.erp.waiter.ng.odc;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.event.action.ToggleAction;

import io.reactivex.functions.Consumer;

/**
 * OdcedFragment Event Lambda Reference
 */
public final class OdcedEventConsumer implements Consumer {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This final reference keeps the fragment reachable for the lifetime of the subscription
     * holding this consumer.
     */
    private final OdcedFragment fragment;

    public OdcedEventConsumer(OdcedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object o) throws Exception {
        // When the redirect check succeeds, accessDispatch replaces the body and no refresh is
        // triggered here.
        if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "b0391b37a72c3d21930c240b771c8db9", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "b0391b37a72c3d21930c240b771c8db9", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // An item that is not a ToggleAction causes a ClassCastException, which escapes through
        // the throws clause.
        fragment.onRefreshAction((ToggleAction) o);
    }
}
