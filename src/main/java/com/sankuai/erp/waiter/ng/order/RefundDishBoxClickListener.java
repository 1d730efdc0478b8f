/*
 * Confirm listener for a RefundsDishBoxDialog. On click, it passes the dish bound at construction
 * and the clicked View to OrderActivity._lambda$showRefundsDishBoxDialog$60$OrderActivity.
 */
package com.sankuai.erp.waiter.ng.order;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.ng.widget.dialog.RefundsDishBoxDialog;

/**
 * 确认退餐盒回调
 */
public final class RefundDishBoxClickListener implements RefundsDishBoxDialog.OnConfirmListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final OrderActivity activity;
    /**
     * Dish the dialog was opened for. It is kept here because the confirm callback only receives
     * the View.
     */
    private final OrderDishBean dish;

    public RefundDishBoxClickListener(final OrderActivity activity, final OrderDishBean dish) {
        this.activity = activity;
        this.dish = dish;
    }

    @Override
    public void onClick(final View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "10ff476393779a216da92390d3e77d67", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "10ff476393779a216da92390d3e77d67", new Class[]{View.class}, Void.TYPE);
        } else {
            // Reached only when the PatchProxy check above reports no patch. The activity then
            // gets both the dish and the view.
            this.activity._lambda$showRefundsDishBoxDialog$60$OrderActivity(this.dish, view);
        }
    }
}
