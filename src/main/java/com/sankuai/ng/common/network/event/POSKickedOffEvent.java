/*
 * Bus event for a device kicked offline, carrying an optional server message that is null from the
 * no-arg constructor.
 */
package com.sankuai.ng.common.network.event;

import com.sankuai.ng.rxbus.BusEvent;

/**
 * @description: 设备被踢下线，带服务端下发的提示信息
 */
public class POSKickedOffEvent implements BusEvent {
    private String msg;

    public POSKickedOffEvent() {
    }

    public POSKickedOffEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
