/*
 * Forwards each ToggleAction from an RxJava stream to the fragment's network-state handler, after
 * checking for a Robust patch redirect.
 */
package com.sankuai.erp.waiter.ng.odc;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.event.action.ToggleAction;

import io.reactivex.functions.Consumer;

/**
 * ToOdcFragment Event Lambda Reference
 */
public final class ToOdcEventConsumer implements Consumer {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This final reference keeps the fragment reachable for as long as the subscription holds this
     * consumer.
     */
    private final ToOdcFragment fragment;

    public ToOdcEventConsumer(ToOdcFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object o) throws Exception {
        // When a redirect is reported, accessDispatch runs instead and the fragment is not
        // notified.
        if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "2661d205c5d35af67a1a069ddc77a05d", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "2661d205c5d35af67a1a069ddc77a05d", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // An item that is not a ToggleAction fails the cast with ClassCastException, which escapes
        // accept.
        fragment.onNetworkStateChanged((ToggleAction) o);
    }
}
