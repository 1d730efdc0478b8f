/*
 * Bus event with an optional server message. getShowMessage and getMsg return the same field, so
 * either one gives the text.
 */
package com.sankuai.ng.common.network.event;

import com.sankuai.ng.rxbus.BusEvent;

/**
 * @description: 短帐号功能已关闭，带服务端下发的提示信息
 */
public class ShortCountSwitchOffEvent implements BusEvent {
    private String msg;

    public ShortCountSwitchOffEvent() {
    }

    public ShortCountSwitchOffEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    public String getShowMessage() {
        return msg;
    }
}
