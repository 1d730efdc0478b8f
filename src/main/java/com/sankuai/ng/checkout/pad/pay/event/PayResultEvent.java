/*
 * RxBus event that carries one PayResult to subscribers. The result is set once in the constructor
 * and only read afterwards.
 */
package com.sankuai.ng.checkout.pad.pay.event;

import com.sankuai.ng.checkout.service.common.bean.PayResult;
import com.sankuai.ng.rxbus.RxEvent;

/**
 * 携带支付结果的事件
 */

public class PayResultEvent implements RxEvent {
    private PayResult payResult;

    public PayResultEvent(PayResult payResult) {
        this.payResult = payResult;
    }

    public PayResult getPayResult() {
        return payResult;
    }
}
