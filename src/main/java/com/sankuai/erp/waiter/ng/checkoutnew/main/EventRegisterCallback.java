/*
 * RxJava 2 Consumer bound to one CheckoutActivity that casts each emitted item to CheckoutEvent2
 * and passes it to the activity's onCheckoutEvent.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.main;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.checkoutnew.event.CheckoutEvent2;

public final class EventRegisterCallback implements io.reactivex.functions.Consumer {
    public static ChangeQuickRedirect patchRedirect;
    private final CheckoutActivity activity;

    public EventRegisterCallback(CheckoutActivity checkoutActivity) {
        this.activity = checkoutActivity;
    }

    @Override
    public void accept(Object obj) throws Exception {
        // If PatchProxy.isSupport returns true, the call goes to accessDispatch and
        // onCheckoutEvent is not invoked.
        if (PatchProxy.isSupport(new Object[]{obj}, this, patchRedirect, false, "5dc38be058b22a7d8aa372c8f66ecb33", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, patchRedirect, false, "5dc38be058b22a7d8aa372c8f66ecb33", new Class[]{Object.class}, Void.TYPE);
        } else {
            // accept declares throws Exception, so anything onCheckoutEvent throws, and a
            // ClassCastException from the cast, propagates out of accept to the calling stream.
            activity.onCheckoutEvent((CheckoutEvent2) obj);
        }
    }
}
