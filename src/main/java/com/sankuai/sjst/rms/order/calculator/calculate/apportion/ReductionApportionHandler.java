/*
 * Spreads the order's base oddment, here the whole-order reduction, over every goods entry in the
 * apportion map.
 */
package com.sankuai.sjst.rms.order.calculator.calculate.apportion;

import com.google.common.collect.Lists;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.order.calculator.bo.OrderApportion;
import com.sankuai.sjst.rms.order.calculator.calculate.OrderCalculateContext;

/**
 * 整单减免分摊：减免金额（订单 oddment，由 ReductionCalculator 算出）按剩余金额比例分摊到全部菜品和服务费
 */
public class ReductionApportionHandler extends AbstractApportionHandler {
    @Override
    public void handle(Order order, OrderApportion orderApportion, OrderCalculateContext context) {
        // Differs from the auto-oddment handler only in where the amount comes from: the order
        // base rather than the calculation context.
        doApportion(orderApportion, Lists.newArrayList(orderApportion.getGoodsApportionMap().keySet()), order.getBase().getOddment(), true);
    }
}
