/*
 * Serializable event payload in which only name and action lack empty-string defaults.
 */
package com.sankuai.ng.business.common.mrnbridge.api

import kotlinx.serialization.Serializable

@Serializable
data class RxEventParams(
    var name: String,
    var from: String = "",
    var to: String = "",
    var action: String,
    var data: String = ""
)
