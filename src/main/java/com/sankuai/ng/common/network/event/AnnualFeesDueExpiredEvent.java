/*
 * Bus event for an expired annual fee, carrying a server message. The no-arg constructor leaves
 * that message null.
 */
package com.sankuai.ng.common.network.event;

import com.sankuai.ng.rxbus.BusEvent;

/**
 * @description: 年费到期，带服务端下发的提示信息
 */
public class AnnualFeesDueExpiredEvent implements BusEvent {
    private String msg;

    public AnnualFeesDueExpiredEvent() {
    }

    public AnnualFeesDueExpiredEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
