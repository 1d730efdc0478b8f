/*
 * RxEvent carrying a single name string, final and set only by the constructor.
 */
package com.sankuai.erp.waiter.ng.event.action;

import com.sankuai.ng.rxbus.RxEvent;

public class NameAction implements RxEvent {

    public final String name;

    public NameAction(String name) {
        this.name = name;
    }
}
