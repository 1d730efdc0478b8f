/*
 * Predicate for CollectionUtils2 searches that tests each OrderGoods element against one fixed
 * goods number through OrderCartFactory.isGoodsNo.
 */
package com.sankuai.erp.waiter.ng.dish.menu.factory;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;

public final class GoodsNoMatcher implements CollectionUtils2.Matcher2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final String goodsNo;

    public GoodsNoMatcher(String goodsNo) {
        this.goodsNo = goodsNo;
    }

    @Override
    public boolean compare(Object o) {
        if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{Object.class}, boolean.class)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "", new Class[]{Object.class}, boolean.class);
        }
        // It holds only the number string, so unlike DishGoodsMatcher it needs no OrderDishBean;
        // elements that are not OrderGoods throw ClassCastException.
        return OrderCartFactory.isGoodsNo(goodsNo, (OrderGoods) o);
    }
}
