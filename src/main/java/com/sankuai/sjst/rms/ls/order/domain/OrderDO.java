/*
 * Gathers the rows of one order from several tables into one in-memory object; it is not a table
 * mapping itself. fromBase seeds the order id and store id from the header. getOrderVersion reads
 * the version through the header. addToGoods appends goods rows and creates the list on first use.
 */
package com.sankuai.sjst.rms.ls.order.domain;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * 一张订单的各表数据：订单头与菜品、支付、优惠、员工、批次、联台子单和服务费（OrderBOTransHelper 与 Order 互转）。
 * 版本号取自订单头。
 */
@Data
public class OrderDO {

    private String orderId;

    private Integer poiId;

    private OrderBaseDO base;

    private List<OrderGoodsDO> goods;

    private List<OrderPayDO> pays;

    private List<OrderDiscountDO> discounts;

    private List<OrderStaffDO> staffs;

    private List<OrderBatchDO> batchs;

    private List<SubOrderDO> subs;

    private OrderServiceFeeDO serviceFee;

    /**
     * 只有订单头的订单
     */
    public static OrderDO fromBase(OrderBaseDO base) {
        // The lists stay null, not empty, and a null base throws a NullPointerException on the
        // first getter call.
        OrderDO orderDO = new OrderDO();
        orderDO.setOrderId(base.getOrderId());
        orderDO.setPoiId(base.getPoiId());
        orderDO.setBase(base);
        return orderDO;
    }

    public Integer getOrderVersion() {
        // This yields null when no header is set, so callers comparing versions have to handle
        // null.
        return base == null ? null : base.getOrderVersion();
    }

    public void addToGoods(OrderGoodsDO goodsDO) {
        // The list is created lazily so that an order built by fromBase, whose goods list is null,
        // can still take goods.
        if (goods == null) {
            goods = new ArrayList<>();
        }
        goods.add(goodsDO);
    }
}
