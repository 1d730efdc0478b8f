/*
 * Groups one child order's header, staff and service fee in memory, and maps to no table.
 * buildSubOrderDOList pairs each header with its fee looked up by order id.
 */
package com.sankuai.sjst.rms.ls.order.domain;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lombok.Data;

/**
 * 联台子单的各表数据：子单订单头、员工与服务费。
 */
@Data
public class SubOrderDO {

    private OrderBaseDO base;

    /**
     * buildSubOrderDOList never sets staffs, so it stays null until a caller fills it.
     */
    private List<OrderStaffDO> staffs;

    private OrderServiceFeeDO serviceFee;

    /**
     * 每个订单头一张子单，服务费按订单 id 从 serviceFeeMap 取（没有则为空）
     */
    public static List<SubOrderDO> buildSubOrderDOList(List<OrderBaseDO> bases, Map<String, OrderServiceFeeDO> serviceFeeMap) {
        List<SubOrderDO> result = new ArrayList<>();
        // A null header list gives an empty list, never null. A null element inside the list
        // throws on getOrderId.
        if (bases == null) {
            return result;
        }
        for (OrderBaseDO base : bases) {
            SubOrderDO subOrderDO = new SubOrderDO();
            subOrderDO.setBase(base);
            // For headers [A, B] and a map {A: feeA}, the result is [(A, feeA), (B, null)]. A null
            // map gives null fees for all.
            subOrderDO.setServiceFee(serviceFeeMap == null ? null : serviceFeeMap.get(base.getOrderId()));
            result.add(subOrderDO);
        }
        return result;
    }
}
