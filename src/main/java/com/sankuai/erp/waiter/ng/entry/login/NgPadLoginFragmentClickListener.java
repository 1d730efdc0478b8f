/*
 * Sends each click, with its view, to fragment.onNetworkSettingsClick on the NgPadLoginFragment
 * passed in at construction; a redirect registered on redirectPatch handles the click in its
 * place.
 */
package com.sankuai.erp.waiter.ng.entry.login;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class NgPadLoginFragmentClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect redirectPatch;
    /**
     * Kept for the listener's lifetime, so the fragment stays reachable while a view holds this
     * listener.
     */
    private final NgPadLoginFragment fragment;

    public NgPadLoginFragmentClickListener(NgPadLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, redirectPatch, false, "467c2d3f651a9a3e384c16b69ad9e341", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, redirectPatch, false, "467c2d3f651a9a3e384c16b69ad9e341", new Class[]{View.class}, Void.TYPE);
        } else {
            fragment.onNetworkSettingsClick(view);
        }
    }
}
