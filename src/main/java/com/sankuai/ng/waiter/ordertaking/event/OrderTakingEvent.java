/*
 * 扫码点餐接单功能的管控状态有变化。
 */
package com.sankuai.ng.waiter.ordertaking.event;

import com.sankuai.ng.waiter.ordertaking.bean.SaasControlStatus;

public class OrderTakingEvent {

    /**
     * The new control status, fixed at construction; the constructor does not reject null.
     */
    private final SaasControlStatus status;

    public OrderTakingEvent(SaasControlStatus status) {
        this.status = status;
    }

    public SaasControlStatus getStatus() {
        return status;
    }
}
