/*
 * Carries goods moved from the order in orderId to the order in targetOrderId, together with the
 * table the goods left from.
 */
package com.sankuai.sjst.rms.ls.order.event;

import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;
import com.sankuai.sjst.rms.ls.order.manager.BaseParam;
import com.sankuai.sjst.rms.ls.table.model.SimpleTableTO;

import java.util.List;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 转菜事件：转出的菜品、目标单与原桌台，交易事件服务据此打印并广播菜品变更。
 */
@Getter
@Setter
@ToString
@EqualsAndHashCode(callSuper = false)
public class TransferGoodsEvent extends BaseEvent {

    private String targetOrderId;
    private SimpleTableTO tableOld;
    private List<OrderGoods> transferGoods;

    /**
     * tableOld comes before transferGoods here, the reverse of MergeOrderEvent. Positional callers
     * must match this order, and the builder avoids the issue.
     */
    @Builder
    public TransferGoodsEvent(String orderId, BaseParam baseParam, String targetOrderId, SimpleTableTO tableOld, List<OrderGoods> transferGoods) {
        super(orderId, baseParam);
        this.targetOrderId = targetOrderId;
        this.tableOld = tableOld;
        this.transferGoods = transferGoods;
    }
}
