/*
 * Base for synchronous methods whose String result ApiCallManager.execute returns directly.
 */
package com.sankuai.ng.business.common.mrnbridge.api

abstract class ReturnMethod : ApiMethod {
    override val type = ApiType.RETURN

    /**
     * 业务方法执行
     */
    abstract fun invoke(args: Args?): String
}
