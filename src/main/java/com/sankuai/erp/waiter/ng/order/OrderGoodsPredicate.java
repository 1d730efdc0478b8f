/*
 * Matcher2 tied to one Order. It accepts an OrderGoods when OrderUtil2.containsGoods reports that
 * the goods belongs to that order, so collection filters can test goods against a fixed order.
 */
package com.sankuai.erp.waiter.ng.order;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;

public final class OrderGoodsPredicate implements CollectionUtils2.Matcher2 {

    public static ChangeQuickRedirect patchRedirect;
    /**
     * Set once at construction. Each compare call checks against this same object, so later calls
     * see any changes made to that order afterwards.
     */
    private final Order order;

    public OrderGoodsPredicate(Order order) {
        this.order = order;
    }

    @Override
    public boolean compare(Object goods) {
        if (PatchProxy.isSupport(new Object[]{goods}, this, patchRedirect, false, "3de3e9ea580f742a8aac6e96f9b564ff", 4611686018427387904L, new Class[]{Object.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{goods}, this, patchRedirect, false, "3de3e9ea580f742a8aac6e96f9b564ff", new Class[]{Object.class}, Boolean.TYPE);
        } else {
            // The argument is cast to OrderGoods, so passing any other type throws
            // ClassCastException.
            return OrderUtil2.containsGoods(order, (OrderGoods) goods);
        }
    }
}
