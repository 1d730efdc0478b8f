/*
 * Hands any click to the static WelcomeDialogFragment.onNoopClick with the clicked view. If
 * PatchProxy reports a redirect for this method, the redirect takes the click instead.
 */
package com.sankuai.erp.waiter.ng.widget.dialog;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class WelcomeDialogClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Apart from the static redirect the class has no fields, so this one shared instance can be
     * set on any number of views.
     */
    public static final View.OnClickListener INSTANCE = new WelcomeDialogClickListener();

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "de5d4b8a4f1ba5f2e44931e8c77f3786", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "de5d4b8a4f1ba5f2e44931e8c77f3786", new Class[]{View.class}, Void.TYPE);
        } else {
            // This is a static call, so no fragment instance is captured or needed.
            WelcomeDialogFragment.onNoopClick(v);
        }
    }
}
