/*
 * Wraps backend HTTP calls as suspend functions that return a decoded payload. Each request method
 * gets a RequestApi or RmsApi service from ApiClient and sends a GET or POST with a JSON or Thrift
 * body. Some methods log the request start on subscription. The raw body is decoded into
 * ApiResponse by one of three transformers and passed through ApiTransformers.handleResult. Any
 * error is mapped to KMPApiException by errorHandler, and the result is moved to
 * NgNetInit.uiScheduler before awaitFirst suspends on it. errorHandler comes after decoding and
 * result handling, so failures from every stage reach the caller wrapped the same way.
 */
package com.sankuai.ng.kmp.common.net

import com.google.gson.reflect.TypeToken
import com.sankuai.ng.common.network.ApiClient
import com.sankuai.ng.common.network.ApiResponse
import com.sankuai.ng.common.network.KmpJsonResponseBodyWrapper
import com.sankuai.ng.common.network.KmpThriftResponseBodyWrapper
import com.sankuai.ng.common.network.exception.ApiException
import com.sankuai.ng.common.network.exception.ErrorType
import com.sankuai.ng.common.network.log.HttpLogPrinter
import com.sankuai.ng.common.network.rx.ApiTransformers
import com.sankuai.ng.commonutils.GsonUtils
import com.sankuai.ng.kmp.common.logger.KmpLogger
import com.sankuai.ng.kmp.common.net.api.RequestApi
import com.sankuai.ng.kmp.common.net.api.RmsApi
import com.sankuai.ng.kmp.common.thrift.ThriftSerializer
import com.sankuai.ng.kmp.common.utils.JsonUtil
import com.sankuai.sjst.local.server.http.response.thrift.RestThriftResponse
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import kotlinx.coroutines.rx2.awaitFirst
import kotlinx.serialization.decodeFromString
import org.apache.thrift.TBase
import java.lang.reflect.Type

/**
 * The request methods are public inline functions with reified type parameters, so the response
 * type is still known when the decoders need it. Because a public inline function cannot reach
 * private members, the transformers and errorHandler they call have to stay public.
 */
class NetCallAdapter{

    companion object {
        /**
         * Log tag used by every request method, decoder and nested logger class here; the nested
         * classes reach it through the companion.
         */
        const val TAG = "KMPNet_SyncNetService"
    }

    /**
     * POST through the RmsApi interface. The reply is parsed with the runtime Type built on the
     * next line, so R may itself be generic.
     */
    suspend inline fun <reified B, reified R> postRmsJson(path: String, query: Map<String, Any>? = null, headers: Map<String, String>? = null, body: B? = null): R? {
        // The anonymous TypeToken subclass keeps the full generic type: with R = List<Long> it
        // yields ApiResponse<List<Long>>, not a raw ApiResponse. This works only because R is
        // reified.
        val type = object : TypeToken<ApiResponse<R>>() {}.type
        // awaitFirst suspends until the first emission. An error from any stage arrives as the
        // KMPApiException built by wrapException and is thrown to the caller. A stream that
        // completes without an item throws NoSuchElementException.
        return ApiClient.getService(RmsApi::class.java)
            .post(path, query, headers, body).compose(typedJsonTransformer<R>(type))
                .compose(ApiTransformers.handleResult<R>())
                .onErrorResumeNext(this.errorHandler<R>())
                .observeOn(NgNetInit.uiScheduler).awaitFirst()
    }

    /**
     * GET counterpart of postRmsJson, decoded by the same TypeToken path and with no start log.
     */
    suspend inline fun <reified R> getRmsJson(path: String, query: Map<String, Any>? = null, headers: Map<String, String>? = null):R? {
        val type = object : TypeToken<ApiResponse<R>>() {}.type
        return ApiClient.getService(RmsApi::class.java)
            .get(path, query, headers)
            .compose(typedJsonTransformer<R>(type))
            .compose(ApiTransformers.handleResult<R>())
            .onErrorResumeNext(this.errorHandler<R>())
            .observeOn(NgNetInit.uiScheduler)
            .awaitFirst()
    }

    /**
     * POST to the service key "lsApi". Unlike postLsTyped, it decodes with jsonTransformer, that
     * is kotlinx.serialization into KmpApiResponse.
     */
    suspend inline fun <reified B, reified R> postLsJson(path: String, query: Map<String, Any>? = null, headers: Map<String, String>? = null, body: B? = null): R? {
        KmpLogger.debug(TAG, "lsPost")
            // doOnSubscribe runs the logger when awaitFirst subscribes, before any reply can
            // arrive. PostRequestLogger writes only when body is non-null.
            return ApiClient.getService("lsApi", RequestApi::class.java)
                .post(path, query, headers, body).doOnSubscribe(PostRequestLogger(body))
                .compose(jsonTransformer<R>()).compose(ApiTransformers.handleResult<R>())
                .onErrorResumeNext(this.errorHandler<R>())
                .observeOn(NgNetInit.uiScheduler).awaitFirst()
    }

    /**
     * GET on "lsApi" decoded by jsonTransformer. The start log is written only when query is
     * non-null, so a call without query parameters logs nothing on subscription.
     */
    suspend inline fun <reified R> getLsJson(path: String, query: Map<String, Any>? = null, headers: Map<String, String>? = null): R? {
        KmpLogger.debug(TAG, "lsGet")
        return ApiClient.getService("lsApi", RequestApi::class.java)
            .get(path, query, headers)
            .doOnSubscribe(GetRequestLogger(query))
            .compose(jsonTransformer<R>())
            .compose(ApiTransformers.handleResult<R>())
            .onErrorResumeNext(this.errorHandler<R>()).observeOn(NgNetInit.uiScheduler).awaitFirst()
    }

    /**
     * Same as getLsJson, except that flag is forwarded unchanged to ApiTransformers.handleResult.
     */
    suspend inline fun <reified R> getLsFlagged(path: String, query: Map<String, Any>? = null, headers: Map<String, String>? = null,flag:Boolean): R? {
        KmpLogger.debug(TAG, "lsGet")
        return ApiClient.getService("lsApi", RequestApi::class.java)
            .get(path, query, headers)
            .doOnSubscribe(GetFlaggedLogger(query))
            .compose(jsonTransformer<R>())
            .compose(ApiTransformers.handleResult<R>(flag))
            .onErrorResumeNext(this.errorHandler<R>()).observeOn(NgNetInit.uiScheduler).awaitFirst()
    }

    /**
     * POST on "lsApi" decoded by the runtime Type route of typedJsonTransformer instead of
     * kotlinx.serialization, with no start log.
     */
    suspend inline fun <reified B, reified R> postLsTyped(path: String, query: Map<String, Any>? = null, headers: Map<String, String>? = null, body: B? = null): R? {
        val type = object : TypeToken<ApiResponse<R>>() {}.type
        return ApiClient.getService("lsApi", RequestApi::class.java)
            .post(path, query, headers, body).compose(typedJsonTransformer<R>(type))
            .compose(ApiTransformers.handleResult<R>())
            .onErrorResumeNext(this.errorHandler<R>())
            .observeOn(NgNetInit.uiScheduler).awaitFirst()
    }

    /**
     * GET variant of postLsTyped with the same Type-based decoding.
     */
    suspend inline fun <reified R> getLsTyped(path: String, query: Map<String, Any>? = null, headers: Map<String, String>? = null): R? {
        val type = object : TypeToken<ApiResponse<R>>() {}.type
        return ApiClient.getService("lsApi", RequestApi::class.java)
            .get(path, query, headers)
            .compose(typedJsonTransformer<R>(type))
            .compose(ApiTransformers.handleResult<R>())
            .onErrorResumeNext(this.errorHandler<R>())
            .observeOn(NgNetInit.uiScheduler)
            .awaitFirst()
    }


    /**
     * Thrift POST on "lsApi". R::class.java, available because R is reified, tells
     * decodeThriftResponse which TBase class to deserialize.
     */
    suspend inline fun <reified B: TBase<*, *>, reified R: TBase<*, *>> postLsThrift(path: String, query: Map<String, Any>? = null, headers: Map<String, String>? = null, base: B? = null): R? {
        KmpLogger.debug(TAG, "lsPostThrift")
        return ApiClient.getService("lsApi", RequestApi::class.java)
            .postThrift(path, query, headers, base).doOnSubscribe(PostThriftLogger(base))
            .compose(thriftTransformer<R>(R::class.java)).compose(ApiTransformers.handleResult<R>())
            .onErrorResumeNext(this.errorHandler<R>())
            .observeOn(NgNetInit.uiScheduler).awaitFirst()
    }

    /**
     * Thrift GET on "lsApi", decoded exactly like postLsThrift.
     */
    suspend inline fun <reified R: TBase<*, *>> getLsThrift(path: String, query: Map<String, Any>? = null, headers: Map<String, String>? = null): R? {
        KmpLogger.debug(TAG, "lsGetThrift")
        return ApiClient.getService("lsApi", RequestApi::class.java)
            .getThrift(path, query, headers)
            .doOnSubscribe(GetThriftLogger(query))
            .compose(thriftTransformer<R>(R::class.java))
            .compose(ApiTransformers.handleResult<R>())
            .onErrorResumeNext(this.errorHandler<R>()).observeOn(NgNetInit.uiScheduler).awaitFirst()
    }

    /**
     * Like getLsJson, but the caller picks the service key that ApiClient.getService resolves.
     */
    suspend inline fun <reified R> getByService(service: String, path: String, query: Map<String, Any>?, headers: Map<String, String>?): R? {
        return ApiClient.getService(service, RequestApi::class.java)
            .get(path, query, headers)
            .doOnSubscribe(GetRequestLogger(query))
            .compose(jsonTransformer<R>())
            .compose(ApiTransformers.handleResult<R>())
            .onErrorResumeNext(this.errorHandler<R>()).observeOn(NgNetInit.uiScheduler).awaitFirst()
    }

    /**
     * Service-keyed form of getLsFlagged; flag goes only to handleResult.
     */
    suspend inline fun <reified R> getByServiceFlagged(service: String, path: String, query: Map<String, Any>?, headers: Map<String, String>?,flag:Boolean): R? {
        return ApiClient.getService(service, RequestApi::class.java)
            .get(path, query, headers)
            .doOnSubscribe(GetFlaggedLogger(query))
            .compose(jsonTransformer<R>())
            .compose(ApiTransformers.handleResult<R>(flag))
            .onErrorResumeNext(this.errorHandler<R>()).observeOn(NgNetInit.uiScheduler).awaitFirst()
    }

    /**
     * body is non-nullable here, so PostBodyLogger always logs. query has no default and must be
     * passed, even as null.
     */
    suspend inline fun <reified B, reified R> postByService(service: String, path: String, body : B, query: Map<String, Any>?, headers: Map<String, String>? = null): R? {
        return ApiClient.getService(service, RequestApi::class.java)
            .post(path, query, headers, body)
            .doOnSubscribe(PostBodyLogger(body))
            .compose(jsonTransformer<R>())
            .compose(ApiTransformers.handleResult<R>())
            .onErrorResumeNext(this.errorHandler<R>()).observeOn(NgNetInit.uiScheduler).awaitFirst()
    }

    /**
     * Service-keyed Thrift POST. base is required and is decoded the same way as in postLsThrift.
     */
    suspend inline fun <reified B: TBase<*, *>, reified R: TBase<*, *>> postThriftByService(service: String, path: String, base : B, query: Map<String, Any>? = null, headers: Map<String, String>? = null): R? {
        return ApiClient.getService(service, RequestApi::class.java)
            .postThrift(path, query, headers,  base)
            .doOnSubscribe(PostThriftBodyLogger(base))
            .compose(thriftTransformer<R>(R::class.java))
            .compose(ApiTransformers.handleResult<R>())
            .onErrorResumeNext(this.errorHandler<R>()).observeOn(NgNetInit.uiScheduler).awaitFirst()
    }

    /**
     * Service-keyed Thrift GET, matching getLsThrift apart from the service lookup.
     */
    suspend inline fun <reified R: TBase<*, *>> getThriftByService(service: String, path: String, query: Map<String, Any>?, headers: Map<String, String>?): R? {
        return ApiClient.getService(service, RequestApi::class.java)
            .getThrift(path, query, headers)
            .doOnSubscribe(GetThriftLogger(query))
            .compose(thriftTransformer<R>(R::class.java))
            .compose(ApiTransformers.handleResult<R>())
            .onErrorResumeNext(this.errorHandler<R>()).observeOn(NgNetInit.uiScheduler).awaitFirst()
    }

    // Decodes the JSON body with kotlinx.serialization into KmpApiResponse<R>
    inline fun <reified R> jsonTransformer(): ObservableTransformer<KmpJsonResponseBodyWrapper, ApiResponse<R>> {
        // The enclosing function must be inline with reified R, because decodeFromString finds the
        // serializer for KmpApiResponse<R> from the static type at the call site.
        return ObservableTransformer<KmpJsonResponseBodyWrapper, ApiResponse<R>> { upstream ->
            upstream.flatMap { response ->
                val startTime: Long = System.currentTimeMillis()
                val bodyString: String? = response.body
                // A missing body fails at once as a BUSINESS ApiException. RxJava turns an
                // exception thrown inside the flatMap mapper into an onError signal, which
                // errorHandler later wraps.
                if (bodyString == null) {
                    KmpLogger.error(TAG, "handleJsonResponse:网络响应数据为空")
                    throw ((ApiException())
                        .errorType(ErrorType.BUSINESS))
                }
                // Parse exceptions are caught and logged with their stack trace, then fall into
                // the null check below. Malformed JSON and a null body therefore surface as the
                // same BUSINESS error.
                val kmpApiResponse: KmpApiResponse<R>? = try {
                    JsonUtil.getJson().decodeFromString<KmpApiResponse<R>>(bodyString)
                } catch (e: Exception) {
                    KmpLogger.error("KtJsonUtil", "toObject:" + e.stackTraceToString())
                    null
                }
                if (kmpApiResponse == null) {
                    KmpLogger.error(TAG, "handleJsonResponse:KMP反序列化失败")
                    throw ((ApiException())
                        .errorType(ErrorType.BUSINESS))
                }
                // The serialization model is turned into the ApiResponse type that the following
                // handleResult step receives.
                val apiResponse: ApiResponse<R> = NetResponseConverter.toApiResponse(kmpApiResponse)
                // The cost is the current time minus startTime: a start at 1000 ms and an end at
                // 1012 ms logs 12 ms. It covers decoding only, not the network call.
                KmpLogger.info(TAG, "handleJsonResponse:KMP反序列化成功[cost " + (System.currentTimeMillis() - startTime) + "ms}")
                Observable.just(apiResponse)
            }
        }
    }

    /**
     * Not inline, because the target class arrives as a runtime Class<R>; one implementation
     * serves every Thrift caller.
     */
    fun <R: TBase<*, *>> thriftTransformer(clazz: Class<R>): ObservableTransformer<KmpThriftResponseBodyWrapper, ApiResponse<R>> {
        return ObservableTransformer<KmpThriftResponseBodyWrapper, ApiResponse<R>> { upstream ->
            upstream.flatMap { response -> decodeThriftResponse(clazz, response) }
        }
    }

    /**
     * Decodes with a runtime Type rather than a serializer, which is what the TypeToken-based
     * callers supply.
     */
    fun <R> typedJsonTransformer(type: Type): ObservableTransformer<KmpJsonResponseBodyWrapper, ApiResponse<R>> {
        return ObservableTransformer<KmpJsonResponseBodyWrapper, ApiResponse<R>> { upstream ->
            upstream.flatMap { response -> decodeJsonResponse<R>(type, response) }
        }
    }

    /**
     * Prints the raw response text through HttpLogPrinter and flushes it. It then logs at error
     * level when responseData is null and at info level otherwise.
     */
    @Deprecated("已废弃")
    fun logResponse(responseData: String? = null) {
        HttpLogPrinter.log("kmpResponseData : ", responseData)
        HttpLogPrinter.flush()
        if (responseData == null) {
            KmpLogger.error(TAG, "KMP结束网络请求，网络返回失败或body为空")
        } else {
            KmpLogger.info(TAG, "KMP结束网络请求")
        }
    }

    @Deprecated(
        "废弃，因为kotlin json反序列化有问题",
        replaceWith = ReplaceWith(
            "SyncNetService.rmsPostWithGson(path,body)"
        )
    )
    /**
     * Sends to the service key "rmsAPI" through RequestApi, not the RmsApi interface used by
     * postRmsJson, and decodes with jsonTransformer.
     */
    suspend inline fun <reified B, reified R> postRmsGson(path: String, query: Map<String, Any>? = null, headers: Map<String, String>? = null, body: B? = null): R? {
        return ApiClient.getService("rmsAPI", RequestApi::class.java)
            .post(path, query, headers, body).doOnSubscribe(
                PostRmsLogger(body)).compose(jsonTransformer<R>())
            .compose(ApiTransformers.handleResult<R>())
            .onErrorResumeNext(this.errorHandler<R>())
            .observeOn(NgNetInit.uiScheduler).awaitFirst()
    }
    @Deprecated(
        "废弃，因为kotlin json反序列化有问题",
        replaceWith = ReplaceWith(
            "SyncNetService.rmsGetWithGson(path,body)"
        )
    )
    /**
     * GET counterpart of postRmsGson. this@NetCallAdapter names the same receiver that the other
     * methods write as this.
     */
    suspend inline fun <reified R> getRmsGson(path: String, query: Map<String, Any>? = null, headers: Map<String, String>? = null): R? {
        return ApiClient.getService("rmsAPI", RequestApi::class.java)
            .get(path, query, headers).doOnSubscribe(
                GetRequestLogger(query)).compose(jsonTransformer<R>())
            .compose(ApiTransformers.handleResult<R>())
            .onErrorResumeNext(this@NetCallAdapter.errorHandler<R>())
            .observeOn(NgNetInit.uiScheduler).awaitFirst()
    }

    /**
     * An ApiException keeps its errorCode and errorMsg and becomes the cause, so code 500 with
     * message "x" stays 500 and "x". Any other Throwable, such as an IOException, only becomes the
     * cause, and the other fields take the constructor defaults.
     */
    private fun wrapException(ex: Throwable):Observable<Nothing>{
        KmpLogger.error(TAG, "wrapException:$ex")
        return if (ex is ApiException) {
            Observable.error(KMPApiException(ex.errorCode, ex.errorMsg, ex))
        } else {
            Observable.error(KMPApiException(cause = ex))
        }
    }

    /**
     * Observable<Nothing> never emits an item, so it fits ObservableSource<out T> for every T.
     * This lets one handler serve onErrorResumeNext for any R.
     */
    fun <T> errorHandler(): Function<Throwable, ObservableSource<out T>> {
        return Function<Throwable, ObservableSource<out T>> { ex -> wrapException(ex) }
    }

    /**
     * doOnSubscribe calls accept with the subscription's Disposable, so the cast in accept holds.
     * The GET start is logged only when query is non-null.
     */
    class GetRequestLogger(private val query: Map<String, Any>?) : Consumer<Any> {
        override fun accept(d: Any) {
            logStart(d as Disposable)
        }

        private fun logStart(d: Disposable) {
            if (query != null) {
                KmpLogger.info(TAG, "KMP-GET-开始网络请求")
            }
        }
    }
    /**
     * Same pattern keyed on body, used by postRmsGson; it logs only when a body was supplied.
     */
    class PostRmsLogger(private val body: Any?) : Consumer<Any> {
        override fun accept(d: Any) {
            logStart(d as Disposable)
        }

        private fun logStart(d: Disposable) {
            if (body != null) {
                KmpLogger.info(TAG, "KMP-POST-开始网络请求")
            }
        }
    }

    /**
     * Same body check as PostRmsLogger, used by postByService.
     */
    class PostBodyLogger(private val body: Any?) : Consumer<Any> {
        override fun accept(d: Any) {
            logStart(d as Disposable)
        }

        private fun logStart(d: Disposable) {
            if (body != null) {
                KmpLogger.info(TAG, "KMP-POST-开始网络请求")
            }
        }
    }
    /**
     * Logs the POST start for postThriftByService only when a Thrift body is present.
     */
    class PostThriftBodyLogger(private val base: TBase<*, *>?) : Consumer<Any> {
        override fun accept(d: Any) {
            logStart(d as Disposable)
        }

        private fun logStart(d: Disposable) {
            if (base != null) {
                KmpLogger.info(TAG, "KMP-POST-开始网络请求")
            }
        }
    }
    /**
     * Same query check as GetRequestLogger, used by the flagged GET methods.
     */
    class GetFlaggedLogger(private val query: Map<String, Any>?) : Consumer<Any> {
        override fun accept(d: Any) {
            logStart(d as Disposable)
        }

        private fun logStart(d: Disposable) {
            if (query != null) {
                KmpLogger.info(TAG, "KMP-GET-开始网络请求")
            }
        }
    }
    /**
     * Logs the Thrift GET start only when query is non-null.
     */
    class GetThriftLogger(private val query: Map<String, Any>?) : Consumer<Any> {
        override fun accept(d: Any) {
            logStart(d as Disposable)
        }

        private fun logStart(d: Disposable) {
            if (query != null) {
                KmpLogger.info(TAG, "KMP-GET-开始网络请求")
            }
        }
    }
    /**
     * Same TBase check as PostThriftBodyLogger, used by postLsThrift.
     */
    class PostThriftLogger(private val base: TBase<*, *>?) : Consumer<Any> {
        override fun accept(d: Any) {
            logStart(d as Disposable)
        }

        private fun logStart(d: Disposable) {
            if (base != null) {
                KmpLogger.info(TAG, "KMP-POST-开始网络请求")
            }
        }
    }
    /**
     * Same body check, used by postLsJson.
     */
    class PostRequestLogger(private val body: Any?) : Consumer<Any> {
        override fun accept(d: Any) {
            logStart(d as Disposable)
        }

        private fun logStart(d: Disposable) {
            if (body != null) {
                KmpLogger.info(TAG, "KMP-POST-开始网络请求")
            }
        }
    }


    /**
     * The unchecked cast checks only the raw ApiResponse class at runtime. A payload whose type
     * argument differs from R fails later, where a value is read as R.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <R> decodeJsonResponse(type: Type, response: KmpJsonResponseBodyWrapper): Observable<ApiResponse<R>> {
        val startTime: Long = System.currentTimeMillis()
        val bodyString: String? = response.body
        // A null body throws here. The caller runs this inside flatMap, so the throw becomes the
        // stream's error.
        if (bodyString == null) {
            KmpLogger.error(TAG, "handleJsonResponse:网络响应数据为空")
            throw ((ApiException())
                .errorType(ErrorType.BUSINESS))
        } else {
            // fromJson receives the full Type, for example ApiResponse<List<Long>>. A null result
            // is treated as a decoding failure.
            val kmpApiResponse = GsonUtils.fromJson<Any>(bodyString, type) as ApiResponse<R>?
            KmpLogger.error(TAG, "apiResponse:$kmpApiResponse")
            if (kmpApiResponse != null) {
                KmpLogger.info(TAG, "handleJsonResponse:KMP反序列化成功[cost " + (System.currentTimeMillis() - startTime) + "ms}")
                return Observable.just(kmpApiResponse)
            } else {
                KmpLogger.error(TAG, "handleJsonResponse:KMP反序列化失败")
                throw ((ApiException())
                    .errorType(ErrorType.BUSINESS))
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <R> decodeThriftResponse(clazz: Class<R>, response: KmpThriftResponseBodyWrapper): Observable<ApiResponse<R>> {
        val startTime: Long = System.currentTimeMillis()
        val bodyHex: ByteArray? = response.rawBytes
        // Null and zero-length byte arrays are both rejected, so an empty reply ends as a BUSINESS
        // ApiException and never reaches the deserializer.
        if (bodyHex == null || bodyHex.isEmpty()) {
            KmpLogger.error(TAG, "handleThriftResponse:网络响应数据为空")
            throw ((ApiException())
                .errorType(ErrorType.BUSINESS))
        } else {
            // The deserializer is given class R and its result is held as RestThriftResponse; null
            // means decoding failed.
            val serverResponse: RestThriftResponse<*>? = ThriftSerializer.deserialize(bodyHex, clazz)
            if (serverResponse != null) {
                // The same erasure rule applies here: the cast checks only the raw ApiResponse
                // class.
                val apiResponse = NetResponseConverter.toApiResponse(serverResponse) as ApiResponse<R>
                KmpLogger.info(TAG, "handleThriftResponse:KMP反序列化成功[cost " + (System.currentTimeMillis() - startTime) + "ms}")
                return Observable.just(apiResponse)
            } else {
                KmpLogger.error(TAG, "handleThriftResponse:KMP反序列化失败")
                throw ((ApiException())
                    .errorType(ErrorType.BUSINESS))
            }
        }
    }
}
