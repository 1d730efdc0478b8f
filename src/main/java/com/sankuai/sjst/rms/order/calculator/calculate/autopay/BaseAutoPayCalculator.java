/*
 * Fills unpaid pays of the configured types from what remains of the order's receivable, one pay
 * at a time. autoPay reads the autoPayConfig field, so setAutoPayConfig must have stored it first.
 * Subclasses supply the per-pay cap through getMaxDeduceAmount. The shared context holds the
 * amount already auto-paid: it is read before each pay and updated after it, so later pays and
 * later configurations see only what is left.
 */
package com.sankuai.sjst.rms.order.calculator.calculate.autopay;

import com.sankuai.sjst.local.server.utils.CollectionUtils;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderPay;
import com.sankuai.sjst.rms.ls.order.common.OddmentPayTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderPayStatusEnum;
import com.sankuai.sjst.rms.ls.order.util.OrderPayUtils;
import com.sankuai.sjst.rms.order.calculator.calculate.OrderCalculateContext;
import com.sankuai.sjst.rms.order.calculator.calculate.OrderCalculateParam;
import com.sankuai.sjst.rms.order.calculator.calculate.OrderCalculateResult;

import java.util.List;

public abstract class BaseAutoPayCalculator {

    private AutoPayConfig autoPayConfig;

    /**
     * 自动支付
     */
    public void autoPay(OrderCalculateParam calculateParam, OrderCalculateResult calculateResult,
            OrderCalculateContext calculateContext) {
        Order order = calculateResult.getOrder();
        List<OrderPay> pays = order.getPays();

        if (CollectionUtils.isEmpty(pays)) {
            return;
        }

        long receivable = order.getBase().getReceivable();
        // When the config opts in and the order's oddment pay type is ALL, the target becomes the
        // auto-oddment amount from the result instead of the base receivable.
        if (autoPayConfig.getUseAfterAutoOddmentAmount()
                && OddmentPayTypeEnum.ALL.getCode() == calculateParam.getAutoOddmentPayType()) {
            receivable = calculateResult.getAutoOddmentAmount();
        }

        // Invalid pays are dropped here, after the emptiness check, which ran on the unfiltered
        // list.
        pays = OrderPayUtils.filterInvalidOrderPay(pays);

        for (OrderPay pay : pays) {
            if (!autoPayConfig.getPayTypeList().contains(pay.getPayType())) {
                continue;
            }

            if (OrderPayStatusEnum.UNPAID.getStatus().intValue() != pay.getStatus()) {
                continue;
            }

            // For example, with a receivable of 10000, 3000 already auto-paid in the context, and
            // a cap of 5000, payable is 7000 and the pay is set to 5000.
            long payableAmount = receivable - calculateContext.getAutoPayedAmount();
            long maxDeduceAmount = getMaxDeduceAmount(pay);
            pay.setPayed(Math.min(maxDeduceAmount, payableAmount));
            // The pay is handed to the context, whose getAutoPayedAmount feeds the next matching
            // pay's payable amount.
            calculateContext.addAutoPayedAmount(pay);
        }
    }

    public void setAutoPayConfig(AutoPayConfig autoPayConfig) {
        this.autoPayConfig = autoPayConfig;
    }

    /**
     * 获取自动支付的最大金额
     */
    public abstract long getMaxDeduceAmount(OrderPay pay);

    /**
     * AutoPayCalculator calls autoPay on the calculator this returns.
     */
    public abstract BaseAutoPayCalculator setConfig(AutoPayConfig autoPayConfig);

}
