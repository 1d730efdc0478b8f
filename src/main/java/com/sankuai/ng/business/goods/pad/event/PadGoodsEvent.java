/*
 * Carries no data; an RxEvent marker type with no fields.
 */
package com.sankuai.ng.business.goods.pad.event;

import com.sankuai.ng.rxbus.RxEvent;

public final class PadGoodsEvent implements RxEvent {
}
