/*
 * Params adapter that ignores its arguments and always yields null.
 */
package com.sankuai.ng.business.common.mrnbridge.adapter

import com.sankuai.ng.business.common.mrnbridge.api.Args

object NullHandler : ParamsAdapter<Nothing?> {
    override fun adapt(args: Args?): Nothing? = null
}
