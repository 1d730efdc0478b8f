/*
 * Chain link in which proceed forwards to the next link's proceed and stops quietly where next is
 * null.
 */
package com.sankuai.ng.business.shoppingcart.mobile.order.waiter;

abstract class ChainedTask {
    private ChainedTask next;

    public void setNext(ChainedTask next) {
        this.next = next;
    }

    protected void proceed() {
        if (this.next != null) {
            next.proceed();
        }
    }
}
