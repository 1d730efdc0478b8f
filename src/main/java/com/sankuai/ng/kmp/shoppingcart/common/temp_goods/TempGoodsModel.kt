/*
 * Holds a TempGoods config, either the one passed in or a fresh default, and derives category and
 * unit choices for it from the goods data read through ConfigHolder. Kitchen printer configs come
 * from the same endpoint in two ways: a suspend call that only returns the list, and a callback
 * call that also stores it in printerConfigs. resolvePrinterConfigs and hasPrinterConfigs read
 * that stored list, so they reflect only the callback path. Each request goes through NgNetInit's
 * net proxy when one exists, or else through an Rx post whose subscription is registered in
 * requestTracker, which cancelRequests clears.
 */
package com.sankuai.ng.kmp.shoppingcart.common.temp_goods

import com.sankuai.ng.common.network.ApiClient
import com.sankuai.ng.common.network.exception.ApiException
import com.sankuai.ng.common.network.rx.ApiObserver
import com.sankuai.ng.common.network.rx.ApiTransformers
import com.sankuai.ng.commonutils.JsonUtils
import com.sankuai.ng.config.sdk.goods.GoodsAttribute
import com.sankuai.ng.config.sdk.goods.GoodsCategory
import com.sankuai.ng.kmp.common.config.ConfigHolder
import com.sankuai.ng.kmp.common.config.GoodsAttributeHelper
import com.sankuai.ng.kmp.common.config.GoodsCategoryHelper
import com.sankuai.ng.kmp.common.config.GoodsRepository
import com.sankuai.ng.kmp.common.config.GoodsSubItem
import com.sankuai.ng.kmp.common.config.KtGoodsAttributeType
import com.sankuai.ng.kmp.common.config.KtGoodsCategoryType
import com.sankuai.ng.kmp.common.config.KtGoodsPublishType
import com.sankuai.ng.kmp.common.log.KmpLog
import com.sankuai.ng.kmp.common.logger.KmpLogger
import com.sankuai.ng.kmp.common.net.CallbackNetService
import com.sankuai.ng.kmp.common.net.ErrorCallback
import com.sankuai.ng.kmp.common.net.NgNetInit
import com.sankuai.ng.kmp.common.net.ResultCallback
import com.sankuai.ng.kmp.common.net.api.PostApi
import com.sankuai.ng.kmp.common.utils.ThreadUtils
import com.sankuai.ng.kmp.common.utils.UuidUtils
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * A non-null initialConfig is kept as config and marks the model as from cache; null makes the
 * constructor build a default through createDefaultConfig.
 */
internal class TempGoodsModel(val sourceId: String?, initialConfig: TempGoods?) {
    private val logTag = "KtTempGoodsModel"
    private val requestTracker = CallbackNetService()
    /**
     * Fixed at construction, so isFromCache keeps reporting how config was obtained even after
     * config's fields are edited.
     */
    private val fromCache = initialConfig != null
    val config: TempGoods = initialConfig ?: createDefaultConfig()
    /**
     * Stays null until queryPrinterConfigs succeeds, because the suspend query never writes it.
     */
    var printerConfigs: List<PrinterConfig>? = null
    val isFromCache: Boolean get() = fromCache

    private fun createDefaultConfig(): TempGoods {
        val uuid = UuidUtils.randomUuid()
        val config = TempGoods(uuid)
        val unitGoods = findUnitGoods()
        val defaultUnit = unitGoods.firstOrNull()
        // With no usable unit attribute the default is id 0 and name 份, the same values as
        // FallbackHolder.fallbackSummary.
        config.unitId = defaultUnit?.let { GoodsAttributeHelper.attributeId(it) } ?: 0L
        config.unitName = defaultUnit?.let { GoodsAttributeHelper.attributeName(it) } ?: "份"
        return config
    }

    /**
     * Built once, on the first read of tempGoods; later changes to the repository are not picked
     * up by this instance.
     */
    private val lazyTempGoods: List<GoodsCategory2> by lazy { buildTempGoods() }

    val tempGoods: List<GoodsCategory2> get() = lazyTempGoods

    private fun buildTempGoods(): List<GoodsCategory2> {
        val result = mutableListOf<GoodsCategory2>()
        // 无子项的分类直接作为临时菜分类，否则按排序展开其子项。
        val allGoods = GoodsRepository.goods(ConfigHolder)
            .sortedWith(GoodsSortComparator())
        // Keeps only USER and HEADQUARTERS publish types, then drops BANQUET_COMBO categories.
        val filtered = allGoods.filter {
            val pt = GoodsCategoryHelper.publishType(it)
            pt == KtGoodsPublishType.USER || pt == KtGoodsPublishType.HEADQUARTERS
        }.filter {
            GoodsCategoryHelper.categoryType(it) != KtGoodsCategoryType.BANQUET_COMBO
        }
        // Example: category A (sort 2, no sub-items) and category B (sort 1, sub-items x sort 5
        // and y sort 3) give [y, x, A].
        for (goods in filtered) {
            val subItems = GoodsCategoryHelper.subItems(goods)
            if (subItems.isNullOrEmpty()) {
                result.add(
                    GoodsCategory2(
                        id = GoodsCategoryHelper.categoryId(goods),
                        name = GoodsCategoryHelper.categoryName(goods) ?: ""
                    )
                )
            } else {
                // sortedWith is stable, so sub-items with equal sortOrder keep their repository
                // order.
                val sortedSub = subItems.sortedWith(AttributeSortComparator())
                for (sub in sortedSub) {
                    result.add(
                        GoodsCategory2(
                            id = sub.id,
                            name = sub.name ?: ""
                        )
                    )
                }
            }
        }
        return result
    }

    // 查询厨打打印机列表。
    // 有网络代理时走代理，否则直接发起请求。
    suspend fun queryPrinterConfigsSuspend(): List<PrinterConfig> =
        suspendCancellableCoroutine { continuation ->
            val callback = ConfigListContinuation(continuation)
            val netProxy = NgNetInit.netProxy()
            if (netProxy != null) {
                // The callback resumes the coroutine directly, so this path never fills
                // printerConfigs.
                netProxy.request("/api/print/config/query/kitchen/list", null, callback, KtConfigQueryListResp::class.java)
            } else {
                val call = ApiClient.create(PostApi::class.java)
                    .post("/api/print/config/query/kitchen/list", null, null)
                requestTracker.checkUiScheduler()
                // The request runs on the io scheduler and its result is delivered on
                // NgNetInit.uiScheduler, so callbacks run there.
                call.observeOn(NgNetInit.uiScheduler)
                    .subscribeOn(Schedulers.io())
                    .compose(ApiTransformers.transformer<Any>())
                    .subscribe(ConfigListRxSubscriber(requestTracker, callback))
            }
        }

    // 回调方式查询，成功后缓存结果。
    fun queryPrinterConfigs(callback: ConfigCallback) {
        // Routed through wrapSafe, so results reach the inner object only through a MutableRef.
        val wrappedCallback = wrapSafe(object : ResultCallback<KtConfigQueryListResp> {
            override fun onFailed(errorCode: Int, errorMsg: String) {
                KmpLog.info(logTag, "getPrinterConfigFromLs onFailed ($errorCode, $errorMsg)")
                // The code and message are wrapped in a KtApiException, so callers only get an
                // Exception.
                callback.onFailure(KtApiException(errorCode, errorMsg))
            }

            override fun onSuccess(t: KtConfigQueryListResp) {
                KmpLog.info(logTag, "getPrinterConfigFromLs onSuccess ${t.configList}")
                // Stored before the caller is notified, so the caller can call
                // resolvePrinterConfigs from inside onSuccess.
                printerConfigs = t.configList
                callback.onSuccess(t.configList)
            }
        })
        val netProxy = NgNetInit.netProxy()
        if (netProxy != null) {
            netProxy.request("/api/print/config/query/kitchen/list", null, wrappedCallback, KtConfigQueryListResp::class.java)
        } else {
            val call = ApiClient.create(PostApi::class.java)
                .post("/api/print/config/query/kitchen/list", null, null)
            requestTracker.checkUiScheduler()
            call.observeOn(NgNetInit.uiScheduler)
                .subscribeOn(Schedulers.io())
                .compose(ApiTransformers.transformer<Any>())
                .subscribe(ConfigListSubscriber(requestTracker, wrappedCallback))
        }
    }

    /**
     * Unit attributes minus takeaway-published ones, in repository order. Both the default unit
     * and the unit list use this list.
     */
    private fun findUnitGoods(): List<GoodsAttribute> {
        return GoodsRepository.attributes(ConfigHolder).filter { attr ->
            GoodsAttributeHelper.attributeType(attr) == KtGoodsAttributeType.UNIT
        }.filter { attr ->
            GoodsAttributeHelper.publishType(attr) != KtGoodsPublishType.WAI_MAI
        }
    }

    fun getGoodsSummaries(): List<UnitVo> {
        val units = findUnitGoods()
        val summaries = units.map { unit ->
            UnitVo(
                id = GoodsAttributeHelper.attributeId(unit),
                name = GoodsAttributeHelper.attributeName(unit)
            )
        }
        // Never returns an empty list: with no units, the single fallback entry stands in.
        return summaries.ifEmpty { listOf(FallbackHolder.fallbackSummary) }
    }

    // 无可用单位时的兜底单位。
    object FallbackHolder {
        val fallbackSummary = UnitVo(id = 0L, name = "份")
    }

    fun findMatchingSummary(): UnitVo {
        // If the stored unit id is no longer listed, the result is rebuilt from config. For
        // example, unitId 7 with name 碗 gives UnitVo(7, 碗).
        return getGoodsSummaries().firstOrNull { it.id == config.unitId }
            ?: UnitVo(id = config.unitId, name = config.unitName)
    }

    fun resolvePrinterConfigs(): List<PrinterConfig> {
        val ids = config.printerIds
        // An empty selection, or no fetched configs, gives an empty list rather than null.
        if (ids.isNullOrEmpty()) return emptyList()
        val configs = printerConfigs
        if (configs.isNullOrEmpty()) return emptyList()
        // Follows printerIds order, drops ids with no fetched config, and keeps duplicates. For
        // example, ids [3, 9, 3] against configs [9, 3] give [c3, c9, c3].
        return ids.mapNotNull { id -> configs.firstOrNull { it.id == id } }
    }

    fun hasPrinterConfigs(): Boolean = printerConfigs != null

    fun findSelectedTempGoods(): GoodsCategory2? {
        // A categoryId of zero or less means nothing is selected. A positive id with no match in
        // tempGoods also gives null.
        if (config.categoryId > 0L) {
            return tempGoods.find { it.id == config.categoryId }
        }
        return null
    }

    fun cancelRequests() {
        // Only subscriptions added through onSubscribe are held here; requests sent through the
        // net proxy are not registered.
        requestTracker.cancelAll()
    }

    class GoodsSortComparator : Comparator<GoodsCategory> {
        override fun compare(o1: GoodsCategory, o2: GoodsCategory): Int {
            val sortOrder1 = GoodsCategoryHelper.sortOrder(o1)
            val sortOrder2 = GoodsCategoryHelper.sortOrder(o2)
            // compareValues orders a null before any non-null value.
            return compareValues(sortOrder1, sortOrder2)
        }
    }

    class AttributeSortComparator : Comparator<GoodsSubItem> {
        override fun compare(o1: GoodsSubItem, o2: GoodsSubItem): Int {
            return compareValues(o1.sortOrder, o2.sortOrder)
        }
    }

    interface ConfigCallback {
        fun onSuccess(configs: List<PrinterConfig>)
        fun onFailure(e: Exception)
    }

    /**
     * Used by the callback query. Its handling matches ConfigListRxSubscriber, which the suspend
     * query uses.
     */
    private class ConfigListSubscriber(
        private val requestTracker: CallbackNetService,
        private val callback: ResultCallback<KtConfigQueryListResp>,
    ) : ApiObserver<Any>() {
        override fun onNext(data: Any) {
            KmpLogger.info(requestTracker.getTag(), "data->$data")
            // Converts the untyped payload into KtConfigQueryListResp by serializing it to JSON
            // and parsing it back.
            val dataStr = JsonUtils.toJson(data)
            val result = JsonUtils.fromJson(dataStr, KtConfigQueryListResp::class.java)
            callback.onSuccess(result)
        }

        override fun onApiError(e: ApiException?) {
            KmpLogger.error(requestTracker.getTag(), "ApiException->$e")
            if (e != null) {
                // A network failure, found on the exception or on its cause, goes to onError only
                // when the callback also implements ErrorCallback; every other error goes to
                // onFailed.
                if (callback is ErrorCallback && (requestTracker.isNetworkError(e) || requestTracker.isNetworkError(e.cause))) {
                    callback.onError(e.errorCode, e.errorType.errorMsg)
                } else {
                    callback.onFailed(e.errorCode, e.errorMsg)
                }
            } else {
                // A null exception is reported as code -1 with a fixed message.
                callback.onFailed(-1, "未知异常")
            }
        }

        override fun onSubscribe(d: Disposable) {
            // Registering here ties the request's lifetime to requestTracker.
            requestTracker.addDisposable(d)
        }
    }

    /**
     * Feeds a ConfigListContinuation, so the suspend query's outcome flows through onNext and
     * onError here.
     */
    private class ConfigListRxSubscriber(
        private val requestTracker: CallbackNetService,
        private val callback: ResultCallback<KtConfigQueryListResp>,
    ) : ApiObserver<Any>() {
        override fun onNext(data: Any) {
            KmpLogger.info(requestTracker.getTag(), "data->$data")
            val dataStr = JsonUtils.toJson(data)
            val result = JsonUtils.fromJson(dataStr, KtConfigQueryListResp::class.java)
            callback.onSuccess(result)
        }

        override fun onApiError(e: ApiException?) {
            KmpLogger.error(requestTracker.getTag(), "ApiException->$e")
            if (e != null) {
                if (callback is ErrorCallback && (requestTracker.isNetworkError(e) || requestTracker.isNetworkError(e.cause))) {
                    callback.onError(e.errorCode, e.errorType.errorMsg)
                } else {
                    callback.onFailed(e.errorCode, e.errorMsg)
                }
            } else {
                callback.onFailed(-1, "未知异常")
            }
        }

        override fun onSubscribe(d: Disposable) {
            requestTracker.addDisposable(d)
        }
    }

    /**
     * Adapts ResultCallback to a coroutine: success resumes with the list, and failure resumes
     * with a KtApiException thrown at the suspension point.
     */
    private class ConfigListContinuation(
        private val cont: CancellableContinuation<List<PrinterConfig>>,
    ) : ResultCallback<KtConfigQueryListResp> {
        override fun onFailed(errorCode: Int, errorMsg: String) {
            KmpLog.info("KtTempGoodsModel", "getPrinterConfigFromLs onFailed")
            cont.resumeWithException(KtApiException(errorCode, errorMsg))
        }

        override fun onSuccess(t: KtConfigQueryListResp) {
            KmpLog.info("KtTempGoodsModel", "getPrinterConfigFromLs onSuccess thread: ${ThreadUtils.getCurrentThreadName()}")
            KmpLog.info("KtTempGoodsModel", "getPrinterConfigFromLs onSuccess launch thread: ${ThreadUtils.getCurrentThreadName()}")
            // Only configList is passed on; the response object itself is not kept.
            cont.resume(t.configList)
        }
    }
}
