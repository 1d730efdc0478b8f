package com.sankuai.erp.waiter.ng.event.action;

import com.sankuai.ng.rxbus.RxEvent;

/**
 * Posted when the order detail page's 去结账 is tapped, just before the page closes. Carries no
 * payload; subscribers react to its type alone.
 */
public class CheckoutAction implements RxEvent {
}
