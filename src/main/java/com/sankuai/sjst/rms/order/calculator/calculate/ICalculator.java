/*
 * 订单计算器：CalculateManager 按顺序调用各计算器，每个计算器读入参、改结果与上下文。
 */
package com.sankuai.sjst.rms.order.calculator.calculate;

public interface ICalculator {

    /**
     * Writes into result and context in place instead of returning a value.
     */
    void calculate(OrderCalculateParam param, OrderCalculateResult result, OrderCalculateContext context);
}
