/*
 * Routes each click on a view to the TipsHandler given at construction, unless a Robust patch
 * registered in patchRedirect answers for onClick; the patch then runs with the same view instead.
 */
package com.sankuai.erp.waiter.ng.widget.tips;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TipsClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * The handler is final and never null-checked, so a null host only fails at the first click.
     */
    private final TipsHandler host;
    public TipsClickListener(TipsHandler host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "2353c31d2ac2e63bebd7d68f8cf0044b", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "2353c31d2ac2e63bebd7d68f8cf0044b", new Class[]{View.class}, Void.TYPE);
        } else {
            host.handleClick(view);
        }
    }
}
