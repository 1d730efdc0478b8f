/*
 * Runs GET, POST, PUT and DELETE-style HTTP calls and reports each outcome to a callback instead
 * of returning a value. Every typed method first hands the call to NgNetInit.netProxy when one is
 * set. Otherwise it builds an RxJava stream from ApiClient with RequestApi or PostApi, subscribes
 * on io threads, observes on NgNetInit.uiScheduler and turns the payload into T through a JSON
 * round trip. Each of those subscriptions is added to the shared disposables composite, so
 * cancelAll can stop it. checkUiScheduler runs before every subscribe, so NgNetInit.uiScheduler
 * must be set before the first request.
 */
package com.sankuai.ng.kmp.common.net

import com.sankuai.ng.common.network.ApiClient
import com.sankuai.ng.common.network.ApiResponse
import com.sankuai.ng.common.network.exception.ApiException
import com.sankuai.ng.common.network.rx.ApiObserver
import com.sankuai.ng.common.network.rx.ApiTransformers
import com.sankuai.ng.commonutils.JsonUtils
import com.sankuai.ng.kmp.common.logger.KmpLogger
import com.sankuai.ng.kmp.common.net.api.PostApi
import com.sankuai.ng.kmp.common.net.api.RequestApi
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * Each instance holds its own disposables, so when no proxy is set, cancelAll on one instance
 * stops only the subscriptions that instance started.
 */
@Deprecated("Callback方式废弃，使用协程suspend方式", ReplaceWith("SyncNetService", "com.sankuai.ng.kmp.common.net.SyncNetService"))
class CallbackNetService {


    /**
     * Log tag for the typed paths; the silent paths log under a separate fixed tag. It must stay
     * public because public inline methods read it from the caller's inlined code.
     */
    val tag = "NetService"


    /**
     * Sends request as the body through RequestApi, with no map and no headers, and hands the
     * decoded result to callBack. R and T are reified so that the proxy and the decoder receive
     * real Class objects.
     */
    internal inline fun <reified R : Any, reified T> requestWithCallback(
        url: String, request: R, callBack: ResultCallback<T>,
    ) {
        // A non-null proxy takes the whole call, callback included; the Rx path below then never
        // runs and nothing is added to disposables.
        NgNetInit.netProxy?.let {
            it.request(url, request, callBack, T::class.java)
        } ?: run {
            // The call sites in this class pass url, map, headers and body in that order; here
            // only the body is filled.
            val apiClient = ApiClient.create(
                RequestApi::class.java
            ).request(url, null, null, request)

            // Throws before subscribing when no UI scheduler is set, so the caller sees the
            // failure at once and no callback method runs.
            checkUiScheduler()

            // subscribeOn puts the network work on the io pool wherever it sits in the chain, and
            // observeOn moves onNext and onError to the UI scheduler, so callbacks may touch UI
            // state.
            apiClient.observeOn(NgNetInit.uiScheduler)
                .subscribeOn(Schedulers.io())
                .compose(ApiTransformers.transform())
                .subscribe(object : ApiObserver<Any>() {
                    // The transform delivers the payload as an untyped object. Serializing it back
                    // to JSON and parsing with T's Class turns it into T. Only the raw class of T
                    // reaches fromJson, so the type arguments of a T such as List<Item> are not
                    // carried into parsing.
                    override fun onNext(data: Any) {
                        KmpLogger.debug(tag, "data->$data")
                        val json = JsonUtils.toJson(data)
                        val result = JsonUtils.fromJson<T>(json, T::class.java)
                        callBack.onSuccess(result)
                    }

                    // Logs every failure before routing it, whichever callback branch is taken
                    // below.
                    override fun onApiError(e: ApiException?) {
                        KmpLogger.error(tag, "ApiException->$e")
                        e?.let {
                            // Typed errors go only to an ErrorCallback, and only when the
                            // exception or its direct cause is a network error. For example, an
                            // ApiException caused by a SocketTimeoutException yields onTypedError
                            // with its errorType message, while a server-side error code goes to
                            // onError with errorMsg.
                            if (callBack is ErrorCallback && (isNetworkError(it) || isNetworkError(it.cause))) {
                                callBack.onTypedError(it.errorCode, it.errorType.getErrorMsg())
                            } else {
                                callBack.onError(it.errorCode, it.errorMsg)
                            }
                        } ?: run {
                            // A null exception still ends the request: the callback gets code -1
                            // and a fixed message.
                            callBack.onError(-1, "未知异常")
                        }
                    }

                    // Registering the subscription is what lets cancelAll, through disposeAll,
                    // stop it later.
                    override fun onSubscribe(d: Disposable) {
                        addDisposable(d)
                    }

                })
        }
    }

    /**
     * Public form of requestWithCallback that hands headers to ApiClient. The proxy call takes
     * only url, body, callback and class.
     */
    inline fun <reified R : Any, reified T> requestWithHeaders(
        url: String,
        request: R,
        headers: Map<String, String>? = null,
        callBack: ResultCallback<T>,
    ) {
        NgNetInit.netProxy?.let {
            it.request(url, request, callBack, T::class.java)
        } ?: run {
            val apiClient = ApiClient.create(
                RequestApi::class.java
            ).request(url, null, headers, request)

            // Same fail-fast check as in the other request methods, made before the stream is
            // subscribed.
            checkUiScheduler()

            apiClient.observeOn(NgNetInit.uiScheduler)
                .subscribeOn(Schedulers.io())
                .compose(ApiTransformers.transform())
                .subscribe(object : ApiObserver<Any>() {
                    // Same decoding as requestWithCallback: the payload goes to JSON and back,
                    // using the raw class of T.
                    override fun onNext(data: Any) {
                        KmpLogger.debug(tag, "data->$data")
                        val json = JsonUtils.toJson(data)
                        val result = JsonUtils.fromJson<T>(json, T::class.java)
                        callBack.onSuccess(result)
                    }

                    override fun onApiError(e: ApiException?) {
                        KmpLogger.error(tag, "ApiException->$e")
                        e?.let {
                            // Network errors are checked on the exception and on one level of
                            // cause only; a deeper cause is not examined.
                            if (callBack is ErrorCallback && (isNetworkError(it) || isNetworkError(it.cause))) {
                                callBack.onTypedError(it.errorCode, it.errorType.getErrorMsg())
                            } else {
                                callBack.onError(it.errorCode, it.errorMsg)
                            }
                        } ?: run {
                            callBack.onError(-1, "未知异常")
                        }
                    }

                    override fun onSubscribe(d: Disposable) {
                        addDisposable(d)
                    }

                })
        }
    }

    /**
     * GET-style call: map goes in the second position and no body is sent on the ApiClient path,
     * and the proxy receives it through fetch rather than request.
     */
    internal inline fun <reified T> fetchWithCallback(
        url: String,
        map: MutableMap<String, Any>?,
        callBack: ResultCallback<T>,
    ) {
        // The proxy's fetch is given T explicitly, as well as T's Class, for decoding.
        NgNetInit.netProxy?.let {
            it.fetch<T>(url, map, callBack, T::class.java)
        } ?: run {
            val apiClient =
                ApiClient.create(RequestApi::class.java)
                    .request(url, map, null, null)

            // Runs after the ApiClient call is built but before subscribe, so a missing scheduler
            // throws before any subscription exists.
            checkUiScheduler()

            apiClient.observeOn(NgNetInit.uiScheduler)
                .subscribeOn(Schedulers.io())
                .compose(ApiTransformers.transform())
                .subscribe(object : ApiObserver<Any>() {
                    // onSuccess receives whatever fromJson returns for the re-serialized payload.
                    override fun onNext(data: Any) {
                        KmpLogger.debug(tag, "data->$data")
                        val json = JsonUtils.toJson(data)
                        val result = JsonUtils.fromJson<T>(json, T::class.java)
                        callBack.onSuccess(result)
                    }

                    override fun onApiError(e: ApiException?) {
                        KmpLogger.error(tag, "ApiException->$e")
                        e?.let {
                            if (callBack is ErrorCallback && (isNetworkError(it) || isNetworkError(it.cause))) {
                                callBack.onTypedError(it.errorCode, it.errorType.getErrorMsg())
                            } else {
                                callBack.onError(it.errorCode, it.errorMsg)
                            }
                        } ?: run {
                            callBack.onError(-1, "未知异常")
                        }
                    }

                    override fun onSubscribe(d: Disposable) {
                        addDisposable(d)
                    }

                })
        }
    }

    /**
     * Public GET-style variant that passes both map and headers to RequestApi when no proxy is
     * set.
     */
    inline fun <reified T> fetchWithHeaders(
        url: String,
        map: MutableMap<String, Any>?,
        headers: MutableMap<String, String>? = null,
        callBack: ResultCallback<T>,
    ) {
        // With a proxy, the call is identical to fetchWithCallback's proxy call.
        NgNetInit.netProxy?.let {
            it.fetch<T>(url, map, callBack, T::class.java)
        } ?: run {
            val apiClient =
                ApiClient.create(RequestApi::class.java)
                    .request(url, map, headers, null)

            checkUiScheduler()

            apiClient.observeOn(NgNetInit.uiScheduler)
                .subscribeOn(Schedulers.io())
                .compose(ApiTransformers.transform())
                .subscribe(object : ApiObserver<Any>() {
                    override fun onNext(data: Any) {
                        KmpLogger.debug(tag, "data->$data")
                        val json = JsonUtils.toJson(data)
                        val result = JsonUtils.fromJson<T>(json, T::class.java)
                        callBack.onSuccess(result)
                    }

                    override fun onApiError(e: ApiException?) {
                        KmpLogger.error(tag, "ApiException->$e")
                        e?.let {
                            if (callBack is ErrorCallback && (isNetworkError(it) || isNetworkError(it.cause))) {
                                callBack.onTypedError(it.errorCode, it.errorType.getErrorMsg())
                            } else {
                                callBack.onError(it.errorCode, it.errorMsg)
                            }
                        } ?: run {
                            callBack.onError(-1, "未知异常")
                        }
                    }

                    override fun onSubscribe(d: Disposable) {
                        addDisposable(d)
                    }

                })
        }
    }


    /**
     * Uses the three-argument RequestApi.request overload with the map; the proxy receives the
     * call through query.
     */
    internal inline fun <reified T> queryWithCallback(
        url: String,
        map: MutableMap<String, Any>?,
        callBack: ResultCallback<T>,
    ) {
        NgNetInit.netProxy?.let {
            it.query<T>(url, map, callBack, T::class.java)
        } ?: run {
            val apiClient =
                ApiClient.create(RequestApi::class.java)
                    .request(url, map, null)

            // Same scheduler check; it throws before the subscription is made.
            checkUiScheduler()
            apiClient.observeOn(NgNetInit.uiScheduler)
                .subscribeOn(Schedulers.io())
                .compose(ApiTransformers.transform())
                .subscribe(object : ApiObserver<Any>() {
                    override fun onNext(data: Any) {
                        KmpLogger.debug(tag, "data->$data")
                        val json = JsonUtils.toJson(data)
                        val result = JsonUtils.fromJson<T>(json, T::class.java)
                        callBack.onSuccess(result)
                    }

                    override fun onApiError(e: ApiException?) {
                        KmpLogger.error(tag, "ApiException->$e")
                        e?.let {
                            if (callBack is ErrorCallback && (isNetworkError(it) || isNetworkError(it.cause))) {
                                callBack.onTypedError(it.errorCode, it.errorType.getErrorMsg())
                            } else {
                                callBack.onError(it.errorCode, it.errorMsg)
                            }
                        } ?: run {
                            callBack.onError(-1, "未知异常")
                        }
                    }

                    override fun onSubscribe(d: Disposable) {
                        addDisposable(d)
                    }

                })
        }
    }

    /**
     * Routes through the proxy's query method when one is set; otherwise it builds the same
     * three-argument RequestApi call as queryWithCallback, with headers in the third position.
     */
    inline fun <reified T> queryWithHeaders(
        url: String,
        map: MutableMap<String, Any>?,
        headers: MutableMap<String, String>? = null,
        callBack: ResultCallback<T>,
    ) {
        NgNetInit.netProxy?.let {
            it.query<T>(url, map, callBack, T::class.java)
        } ?: run {
            val apiClient =
                ApiClient.create(RequestApi::class.java)
                    .request(url, map, headers)

            checkUiScheduler()
            apiClient.observeOn(NgNetInit.uiScheduler)
                .subscribeOn(Schedulers.io())
                .compose(ApiTransformers.transform())
                .subscribe(object : ApiObserver<Any>() {
                    override fun onNext(data: Any) {
                        KmpLogger.debug(tag, "data->$data")
                        val json = JsonUtils.toJson(data)
                        val result = JsonUtils.fromJson<T>(json, T::class.java)
                        callBack.onSuccess(result)
                    }

                    override fun onApiError(e: ApiException?) {
                        KmpLogger.error(tag, "ApiException->$e")
                        e?.let {
                            if (callBack is ErrorCallback && (isNetworkError(it) || isNetworkError(it.cause))) {
                                callBack.onTypedError(it.errorCode, it.errorType.getErrorMsg())
                            } else {
                                callBack.onError(it.errorCode, it.errorMsg)
                            }
                        } ?: run {
                            callBack.onError(-1, "未知异常")
                        }
                    }

                    override fun onSubscribe(d: Disposable) {
                        addDisposable(d)
                    }

                })
        }
    }


    /**
     * Fires a request whose payload is ignored. No transform or JSON decoding runs; the raw
     * ApiResponse decides success, and VoidCallback gets only onSuccess() or an error code.
     * netProxy is never consulted, so this always goes through ApiClient.
     */
    fun fetchSilently(
        url: String, map: MutableMap<String, Any>?, callBack: VoidCallback,
    ) {
        val apiClient = ApiClient.create(
            RequestApi::class.java
        ).request(url, map, null)
        checkUiScheduler()
        apiClient.observeOn(NgNetInit.uiScheduler)
            .subscribeOn(Schedulers.io())
            .subscribe(object : Observer<ApiResponse<Any>> {
                override fun onSubscribe(d: Disposable) {
                    addDisposable(d)
                }

                override fun onNext(t: ApiResponse<Any>) {
                    // A delivered response that is not successful becomes onError with the
                    // response's own errorCode and getErrorMsg text, not a thrown exception.
                    if (t.isSuccessful()) {
                        KmpLogger.debug("ngNetCheck", t.toString())
                        callBack.onSuccess()
                    } else {
                        callBack.onError(t.errorCode, t.getErrorMsg(""))
                    }
                }

                // Any throwable, from the network or anywhere else, maps to -1 with a fixed
                // message; no ErrorCallback distinction is made here.
                override fun onError(e: Throwable) {
                    callBack.onError(-1, "系统异常")
                }

                // Only logs; the callback has already fired from onNext or onError.
                override fun onComplete() {
                    KmpLogger.debug("ngNetCheck", "onComplete")
                }
            })
    }

    /**
     * Same silent flow as fetchSilently, built with the three-argument RequestApi.request
     * overload.
     */
    fun fetchSilentlyWithHeaders(
        url: String,
        map: MutableMap<String, Any>?,
        headers: MutableMap<String, String>? = null,
        callBack: VoidCallback,
    ) {
        val apiClient = ApiClient.create(
            RequestApi::class.java
        ).request(url, map, headers)
        checkUiScheduler()
        apiClient.observeOn(NgNetInit.uiScheduler)
            .subscribeOn(Schedulers.io())
            .subscribe(object : Observer<ApiResponse<Any>> {
                override fun onSubscribe(d: Disposable) {
                    addDisposable(d)
                }

                override fun onNext(t: ApiResponse<Any>) {
                    if (t.isSuccessful()) {
                        KmpLogger.debug("ngNetCheck", t.toString())
                        callBack.onSuccess()
                    } else {
                        callBack.onError(t.errorCode, t.getErrorMsg(""))
                    }
                }

                override fun onError(e: Throwable) {
                    callBack.onError(-1, "系统异常")
                }

                override fun onComplete() {
                    KmpLogger.debug("ngNetCheck", "onComplete")
                }
            })
    }

    /**
     * Posts postBody through PostApi with no map or headers; with a proxy set, the call goes
     * through its post method instead.
     */
    internal inline fun <reified R : Any, reified T> postWithCallback(
        url: String, postBody: R, callBack: ResultCallback<T>,
    ) {
        NgNetInit.netProxy?.let {
            it.post(url, postBody, callBack, T::class.java)
        } ?: run {
            // PostApi.post takes the same url, map, headers, body order as RequestApi.request does
            // here.
            val apiClient = ApiClient.create(
                PostApi::class.java
            ).post(url, null, null, postBody)

            checkUiScheduler()
            apiClient.observeOn(NgNetInit.uiScheduler)
                .subscribeOn(Schedulers.io())
                .compose(ApiTransformers.transform())
                .subscribe(object : ApiObserver<Any>() {
                    // Decoding and delivery match the request methods, so a POST reply is turned
                    // into T the same way.
                    override fun onNext(data: Any) {
                        KmpLogger.debug(tag, "data->$data")
                        val json = JsonUtils.toJson(data)
                        val result = JsonUtils.fromJson<T>(json, T::class.java)
                        callBack.onSuccess(result)
                    }

                    override fun onApiError(e: ApiException?) {
                        KmpLogger.error(tag, "ApiException->$e")
                        e?.let {
                            if (callBack is ErrorCallback && (isNetworkError(it) || isNetworkError(it.cause))) {
                                callBack.onTypedError(it.errorCode, it.errorType.getErrorMsg())
                            } else {
                                callBack.onError(it.errorCode, it.errorMsg)
                            }
                        } ?: run {
                            callBack.onError(-1, "未知异常")
                        }
                    }

                    override fun onSubscribe(d: Disposable) {
                        addDisposable(d)
                    }

                })
        }
    }

    /**
     * Public POST variant that passes headers to PostApi.post when no proxy is set.
     */
    inline fun <reified R : Any, reified T> postWithHeaders(
        url: String,
        postBody: R,
        headers: Map<String, String>? = null,
        callBack: ResultCallback<T>,
    ) {
        NgNetInit.netProxy?.let {
            it.post(url, postBody, callBack, T::class.java)
        } ?: run {
            val apiClient = ApiClient.create(
                PostApi::class.java
            ).post(url, null, headers, postBody)

            checkUiScheduler()
            apiClient.observeOn(NgNetInit.uiScheduler)
                .subscribeOn(Schedulers.io())
                .compose(ApiTransformers.transform())
                .subscribe(object : ApiObserver<Any>() {
                    override fun onNext(data: Any) {
                        KmpLogger.debug(tag, "data->$data")
                        val json = JsonUtils.toJson(data)
                        val result = JsonUtils.fromJson<T>(json, T::class.java)
                        callBack.onSuccess(result)
                    }

                    override fun onApiError(e: ApiException?) {
                        KmpLogger.error(tag, "ApiException->$e")
                        e?.let {
                            if (callBack is ErrorCallback && (isNetworkError(it) || isNetworkError(it.cause))) {
                                callBack.onTypedError(it.errorCode, it.errorType.getErrorMsg())
                            } else {
                                callBack.onError(it.errorCode, it.errorMsg)
                            }
                        } ?: run {
                            callBack.onError(-1, "未知异常")
                        }
                    }

                    override fun onSubscribe(d: Disposable) {
                        addDisposable(d)
                    }

                })
        }
    }

    /**
     * On the ApiClient path a put is sent as PostApi.post with map in the second position and no
     * body; only the proxy has a separate put.
     */
    internal inline fun <reified T> putWithCallback(
        url: String,
        map: MutableMap<String, Any>?,
        callBack: ResultCallback<T>,
    ) {
        NgNetInit.netProxy?.let {
            it.put(url, map, callBack, T::class.java)
        } ?: run {
            val apiClient =
                ApiClient.create(PostApi::class.java)
                    .post(url, map, null, null)

            checkUiScheduler()

            apiClient.observeOn(NgNetInit.uiScheduler)
                .subscribeOn(Schedulers.io())
                .compose(ApiTransformers.transform())
                .subscribe(object : ApiObserver<Any>() {
                    // onSuccess fires once per decoded payload, on the UI scheduler.
                    override fun onNext(data: Any) {
                        KmpLogger.debug(tag, "data->$data")
                        val json = JsonUtils.toJson(data)
                        val result = JsonUtils.fromJson<T>(json, T::class.java)
                        callBack.onSuccess(result)
                    }

                    override fun onApiError(e: ApiException?) {
                        KmpLogger.error(tag, "ApiException->$e")
                        e?.let {
                            if (callBack is ErrorCallback && (isNetworkError(it) || isNetworkError(it.cause))) {
                                callBack.onTypedError(it.errorCode, it.errorType.getErrorMsg())
                            } else {
                                callBack.onError(it.errorCode, it.errorMsg)
                            }
                        } ?: run {
                            callBack.onError(-1, "未知异常")
                        }
                    }

                    override fun onSubscribe(d: Disposable) {
                        addDisposable(d)
                    }

                })
        }
    }

    /**
     * Public PUT-style entry point; with no proxy it builds the same PostApi.post call as
     * putWithCallback, with headers in the third position.
     */
    inline fun <reified T> putWithHeaders(
        url: String,
        map: MutableMap<String, Any>?,
        headers: MutableMap<String, String>? = null,
        callBack: ResultCallback<T>,
    ) {
        NgNetInit.netProxy?.let {
            it.put(url, map, callBack, T::class.java)
        } ?: run {
            val apiClient =
                ApiClient.create(PostApi::class.java)
                    .post(url, map, headers, null)

            checkUiScheduler()

            apiClient.observeOn(NgNetInit.uiScheduler)
                .subscribeOn(Schedulers.io())
                .compose(ApiTransformers.transform())
                .subscribe(object : ApiObserver<Any>() {
                    override fun onNext(data: Any) {
                        KmpLogger.debug(tag, "data->$data")
                        val json = JsonUtils.toJson(data)
                        val result = JsonUtils.fromJson<T>(json, T::class.java)
                        callBack.onSuccess(result)
                    }

                    override fun onApiError(e: ApiException?) {
                        KmpLogger.error(tag, "ApiException->$e")
                        e?.let {
                            if (callBack is ErrorCallback && (isNetworkError(it) || isNetworkError(it.cause))) {
                                callBack.onTypedError(it.errorCode, it.errorType.getErrorMsg())
                            } else {
                                callBack.onError(it.errorCode, it.errorMsg)
                            }
                        } ?: run {
                            callBack.onError(-1, "未知异常")
                        }
                    }

                    override fun onSubscribe(d: Disposable) {
                        addDisposable(d)
                    }

                })
        }
    }

    /**
     * On the ApiClient path this uses the three-argument PostApi.post overload with a null second
     * argument; map is passed on through the proxy's delete.
     */
    internal inline fun <reified T> deleteWithCallback(
        url: String,
        map: MutableMap<String, Any>?,
        callBack: ResultCallback<T>,
    ) {
        NgNetInit.netProxy?.let {
            it.delete(url, map, callBack, T::class.java)
        } ?: run {
            val apiClient =
                ApiClient.create(PostApi::class.java)
                    .post(url, null, null)

            checkUiScheduler()
            apiClient.observeOn(NgNetInit.uiScheduler)
                .subscribeOn(Schedulers.io())
                .compose(ApiTransformers.transform())
                .subscribe(object : ApiObserver<Any>() {
                    override fun onNext(data: Any) {
                        KmpLogger.debug(tag, "data->$data")
                        val json = JsonUtils.toJson(data)
                        val result = JsonUtils.fromJson<T>(json, T::class.java)
                        callBack.onSuccess(result)
                    }

                    override fun onApiError(e: ApiException?) {
                        KmpLogger.error(tag, "ApiException->$e")
                        e?.let {
                            // Same routing as the other methods: ErrorCallback plus a network
                            // cause gives onTypedError; everything else gives onError.
                            if (callBack is ErrorCallback && (isNetworkError(it) || isNetworkError(it.cause))) {
                                callBack.onTypedError(it.errorCode, it.errorType.getErrorMsg())
                            } else {
                                callBack.onError(it.errorCode, it.errorMsg)
                            }
                        } ?: run {
                            callBack.onError(-1, "未知异常")
                        }
                    }

                    override fun onSubscribe(d: Disposable) {
                        addDisposable(d)
                    }

                })
        }
    }

    /**
     * Public DELETE-style entry point; with no proxy it uses the three-argument PostApi.post
     * overload with headers in the third position.
     */
    inline fun <reified T> deleteWithHeaders(
        url: String,
        map: MutableMap<String, Any>?,
        headers: MutableMap<String, String>? = null,
        callBack: ResultCallback<T>,
    ) {
        NgNetInit.netProxy?.let {
            it.delete(url, map, callBack, T::class.java)
        } ?: run {
            val apiClient =
                ApiClient.create(PostApi::class.java)
                    .post(url, null, headers)

            checkUiScheduler()
            apiClient.observeOn(NgNetInit.uiScheduler)
                .subscribeOn(Schedulers.io())
                .compose(ApiTransformers.transform())
                .subscribe(object : ApiObserver<Any>() {
                    override fun onNext(data: Any) {
                        KmpLogger.debug(tag, "data->$data")
                        val json = JsonUtils.toJson(data)
                        val result = JsonUtils.fromJson<T>(json, T::class.java)
                        callBack.onSuccess(result)
                    }

                    override fun onApiError(e: ApiException?) {
                        KmpLogger.error(tag, "ApiException->$e")
                        e?.let {
                            if (callBack is ErrorCallback && (isNetworkError(it) || isNetworkError(it.cause))) {
                                callBack.onTypedError(it.errorCode, it.errorType.getErrorMsg())
                            } else {
                                callBack.onError(it.errorCode, it.errorMsg)
                            }
                        } ?: run {
                            callBack.onError(-1, "未知异常")
                        }
                    }

                    override fun onSubscribe(d: Disposable) {
                        addDisposable(d)
                    }

                })
        }
    }


    /**
     * With a proxy set, cancelling is left to the proxy and the local composite is untouched.
     * Otherwise every subscription registered through addDisposable on this instance is disposed,
     * which stops delivery of its pending callbacks.
     */
    fun cancelAll() {
        NgNetInit.netProxy?.let {
            it.cancelAll()
        } ?: run {
            disposeAll()
        }
    }


    /**
     * For callers that already hold an ApiResponse stream; it subscribes with the same silent
     * handling as fetchSilently. As a member extension it can be called only with an instance in
     * scope, for example with(service) { stream.observeSilently(cb) }.
     */
    fun Observable<ApiResponse<Any>>.observeSilently(callBack: VoidCallback) {
        checkUiScheduler()
        this.observeOn(NgNetInit.uiScheduler)
            .subscribeOn(Schedulers.io())
            .subscribe(object : Observer<ApiResponse<Any>> {
                override fun onSubscribe(d: Disposable) {
                    addDisposable(d)
                }

                // Success is read from the raw response, because no transform is applied on this
                // path.
                override fun onNext(t: ApiResponse<Any>) {
                    if (t.isSuccessful()) {
                        KmpLogger.debug("ngNetCheck", t.toString())
                        callBack.onSuccess()
                    } else {
                        callBack.onError(t.errorCode, t.getErrorMsg(""))
                    }
                }

                override fun onError(e: Throwable) {
                    callBack.onError(-1, "系统异常")
                }

                override fun onComplete() {
                    KmpLogger.debug("ngNetCheck", "onComplete")
                }
            })
    }


    /**
     * Typed counterpart for an existing stream. It applies the transform, decodes the payload into
     * T and routes errors the same way as the request methods, without consulting netProxy.
     */
    inline fun <reified T> Observable<ApiResponse<Any>>.observeWithCallback(callBack: ResultCallback<T>) {
        checkUiScheduler()
        this.observeOn(NgNetInit.uiScheduler)
            .subscribeOn(Schedulers.io())
            .compose(ApiTransformers.transform())
            .subscribe(object : ApiObserver<Any>() {
                override fun onNext(data: Any) {
                    KmpLogger.debug(tag, "data->$data")
                    val json = JsonUtils.toJson(data)
                    val result = JsonUtils.fromJson<T>(json, T::class.java)
                    callBack.onSuccess(result)
                }

                // A null exception falls through to the fixed -1 error, as in the request methods.
                override fun onApiError(e: ApiException?) {
                    KmpLogger.error(tag, "ApiException->$e")
                    e?.let {
                        if (callBack is ErrorCallback && (isNetworkError(it) || isNetworkError(it.cause))) {
                            callBack.onTypedError(it.errorCode, it.errorType.getErrorMsg())
                        } else {
                            callBack.onError(it.errorCode, it.errorMsg)
                        }
                    } ?: run {
                        callBack.onError(-1, "未知异常")
                    }
                }

                override fun onSubscribe(d: Disposable) {
                    addDisposable(d)
                }

            })
    }

    /**
     * Collects every subscription started on this instance's ApiClient paths; only disposeAll
     * disposes it.
     */
    var disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Public because public inline methods call it from inlined observer code.
     */
    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    private fun disposeAll() {
        // A fresh composite replaces the disposed one, so requests made after cancelAll are
        // tracked and delivered again.
        if (!disposables.isDisposed) {
            disposables.dispose()
            disposables = CompositeDisposable()
        }
    }

    /**
     * Fails fast with a RuntimeException when NgNetInit.uiScheduler is null. Without this check,
     * observeOn would receive a null scheduler and the failure would come from inside RxJava.
     */
    fun checkUiScheduler() {
        if (NgNetInit.uiScheduler == null) {
            throw RuntimeException("NGNetInit.uiScheduler do no init.")
        }
    }

    // Timeouts, socket failures and unresolved hosts count as network errors
    fun isNetworkError(e: Throwable?): Boolean {
        // A null throwable, such as the cause of an ApiException that has none, returns false.
        // ConnectException passes because it is a SocketException. SocketTimeoutException needs
        // its own test because it is not a subclass of SocketException.
        e?.let {
            if (it is SocketTimeoutException || e is SocketException || e is UnknownHostException) {
                return true
            }
        }
        return false
    }
}
