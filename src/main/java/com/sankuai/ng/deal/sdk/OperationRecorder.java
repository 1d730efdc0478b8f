/*
 * 当前订单上未提交的操作：暂存（未下单）状态的优惠。
 */
package com.sankuai.ng.deal.sdk;

import com.sankuai.ng.deal.data.sdk.DealDataContext;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderDiscount;
import com.sankuai.sjst.rms.ls.order.common.OrderDiscountStatusEnum;

public class OperationRecorder {

    /**
     * Scans the current order's discounts and stops at the first one in STORAGE status. A missing
     * order or a missing discount list gives false, and null entries are skipped. An order with no
     * STORAGE discount also gives false.
     */
    public boolean hasOperations() {
        Order order = DealDataContext.getInstance().getOrder();
        if (order == null || order.getDiscounts() == null) {
            return false;
        }
        for (OrderDiscount discount : order.getDiscounts()) {
            if (discount != null && discount.getStatus() == OrderDiscountStatusEnum.STORAGE) {
                return true;
            }
        }
        return false;
    }
}
