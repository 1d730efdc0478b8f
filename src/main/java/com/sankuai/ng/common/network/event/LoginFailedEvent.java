/*
 * Bus event signalling a failed login, with an optional message; getMsg returns null when built
 * without one.
 */
package com.sankuai.ng.common.network.event;

import com.sankuai.ng.rxbus.BusEvent;

/**
 * @description: 登录失败，token失效
 */
public class LoginFailedEvent implements BusEvent {
    private String msg;

    public LoginFailedEvent() {
    }

    public LoginFailedEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
