/*
 * Carries the table an order was on before moving to another table, on top of the shared order id
 * and operator.
 */
package com.sankuai.sjst.rms.ls.order.event;

import com.sankuai.sjst.rms.ls.order.manager.BaseParam;
import com.sankuai.sjst.rms.ls.table.model.SimpleTableTO;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 转台事件：转台前的桌台，交易事件服务据此打印换台单。
 */
@Getter
@Setter
@ToString
@EqualsAndHashCode(callSuper = false)
public class TransferOrderEvent extends BaseEvent {

    private SimpleTableTO tableOld;

    /**
     * With callSuper = false, equals compares only tableOld, so moves of different orders from the
     * same table are equal.
     */
    @Builder
    public TransferOrderEvent(String orderId, BaseParam baseParam, SimpleTableTO tableOld) {
        super(orderId, baseParam);
        this.tableOld = tableOld;
    }
}
