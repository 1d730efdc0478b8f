/*
 * 提单页"待下单"区块的数据：购物车里尚未下单的菜品。
 */
package com.sankuai.ng.business.shoppingcart.mobile.cart.bean;

import java.util.List;

/**
 * Holds the dishes that sit in the cart and have not been ordered yet.
 */
public class ToOrderDishVO {
    /**
     * The list is public and set directly; nothing here checks it for null.
     */
    public List<CartGoodsItemVO<String>> goods;
}
