/*
 * Stateless matcher that accepts an OrderGoods when OrderDishUtils.isTempGoods returns true for
 * it.
 */
package com.sankuai.erp.waiter.ng.dish.menu.utils;

import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;

/**
 * 订单美食匹配器
 */
public final class GoodsValidMatcher implements CollectionUtils2.Matcher2 {
    public static final CollectionUtils2.Matcher2 instance = new GoodsValidMatcher();

    @Override
    public boolean compare(Object obj) {
        // Other element types fail the cast with ClassCastException.
        return OrderDishUtils.isTempGoods((OrderGoods) obj);
    }
}
