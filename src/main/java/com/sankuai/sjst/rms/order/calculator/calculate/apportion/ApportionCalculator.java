/*
 * Builds an OrderApportion for an order and stores it in the result, but only when the order has a
 * cash voucher payment. It does this by running a fixed chain of apportion handlers over one
 * shared instance. The first handler fills in the service fee share and the per-goods records. The
 * later handlers deduct marketing discounts, whole-order reductions and rounding-off amounts from
 * them, in that order.
 */
package com.sankuai.sjst.rms.order.calculator.calculate.apportion;

import com.sankuai.sjst.rms.order.calculator.bo.OrderApportion;
import com.sankuai.sjst.rms.order.calculator.calculate.ICalculator;
import com.sankuai.sjst.rms.order.calculator.calculate.OrderCalculateContext;
import com.sankuai.sjst.rms.order.calculator.calculate.OrderCalculateParam;
import com.sankuai.sjst.rms.order.calculator.calculate.OrderCalculateResult;
import com.sankuai.sjst.rms.order.calculator.util.OrderPayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 计算分摊
 */
public class ApportionCalculator implements ICalculator {
    /**
     * This static list is shared by every calculate call, and insertion order is execution order.
     * InitApportionHandler must come first because it replaces the goods map.
     */
    static List<AbstractApportionHandler> handlerList = new ArrayList<>();

    static {
        handlerList.add(new InitApportionHandler());

        // 营销分摊
        handlerList.add(new DiscountApportionHandler());

        //整单减免分摊
        handlerList.add(new ReductionApportionHandler());

        //抹零
        handlerList.add(new AutoOddmentApportionHandler());
    }

    @Override
    public void calculate(OrderCalculateParam param, OrderCalculateResult result, OrderCalculateContext context) {
        //没有现金券支付时不计算分摊
        if (!OrderPayUtil.checkHasCashVoucherPay(param.getOrder())) {
            return;
        }

        OrderApportion orderApportion = new OrderApportion();
        for (AbstractApportionHandler handler : handlerList) {
            handler.handle(result.getOrder(), orderApportion, context);
        }

        result.setApportion(orderApportion);
    }

}
