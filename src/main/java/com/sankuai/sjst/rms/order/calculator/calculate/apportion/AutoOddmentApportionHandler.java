/*
 * Spreads the automatic oddment amount from the calculation context over every goods entry in the
 * order's apportion map.
 */
package com.sankuai.sjst.rms.order.calculator.calculate.apportion;

import com.google.common.collect.Lists;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.order.calculator.bo.OrderApportion;
import com.sankuai.sjst.rms.order.calculator.calculate.OrderCalculateContext;

/**
 * 抹零分摊：OddmentCalculator 记在上下文里的抹零金额（现金抹零时为 0）按剩余金额比例分摊到全部菜品和服务费
 */
public class AutoOddmentApportionHandler extends AbstractApportionHandler {
    @Override
    public void handle(Order order, OrderApportion orderApportion, OrderCalculateContext context) {
        // The key set is copied into a new list, so changes doApportion makes to that list cannot
        // alter the map's keys.
        doApportion(orderApportion, Lists.newArrayList(orderApportion.getGoodsApportionMap().keySet()), context.getAutoOddment(), true);
    }
}
