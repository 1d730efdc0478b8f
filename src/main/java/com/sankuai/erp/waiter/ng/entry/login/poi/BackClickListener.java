/*
 * Routes a click on the back view to the owning PoiSelectActivity, which cancels and closes the
 * screen; the activity reference is held for the listener's whole lifetime.
 */
package com.sankuai.erp.waiter.ng.entry.login.poi;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BackClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final PoiSelectActivity activity;

    public BackClickListener(PoiSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // When PatchProxy reports a redirect for this method, the call is forwarded and the local
        // body is skipped.
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "c72d88cb717aeb8aa47398719004c195", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "c72d88cb717aeb8aa47398719004c195", new Class[]{View.class}, Void.TYPE);
            return;
        }
        activity.onBackClicked(v);
    }
}
