/*
 * Routes bridge requests to methods looked up by name in ApiRegistry and turns every outcome into
 * an ApiResponse. execute runs a ReturnMethod synchronously and returns its response. dispatch
 * chooses by request type between event handling, cancellation and asynchronous CallbackMethod
 * calls, and all three deliver their response through the resolve callback. Results on the success
 * path go through buildSuccessResponse, which can itself reject a result carrying PREFIX, so each
 * success path catches ApiException and falls back to an error response.
 */
package com.sankuai.ng.business.common.mrnbridge.api

import com.sankuai.ng.business.common.mrnbridge.api.event.RxEventBridgeManager
import com.sankuai.ng.kmp.common.logger.KmpLogger
import com.sankuai.ng.kmp.common.utils.JsonUtil
import com.sankuai.ng.kmp.common.utils.TimeUtils
import kotlinx.serialization.decodeFromString

/**
 * 处理向各API调用逻辑，构造APIResponse 传入resolve返回
 *
 */
object ApiCallManager {

    private const val TAG = "ApiCallManager"

    /**
     * Returns a response instead of throwing. An unknown name gives 404, and an ApiException keeps
     * its own code and message. Any other Throwable, including a failed cast when the registered
     * method is not a ReturnMethod, gives 500 with the exception message or MESSAGE_500.
     */
    fun execute(data: ApiRequest): ApiResponse {
        val findMsi = ApiRegistry.find(data.name)
        // Stamped before branching so that buildSuccessResponse can copy it into the response
        // metrics.
        data.metrics.nativeStartTime = TimeUtils.currentTime().toString()
        if (findMsi == null) {
            return buildErrorResponse(data, ApiErrorCodes.CODE_404, ApiErrorCodes.MESSAGE_404)
        } else {
            try {
                KmpLogger.info(TAG, "调用同步方法：${data.name} ($data)")

                val result = (findMsi as ReturnMethod).invoke(data.args)
                return buildSuccessResponse(data, result)
            } catch (ex: ApiException) {
                return buildErrorResponse(data, ex.code, ex.message ?: "")
            } catch (e: Throwable) {
                KmpLogger.error(TAG, "方法${data.name}执行发生异常：")
                KmpLogger.printStackTrace(TAG, e)
                val message = e.message ?: ApiErrorCodes.MESSAGE_500
                return buildErrorResponse(data, ApiErrorCodes.CODE_500, message)
            }
        }
    }

    /**
     * 处理事件
     *
     * @param data MSI 请求数据
     * @param api MSI 方法
     * @param resolve 回调函数
     */
    private fun handleEvent(data: ApiRequest, api: ApiMethod, resolve: (ApiResponse) -> Unit) {
        KmpLogger.info(TAG, "收到Event调用：${data.name} ($data)")
        // 处理消息总线的事件
        if (api is RxEventBridgeManager) {
            val args = data.args
            // A null args or params leaves eventAction null, and malformed JSON is logged and also
            // mapped to null, so both cases end in a 400 response.
            val eventAction = args?.params?.let {
                try {
                    JsonUtil.getJson().decodeFromString<RxEventParams>(it)
                } catch (ex: Exception) {
                    KmpLogger.error("KtJsonUtil", "toObject:${ex.stackTraceToString()}")
                    null
                }
            }
            if (eventAction != null) {
                api.handleAction(eventAction)
            } else {
                resolve(buildErrorResponse(data, ApiErrorCodes.CODE_400, ApiErrorCodes.MESSAGE_400))
                return
            }
        } else {
            // Events for other method types are only logged, and they still resolve as success
            // with empty data.
            KmpLogger.warn(TAG, "其他类型的Event暂时不支持")
        }

        val response = try {
            buildSuccessResponse(data, "")
        } catch (ex: ApiException) {
            buildErrorResponse(data, ex.code, ex.message ?: "")
        }
        resolve(response)
    }

    /**
     * 处理异步方法
     *
     * @param data MSI 请求数据
     * @param api MSI 方法
     * @param resolve 回调函数
     */
    private fun handleAsync(
        data: ApiRequest,
        api: CallbackMethod,
        resolve: (ApiResponse) -> Unit,
    ) {
        KmpLogger.info(TAG, "调用异步方法：${data.name} ($data)")
        data.metrics.nativeStartTime = TimeUtils.currentTime().toString()
        // The adapter links the method's later callback to resolve, so nothing is resolved here.
        api.invoke(data.args, ApiCallbackAdapter(data, resolve))
    }

    /**
     * 处理取消请求
     *
     * @param data MSI 请求数据
     * @param api MSI 方法
     * @param resolve 回调函数
     */
    private fun handleCancel(
        data: ApiRequest,
        api: ApiMethod,
        resolve: (ApiResponse) -> Unit,
    ) {
        KmpLogger.info(TAG, "收到取消请求：${data.name} callbackId：${data.callbackId} ($data)")
        when (api) {
            is CallbackMethod -> {
                // Requires callbackId to be set. The method's own cancel decides what stopping
                // means, and the default does nothing.
                api.cancel(data.callbackId!!)
            }
            else -> {
                // Only a CallbackMethod supports cancellation, so cancelling any other method type
                // answers 400.
                resolve(buildErrorResponse(data, ApiErrorCodes.CODE_400, ApiErrorCodes.MESSAGE_400))
                return
            }
        }

        val response = try {
            buildSuccessResponse(data, "")
        } catch (ex: ApiException) {
            buildErrorResponse(data, ex.code, ex.message ?: "")
        }
        resolve(response)
    }

    /**
     * 分发 MSI 请求
     *
     * @param data MSI 请求数据
     * @param resolve 回调函数
     */
    fun dispatch(data: ApiRequest, resolve: (ApiResponse) -> Unit) {
        val name = data.name
        val api = ApiRegistry.find(name)
        if (api == null) {
            resolve(buildErrorResponse(data, ApiErrorCodes.CODE_404, ApiErrorCodes.MESSAGE_404))
        } else {
            // Any type other than EVENT or CANCEL is treated as an asynchronous call, so the
            // registered method must be a CallbackMethod for the cast to succeed.
            when (data.type) {
                ApiType.EVENT -> handleEvent(data, api, resolve)
                ApiType.CANCEL -> handleCancel(data, api, resolve)
                else ->
                    handleAsync(data, api as CallbackMethod, resolve)
            }
        }
    }

    private fun buildSuccessResponse(data: ApiRequest, result: String): ApiResponse {

        // A result such as "MsiException:timeout" is treated as a failure. The text after PREFIX,
        // here "timeout", becomes the message of a 500 ApiException, which callers turn into an
        // error response.
        if (result.startsWith(PREFIX)) {
            KmpLogger.error(TAG, "原生层${data.name}方法返回异常=$result")
            val msg = result.substringAfter(PREFIX)
            throw ApiException(code = ApiErrorCodes.CODE_500, message = msg)
        }
        // Copies the type, callbackId, task id and native start time from the request into the
        // response.
        return ApiResponse(
            type = data.type,
            callbackId = data.callbackId,
            code = ApiErrorCodes.CODE_200,
            msg = ApiErrorCodes.MESSAGE_200,
            data = result,
            innerData = TaskData(data.innerArgs.taskId),
            metrics = ResponseMetrics(nativeStartTime = data.metrics.nativeStartTime),
        )
    }

    private fun buildErrorResponse(data: ApiRequest, code: Int, message: String): ApiResponse {
        KmpLogger.error(TAG, "方法${data.name}执行返回错误：code=$code, message=$message")
        return ApiResponse.create(data, code, message)
    }

    /**
     * Passed to a CallbackMethod so that its later onSuccess or onError reaches the original
     * resolve with the request's ids. onSuccess goes through the same PREFIX check as synchronous
     * results.
     */
    class ApiCallbackAdapter(
        private val data: ApiRequest,
        private val resolve: (ApiResponse) -> Unit,
    ) : ApiCallback {

        override fun getCallbackId(): String {
            // Requires the request to carry a callbackId.
            return data.callbackId!!
        }

        override fun onError(code: Int, msg: String) {
            resolve(buildErrorResponse(data, code, msg))
        }

        override fun onSuccess(result: String) {
            val response = try {
                buildSuccessResponse(data, result)
            } catch (ex: ApiException) {
                buildErrorResponse(data, ex.code, ex.message ?: "")
            }
            resolve(response)
        }
    }
}
