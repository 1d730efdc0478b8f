/*
 * Routes a click on a view to GroupPurchasePayDetailDialog.onCloseClick, so that dialog's close
 * handling can be registered as a plain View.OnClickListener.
 */
package com.sankuai.erp.waiter.ng.widget.dialog;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class GroupPurchasePayDetailClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    private final GroupPurchasePayDetailDialog target;

    public GroupPurchasePayDetailClickListener(GroupPurchasePayDetailDialog target) {
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        // An installed patch for this method replaces the call to the dialog entirely.
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "40c59eb31f36a2dc922510dab3ea4e58", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "40c59eb31f36a2dc922510dab3ea4e58", new Class[]{View.class}, Void.TYPE);
            return;
        }
        target.onCloseClick(view);
    }
}
