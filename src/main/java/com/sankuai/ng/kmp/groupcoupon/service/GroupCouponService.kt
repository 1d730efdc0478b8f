/*
 * Wraps coupon-verification and pay-query results into callback objects, and turns RxJava network
 * responses into calls on those callbacks. The adapters implement GroupCouponCallback or
 * PayQueryCallback by forwarding each callback method to a lambda. Each observer registers its
 * Disposable with the CallbackNetService when it subscribes. A network-check response goes through
 * NetCheckObserver to a VoidCallback. RetryOnNetCheckCallback then either calls the service's
 * retryPayQuery with the data it captured or reports a pay-query error. The two ApiObservers send
 * a failure to onNetError or to onFail, depending on what CallbackNetService.isNetworkError says
 * about the exception.
 */
package com.sankuai.ng.kmp.groupcoupon.service

import com.sankuai.ng.common.network.ApiResponse
import com.sankuai.ng.common.network.exception.ApiException
import com.sankuai.ng.common.network.rx.ApiObserver
import com.sankuai.ng.commonutils.JsonUtils
import com.sankuai.ng.kmp.common.logger.Logger
import com.sankuai.ng.kmp.common.net.CallbackNetService
import com.sankuai.ng.kmp.common.net.ErrorCallback
import com.sankuai.ng.kmp.common.net.ResultCallback
import com.sankuai.ng.kmp.common.net.VoidCallback
import com.sankuai.ng.kmp.groupcoupon.bean.GroupCouponInfo
import com.sankuai.ng.kmp.groupcoupon.bean.cancelcoupon.PayQueryResp
import com.sankuai.ng.kmp.groupcoupon.callback.GroupCouponCallback
import com.sankuai.ng.kmp.groupcoupon.callback.PayQueryCallback
import com.sankuai.ng.kmp.groupcoupon.exception.CouponVerifyException
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class GroupCouponService {

    /**
     * 验券结果回调适配器
     */
    internal class GroupCouponCallbackAdapter(
        private val onSuccess: (GroupCouponInfo) -> Unit,
        private val onFail: (code: Int, msg: String) -> Unit,
        private val onError: (code: Int, msg: String) -> Unit,
        private val onVerifyFail: (exception: CouponVerifyException) -> Unit,
    ) : GroupCouponCallback {
        override fun onCouponInfo(groupCouponInfo: GroupCouponInfo) {
            onSuccess(groupCouponInfo)
        }

        override fun onCouponFail(code: Int, msg: String) {
            onFail(code, msg)
        }

        override fun onCouponError(code: Int, msg: String) {
            onError(code, msg)
        }

        /**
         * Each override passes its arguments unchanged to one lambda, so a CouponVerifyException
         * reaches onVerifyFail and never onError or onFail.
         */
        override fun onCouponException(exception: CouponVerifyException) {
            onVerifyFail(exception)
        }
    }

    /**
     * 支付查询结果回调适配器
     */
    internal class PayQueryCallbackAdapter(
        private val onSuccess: (resp: PayQueryResp) -> Unit,
        private val onFail: (code: Int, msg: String) -> Unit,
        private val onError: (code: Int, msg: String) -> Unit,
    ) : PayQueryCallback {
        override fun onPayQueryResp(resp: PayQueryResp) {
            onSuccess(resp)
        }

        override fun onPayQueryFail(code: Int, msg: String) {
            onFail(code, msg)
        }

        /**
         * Fail and error stay separate paths, and RetryOnNetCheckCallback sends network-check
         * failures down this error path.
         */
        override fun onPayQueryError(code: Int, msg: String) {
            onError(code, msg)
        }
    }

    /**
     * 网络检查通过后重新发起支付查询，检查失败时回调网络异常
     */
    private class RetryOnNetCheckCallback(
        val payQueryCallback: PayQueryCallback,
        val service: GroupCouponService,
        val goodsNames: List<String>,
        val goodsIds: List<String>,
        val couponCode: String,
        private val num: Int
    ) : VoidCallback {
        /**
         * A failed network check is passed on as a pay-query error with the check's own code and
         * message, and no query is reissued.
         */
        override fun onFailed(i: Int, msg: String) {
            payQueryCallback.onPayQueryError(i, msg)
        }

        /**
         * The query is reissued only after the check passes, reusing the goods names, goods ids,
         * coupon code and num captured at construction.
         */
        override fun onPassed() {
            service.retryPayQuery(
                goodsNames,
                goodsIds,
                couponCode,
                num,
                payQueryCallback
            )
        }
    }

    /**
     * 网络检查结果观察者
     */
    private class NetCheckObserver(
        private val voidCallback: VoidCallback,
        private val callbackNetService: CallbackNetService,
    ) :
        Observer<Any> {

        /**
         * Every stream error, whatever its type, becomes code -1 with a fixed system-error
         * message.
         */
        override fun onError(e: Throwable) {
            voidCallback?.onFailed(-1, "系统异常")
        }

        override fun onSubscribe(d: Disposable) {
            // Registering the Disposable lets the net service cancel the pending check later.
            callbackNetService.addDisposable(d)
        }

        override fun onNext(t: Any) {
            // Each emitted item is treated as an ApiResponse, and the result of the check depends
            // only on its isSuccessful flag.
            handleResponse(t as ApiResponse<Any>)

        }

        fun handleResponse(t: ApiResponse<Any>) {
            if (t.isSuccessful) {
                Logger.info("ngNetCheck", t.toString())
                voidCallback?.onPassed()
            } else {
                // An unsuccessful response passes its errorCode and its error message to onFailed,
                // with an empty-string default for the message.
                voidCallback?.onFailed(t.errorCode, t.getErrorMsg(""))
            }
        }

        override fun onComplete() {
            // Completion only logs, because onNext has already delivered the outcome.
            Logger.info("ngNetCheck", "onComplete")
        }
    }

    /**
     * 支付查询结果解析为PayQueryResp后回调
     */
    private class PayQueryObserver(
        private val callbackNetService: CallbackNetService,
        private val resultCallback: ResultCallback,
    ) : ApiObserver<Any>() {
        override fun onApiError(e: ApiException?) {
            Logger.error(callbackNetService.getTag(), "ApiException->$e")
            // A null exception skips this block and falls through to the -1 unknown-error failure
            // below.
            e?.let {
                // The net-error path needs two things: a callback that also implements
                // ErrorCallback, and an exception that counts as a network error, either itself or
                // through its cause. Any other case goes to onFail with the exception's code and
                // message.
                if (resultCallback is ErrorCallback && (callbackNetService.isNetworkError(e) || callbackNetService.isNetworkError(
                        e.cause
                    ))
                ) {
                    val errorCallback = resultCallback as ErrorCallback
                    // The net-error message comes from the exception's errorType, not from its
                    // errorMsg.
                    errorCallback.onNetError(e.errorCode, e.errorType.errorMsg)
                } else {
                    resultCallback.onFail(e.errorCode, e.errorMsg)
                }
            } ?: let {
                resultCallback.onFail(-1, "未知异常")
            }
        }

        override fun onSubscribe(d: Disposable) {
            callbackNetService.addDisposable(d)
        }

        override fun onNext(t: Any) {
            Logger.info(callbackNetService.getTag(), "data->$t")
            // The payload is serialized back to JSON and parsed as PayQueryResp, so onResult
            // always receives the typed bean rather than the raw response object.
            val `object` = JsonUtils.fromJson(JsonUtils.toJson(t), PayQueryResp::class.java)
            resultCallback.onResult(`object`)

        }
    }

    /**
     * 结果经json转换后回调
     */
    private class JsonResultObserver(
        private val callbackNetService: CallbackNetService,
        private val resultCallback: ResultCallback,
    ) : ApiObserver<Any>() {
        /**
         * Error routing matches PayQueryObserver: network errors go to onNetError when the
         * callback supports it, and everything else goes to onFail.
         */
        override fun onApiError(e: ApiException?) {
            Logger.error(callbackNetService.getTag(), "ApiException->$e")
            e?.let {
                if (resultCallback is ErrorCallback && (callbackNetService.isNetworkError(e) || callbackNetService.isNetworkError(
                        e.cause
                    ))
                ) {
                    val errorCallback = resultCallback as ErrorCallback
                    errorCallback.onNetError(e.errorCode, e.errorType.errorMsg)
                } else {
                    resultCallback.onFail(e.errorCode, e.errorMsg)
                }
            } ?: let {
                resultCallback.onFail(-1, "未知异常")
            }
        }

        override fun onSubscribe(d: Disposable) {
            callbackNetService.addDisposable(d)
        }

        override fun onNext(t: Any) {
            Logger.info(callbackNetService.getTag(), "data->$t")
            // Only the parse target differs from PayQueryObserver: the JSON round trip is parsed
            // as Any instead of a specific bean.
            val `object` =
                JsonUtils.fromJson(JsonUtils.toJson(t), Any::class.java)
            resultCallback.onResult(`object`)
        }
    }
}
