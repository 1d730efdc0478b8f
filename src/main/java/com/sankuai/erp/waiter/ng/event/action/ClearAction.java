/*
 * RxEvent with no fields, so its class alone carries the meaning.
 */
package com.sankuai.erp.waiter.ng.event.action;

import com.sankuai.ng.rxbus.RxEvent;

public class ClearAction implements RxEvent {
}
