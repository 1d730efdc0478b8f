/*
 * Captures a presenter, a discount check service and a map, and maps each IGoods through
 * BaseCartPresenter.mapDiscount with all three. CartDiscountCheckMapper takes the same inputs but
 * calls mapDiscountCheck, so the two are not interchangeable despite their matching constructors.
 */
package com.sankuai.ng.business.shoppingcart.mobile.cart;

import com.sankuai.ng.business.discount.common.interfaces.IDiscountCheckService;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

import java.util.Map;

class CartDiscountMapper implements com.annimon.stream.function.q {
    private final BaseCartPresenter presenter;
    private final IDiscountCheckService discountCheckService;
    private final Map map;

    public CartDiscountMapper(final BaseCartPresenter presenter, final IDiscountCheckService discountCheckService, final Map map) {
        this.presenter = presenter;
        this.discountCheckService = discountCheckService;
        this.map = map;
    }

    @Override
    public Object apply(final Object o) {
        return BaseCartPresenter.mapDiscount(this.presenter, this.discountCheckService, this.map, (IGoods) o);
    }
}
