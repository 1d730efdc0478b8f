/*
 * Carries the order as a transfer object, on top of the shared order id and operator.
 */
package com.sankuai.sjst.rms.ls.order.event;

import com.sankuai.sjst.rms.ls.order.manager.BaseParam;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 会员事件：带会员卡的订单，订单事件服务据此向会员服务记账。
 */
@Getter
@Setter
@ToString
@EqualsAndHashCode(callSuper = false)
public class MemberShipEvent extends BaseEvent {

    private OrderTO orderTO;

    /**
     * With callSuper = false, two events with the same orderTO are equal even if their orderId or
     * baseParam differ.
     */
    @Builder
    public MemberShipEvent(String orderId, BaseParam baseParam, OrderTO orderTO) {
        super(orderId, baseParam);
        this.orderTO = orderTO;
    }
}
