/*
 * Applies automatic oddment to the result order's receivable according to the param's oddment type
 * and pay type.
 */
package com.sankuai.sjst.rms.order.calculator.calculate;

import com.sankuai.sjst.rms.ls.order.bo.OrderBase;
import com.sankuai.sjst.rms.ls.order.common.OddmentEnum;
import com.sankuai.sjst.rms.ls.order.common.OddmentPayTypeEnum;
import com.sankuai.sjst.rms.order.calculator.util.AutoOddmentUtil;
import com.sankuai.sjst.rms.order.calculator.util.OrderPayUtil;

public class OddmentCalculator implements ICalculator{

    @Override
    public void calculate(OrderCalculateParam param, OrderCalculateResult result, OrderCalculateContext context) {
        int oddmentType = param.getAutoOddmentType();
        OrderBase orderBase = result.getOrder().getBase();
        long receivable = orderBase.getReceivable();
        // 未开启抹零
        if (oddmentType <= 0) {
            result.setAutoOddmentAmount(receivable);
            return;
        }
        OddmentEnum oddmentEnum = OddmentEnum.getOddmenEnum(oddmentType);

        // 计算能抹零的金额
        long autoReceivable = AutoOddmentUtil.getAutoOddment(receivable - OrderPayUtil.calculateGoodsVoucherTotalAmount(result.getOrder()), oddmentEnum);

        // 设置抹零几个字段
        result.setAutoOddmentAmount(receivable - autoReceivable);
        orderBase.setReceivable(receivable);

        // A cash pay type records 0 on the context; any other pay type records the computed value.
        context.setAutoOddment(OddmentPayTypeEnum.CASH.getCode() == param.getAutoOddmentPayType() ? 0L : autoReceivable);
    }
}
