/*
 * Decides whether an order carries a running time-based service fee, reading the first TIME_BASED
 * fee on the order and the time input stored in that fee's rule.
 */
package com.sankuai.ng.mobile.table.util;

import com.sankuai.sjst.rms.order.calculator.common.ServiceFeeTypeEnum;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderServiceFee;
import com.sankuai.sjst.rms.ls.order.bo.TimeServiceFeeInput;
import com.sankuai.sjst.rms.ls.order.util.OrderServiceFeeUtils;

public final class OrderFeeUtil {

    private static final String TAG = "OrderUtil";
    public static final int STATE_ON = 1;
    public static final int STATE_OFF = 0;

    private OrderFeeUtil() {

    } // end private OrderFeeUtil

    /**
     * 判断是否有非停止的计时计费
     */
    public static boolean hasNonStopTimeServiceFee(Order order){
        if (order == null || CollectionUtils2.isEmpty(order.serviceFees)) {
            return false;
        }
        OrderServiceFee timeServiceFee = null;
        // Only the first fee whose rule type is TIME_BASED is checked. Null fees and fees without
        // a rule are skipped, and any later time-based fees are ignored.
        for (OrderServiceFee serviceFee : order.serviceFees) {
            if(serviceFee != null && serviceFee.rule != null && serviceFee.rule.type ==  ServiceFeeTypeEnum.TIME_BASED.getType()){
                timeServiceFee = serviceFee;
                break;
            }
        }
        if(timeServiceFee == null || !timeServiceFee.valid){
            return false;
        }
        // The rule's input is cast to TimeServiceFeeInput; a null input is logged and counted as
        // no running fee.
        TimeServiceFeeInput timeServiceFeeInput = (TimeServiceFeeInput) OrderServiceFeeUtils.getInputFromRule(timeServiceFee.rule);
        if (timeServiceFeeInput == null) {
            Logger2.error(TAG, "hasNonStopTimeServiceFee timeServiceFeeInput 为空！");
            return false;
        }
        // Running means no stop value (null or 0) and manual equal to 0. For example, stop = null
        // with manual = 0 gives true, while stop = 1 or manual = 1 gives false.
        return (timeServiceFeeInput.getStop() == null || timeServiceFeeInput.getStop() == 0) && timeServiceFee.manual == 0;
    }

}
