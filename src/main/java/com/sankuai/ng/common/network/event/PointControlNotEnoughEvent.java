/*
 * Bus event for insufficient point control, carrying a server message. The no-arg constructor
 * leaves that message null.
 */
package com.sankuai.ng.common.network.event;

import com.sankuai.ng.rxbus.BusEvent;

/**
 * @description: 点位不足，带服务端下发的提示信息
 */
public class PointControlNotEnoughEvent implements BusEvent {
    private String msg;

    public PointControlNotEnoughEvent() {
    }

    public PointControlNotEnoughEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
