/*
 * Click listener that hands the clicked View to GlobalEventHandler.onScanBindRefresh. Because it
 * is stateless, the static initializer builds a single INSTANCE that any number of views can
 * share.
 */
package com.sankuai.erp.waiter.ng.event;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ViewClickListenerB implements View.OnClickListener {

    /**
     * Redirect read by the static initializer and by onClick. The class never assigns it, so it
     * holds null until it is set from outside.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final View.OnClickListener INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "e63461b83cee1e537f89d7d22a8bd148",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "e63461b83cee1e537f89d7d22a8bd148",
                    new Class[0], void.class);
            // a patched initializer leaves the instance unset
            INSTANCE = null;
        } else {
            INSTANCE = new ViewClickListenerB();
        }
    }

    @Override
    public void onClick(View v) {
        // A positive PatchProxy.isSupport result sends the click to accessDispatch, and the return
        // bypasses the handler call.
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "4ecc8a8989a19c1bbeaace20c11cd066",
                4611686018427387904L, new Class[]{View.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "4ecc8a8989a19c1bbeaace20c11cd066",
                    new Class[]{View.class}, void.class);
            return;
        }
        GlobalEventHandler.onScanBindRefresh(v);
    }

}
