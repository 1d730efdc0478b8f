/*
 * Bus event holding the ApiException given at construction, so subscribers can read it through
 * getException; null is stored as passed.
 */
package com.sankuai.ng.common.network.event;

import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.rxbus.BusEvent;

/**
 * @description: 客户端的版本号不在服务端要求的版本最大号之内，危：客户端版本过高
 */
public class PosVersionHighEvent implements BusEvent {
    private ApiException ex;

    public PosVersionHighEvent(ApiException e) {
        this.ex = e;
    }

    public ApiException getException() {
        return ex;
    }


}
