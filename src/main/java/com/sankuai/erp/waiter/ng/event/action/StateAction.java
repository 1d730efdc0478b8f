/*
 * RxEvent carrying one boolean state, final and set only by its constructor.
 */
package com.sankuai.erp.waiter.ng.event.action;

import com.sankuai.ng.rxbus.RxEvent;

public class StateAction implements RxEvent {

    public final boolean state;

    public StateAction(boolean state) {
        this.state = state;
    }
}
