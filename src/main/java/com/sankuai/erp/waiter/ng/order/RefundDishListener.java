/*
 * Receives the dish-number action of a BaseDishNumActionDialog and passes the view, list,
 * TableComboTO and string to an OrderActivity instance method. PatchProxy is consulted first, and
 * a reported patch receives the same four arguments instead.
 */
package com.sankuai.erp.waiter.ng.order;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.widget.dialog.BaseDishNumActionDialog;
import com.sankuai.sjst.rms.ls.table.model.TableComboTO;

import java.util.List;

public final class RefundDishListener implements BaseDishNumActionDialog.OnDishNumActionListener {

    public static ChangeQuickRedirect patchRedirect;

    /**
     * Set once at construction; the listener keeps this activity reachable for as long as the
     * dialog holds it.
     */
    private final OrderActivity activity;

    public RefundDishListener(final OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDishNumAction(final View view, final List list, final TableComboTO tableComboTO, final String s) {
        if (PatchProxy.isSupport(new Object[]{view, list, tableComboTO, s}, this, patchRedirect, false, "4ef24c851848816da8848e1db8eb863c", 4611686018427387904L, new Class[]{View.class, List.class, TableComboTO.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, list, tableComboTO, s}, this, patchRedirect, false, "4ef24c851848816da8848e1db8eb863c", new Class[]{View.class, List.class, TableComboTO.class, String.class}, Void.TYPE);
        } else {
            // All four arguments go through unchanged and in the same order. The raw List carries
            // no element type, so nothing about its contents is checked here.
            this.activity._lambda$showRefundDish$56$OrderActivity(view, list, tableComboTO, s);
        }
    }
}
