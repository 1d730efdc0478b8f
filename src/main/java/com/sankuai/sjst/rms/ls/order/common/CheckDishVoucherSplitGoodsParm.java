/*
 * Lombok bean whose two boolean flags default to false, so both options stay off unless set.
 */
package com.sankuai.sjst.rms.ls.order.common;

import com.sankuai.sjst.rms.ls.order.bo.Order;

import lombok.Data;

/**
 * 菜品券拆分、关联菜品的输入参数：订单、是否拆分已下单菜品、是否关联优惠菜品
 */
@Data
public class CheckDishVoucherSplitGoodsParm {

    private Order order;

    private boolean splitOrdered;

    private boolean canRelateDiscountGoods;
}
