/*
 * Public base for local listeners; the name-and-sender constructor leaves the target, action and
 * last field of the params empty.
 */
package com.sankuai.ng.business.common.mrnbridge.api.event

import com.sankuai.ng.business.common.mrnbridge.api.RxEventParams

abstract class RxEventBaseCallback : RxEventCallback {
    constructor(eventParams: RxEventParams) : super(eventParams)
    constructor(name: String, from: String) : this(RxEventParams(name, from, "", "", ""))
}
