package com.sankuai.ng.business.common.mrnbridge.api.event

import com.sankuai.ng.business.common.mrnbridge.api.RxEventParams

/**
 * 事件回调，用于事件接收
 */
abstract class RxEventCallback(
    val registerParams: RxEventParams
) {

    /**
     * 事件名称
     */
    val eventName: String
        get() = registerParams.name

    /**
     * 事件的发起方
     */
    val eventFrom: String
        get() = registerParams.from

    /**
     * 事件收到后的回调
     */
    abstract fun onEvent(params: RxEventParams)
}
