/*
 * Reads the current order from DealOperations and classifies it: whether it is a manual order and,
 * for manual orders, whether its manual type is WQ_ELM or WQ_MT.
 */
package com.sankuai.ng.checkout.mobile.pay.helper;

import com.sankuai.ng.consants.enums.ManualOrderEnum;
import com.sankuai.ng.consants.enums.ManualOrderTypeEnum;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.sdk.DealOperations;

public final class ManualOrderHelper {

    private ManualOrderHelper() {
    }

    /**
     * 当前订单是否是手工账单
     */
    public static boolean isManualOrder() {
        Order order = DealOperations.getInstance().getCurrentOrder();
        if (order == null || order.getBase() == null) {
            return false;
        }
        // A missing order or order base counts as not manual, so every check here returns false
        // when the current order is null.
        return order.getBase().getManualOrderEnum() == ManualOrderEnum.MANUAL_ORDER;
    }

    /**
     * 当前订单是否是饿了么外卖代客账单
     */
    public static boolean isWqElmManualOrder() {
        if (!isManualOrder()) {
            return false;
        }
        // The order is fetched again after isManualOrder, so the null guard is repeated in case
        // the current order became null between the two reads.
        Order order = DealOperations.getInstance().getCurrentOrder();
        if (order == null || order.getBase() == null) {
            return false;
        }
        return order.getBase().getManualOrderTypeEnum() == ManualOrderTypeEnum.WQ_ELM;
    }

    /**
     * 当前订单是否是美团外卖代客账单
     */
    public static boolean isWqMtManualOrder() {
        if (!isManualOrder()) {
            return false;
        }
        Order order = DealOperations.getInstance().getCurrentOrder();
        if (order == null || order.getBase() == null) {
            return false;
        }
        return order.getBase().getManualOrderTypeEnum() == ManualOrderTypeEnum.WQ_MT;
    }

}
