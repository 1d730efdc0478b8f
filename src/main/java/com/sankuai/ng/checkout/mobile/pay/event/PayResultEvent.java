/*
 * An event posted on RxBus to report a pay outcome as either a long value or a Throwable; hasValue
 * is true only for a value above zero, so error events and the no-argument event both read false.
 */
package com.sankuai.ng.checkout.mobile.pay.event;

import com.sankuai.ng.rxbus.RxEvent;

public class PayResultEvent implements RxEvent {
    private long value;
    private Throwable error;

    public PayResultEvent() {
    }

    public PayResultEvent(long value) {
        this.value = value;
    }

    public PayResultEvent(Throwable error) {
        this.error = error;
    }

    public boolean hasValue() {
        return value > 0;
    }

    public long getValue() {
        return value;
    }

    public Throwable getError() {
        return error;
    }
}
