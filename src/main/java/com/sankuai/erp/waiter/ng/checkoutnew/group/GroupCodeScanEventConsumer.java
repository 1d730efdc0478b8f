/*
 * RxJava 2 Consumer that casts each received item to CheckoutEvent2 and passes it to the
 * GroupCodeScanActivity it was built with. The activity stays referenced for as long as the
 * subscription holds this consumer. A PatchProxy redirect in changeQuickRedirect replaces the call
 * when one is present.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.group;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.checkoutnew.event.CheckoutEvent2;

import io.reactivex.functions.Consumer;

/**
 * Event subscriber that passes each item to the scan activity's
 * onCheckoutEvent.
 */
public final class GroupCodeScanEventConsumer implements Consumer {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final GroupCodeScanActivity activity;

    public GroupCodeScanEventConsumer(GroupCodeScanActivity activity) {
        this.activity = activity;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) throws Exception {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "c4e2f07b12e262a5f797bb6b48b24fd8", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "c4e2f07b12e262a5f797bb6b48b24fd8", new Class[]{Object.class}, Void.TYPE);
        } else {
            // The stream must carry only CheckoutEvent2 items, because any other type throws
            // ClassCastException out of accept. A null item passes the cast, and onCheckoutEvent
            // receives it as null.
            this.activity.onCheckoutEvent((CheckoutEvent2) obj);
        }
    }
}
