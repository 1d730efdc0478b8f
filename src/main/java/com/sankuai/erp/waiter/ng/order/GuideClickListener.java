/*
 * Routes clicks on a view to an OrderActivity instance method. When PatchProxy reports a patch for
 * onClick, the patched code runs instead and the activity method is skipped.
 */
package com.sankuai.erp.waiter.ng.order;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class GuideClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;
    /**
     * Held strongly, so the activity stays reachable as long as the view keeps this listener.
     */
    private final OrderActivity activity;

    public GuideClickListener(final OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "b97dd4c2db6c3bd1926e0f5cdeecd4a3", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "b97dd4c2db6c3bd1926e0f5cdeecd4a3", new Class[]{View.class}, Void.TYPE);
        } else {
            this.activity._lambda$showGuide$44$OrderActivity(view);
        }
    }
}
