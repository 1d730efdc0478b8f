/*
 * Calls OrderActivity._lambda$processRefundDishBox$59$OrderActivity for one fixed dish when
 * OrderCartFactory reports completion through Callback2.
 */
package com.sankuai.erp.waiter.ng.order;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.dish.menu.factory.OrderCartFactory;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;

/**
 * 处理退餐盒逻辑
 */
public final class ProcessRefundDishBoxTask implements OrderCartFactory.Callback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final OrderActivity activity;
    /**
     * Dish bound at construction. onComplete takes no arguments, so this field is the only link
     * between the completion and the dish it concerns.
     */
    private final OrderDishBean dish;


    public ProcessRefundDishBoxTask(final OrderActivity activity, final OrderDishBean dish) {
        this.activity = activity;
        this.dish = dish;
    }

    @Override
    public void onComplete() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "94d8db78b1e156beff982b3a22ccd514", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "94d8db78b1e156beff982b3a22ccd514", new Class[0], Void.TYPE);
        } else {
            // Runs only when PatchProxy reports no patch for onComplete.
            this.activity._lambda$processRefundDishBox$59$OrderActivity(this.dish);
        }
    }
}
