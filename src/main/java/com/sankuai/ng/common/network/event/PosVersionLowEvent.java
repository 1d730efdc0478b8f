/*
 * Mirrors PosVersionHighEvent: it keeps the passed ApiException, possibly null, and returns that
 * same reference from getException for subscribers.
 */
package com.sankuai.ng.common.network.event;

import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.rxbus.BusEvent;

/**
 * @description: 客户端的版本号不在服务端要求的版本最小号之内，危：客户端版本过低
 */
public class PosVersionLowEvent implements BusEvent {
    private ApiException ex;

    public PosVersionLowEvent(ApiException e) {
        this.ex = e;
    }

    public ApiException getException() {
        return ex;
    }
}
