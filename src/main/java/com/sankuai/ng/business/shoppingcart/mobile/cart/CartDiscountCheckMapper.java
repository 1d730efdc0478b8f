/*
 * Captures a presenter, a discount check service and a map, and maps each IGoods through
 * BaseCartPresenter.mapDiscountCheck with all three. It matches CartDiscountMapper in its inputs
 * but not in the method called, so the two are not interchangeable.
 */
package com.sankuai.ng.business.shoppingcart.mobile.cart;

import com.sankuai.ng.business.discount.common.interfaces.IDiscountCheckService;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

import java.util.Map;

class CartDiscountCheckMapper implements com.annimon.stream.function.q {
    private final BaseCartPresenter presenter;
    private final IDiscountCheckService discountCheckService;
    private final Map map;

    public CartDiscountCheckMapper(final BaseCartPresenter presenter, final IDiscountCheckService discountCheckService, final Map map) {
        this.presenter = presenter;
        this.discountCheckService = discountCheckService;
        this.map = map;
    }

    @Override
    public Object apply(final Object o) {
        return BaseCartPresenter.mapDiscountCheck(this.presenter, this.discountCheckService, this.map, (IGoods) o);
    }
}
