/*
 * Handles time-based service fees, which have rule type 6 and store their rule input as JSON text.
 * Closing an order writes the close time into each eligible fee input and, when closeTag is true,
 * marks it stopped so later calls skip it. Dinner parent orders apply this to every sub-order's
 * fee and other dinner orders to their own fee; other business types are left untouched. The
 * remaining helpers parse a rule's extend rule or input into typed objects, for type 6 only.
 */
package com.sankuai.sjst.rms.ls.order.util;

import com.sankuai.sjst.local.server.utils.GsonUtil;
import com.sankuai.sjst.local.server.utils.NumberUtils;
import com.sankuai.sjst.rms.ls.order.bo.AbstractFeeInput;
import com.sankuai.sjst.rms.ls.order.bo.AbstractFeeRule;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderServiceFee;
import com.sankuai.sjst.rms.ls.order.bo.ServiceFeeRule;
import com.sankuai.sjst.rms.ls.order.bo.SubOrder;
import com.sankuai.sjst.rms.ls.order.bo.TimeServiceFeeInput;
import com.sankuai.sjst.rms.ls.order.bo.TimeServiceFeeRule;
import com.sankuai.sjst.rms.ls.order.common.OrderBusinessTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderUnionTypeEnum;

/**
 * @description:订单服务费相关工具方法
 */
public class OrderServiceFeeUtils {

    public static int TIME_SERVICE_FEE_TYPE = 6;

    /**
     * Returns true only after rewriting the input. It skips null, invalid or manual fees, non-time
     * rules, unparseable input, and input already stopped (stop of 1 or more). Without closeTag,
     * stop stays unset, so a later call can move endTime again.
     */
    public static boolean setServiceFeeEndTime(OrderServiceFee serviceFee, long closeTime, boolean closeTag) {
        if (serviceFee == null) {
            return false;
        }

        if (!serviceFee.isValid()) {
            return false;
        }

        if (serviceFee.getManual() >= 1) {
            return false;
        }

        if (serviceFee.getRule() == null) {
            return false;
        }

        if (TIME_SERVICE_FEE_TYPE != serviceFee.getRule().getType()) {
            return false;
        }

        // The rule holds its input only as a JSON string, so the input is parsed, edited and then
        // serialized back into the rule.
        TimeServiceFeeInput input = GsonUtil.json2T(serviceFee.getRule().getInput(), TimeServiceFeeInput.class);
        if (input == null || NumberUtils.getIntegerValue(input.getStop(), 0) >= 1) {
            return false;
        }

        input.setEndTime(closeTime);
        if (closeTag) {
            input.setStop(1);
        }
        serviceFee.getRule().setInput(GsonUtil.t2Json(input));
        return true;
    }

    /**
     * True if any fee was updated; every sub-order is visited even after one succeeds, so all of
     * them get the same close time.
     */
    public static boolean setServiceFeeEndTime(Order order, long closeTime, boolean closeTag) {
        int dinnerType = OrderBusinessTypeEnum.DINNER.getType();
        if (dinnerType == order.getBase().getBusinessType()) {
            boolean setCloseTagTime = false;
            if (OrderUnionTypeEnum.PARENT.isEqual(order.getBase().getUnionType())) {
                for (SubOrder subOrder : order.getSubs()) {
                    if (setServiceFeeEndTime(subOrder.getServiceFee(), closeTime, closeTag)) {
                        setCloseTagTime = true;
                    }
                }
            } else {
                if (setServiceFeeEndTime(order.getServiceFee(), closeTime, closeTag)) {
                    setCloseTagTime = true;
                }
            }
            return setCloseTagTime;
        }
        return false;
    }

    /**
     * Despite its name, this does more than check: it updates the fee inputs exactly as
     * setServiceFeeEndTime does and returns the same result.
     */
    public static boolean hasSetServiceFeeEndTime(Order order, long closeTime, boolean closeTag) {
        return setServiceFeeEndTime(order, closeTime, closeTag);
    }

    /**
     * Null for a null rule or any type other than the time fee; otherwise extendRule is parsed as
     * a TimeServiceFeeRule.
     */
    public static AbstractFeeRule getExtendRuleFromRule(ServiceFeeRule rule) {
        if (rule == null) {
            return null;
        }
        if (TIME_SERVICE_FEE_TYPE == rule.getType()) {
            return GsonUtil.json2T(rule.getExtendRule(), TimeServiceFeeRule.class);
        }
        return null;
    }

    /**
     * Follows the same type check as getExtendRuleFromRule, parsing the input JSON as a
     * TimeServiceFeeInput.
     */
    public static AbstractFeeInput getInputFromRule(ServiceFeeRule rule) {
        if (rule == null) {
            return null;
        }
        if (TIME_SERVICE_FEE_TYPE == rule.getType()) {
            return GsonUtil.json2T(rule.getInput(), TimeServiceFeeInput.class);
        }
        return null;
    }

    public static boolean isTimeServiceFee(OrderServiceFee serviceFee) {
        if (serviceFee != null && serviceFee.getRule() != null && TIME_SERVICE_FEE_TYPE == serviceFee.getRule().getType()) {
            return true;
        }
        return false;
    }
}
