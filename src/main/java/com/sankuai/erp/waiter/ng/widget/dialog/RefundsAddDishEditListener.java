/*
 * Turns a change notice from RefundsAddDishEditAdapter into a call to
 * RefundsAddDishDialog.onDishesEdited, so the dialog can react each time the adapter reports an
 * edit.
 */
package com.sankuai.erp.waiter.ng.widget.dialog;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RefundsAddDishEditListener implements RefundsAddDishEditAdapter.OnAdapterChangedListener {
    public static ChangeQuickRedirect patchRedirect;
    private final RefundsAddDishDialog target;

    public RefundsAddDishEditListener(RefundsAddDishDialog target) {
        this.target = target;
    }

    @Override
    public void onAdapterChanged() {
        // A patch for this method, when present, consumes the notice and the dialog is not told.
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "c62da9107944e0ae65b15a8279ae872e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "c62da9107944e0ae65b15a8279ae872e", new Class[0], Void.TYPE);
            return;
        }
        target.onDishesEdited();
    }
}
