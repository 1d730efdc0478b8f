/*
 * Routes a click to WelcomeDishModeDialogFragment.onSkipGuideClick with the clicked view. If
 * PatchProxy reports a redirect for this method, the redirect takes the click instead.
 */
package com.sankuai.erp.waiter.ng.widget.dialog;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class WelcomeDishModeFirstClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The fragment is fixed at construction and never replaced, so the listener only ever calls
     * the fragment it was given.
     */
    private final WelcomeDishModeDialogFragment fragment;

    public WelcomeDishModeFirstClickListener(WelcomeDishModeDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "0759eec2b1d53d19b1bc364901be3ded", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            // After dispatch the method ends, so the fragment is not also called.
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "0759eec2b1d53d19b1bc364901be3ded", new Class[]{View.class}, Void.TYPE);
        } else {
            fragment.onSkipGuideClick(v);
        }
    }
}
