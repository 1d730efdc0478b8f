/*
 * Wraps OrderConfirmPresenterImpl.compareCartGoodsItems as a Comparator. buildToOrderDishVO sorts
 * with the shared stateless INSTANCE, which puts discount items last.
 */
package com.sankuai.ng.business.shoppingcart.mobile.cart.pad;

import com.sankuai.ng.business.shoppingcart.mobile.cart.bean.CartGoodsItemVO;

import java.util.Comparator;

class CartGoodsItemComparator implements Comparator<CartGoodsItemVO> {
    public static final CartGoodsItemComparator INSTANCE = new CartGoodsItemComparator();
    public CartGoodsItemComparator() {}

    @Override
    public int compare(CartGoodsItemVO o1, CartGoodsItemVO o2) {
        return OrderConfirmPresenterImpl.compareCartGoodsItems(o1, o2);
    }
}
