/*
 * Stateless matcher shared through one static instance that selects temporary order goods for
 * OrderDiscountCleanupFactory; compare casts to OrderGoods, so other element types throw.
 */
package com.sankuai.erp.waiter.ng.dish.menu.factory;

import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;

public final class TempGoodsFilter implements CollectionUtils2.Matcher2 {
    public static final CollectionUtils2.Matcher2 tempGoodsFilter;

    static {
        tempGoodsFilter = new TempGoodsFilter();
    }

    @Override
    public boolean compare(Object o) {
        return OrderDiscountCleanupFactory.isTempGoods((OrderGoods) o);
    }
}
