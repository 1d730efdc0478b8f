/*
 * 订单数据的判断与提取：是否联台父单、联台子单的 id 列表（供 GoodsMapConverter 按子单收菜品）。
 */
package com.sankuai.ng.deal.data.sdk.util;

import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.sjst.rms.ls.order.bo.SubOrder;
import com.sankuai.sjst.rms.ls.order.common.OrderStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderUnionTypeEnum;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;

import java.util.ArrayList;
import java.util.List;

public final class OrderDataUtils {

    /**
     * 订单能否修改：订单存在且未到终态（缺状态时按已创建）
     */
    public static boolean isOrderModifiable(Order order) {
        // A missing order or header counts as not modifiable.
        if (order == null || order.getBase() == null) {
            return false;
        }
        // A null status is judged as CREATED, so a header without status is modifiable exactly
        // when CREATED is not a final state.
        OrderStatusEnum status = order.getBase().getStatus() != null ? order.getBase().getStatus() : OrderStatusEnum.CREATED;
        return !OrderStatusEnum.ifFinalState(status.getStatus().intValue());
    }

    private OrderDataUtils() {
    }

    /**
     * 联台父单：订单头的联台类型为 PARENT
     */
    public static boolean isParentOrder(OrderTO orderTO) {
        // Each link in the chain is null-checked, so any missing part gives false; the union type
        // is compared with PARENT's code.
        return orderTO != null && orderTO.getOrder() != null && orderTO.getOrder().getBase() != null
                && OrderUnionTypeEnum.PARENT.getCode() == orderTO.getOrder().getBase().getUnionType();
    }

    /**
     * 子单的订单 id，空子单跳过
     */
    public static List<String> convertSubOrders(List<SubOrder> subOrders) {
        List<String> subOrderIds = new ArrayList<>();
        // A null list gives an empty list, not null.
        if (subOrders == null) {
            return subOrderIds;
        }
        for (SubOrder subOrder : subOrders) {
            // Null entries are skipped, so the result can be shorter than the input; a sub-order
            // whose id is null still adds a null id.
            if (subOrder != null) {
                subOrderIds.add(subOrder.getOrderId());
            }
        }
        return subOrderIds;
    }
}
