/*
 * Carries the order after ordering and only the goods added in this round. A listener that needs
 * the full goods list reads it from orderTO.
 */
package com.sankuai.sjst.rms.ls.order.event;

import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;
import com.sankuai.sjst.rms.ls.order.manager.BaseParam;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;

import java.util.List;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 下单事件：下单后的订单与本次新下的菜品，交易事件服务据此打印、通知厨显。
 */
@Getter
@Setter
@ToString
@EqualsAndHashCode(callSuper = false)
public class OrderingEvent extends BaseEvent {

    private OrderTO orderTO;
    private List<OrderGoods> newGoodsList;

    /**
     * With callSuper = false, equals and hashCode compare only orderTO and newGoodsList, not
     * orderId or baseParam.
     */
    @Builder
    public OrderingEvent(String orderId, BaseParam baseParam, OrderTO orderTO, List<OrderGoods> newGoodsList) {
        super(orderId, baseParam);
        this.orderTO = orderTO;
        this.newGoodsList = newGoodsList;
    }
}
