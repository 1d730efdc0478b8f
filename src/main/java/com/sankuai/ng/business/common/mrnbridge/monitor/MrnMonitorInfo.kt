/*
 * Builds a monitoring record of the shared CommonBusinessInfo shape from nullable bridge values.
 * The init block copies every argument onto inherited fields and turns a null module type, report
 * type, event time, cost time or result into zero. The optional extension map is kept apart and
 * decides how the record is serialised.
 */
package com.sankuai.ng.business.common.mrnbridge.monitor

import com.sankuai.ng.business.common.monitor.bean.base.CommonBusinessInfo

class MrnMonitorInfo(
    moduleType: Int?,
    reportType: Int?,
    orderId: String?,
    wmOrderId: String?,
    netType: String?,
    businessId: String?,
    traceId: String?,
    previousTraceId: String?,
    nextTraceId: String?,
    seqId: String?,
    action: String?,
    eventTime: Long?,
    costTime: Long?,
    result: Int?,
    errMsg: String?,
    desc: String?,
    context: Map<String, Any?>?,
    extension: Map<String, Any?>? = null,
) : CommonBusinessInfo() {
    val extensionMap: Map<String, Any?>?

    init {
        this.moduleType = moduleType ?: 0
        this.reportType = reportType ?: 0
        this.orderId = orderId
        this.wmOrderId = wmOrderId
        this.netType = netType
        this.businessId = businessId
        this.traceId = traceId
        this.previousTraceId = previousTraceId
        this.nextTraceId = nextTraceId
        this.seqId = seqId
        this.action = action
        this.eventTime = eventTime ?: 0L
        this.costTime = costTime ?: 0L
        this.result = result ?: 0
        this.errMsg = errMsg
        this.desc = desc
        this.context = context
        this.extensionMap = extension
        // isExpand is true exactly when an extension map was given.
        this.isExpand = extensionMap != null
    }

    /**
     * With an extension, the report body is a fresh mutable copy of that map alone and the
     * inherited fields are left out; without one, the base class builds the map.
     */
    override fun toMap(): MutableMap<String, Any?> {
        return this.extensionMap?.toMutableMap() ?: super.toMap()
    }
}
