/*
 * Params adapter that ignores its arguments and yields Unit.
 */
package com.sankuai.ng.business.common.mrnbridge.adapter

import com.sankuai.ng.business.common.mrnbridge.api.Args

object UnitHandler : ParamsAdapter<Unit> {
    override fun adapt(args: Args?) {
    }
}
