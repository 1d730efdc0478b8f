/*
 * 订单服务员转换器：服务端 ls.order.bo.OrderStaff 与端上 OrderStaff 互转（员工 id、是否提成）。
 */
package com.sankuai.ng.deal.data.sdk.converter.order;

import com.sankuai.ng.deal.data.sdk.bean.order.OrderStaff;
import com.sankuai.ng.deal.data.sdk.converter.base.BaseConverter;

import org.jetbrains.annotations.NotNull;

/**
 * Converts between the local service's OrderStaff and the client OrderStaff in both directions,
 * copying only the staff id and the commission flag; any other field on either side keeps its
 * default.
 */
public class OrderStaffConverter extends BaseConverter<com.sankuai.sjst.rms.ls.order.bo.OrderStaff, OrderStaff> {

    @Override
    protected OrderStaff fromInternal(@NotNull com.sankuai.sjst.rms.ls.order.bo.OrderStaff from) {
        OrderStaff to = new OrderStaff();
        to.setStaffId(from.getStaffId());
        to.setCommission(from.isIsCommission());
        return to;
    }

    @Override
    protected com.sankuai.sjst.rms.ls.order.bo.OrderStaff toInternal(@NotNull OrderStaff from) {
        com.sankuai.sjst.rms.ls.order.bo.OrderStaff to = new com.sankuai.sjst.rms.ls.order.bo.OrderStaff();
        to.setStaffId(from.getStaffId());
        to.setIsCommission(from.isCommission());
        return to;
    }
}
