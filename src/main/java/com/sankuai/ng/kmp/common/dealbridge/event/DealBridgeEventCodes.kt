/*
 * KMP 与宿主点餐事件之间的事件码：库存事件的码取宿主 EventTypeEnum.STOCK 的码。
 */
package com.sankuai.ng.kmp.common.dealbridge.event

import com.sankuai.ng.deal.common.events.EventTypeEnum

/**
 * Reads the code from the host enum on every call instead of caching it.
 */
object DealBridgeEventCodes {

    fun getStockEventCode(): Int = EventTypeEnum.STOCK.eventCode
}
