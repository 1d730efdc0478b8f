/*
 * Routes a click to WelcomeDishModeDialogFragment.onSearchModeClick, passing the clicked view. If
 * PatchProxy reports a redirect for this method, the redirect handles the click in the fragment's
 * place.
 */
package com.sankuai.erp.waiter.ng.widget.dialog;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class WelcomeDishModeSecondClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The constructor sets this once, so the fragment stays reachable for as long as a view holds
     * this listener.
     */
    private final WelcomeDishModeDialogFragment fragment;

    public WelcomeDishModeSecondClickListener(WelcomeDishModeDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "b6264ab894d0c60720bfb54aab1130a5", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            // The redirect path and the normal path exclude each other, so exactly one of them
            // runs per click.
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "b6264ab894d0c60720bfb54aab1130a5", new Class[]{View.class}, Void.TYPE);
        } else {
            fragment.onSearchModeClick(v);
        }
    }
}
