/*
 * Sends a view click to OnlinePayDetailDialog.onCloseClick, so the dialog's close action can be
 * attached as a View.OnClickListener.
 */
package com.sankuai.erp.waiter.ng.widget.dialog;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class OnlinePayDetailClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    private final OnlinePayDetailDialog target;

    public OnlinePayDetailClickListener(OnlinePayDetailDialog target) {
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        // If a patch is installed for this method it handles the click, and the dialog is not
        // called.
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "ff097c7a26ba481a60c38648caea2f5a", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "ff097c7a26ba481a60c38648caea2f5a", new Class[]{View.class}, Void.TYPE);
            return;
        }
        target.onCloseClick(view);
    }
}
