/*
 * Carries a cancelled order and the cancellation reason, on top of the shared order id and
 * operator.
 */
package com.sankuai.sjst.rms.ls.order.event;

import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.manager.BaseParam;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 撤单事件：撤单后的订单与撤单原因，交易事件服务据此打印撤菜单并广播撤单。
 */
@Getter
@Setter
@ToString
@EqualsAndHashCode(callSuper = false)
public class CancelOrderEvent extends BaseEvent {

    private Order order;
    private String reason;

    @Builder
    public CancelOrderEvent(String orderId, BaseParam baseParam, Order order, String reason) {
        super(orderId, baseParam);
        this.order = order;
        this.reason = reason;
    }
}
