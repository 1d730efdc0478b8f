/*
 * Passes the dish bean and order through to the result unchanged.
 */
package com.sankuai.erp.waiter.ng.calculate;

public class PlainCalculator extends OrderCalculator {
    @Override
    public CalculateResult2 build() {
        return new CalculateResult2().setDishBean(dishBean).setOrder(order);
    }
}
