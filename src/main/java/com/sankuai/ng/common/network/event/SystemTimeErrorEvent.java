/*
 * RxBus event for a system-time error; msg stays null when built with the no-argument constructor.
 */
package com.sankuai.ng.common.network.event;

import com.sankuai.ng.rxbus.BusEvent;

/**
 * @description: 系统时间异常，带服务端下发的提示信息
 */
public class SystemTimeErrorEvent implements BusEvent {
    private String msg;

    public SystemTimeErrorEvent() {
    }

    public SystemTimeErrorEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
