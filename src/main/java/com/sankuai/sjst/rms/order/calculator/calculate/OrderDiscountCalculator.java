/*
 * Reruns the promotion calculation on the order and writes the outcome back into it. If the
 * calculation fails, the conflicting discount details are copied into both the result and the
 * context, and the order is left unchanged. If it succeeds, the order is updated from the
 * calculated info, its receivable is floored at zero, and each goods item gets its attribute
 * actual price recomputed.
 */
package com.sankuai.sjst.rms.order.calculator.calculate;

import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.CalculateResult;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;
import com.sankuai.sjst.rms.order.calculator.campaign.v2.DiscountCalculator;
import com.sankuai.sjst.rms.order.calculator.campaign.v2.DiscountUpdateUtils;
import com.sankuai.sjst.rms.order.calculator.util.CalculateUtil;
import com.sankuai.sjst.rms.promotioncenter.util.CollectionUtils;

/**
 * 优惠重算
 */
public class OrderDiscountCalculator implements ICalculator {

    @Override
    public void calculate(OrderCalculateParam orderCalculateParam, OrderCalculateResult orderCalculateResult, OrderCalculateContext orderCalculateContext) {
        // With an empty discount list the whole step is skipped, so receivable clamping and
        // attribute prices are left untouched as well.
        if (CollectionUtils.isEmpty(orderCalculateParam.getOrder().getDiscounts())) {
            return;
        }
        // 计算订单上的营销优惠
        CalculateResult result = DiscountCalculator.getInstance().calculateOrder(orderCalculateParam.getOrder(), orderCalculateParam.getCheckTime());

        // 营销失败,透出失败结构
        if (!result.calculateSuccess()) {
            // Result and context get the same info object; returning here skips the order update.
            orderCalculateResult.setErrorDiscountInfo(result.getErrorDiscountInfo());
            orderCalculateContext.setErrorDiscountInfo(result.getErrorDiscountInfo());
            return;
        }

        // 使用优惠结果更新订单
        DiscountUpdateUtils.updateOrderAccordingToInfo(orderCalculateParam.getOrder(), result.getCalculatedOrderInfo());

        // 应收不能为负数
        long receivable = orderCalculateParam.getOrder().getBase().getReceivable();
        // A receivable of -200 after the update is stored as 0, while 350 stays 350.
        receivable = Math.max(receivable, 0);
        orderCalculateParam.getOrder().getBase().setReceivable(receivable);

        if (CollectionUtils.isNotEmpty(orderCalculateParam.getOrder().getGoods())) {
            for (OrderGoods goods : orderCalculateParam.getOrder().getGoods()) {
                // Computed after the discount update, so it uses the goods values that update
                // wrote.
                goods.setAttrActualPrice(CalculateUtil.calculateAttrTotalPrice(goods));
            }
        }
    }
}
