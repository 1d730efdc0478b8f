/*
 * Forwards each count-change item from an RxJava stream to the fragment's to-count handler, with a
 * Robust redirect check first.
 */
package com.sankuai.erp.waiter.ng.odc;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.odc.event.OdcCountChangeEvent;

import io.reactivex.functions.Consumer;

/**
 * OdcFragment Event Lambda Reference
 */
public final class OdcOrderEventConsumer implements Consumer {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This is a strong, final reference, so the fragment stays reachable for as long as the
     * subscription keeps this consumer.
     */
    private final OdcFragment fragment;

    public OdcOrderEventConsumer(OdcFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object o) throws Exception {
        // A successful redirect check runs accessDispatch and returns, bypassing the fragment
        // call.
        if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "5860f6cbab933a8a56500e7abd65862a", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "5860f6cbab933a8a56500e7abd65862a", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // An item of any type other than OdcCountChangeEvent throws ClassCastException out of
        // accept.
        fragment.handleToCountEvent((OdcCountChangeEvent) o);
    }
}
