/*
 * Bus event that carries the ApiException behind an expired order version, so subscribers can read
 * its details. The exception is stored exactly as passed, including null.
 */
package com.sankuai.ng.common.network.event;

import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.rxbus.BusEvent;

/**
 * @description: 订单版本过期，携带原异常
 */
public class OrderVersionExpireEvent implements BusEvent {
    private ApiException apiException;

    public OrderVersionExpireEvent(ApiException e) {
        this.apiException = e;
    }

    public ApiException getApiException() {
        return apiException;
    }
}
