/*
 * Carries the goods being rushed, on top of the shared order id and operator.
 */
package com.sankuai.sjst.rms.ls.order.event;

import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;
import com.sankuai.sjst.rms.ls.order.manager.BaseParam;

import java.util.List;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 催菜事件：催的菜品，交易事件服务据此打印催菜单。
 */
@Getter
@Setter
@ToString
@EqualsAndHashCode(callSuper = false)
public class UrgeGoodsEvent extends BaseEvent {

    private List<OrderGoods> urgeGoods;

    /**
     * With callSuper = false, equals and hashCode use only urgeGoods and ignore orderId and
     * baseParam.
     */
    @Builder
    public UrgeGoodsEvent(String orderId, BaseParam baseParam, List<OrderGoods> urgeGoods) {
        super(orderId, baseParam);
        this.urgeGoods = urgeGoods;
    }
}
