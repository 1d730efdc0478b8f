/*
 * Mutable carrier shared by every step of one flow; Lombok @Data supplies accessors.
 */
package com.sankuai.sjst.rms.ls.odc.state;

import com.sankuai.sjst.rms.ls.order.to.OrderTO;

import lombok.Data;

/**
 * 一次接单流程在各状态间传递的数据：任务 id、任务行为（OdcActionEnum 的 code）、拒单原因、操作人、接单下好的店内订单
 */
@Data
public class OdcContext {

    /**
     * Final, so Lombok generates no setter for it; it is fixed by the constructor.
     */
    private final long taskId;

    private Integer action;

    private String reason;

    private String operator;

    private OrderTO order;

    public OdcContext(long taskId) {
        this.taskId = taskId;
    }
}
