/*
 * Predicate for CollectionUtils2 searches that matches an OrderGoods whose goods number equals the
 * wrapped dish's, by delegating to ModifyGoodsFactory.isSameGoodsNo.
 * ModifyGoodsFactory.checkInsufficientStock uses it to find a changed dish's original goods in the
 * split order.
 */
package com.sankuai.erp.waiter.ng.dish.menu.factory;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;

public final class DishGoodsMatcher implements CollectionUtils2.Matcher2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final OrderDishBean dish;

    public DishGoodsMatcher(OrderDishBean dish) {
        this.dish = dish;
    }

    @Override
    public boolean compare(Object o) {
        if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{Object.class}, boolean.class)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "", new Class[]{Object.class}, boolean.class);
        }
        // Elements must be OrderGoods; any other type throws ClassCastException.
        return ModifyGoodsFactory.isSameGoodsNo(dish, (OrderGoods) o);
    }
}
