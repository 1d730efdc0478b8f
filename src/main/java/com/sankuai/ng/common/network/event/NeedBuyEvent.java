/*
 * Bus event for a service that needs buying, with a message that stays null when the no-arg
 * constructor is used.
 */
package com.sankuai.ng.common.network.event;

import com.sankuai.ng.rxbus.BusEvent;

/**
 * @description: 服务需购买，带服务端下发的提示信息
 */
public class NeedBuyEvent implements BusEvent {
    private String msg;

    public NeedBuyEvent() {
    }

    public NeedBuyEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
