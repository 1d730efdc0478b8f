/*
 * RxEvent carrying one boolean flag, fixed at construction because the field is final.
 */
package com.sankuai.erp.waiter.ng.event.action;

import com.sankuai.ng.rxbus.RxEvent;

public class FlagAction implements RxEvent {

    public final boolean flag;

    public FlagAction(boolean flag) {
        this.flag = flag;
    }
}
