/*
 * Forwards each click to activity._lambda$onCreate$480$NgBaseLoginActivity on the one
 * NgBaseLoginActivity passed at construction, handing over the clicked view, unless PatchProxy
 * reports a redirect on redirectPatch, which then handles the click.
 */
package com.sankuai.erp.waiter.ng.entry.login;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class NgBaseLoginCreateClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect redirectPatch;

    /**
     * Fixed at construction; onClick does no null check, so a null activity fails on the first
     * click.
     */
    private final NgBaseLoginActivity activity;

    public NgBaseLoginCreateClickListener(NgBaseLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, redirectPatch, false, "0c24f3a43407d515c18d86b82bff9c0c", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, redirectPatch, false, "0c24f3a43407d515c18d86b82bff9c0c", new Class[]{View.class}, Void.TYPE);
        } else {
            activity._lambda$onCreate$480$NgBaseLoginActivity(view);
        }
    }
}
