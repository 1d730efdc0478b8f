/*
 * Passes the dishes picked in a DishSelectDialog to OrderActivity.showUrgeConfirm unless
 * PatchProxy reports a patch for onSelected.
 */
package com.sankuai.erp.waiter.ng.order;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.widget.dialog.DishSelectDialog;

import java.util.ArrayList;

/**
 * 批量选择回调
 */
public final class DishSelectionListener implements DishSelectDialog.DishSelectCallback {
    /**
     * Patch hook checked before the forwarding call on each selection.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final OrderActivity activity;

    public DishSelectionListener(final OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(final ArrayList arrayList) {
        if (PatchProxy.isSupport(new Object[]{arrayList}, this, changeQuickRedirect, false, "86c7058c83027499224c9bc0817a4912", 4611686018427387904L, new Class[]{ArrayList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{arrayList}, this, changeQuickRedirect, false, "86c7058c83027499224c9bc0817a4912", new Class[]{ArrayList.class}, Void.TYPE);
        } else {
            // The list is forwarded as received, with no filtering or empty check here, so an
            // empty selection still reaches showUrgeConfirm.
            this.activity.showUrgeConfirm(arrayList);
        }
    }
}
