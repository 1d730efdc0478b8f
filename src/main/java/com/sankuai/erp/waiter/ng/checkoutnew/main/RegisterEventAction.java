/*
 * An RxJava 2 Consumer that forwards each event to activity.onTagEvent, so an io.reactivex stream
 * can deliver TagAction events to the checkout activity.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.main;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.event.action.TagAction;

public final class RegisterEventAction implements io.reactivex.functions.Consumer {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final CheckoutActivity activity;

    public RegisterEventAction(final CheckoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(final Object event) throws Exception {
        // Robust hot-patch dispatch
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "8b9a2d48260f99ab967fb7012f03cbbe",
                4611686018427387904L, new Class[]{Object.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "8b9a2d48260f99ab967fb7012f03cbbe",
                    new Class[]{Object.class}, void.class);
            return;
        }
        // Any event that is not a TagAction throws ClassCastException, which propagates out of
        // accept to the RxJava 2 caller.
        activity.onTagEvent((TagAction) event);
    }
}
