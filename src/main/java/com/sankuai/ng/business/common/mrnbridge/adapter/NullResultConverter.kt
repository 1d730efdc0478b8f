/*
 * Result adapter for a null-only result type that always encodes an empty string.
 */
package com.sankuai.ng.business.common.mrnbridge.adapter

internal object NullResultConverter : ResultAdapter<Nothing?> {
    override fun encode(v: Nothing?): String = ""
}
