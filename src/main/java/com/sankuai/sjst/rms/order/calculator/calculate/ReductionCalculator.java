package com.sankuai.sjst.rms.order.calculator.calculate;

import com.sankuai.sjst.rms.ls.order.bo.OrderBase;

/**
 * 减免金额重算
 */
public class ReductionCalculator implements ICalculator{

    @Override
    public void calculate(OrderCalculateParam orderCalculateParam, OrderCalculateResult orderCalculateResult, OrderCalculateContext orderCalculateContext) {
        long reduceAmount = orderCalculateParam.getReduceAmount();
        // A negative reduction is treated as zero.
        reduceAmount = Math.max(reduceAmount,0);
        OrderBase orderBase =  orderCalculateResult.getOrder().getBase();
        long lastReceivable = orderBase.getReceivable();
        orderCalculateResult.setReductionBasePrice(lastReceivable);
        //计算提交后的实际应收
        long currentReceivable = lastReceivable - reduceAmount;
        //应收最低为0
        long oddment = Math.max(lastReceivable - Math.max(currentReceivable,0),0);
        // Oddment never exceeds the old receivable. With 100 and a reduction of 30, receivable is
        // 70 and oddment 30. With a reduction of 150, receivable is 0 and oddment 100.
        orderBase.setReceivable(Math.max(currentReceivable,0));
        orderBase.setOddment(oddment);

        //减免可抹角额度
        orderCalculateResult.setAutoOddmentAmount(orderCalculateResult.getAutoOddmentAmount()-reduceAmount);
    }
}
