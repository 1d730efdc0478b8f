/*
 * Bus event for a quota that was never purchased, with an optional message that is null from the
 * no-arg constructor.
 */
package com.sankuai.ng.common.network.event;

import com.sankuai.ng.rxbus.BusEvent;

/**
 * @description: 点位未购买，带服务端下发的提示信息
 */
public class QuotaNotPurchasedEvent implements BusEvent {
    private String msg;

    public QuotaNotPurchasedEvent() {
    }

    public QuotaNotPurchasedEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
