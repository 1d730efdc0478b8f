/*
 * Forwards each View click to onActionClick on the BaseDishNumActionDialog given at construction;
 * because the clicked view is passed on, the dialog can tell apart several views sharing one
 * listener.
 */
package com.sankuai.erp.waiter.ng.widget.dialog;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DishNumClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    private final BaseDishNumActionDialog dialog;

    public DishNumClickListener(BaseDishNumActionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View v) {
        // The early return keeps onActionClick from running when PatchProxy dispatches to a patch.
        if (PatchProxy.isSupport(new Object[]{v}, this, quickRedirect, false, "1f6e20a379be386a2c4f937fc9250b73", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, quickRedirect, false, "1f6e20a379be386a2c4f937fc9250b73", new Class[]{View.class}, Void.TYPE);
            return;
        }
        dialog.onActionClick(v);
    }
}
