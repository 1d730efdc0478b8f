/*
 * An RxEvent type with no fields, so subscribers can only react to its arrival.
 */
package com.sankuai.erp.waiter.ng.dish.menu.data;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.ng.rxbus.RxEvent;

public class DishBusEvent implements RxEvent {
    public static ChangeQuickRedirect redirector;
}
