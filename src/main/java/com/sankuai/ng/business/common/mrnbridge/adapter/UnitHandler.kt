/*
 * Params adapter that ignores its arguments and yields Unit.
 */
package com.sankuai.ng.business.common.mrnbridge.adapter

import com.sankuai.ng.business.common.mrnbridge.api.Args

object UnitHandler : ParamsAdapter {
    override fun adapt(args: Args?) {
    }
}
