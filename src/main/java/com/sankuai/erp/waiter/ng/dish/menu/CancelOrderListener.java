/*
 * Relays the cancel-order dialog's confirmation to the activity, together with the order and table
 * ids captured at construction, so the activity alone decides what cancelling means. The listener
 * keeps no state beyond those three final references, and a loaded Robust patch for onConfirm runs
 * in place of the relay.
 */
package com.sankuai.erp.waiter.ng.dish.menu;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.widget.dialog.CancelOrderDialog;

//取消订单对话框确认后的回调
public final class CancelOrderListener implements CancelOrderDialog.OnCancelConfirmListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    private final DishBaseActivity activity;

    private final String orderId;

    private final String tableId;

    public CancelOrderListener(DishBaseActivity activity, String orderId, String tableId) {
        this.activity = activity;
        this.orderId = orderId;
        this.tableId = tableId;
    }

    @Override
    public void onConfirm(View view, String reason) {
        if (!PatchProxy.isSupport(new Object[]{view, reason}, this, changeQuickRedirect, false, "09b1889f334e84e91863123d8ac08895", 4611686018427387904L, new Class[]{View.class, String.class}, Void.TYPE)) {
            // Both ids are passed exactly as stored, null included, since the constructor does not
            // check them; the view and reason come straight from the dialog callback.
            activity.onCancelOrderConfirmed(orderId, tableId, view, reason);
        } else {
            PatchProxy.accessDispatch(new Object[]{view, reason}, this, changeQuickRedirect, false, "09b1889f334e84e91863123d8ac08895", new Class[]{View.class, String.class}, Void.TYPE);
        }
    }

}
