/*
 * Key names for extra discount fields: checkout rule, expense and income.
 */
package com.sankuai.sjst.rms.ls.order.constant;

/**
 * 优惠相关扩展字段
 */
public interface DiscountExtraFields {

    String CHECKOUT_RULE = "checkoutRule";

    String EXPENSE = "expense";

    String INCOME = "income";

}
