/*
 * A bus event with no fields, identified only by its class.
 */
package com.sankuai.ng.business.common.service.event;

import com.sankuai.ng.rxbus.RxEvent;

public class MarkerEvent implements RxEvent {
}
