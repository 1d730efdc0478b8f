/*
 * Click listener whose onClick passes the clicked View to GlobalEventHandler.onViewClick. It keeps
 * no state, so the static initializer makes one INSTANCE that many views can register.
 */
package com.sankuai.erp.waiter.ng.event;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ViewClickListenerA implements View.OnClickListener {

    /**
     * Patch hook checked in the static initializer and in onClick. It is not assigned here, so it
     * is null until it is set from outside.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final View.OnClickListener INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "78effaa8d6262619ce2c4045862aee8a",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "78effaa8d6262619ce2c4045862aee8a",
                    new Class[0], void.class);
            // a patched initializer leaves the instance unset
            INSTANCE = null;
        } else {
            INSTANCE = new ViewClickListenerA();
        }
    }

    @Override
    public void onClick(View v) {
        // If PatchProxy.isSupport matches, accessDispatch takes the click and the return skips the
        // handler.
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "9f383450fc43d49479fe947551b2a21c",
                4611686018427387904L, new Class[]{View.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "9f383450fc43d49479fe947551b2a21c",
                    new Class[]{View.class}, void.class);
            return;
        }
        GlobalEventHandler.onViewClick(v);
    }

}
