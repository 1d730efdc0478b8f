/*
 * Routes clicks to activity._lambda$error$484$NgBaseLoginActivity on the NgBaseLoginActivity
 * captured at construction, passing the clicked view; when PatchProxy reports a redirect on
 * redirectPatch, the patched code handles the click instead.
 */
package com.sankuai.erp.waiter.ng.entry.login;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class NgBaseLoginErrorClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect redirectPatch;

    /**
     * Not null-checked: a null activity throws NullPointerException on the first click.
     */
    private final NgBaseLoginActivity activity;

    public NgBaseLoginErrorClickListener(NgBaseLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, redirectPatch, false, "3c5c24b47f9be613dccf6397a99f6f5e", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, redirectPatch, false, "3c5c24b47f9be613dccf6397a99f6f5e", new Class[]{View.class}, Void.TYPE);
        } else {
            activity._lambda$error$484$NgBaseLoginActivity(view);
        }
    }
}
