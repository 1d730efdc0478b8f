/*
 * Handles item selection from an ActionSheetDialogFragment by passing the dialog and the selected
 * item, cast to String, to an OrderActivity instance method. PatchProxy is asked first. A reported
 * patch receives the raw item and runs instead.
 */
package com.sankuai.erp.waiter.ng.order;

import android.support.v4.app.DialogFragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.widget.dialog.ActionSheetDialogFragment;

public final class MorePopupListener implements ActionSheetDialogFragment.ItemClickListener {

    public static ChangeQuickRedirect patchRedirect;
    private final OrderActivity activity;

    public MorePopupListener(final OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(final DialogFragment dialogFragment, final Object o) {
        if (PatchProxy.isSupport(new Object[]{dialogFragment, o}, this, patchRedirect, false, "034aaad548fca852c6279e46e9330101", 4611686018427387904L, new Class[]{DialogFragment.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialogFragment, o}, this, patchRedirect, false, "034aaad548fca852c6279e46e9330101", new Class[]{DialogFragment.class, Object.class}, Void.TYPE);
        } else {
            // The dialog fragment is passed through unchanged alongside the item. The sheet's
            // items must be Strings, since any other type makes the cast throw ClassCastException.
            this.activity._lambda$showMorePopupWindow$57$OrderActivity(dialogFragment, (String) o);
        }
    }
}
