/*
 * Passes each item an RxJava stream delivers to the fragment's done-count handler, unless a Robust
 * patch redirect claims the call first.
 */
package com.sankuai.erp.waiter.ng.odc;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.odc.event.OdcStatusChangeEvent;

import io.reactivex.functions.Consumer;

/**
 * OdcFragment Event Lambda Reference
 */
public final class OdcCancelEventConsumer implements Consumer {
    /**
     * This is passed to every PatchProxy check in the class, and the class never assigns it
     * itself.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final OdcFragment fragment;

    public OdcCancelEventConsumer(OdcFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object o) throws Exception {
        // When the redirect check succeeds, accessDispatch runs instead of the body and the method
        // returns without touching the fragment.
        if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "da9e13c964f74f7003d559d85c07c18e", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "da9e13c964f74f7003d559d85c07c18e", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // An item that is not an OdcStatusChangeEvent fails the cast with ClassCastException,
        // which escapes through the throws clause.
        fragment.handleDoneCountEvent((OdcStatusChangeEvent) o);
    }
}
