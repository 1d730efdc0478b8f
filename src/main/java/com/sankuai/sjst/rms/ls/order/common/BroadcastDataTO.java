/*
 * Lombok bean for a broadcast payload. The two-argument constructor sets only the two order ids,
 * leaving the table fields null and messageActionType at 0.
 */
package com.sankuai.sjst.rms.ls.order.common;

import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 订单广播消息的数据（json）：变更的订单与目标订单（转菜、并台），桌台广播另带联台桌台、动作类型、锁台人与桌台名。
 */
@Data
@NoArgsConstructor
public class BroadcastDataTO {

    private String orderId;

    private String targetOrderId;

    /**
     * 联台单所占的桌台
     */
    private List<Long> unionOrderTableIdList;

    /**
     * 桌台广播的动作类型，0 为未指明
     */
    private int messageActionType;

    /**
     * Boxed, so an absent lock operator stays null rather than reading as 0.
     */
    private Integer lockOperatorId;

    private String lockOperatorName;

    private String tableName;

    public BroadcastDataTO(String orderId, String targetOrderId) {
        this.orderId = orderId;
        this.targetOrderId = targetOrderId;
    }
}
