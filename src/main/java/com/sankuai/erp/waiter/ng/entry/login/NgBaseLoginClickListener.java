/*
 * Binds a click on any view to one NgBaseLoginActivity, given at construction, by calling its
 * _lambda$onCreate$481$NgBaseLoginActivity with the clicked view; a redirect found by PatchProxy
 * on redirectPatch runs in place of that call.
 */
package com.sankuai.erp.waiter.ng.entry.login;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class NgBaseLoginClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect redirectPatch;

    /**
     * Strong reference: as long as some view keeps this listener, the activity stays reachable.
     */
    private final NgBaseLoginActivity activity;

    public NgBaseLoginClickListener(NgBaseLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, redirectPatch, false, "139fbdbd0a338dd45ba0174b1dc06ba5", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, redirectPatch, false, "139fbdbd0a338dd45ba0174b1dc06ba5", new Class[]{View.class}, Void.TYPE);
        } else {
            activity._lambda$onCreate$481$NgBaseLoginActivity(view);
        }
    }
}
