/*
 * Stateless two-argument function, shared through INSTANCE, whose a casts both values to Integer
 * and returns BaseCartPresenter.sumCount of them.
 */
package com.sankuai.ng.business.shoppingcart.mobile.cart;

class CartQuantitySumReducer implements com.annimon.stream.function.b {
    public static final CartQuantitySumReducer INSTANCE = new CartQuantitySumReducer();

    public CartQuantitySumReducer() {}

    @Override
    public Object a(final Object o, final Object o2) { return BaseCartPresenter.sumCount((Integer) o, (Integer) o2); }
}
