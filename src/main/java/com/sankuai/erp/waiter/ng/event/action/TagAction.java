/*
 * RxEvent carrying one tag string, final and fixed by the constructor.
 */
package com.sankuai.erp.waiter.ng.event.action;

import com.sankuai.ng.rxbus.RxEvent;

public class TagAction implements RxEvent {

    public final String tag;

    public TagAction(String tag) {
        this.tag = tag;
    }
}
