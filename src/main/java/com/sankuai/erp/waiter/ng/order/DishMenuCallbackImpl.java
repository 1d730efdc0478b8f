/*
 * Carries one dish and one price fixed at construction and, when OrderCartFactory reports
 * completion through onComplete, passes both to handleDishResult on the held OrderActivity$7
 * object; it keeps no other state and does nothing else.
 */
package com.sankuai.erp.waiter.ng.order;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.dish.menu.factory.OrderCartFactory;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;

public final class DishMenuCallbackImpl implements OrderCartFactory.Callback2 {

    public static ChangeQuickRedirect patchRedirect;
    private final OrderActivity$7 activity;
    private final OrderDishBean dish;
    private final double price;

    public DishMenuCallbackImpl(OrderActivity$7 activity, OrderDishBean dish, double price) {
        this.activity = activity;
        this.dish = dish;
        this.price = price;
    }

    @Override
    public void onComplete() {
        // When PatchProxy.isSupport reports a patch for this method through patchRedirect,
        // accessDispatch runs in place of the local body, so handleDishResult is not called on
        // that path.
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "35dd95b964057c98b8160c7a399012e3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "35dd95b964057c98b8160c7a399012e3", new Class[0], Void.TYPE);
        } else {
            activity.handleDishResult(this.dish, this.price);
        }
    }
}
