/*
 * Keeps an in-memory map of goods sale plans by item id in step with the server, and notifies
 * listeners after each successful refresh. Callers bump a counter held in a StateFlow. A coroutine
 * started at construction collects that counter and runs sync for each value it sees. Triggers
 * that arrive while a sync is running, retries included, merge into one later run.
 */
package com.sankuai.ng.kmp.business.deal.stock.synchronizer

import com.sankuai.ng.common.network.ApiClient
import com.sankuai.ng.common.network.rx.ApiTransformers
import com.sankuai.ng.kmp.business.deal.stock.StockChangeListener
import com.sankuai.ng.kmp.business.deal.stock.beans.KtGoodsSalePlanResp
import com.sankuai.ng.kmp.business.deal.stock.beans.KtGoodsSalePlanTO
import com.sankuai.ng.kmp.business.deal.stock.events.StockEventManager
import com.sankuai.ng.kmp.common.coroutine.CoroutineManager
import com.sankuai.ng.kmp.common.logger.KmpLogger
import com.sankuai.ng.kmp.common.net.KMPApiException
import com.sankuai.ng.kmp.common.net.NetCallAdapter
import com.sankuai.ng.kmp.common.net.NgNetInit
import com.sankuai.ng.kmp.common.net.api.LsApi
import com.sankuai.ng.kmp.common.socket.SocketManager
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.awaitFirst

internal class GoodsStockSynchronizer : CoroutineManager(), Synchronizer {

    private var initialized = false
    private val tag = "GoodsStockSynchronizer"

    private val netCallAdapter = NetCallAdapter()
    private val syncTrigger = MutableStateFlow(0)
    private var finishedSyncId = 0

    override var goodsSalePlans: Map<Long, KtGoodsSalePlanTO> = mutableMapOf()
        private set

    private val listeners = mutableListOf<StockChangeListener>()

    // 遇到这些错误码时停止同步，不再重试
    private val stopErrorCodes = setOf(
        7004,
        7007,
        7019,
        7020,
    )

    /**
     * Wait in ms before the next retry. It doubles after each failed attempt and goes back to 100
     * on success, so successive retries wait 100, 200, 400 ms and so on.
     */
    private var retryDelay = 100L

    /**
     * A StateFlow gives a new collector its current value first, so sync runs once at construction
     * and returns at once unless initialized is already true.
     */
    init {
        launch {
            syncTrigger
                .asStateFlow()
                .collect(object : FlowCollector<Int> {
                    override suspend fun emit(value: Int) {
                        sync()
                    }
                })
        }
    }

    override fun start() {
        // The callback re-enables syncing and requests a sync only while the socket is
        // disconnected; with a connected socket it does nothing.
        StockEventManager.registerUpdateOpResult {
            if (!SocketManager.isConnected()) {
                initialized = true
                KmpLogger.info(tag, "OrderChange while disconnect").also {
                    requestSync()
                }
            }
        }

        initialized = true
        requestSync()
    }

    private fun requestSync() {
        val newValue = syncTrigger.value + 1
        KmpLogger.debug(tag, "trigger sync")
        syncTrigger.value = newValue
    }

    /**
     * Idle only when initialized and the last successful sync ran for the current counter value;
     * requestSync only ever raises it.
     */
    override fun isIdle(): Boolean {
        return initialized && syncTrigger.value == finishedSyncId
    }

    override fun triggerSync() {
        initialized = true
        requestSync()
    }

    override fun addListener(listener: StockChangeListener) {
        listeners.add(listener)
    }

    override fun removeListener(listener: StockChangeListener) {
        listeners.remove(listener)
    }

    private suspend fun sync() {
        if (!initialized) {
            KmpLogger.info(tag, "not initialized , stop sync")
            return
        }
        val syncId = syncTrigger.value
        KmpLogger.info(tag, "Sync begin for $syncId")
        try {
            fetchGoodsSalePlans()
            KmpLogger.info(tag, "Sync finish for $syncId")
            finishedSyncId = syncId
            retryDelay = 100L
            notifyListeners() // 通知监听器库存数据变更
        } catch (e: Exception) {
            // Only a KMPApiException carrying one of these codes stops syncing; any other
            // exception, from the network or from decoding, goes to the retry path.
            if (e is KMPApiException && e.errorCode in stopErrorCodes) {
                KmpLogger.error(tag, "sync failed , error code = ${e.errorCode} , stopSync")
                // Later syncs return early until start, triggerSync or the disconnect callback
                // sets initialized again.
                initialized = false
                return
            }
            KmpLogger.error(tag, "sync failed error message = ${e.message} , delay $retryDelay ms then retry")
            retryAfterDelay()

        }
    }

    private suspend fun retryAfterDelay() {
        kotlinx.coroutines.delay(retryDelay)
        retryDelay += retryDelay
        sync()
    }

    /**
     * 通知所有监听器库存数据已变更
     */
    private fun notifyListeners() {
        if (listeners.isNotEmpty()) {
            listeners.forEach { it.onSyncFinished() }
        }
    }

    private suspend fun fetchGoodsSalePlans() {
        initialized = true
        KmpLogger.debug("KMPNet_SyncNetService", "lsGet")
        val observable =
            ApiClient
                .create("lsApi", LsApi::class.java)
                .get("/api/v1/goods/sale-plan/get-all-details", null, null)
                .doOnSubscribe(PropsControlRules(null))
                .compose(CartView)
                .compose(ApiTransformers.applyFlag(false))
                .onErrorResumeNext(netCallAdapter.errorHandler<KtGoodsSalePlanResp>())
                .observeOn(NgNetInit.uiScheduler)

        // Suspends until the first emitted item; an error from the chain is thrown here and caught
        // by sync.
        val response = observable.awaitFirst()
        KmpLogger.info(tag, "接口请求成功：item size = ${response.goodsSalePlanDetailsList.size}")
        val planMap = mutableMapOf<Long, KtGoodsSalePlanTO>()
        // A later entry with the same itemId replaces an earlier one.
        response.goodsSalePlanDetailsList.forEach {
            planMap[it.itemId] = it
        }
        // The map is swapped only after a complete response, so a failed fetch leaves the previous
        // plans in place.
        goodsSalePlans = planMap

    }
}
