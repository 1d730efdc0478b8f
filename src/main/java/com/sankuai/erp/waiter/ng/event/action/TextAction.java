/*
 * RxEvent carrying a mutable text string; the no-argument constructor leaves text null.
 */
package com.sankuai.erp.waiter.ng.event.action;

import com.sankuai.ng.rxbus.RxEvent;

public class TextAction implements RxEvent {

    public String text;

    public TextAction() {
    }

    public TextAction(String text) {
        this.text = text;
    }
}
