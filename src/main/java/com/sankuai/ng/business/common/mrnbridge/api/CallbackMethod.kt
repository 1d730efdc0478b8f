/*
 * Base for asynchronous methods that report through an ApiCallback. Overriding cancel is optional,
 * and it does nothing unless overridden.
 */
package com.sankuai.ng.business.common.mrnbridge.api

abstract class CallbackMethod : ApiMethod {

    override val type = ApiType.CALLBACK

    /**
     * 业务方法执行
     */
    abstract fun invoke(args: Args?, callback: ApiCallback)

    /**
     * 业务方法取消
     */
    open fun cancel(callbackId: String) {}

}
