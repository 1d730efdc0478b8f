/*
 * Field-less RxBus event; GroupCodeInputActivity both posts it and subscribes to it.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.event;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.ng.rxbus.BusEvent;

public class CheckoutEvent2 implements BusEvent {

    public static ChangeQuickRedirect changeQuickRedirect;
}
