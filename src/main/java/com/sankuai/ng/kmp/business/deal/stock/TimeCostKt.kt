/*
 * Runs a block and logs its start time and elapsed nanoseconds under TimeStatic; if the block
 * throws, the end log is skipped.
 */
package com.sankuai.ng.kmp.business.deal.stock

import com.sankuai.ng.kmp.business.deal.stock.events.StockEventManager
import com.sankuai.ng.kmp.common.logger.Logger2

inline fun timeCost(func: () -> Unit, tag: String) {
    val start: Long = StockEventManager.nanoTime()
    Logger2.KmpLogger.log("TimeStatic", "$tag begin at $start")
    func()
    val end: Long = StockEventManager.nanoTime()
    Logger2.KmpLogger.log("TimeStatic", "$tag cost time ${end - start} curTime = ${StockEventManager.nanoTime()}")
}
