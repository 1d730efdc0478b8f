/*
 * Click listener that forwards the clicked View to GlobalEventHandler.onScanBindClick. With no
 * per-instance state, one INSTANCE from the static initializer can be attached to every view that
 * needs it.
 */
package com.sankuai.erp.waiter.ng.event;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ViewClickListenerC implements View.OnClickListener {

    /**
     * Patch hook used by the static initializer and by onClick. It is never assigned in this
     * class, so it is null until it is set from outside.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final View.OnClickListener INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "43e7a70a593e4377086344e6b9e56cf9",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "43e7a70a593e4377086344e6b9e56cf9",
                    new Class[0], void.class);
            // a patched initializer leaves the instance unset
            INSTANCE = null;
        } else {
            INSTANCE = new ViewClickListenerC();
        }
    }

    @Override
    public void onClick(View v) {
        // When PatchProxy.isSupport accepts the click, accessDispatch runs instead and the early
        // return skips the handler.
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "c2be8a33dc762bd392fbc40b1bff3b25",
                4611686018427387904L, new Class[]{View.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "c2be8a33dc762bd392fbc40b1bff3b25",
                    new Class[]{View.class}, void.class);
            return;
        }
        GlobalEventHandler.onScanBindClick(v);
    }

}
