/*
 * Carries a merge between orders. orderId names the source order, targetOrderId the order that
 * receives the goods, transferGoods the goods moved, and tableOld the table the source order was
 * on.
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
 * 并台事件：被并单的菜品并入目标单，交易事件服务据此打印换台单。
 */
@Getter
@Setter
@ToString
@EqualsAndHashCode(callSuper = false)
public class MergeOrderEvent extends BaseEvent {

    private String targetOrderId;
    private List<OrderGoods> transferGoods;
    private SimpleTableTO tableOld;

    /**
     * A positional call must follow this parameter order; TransferGoodsEvent lists tableOld before
     * its goods list, so the builder keeps the two from being confused.
     */
    @Builder
    public MergeOrderEvent(String orderId, BaseParam baseParam, String targetOrderId, List<OrderGoods> transferGoods, SimpleTableTO tableOld) {
        super(orderId, baseParam);
        this.targetOrderId = targetOrderId;
        this.transferGoods = transferGoods;
        this.tableOld = tableOld;
    }
}
