/*
 * Turns bus events into caller callbacks and posts stock and sale-plan change events. Each
 * register method subscribes to RxBus for one event class, filters it, and passes matches to a
 * nested observer that runs the caller's no-argument callback. Each observer's onSubscribe hands
 * its Disposable to the one shared disposables container through `add`, and unregisterEvents calls
 * `clear()` on that same container. The post methods build a CampaignApplyEvent with a fixed type and
 * send it through the deal EventBus.
 */
package com.sankuai.ng.kmp.business.deal.stock.events

import com.sankuai.ng.common.network.exception.ApiException
import com.sankuai.ng.common.network.rx.ApiObserver
import com.sankuai.ng.config.events.ConfigUpdateEvent
import com.sankuai.ng.deal.common.events.CampaignApplyEvent
import com.sankuai.ng.deal.common.events.EventBus
import com.sankuai.ng.deal.common.events.EventTypeEnum
import com.sankuai.ng.kmp.common.dealbridge.event.DealBridgeEventCodes
import com.sankuai.ng.kmp.common.logger.KmpLogger
import com.sankuai.ng.rxbus.RxBus
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

object StockEventManager {

    private const val TAG = "KtStockEventManager"

    /**
     * One container for the whole object. It collects the Disposables from every registration made
     * by all three observer types.
     */
    private val disposables = CompositeDisposable()

    /**
     * The nested observer classes reach the shared container through this accessor in their
     * onSubscribe.
     */
    fun getDisposables(): CompositeDisposable = disposables

    // 注册 UPDATE 类型的操作结果事件监听
    fun registerUpdateOpResult(onReceive: () -> Unit) {
        // Every call opens a new subscription and nothing removes duplicates. Registering the same
        // callback twice makes it run twice for each matching event.
        RxBus.getInstance().toObservable(CampaignApplyEvent::class.java)
            .filter { isUpdateOpResult(it) }
            .subscribe(UpdateOpResultObserver(onReceive))
    }

    private fun isUpdateOpResult(opResultEvent: CampaignApplyEvent): Boolean {
        // Only events whose type is UPDATE pass this filter. For example, an event built with
        // STOCK is dropped here.
        return opResultEvent.eventType == EventTypeEnum.UPDATE
    }

    // 注册指定事件码的操作结果事件监听
    fun registerOpResultCode(onReceive: () -> Unit) {
        RxBus.getInstance().toObservable(CampaignApplyEvent::class.java)
            .filter { matchesEventCode(it) }
            .subscribe(OpResultCodeObserver(onReceive))
    }

    private fun matchesEventCode(opResult: CampaignApplyEvent): Boolean{
        // The match is on the numeric eventCode and not on the enum constant. Any event type whose
        // code equals the bridge's stock code passes.
        val code:Int = opResult.eventType.eventCode
        return (code == DealBridgeEventCodes.getStockEventCode())
    }

    // 注册商品更新监听
    fun registerConfigGoodsUpdate(onReceive: () -> Unit) {
        RxBus.getInstance().toObservable(ConfigUpdateEvent::class.java)
            .filter { isGoodsUpdate(it) }
            .subscribe(ConfigGoodsObserver(onReceive))
    }

    private fun isGoodsUpdate(configUpdateEvent: ConfigUpdateEvent): Boolean {
        // Only the GOODS config update passes this filter. All other config updates are ignored.
        return configUpdateEvent == ConfigUpdateEvent.GOODS
    }

    fun unregisterEvents() {
        KmpLogger.info(TAG, "unregisterEvents")
        // This acts on the shared container, which holds every Disposable that the observers'
        // onSubscribe handed over.
        disposables.clear()
    }

    fun postStockChangedEvent() {
        KmpLogger.info(TAG, "postStockChangedEvent:通知库存更新")
        // The event carries only its type. Nothing else is set before build.
        EventBus.post(
            CampaignApplyEvent.Builder()
                .eventType(EventTypeEnum.STOCK)
                .build()
        )
    }

    fun postShopSalePlanChangedEvent() {
        KmpLogger.info(TAG, "postShopSalePlanChangedEvent:通知销售计划更新")
        EventBus.post(
            CampaignApplyEvent.Builder()
                .eventType(EventTypeEnum.SHOP_SALE_PLAN_CHANGED)
                .build()
        )
    }

    fun nanoTime(): Long {
        return System.nanoTime()
    }

    fun registerNoop(onReceive: () -> Unit) {

    }

    class UpdateOpResultObserver(private val onReceive: () -> Unit) : ApiObserver<CampaignApplyEvent>() {
        override fun onSubscribe(d: Disposable) {
            // Handing the Disposable over here is what links this subscription to
            // unregisterEvents.
            getDisposables().add(d)
            KmpLogger.info(TAG, "registerOpResultEvent:onSubscribe OpResultEvent")
        }

        override fun onNext(opResultEvent: CampaignApplyEvent) {
            KmpLogger.info(TAG, "registerOpResultEvent:onNext OpResultEvent")
            // The event's contents are not read. The callback only learns that a matching event
            // arrived.
            onReceive.invoke()
        }

        override fun onApiError(ex: ApiException) {
            // Errors are only logged, and onReceive is not called for them.
            KmpLogger.error(TAG, "registerOpResultEvent:onError OpResultEvent, $ex")
        }
    }

    class OpResultCodeObserver(private val onReceive: () -> Unit) : ApiObserver<CampaignApplyEvent>() {
        override fun onSubscribe(d: Disposable) {
            getDisposables().add(d)
            KmpLogger.info(TAG, "registerConfigUpdateEventEvent:onSubscribe ConfigUpdateEvent.GOODS")
        }

        override fun onNext(opResultEvent: CampaignApplyEvent) {
            KmpLogger.info(TAG, "registerConfigUpdateEventEvent:onNext ConfigUpdateEvent.GOODS")
            onReceive.invoke()
        }

        override fun onApiError(ex: ApiException) {
            KmpLogger.error(TAG, "registerConfigUpdateEventEvent:onError ConfigUpdateEvent.GOODS, $ex")
        }
    }

    /**
     * Follows the same pattern as the other two observers, but is typed on ConfigUpdateEvent
     * instead of CampaignApplyEvent.
     */
    class ConfigGoodsObserver(private val onReceive: () -> Unit) :
        ApiObserver<ConfigUpdateEvent>() {
        override fun onSubscribe(d: Disposable) {
            getDisposables().add(d)
            KmpLogger.info(TAG, "registerConfigUpdateEventEvent:onSubscribe ConfigUpdateEvent.GOODS")
        }

        override fun onNext(configUpdateEvent: ConfigUpdateEvent) {
            KmpLogger.info(TAG, "registerConfigUpdateEventEvent:onNext ConfigUpdateEvent.GOODS")
            onReceive.invoke()
        }

        override fun onApiError(ex: ApiException) {
            KmpLogger.error(TAG, "registerConfigUpdateEventEvent:onError ConfigUpdateEvent.GOODS, $ex")
        }
    }
}
