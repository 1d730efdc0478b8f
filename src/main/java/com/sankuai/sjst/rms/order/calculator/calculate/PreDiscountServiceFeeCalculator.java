/*
 * Computes service fees for rule types other than percentage-discount and make-up-amount, for both
 * normal and union orders. For a union order, all sub-orders are checked first; if any of them
 * uses one of those two types, no union fee is computed. Otherwise each sub-order with a fee gets
 * its fee computed, and each valid fee is added to that sub-order's amount and to the union total.
 */
package com.sankuai.sjst.rms.order.calculator.calculate;

import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.SubOrder;
import com.sankuai.sjst.rms.order.calculator.common.ServiceFeeTypeEnum;

public class PreDiscountServiceFeeCalculator extends AbstractServiceFeeCalculator {

    @Override
    void calculateNormalOrderServiceFee(Order order) {

        if (!normalOrderHasServiceFee(order)) {
            return;
        }

        // These are the two types handled by PostDiscountServiceFeeCalculator; here they return
        // without any change.
        if (ServiceFeeTypeEnum.PERCENTAGE_DISCOUNT.getType() == order.getServiceFee().getRule().getType() ||
                ServiceFeeTypeEnum.MAKE_UP_AMOUNT.getType() == order.getServiceFee().getRule().getType()) {
            return;
        }

        long serviceFee = doCalculateServiceFee(order, order.getBase(), order.getServiceFee());

        fillNormalOrderServiceFee(order, serviceFee);
    }

    @Override
    void calculateUnionOrderServiceFee(Order order) {
        if (!unionOrderHasServiceFee(order)) {
            return;
        }

        // A single sub-order with an excluded type blocks the whole union: no sub-order fee is set
        // and fillUnionOrderServiceFee is not called.
        if (hasPostDiscountServiceFeeInUnion(order)) {
            return;
        }

        // Sum of the valid sub-order fees. For example, valid fees of 100 and 50 plus an invalid
        // fee of 30 give 150.
        long serviceFee = 0;
        for (SubOrder subOrder : order.getSubs()) {
            if (subOrder.getServiceFee() == null) {
                continue;
            }

            long subOrderServeFee = doCalculateServiceFee(order, subOrder.getBase(), subOrder.getServiceFee());

            // The fee is computed even when the setting is invalid, but it is applied only when
            // valid. Applying it raises the amount, e.g. an amount of 1000 with a fee of 100
            // becomes 1100.
            if (subOrder.getServiceFee().isValid()) {
                subOrder.getBase().setServiceFee(subOrderServeFee);
                subOrder.getBase().setAmount(subOrder.getBase().getAmount() + subOrderServeFee);
                serviceFee += subOrderServeFee;
            }
        }

        fillUnionOrderServiceFee(order, serviceFee);
    }

    private boolean hasPostDiscountServiceFeeInUnion(Order order) {
        for (SubOrder subOrder : order.getSubs()) {
            if (subOrder.getServiceFee() != null && (ServiceFeeTypeEnum.PERCENTAGE_DISCOUNT.getType() == subOrder.getServiceFee().getRule().getType() ||
                    ServiceFeeTypeEnum.MAKE_UP_AMOUNT.getType() == subOrder.getServiceFee().getRule().getType())) {
                return true;
            }
        }
        return false;
    }
}
