/*
 * Binds one item to a click. Each listener holds a fragment and an item, and a click calls the
 * fragment's onItemClick with that item and the clicked view, unless PatchProxy reports a redirect
 * for this method.
 */
package com.sankuai.erp.waiter.ng.widget.dialog;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ActionSheetItemClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final ActionSheetDialogFragment fragment;
    /**
     * The item is held as a plain Object and handed back untouched, so the fragment receives
     * whatever was passed to the constructor, null included. One listener is needed per item.
     */
    private final Object item;

    public ActionSheetItemClickListener(ActionSheetDialogFragment fragment, Object item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "500c715d47b8a560bae610104f7d78c6", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "500c715d47b8a560bae610104f7d78c6", new Class[]{View.class}, Void.TYPE);
        } else {
            // The item comes first and the view second, matching onItemClick's parameter order.
            fragment.onItemClick(item, v);
        }
    }
}
