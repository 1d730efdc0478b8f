/*
 * Matches OrderDiscount objects against a discount code fixed at construction, with the test
 * itself done by OrderDishUtils.matchesDiscountNo.
 */
package com.sankuai.erp.waiter.ng.dish.menu.utils;

import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.sjst.rms.ls.order.bo.OrderDiscount;

/**
 * 优惠编码与订单优惠匹配器
 */
public final class DiscountCodeMatcher implements CollectionUtils2.Matcher2 {
    private final String discountCode;

    public DiscountCodeMatcher(String discountCode) {
        this.discountCode = discountCode;
    }

    @Override
    public boolean compare(Object o) {
        // Only OrderDiscount elements may be passed; others throw ClassCastException.
        return OrderDishUtils.matchesDiscountNo(discountCode, (OrderDiscount) o);
    }
}
