/*
 * RxBus event with no data; its type alone is the signal.
 */
package com.sankuai.ng.checkout.pad.pay.event;

import com.sankuai.ng.rxbus.RxEvent;

/**
 * 不携带数据的支付事件
 */

public class PayEmptyEvent implements RxEvent {
    public PayEmptyEvent() {
    }
}
