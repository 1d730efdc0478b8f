/*
 * RxJava mapper carrying a discount map and an IDiscountCheckService captured at construction.
 * Each Boolean is passed with both to WaiterOrderDetailPresenter.access$15200, and that call's
 * return becomes the mapped value; no presenter instance is involved.
 */
package com.sankuai.ng.business.shoppingcart.mobile.order.waiter;

import com.sankuai.ng.business.discount.common.interfaces.IDiscountCheckService;

import java.util.Map;

import io.reactivex.functions.Function;

class DiscountCheckMapper implements Function<Boolean, Object> {
    private final Map discountMap;
    private final IDiscountCheckService checkService;

    public DiscountCheckMapper(Map discountMap, IDiscountCheckService checkService) {
        this.discountMap = discountMap;
        this.checkService = checkService;
    }

    @Override
    public Object apply(Boolean aBoolean) {
        return WaiterOrderDetailPresenter.access$15200(discountMap, checkService, aBoolean);
    }
}
