/*
 * Result adapter that always encodes a Unit result as an empty string.
 */
package com.sankuai.ng.business.common.mrnbridge.adapter

internal object EmptyResultConverter : ResultAdapter<Unit> {

    override fun encode(result: Unit): String = ""
}
