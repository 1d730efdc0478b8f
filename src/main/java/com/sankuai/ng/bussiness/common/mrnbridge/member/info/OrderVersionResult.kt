/*
 * Carries the Int that logout or card change yields back to the bridge caller.
 */
package com.sankuai.ng.bussiness.common.mrnbridge.member.info

data class OrderVersionResult(val orderVersion: Int)
