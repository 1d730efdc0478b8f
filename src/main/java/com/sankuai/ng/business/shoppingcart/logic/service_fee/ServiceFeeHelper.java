/*
 * 服务费判断：订单上是否还有正在计时（未停止）的计时服务费；与本地服务停止计时的规则一致：有效、未手动修改、
 * 计时类型且计时输入的 stop 未置位的服务费算作正在计时。
 */
package com.sankuai.ng.business.shoppingcart.logic.service_fee;

import com.sankuai.ng.commonutils.GsonUtils;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderServiceFee;
import com.sankuai.sjst.rms.ls.order.bo.TimeServiceFeeInput;
import com.sankuai.sjst.rms.order.calculator.common.ServiceFeeTypeEnum;

/**
 * Stateless utility with a private constructor; its one method scans the order's service fees and
 * returns at the first running one.
 */
public final class ServiceFeeHelper {

    private ServiceFeeHelper() {
    }

    /**
     * 是否有正在计时的服务费
     */
    public static boolean hasRunningServiceFee(Order order) {
        if (order == null || order.getOrderServiceFees() == null) {
            return false;
        }
        for (OrderServiceFee fee : order.getOrderServiceFees()) {
            // Skips null fees, invalid fees, manually edited fees (manual == 1) and any fee
            // without a time-based rule.
            if (fee == null || !fee.isValid() || fee.getManual() == 1 || fee.getRule() == null
                    || fee.getRule().getType() != ServiceFeeTypeEnum.TIME_BASED.getType()) {
                continue;
            }
            // The time input is JSON stored on the rule; if it parses to null, the fee is not
            // counted. Example: stop null or 0 means still running; stop 1 means stopped.
            TimeServiceFeeInput input = GsonUtils.fromJson(fee.getRule().getInput(), TimeServiceFeeInput.class);
            if (input != null && (input.getStop() == null || input.getStop() <= 0)) {
                return true;
            }
        }
        return false;
    }
}
