/*
 * Bus event for the all-quotas-expired case, carrying an optional server message. The no-arg
 * constructor leaves the message null.
 */
package com.sankuai.ng.common.network.event;

import com.sankuai.ng.rxbus.BusEvent;

/**
 * @description: 点位全部到期，带服务端下发的提示信息
 */
public class AllQuotaExpiredEvent implements BusEvent {
    private String msg;

    public AllQuotaExpiredEvent() {
    }

    public AllQuotaExpiredEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
