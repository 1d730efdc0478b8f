/*
 * 提单页结账栏的数据：菜品原价、实付金额，以及是否还有未下单的菜品（决定下单按钮是否可点）。
 */
package com.sankuai.ng.business.shoppingcart.mobile.cart.bean;

/**
 * Plain public-field holder; the two amounts are long values that callers set and read directly.
 */
public class CheckoutVO {
    public long price;
    public long actualPrice;
    public boolean hasToOrderedDish;
}
