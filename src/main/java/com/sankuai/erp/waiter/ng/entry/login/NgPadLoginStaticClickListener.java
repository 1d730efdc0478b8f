/*
 * Routes clicks to the static NgPadLoginFragment.resetNetwork with the clicked view. Because no
 * fragment instance is captured, one INSTANCE made in the static block is shared by every view. A
 * redirect on redirectPatch can take over both the creation and the click.
 */
package com.sankuai.erp.waiter.ng.entry.login;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class NgPadLoginStaticClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect redirectPatch;

    /**
     * Assigned only on the unpatched branch of the static block.
     */
    public static View.OnClickListener INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, redirectPatch, true, "09cbfe3482829fa0785ec82cdbf44284", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, redirectPatch, true, "09cbfe3482829fa0785ec82cdbf44284", new Class[0], Void.TYPE);
        } else {
            INSTANCE = new NgPadLoginStaticClickListener();
        }
    }

    @Override
    public void onClick(final View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, redirectPatch, false, "baa764593b5e7e5742184cc77910e4c1", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, redirectPatch, false, "baa764593b5e7e5742184cc77910e4c1", new Class[]{View.class}, Void.TYPE);
        } else {
            // Static call: the result does not depend on which fragment owns the view.
            NgPadLoginFragment.resetNetwork(view);
        }
    }
}
