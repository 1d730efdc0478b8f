/*
 * Computes the service fee for normal orders whose rule type is percentage-discount or
 * make-up-amount; other types return without any change. Union orders are not handled here.
 */
package com.sankuai.sjst.rms.order.calculator.calculate;

import com.google.common.collect.Sets;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.order.calculator.common.ServiceFeeTypeEnum;

import java.util.Set;

public class PostDiscountServiceFeeCalculator extends AbstractServiceFeeCalculator {

    /**
     * 后打折服务费类型
     */
    private static Set<Integer> postDiscountTypeSet = Sets.newHashSet();

    static {
        // These two types are exactly the ones PreDiscountServiceFeeCalculator excludes, so a
        // normal order's fee is computed by only one of the two calculators.
        postDiscountTypeSet.add(ServiceFeeTypeEnum.PERCENTAGE_DISCOUNT.getType());
        postDiscountTypeSet.add(ServiceFeeTypeEnum.MAKE_UP_AMOUNT.getType());
    }

    @Override
    void calculateNormalOrderServiceFee(Order order) {
        if (!normalOrderHasServiceFee(order)) {
            return;
        }
        //后打折服务费
        if (!postDiscountTypeSet.contains(order.getServiceFee().getRule().getType())) {
            return;
        }
        // The fee comes from the order's own base and fee settings and is then written back onto
        // the order.
        long postDiscountServiceFee = doCalculateServiceFee(order, order.getBase(), order.getServiceFee());

        fillNormalOrderServiceFee(order, postDiscountServiceFee);
    }

    @Override
    void calculateUnionOrderServiceFee(Order order) {
        //不计算子单后打折服务费
    }
}
