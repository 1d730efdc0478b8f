/*
 * Forwards a click on a view to DishSelectDialog.onConfirmClick, so the dialog's confirm handling
 * can be attached as an ordinary View.OnClickListener.
 */
package com.sankuai.erp.waiter.ng.widget.dialog;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DialogClickForwarder implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    private final DishSelectDialog target;

    public DialogClickForwarder(DishSelectDialog target) {
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        // When PatchProxy reports a patch for this method, the patch runs and the dialog is not
        // called.
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "7bbd2897a114a67d3c7b02b035aeefc5", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "7bbd2897a114a67d3c7b02b035aeefc5", new Class[]{View.class}, Void.TYPE);
            return;
        }
        target.onConfirmClick(view);
    }
}
