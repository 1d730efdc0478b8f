/*
 * Calls OrderActivity._lambda$showUnBoxConfirmDialog$61$OrderActivity for the dish given at
 * construction once OrderCartFactory signals completion through Callback2.
 */
package com.sankuai.erp.waiter.ng.order;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.dish.menu.factory.OrderCartFactory;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;

/**
 * 拆分餐盒点击处理
 */
public final class UnBoxConfirmTask implements OrderCartFactory.Callback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final OrderActivity activity;
    /**
     * Dish to act on. It is stored because onComplete receives no arguments that could identify
     * it.
     */
    private final OrderDishBean dish;

    public UnBoxConfirmTask(final OrderActivity activity, final OrderDishBean dish) {
        this.activity = activity;
        this.dish = dish;
    }

    @Override
    public void onComplete() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "65d20d666baa6b3be6448df7e0dfe241", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "65d20d666baa6b3be6448df7e0dfe241", new Class[0], Void.TYPE);
        } else {
            // Runs only on the unpatched path, after the PatchProxy check finds no patch for
            // onComplete.
            this.activity._lambda$showUnBoxConfirmDialog$61$OrderActivity(this.dish);
        }
    }
}
