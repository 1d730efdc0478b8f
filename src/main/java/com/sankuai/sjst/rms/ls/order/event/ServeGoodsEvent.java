/*
 * Carries the goods marked as served, on top of the shared order id and operator.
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
 * 划菜（上菜）事件：上的菜品，交易事件服务据此打印。
 */
@Getter
@Setter
@ToString
@EqualsAndHashCode(callSuper = false)
public class ServeGoodsEvent extends BaseEvent {

    private List<OrderGoods> serveGoods;

    /**
     * With callSuper = false, equals compares only serveGoods, so events for different orders
     * carrying equal lists are equal.
     */
    @Builder
    public ServeGoodsEvent(String orderId, BaseParam baseParam, List<OrderGoods> serveGoods) {
        super(orderId, baseParam);
        this.serveGoods = serveGoods;
    }
}
