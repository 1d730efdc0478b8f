/*
 * Bus event for a login limit, carrying a server message. The no-arg constructor leaves that
 * message null.
 */
package com.sankuai.ng.common.network.event;

import com.sankuai.ng.rxbus.BusEvent;

/**
 * @description: 登录受限，带服务端下发的提示信息
 */
public class LoginLimitEvent implements BusEvent {
    private String msg;

    public LoginLimitEvent() {
    }

    public LoginLimitEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
