/*
 * Adapts PoiSelectActivity.onLoadErrorDialogConfirmed to a View.OnClickListener, so that activity
 * method can be set as a button's click handler.
 */
package com.sankuai.erp.waiter.ng.entry.login.poi;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PoiClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    private final PoiSelectActivity activity;

    public PoiClickListener(PoiSelectActivity poiSelectActivity) {
        this.activity = poiSelectActivity;
    }

    @Override
    public void onClick(View view) {
        // When PatchProxy reports a redirect, the call goes there instead and the activity is not
        // notified.
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "41f5859d045cde7ef52ed458f912aa1b", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "41f5859d045cde7ef52ed458f912aa1b", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // The clicked view is passed through unchanged.
        activity.onLoadErrorDialogConfirmed(view);
    }
}
