/*
 * Passes a click, with the clicked view, to fragment.removeFromParent on the one
 * NgPadLoginFragment captured at construction; a redirect found by PatchProxy on redirectPatch
 * replaces that call.
 */
package com.sankuai.erp.waiter.ng.entry.login;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class NgPadLoginActionClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect redirectPatch;
    /**
     * Strong reference: the fragment stays reachable as long as some view holds this listener.
     */
    private final NgPadLoginFragment fragment;

    public NgPadLoginActionClickListener(NgPadLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, redirectPatch, false, "4c3c5afd6eacde5ee73c388d7240279a", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, redirectPatch, false, "4c3c5afd6eacde5ee73c388d7240279a", new Class[]{View.class}, Void.TYPE);
        } else {
            fragment.removeFromParent(v);
        }
    }
}
