/*
 * Click listener that forwards a tap on a number key view to
 * GroupCodeInputActivity.onNumberKeyClick. The activity reads the pressed key from the view passed
 * along.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.group;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class GroupCodeNumberClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    private final GroupCodeInputActivity activity;

    public GroupCodeNumberClickListener(final GroupCodeInputActivity activity) {
        this.activity = activity;
    }

    public void onClick(final View view) {
        // If a Robust hot patch in changeQuickRedirect claims this method, the patch runs instead
        // and the number handler is not called.
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "", new Class[]{View.class}, Void.TYPE);
        } else {
            this.activity.onNumberKeyClick(view);
        }
    }
}
