/*
 * Forwards a click to fragment.onLoginHelpClick with the clicked view, for the NgPadLoginFragment
 * given at construction; when PatchProxy reports a redirect on redirectPatch, that runs instead.
 */
package com.sankuai.erp.waiter.ng.entry.login;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class NgPadLoginClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect redirectPatch;
    /**
     * Not null-checked; a null fragment throws NullPointerException when the view is clicked.
     */
    private final NgPadLoginFragment fragment;

    public NgPadLoginClickListener(NgPadLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, redirectPatch, false, "3b3ba8466210ecb62550faf7ea605597", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, redirectPatch, false, "3b3ba8466210ecb62550faf7ea605597", new Class[]{View.class}, Void.TYPE);
        } else {
            fragment.onLoginHelpClick(v);
        }
    }
}
