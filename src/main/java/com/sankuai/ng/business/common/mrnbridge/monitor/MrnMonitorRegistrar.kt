/*
 * Adds the four monitor bridge methods declared alongside to ApiRegistry, in the order report,
 * record start, record, record end.
 */
package com.sankuai.ng.business.common.mrnbridge.monitor

import com.sankuai.ng.business.common.mrnbridge.api.ApiRegistry

object MrnMonitorRegistrar {
    fun register() {
        ApiRegistry.register(reportChannel)
        ApiRegistry.register(recordStartChannel)
        ApiRegistry.register(recordChannel)
        ApiRegistry.register(recordEndChannel)
    }
}
