/*
 * Forwards the callback of a RefundsAddDishDialog, with its view, list and string, to an
 * OrderActivity instance method. PatchProxy is checked on every callback. A reported patch runs
 * with the same arguments in place of the activity method.
 */
package com.sankuai.erp.waiter.ng.order;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.widget.dialog.RefundsAddDishDialog;

import java.util.List;

public final class RefundsAddDishListener implements RefundsAddDishDialog.OnRefundsAddDishListener {

    public static ChangeQuickRedirect patchRedirect;

    private final OrderActivity activity;

    public RefundsAddDishListener(final OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefundsAddDish(final View view, final List list, final String s) {
        if (PatchProxy.isSupport(new Object[]{view, list, s}, this, patchRedirect, false, "96eac66617fbe70aef41864237160a5a", 4611686018427387904L, new Class[]{View.class, List.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, list, s}, this, patchRedirect, false, "96eac66617fbe70aef41864237160a5a", new Class[]{View.class, List.class, String.class}, Void.TYPE);
        } else {
            // Arguments pass through unchanged and in order; the raw List is neither inspected nor
            // altered here.
            this.activity._lambda$showRefundsAddDish$51$OrderActivity(view, list, s);
        }
    }
}
