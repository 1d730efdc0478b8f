/*
 * Combines stock handlers keyed by KtStockSettingType and forwards each StockHandler call to them.
 * Queries go to the GOODS delegate, either directly or after selectDelegate matches the param's
 * KtStockType. When no delegate fits or a result is null, they fall back to StockResult.empty(),
 * null or emptyMap(). Mutations are sent to every registered delegate in enum declaration order,
 * and listener calls go only to the delegate of the given type. A copy rebuilds a new composite
 * from per-delegate copies.
 */
package com.sankuai.ng.kmp.business.deal.stock

import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods
import com.sankuai.ng.deal.data.sdk.bean.order.Order
import com.sankuai.ng.kmp.business.deal.stock.beans.GoodsStockInfo
import com.sankuai.ng.kmp.business.deal.stock.beans.StockCheckParam
import com.sankuai.ng.kmp.business.deal.stock.beans.StockResult
import com.sankuai.ng.kmp.business.deal.stock.delegate.GoodsStockManagerDelegate
import com.sankuai.ng.kmp.business.deal.stock.enums.KtStockType
import com.sankuai.ng.kmp.business.deal.stock.synchronizer.KtStockSettingType
import java.math.BigDecimal

class CompositeStockHandler : StockHandler {
    /**
     * Types missing from the map are skipped silently. Broadcast loops iterate
     * KtStockSettingType.values(), not this map, so the map's insertion order does not decide call
     * order.
     */
    private val delegates: MutableMap<KtStockSettingType, StockHandler> = LinkedHashMap()

    @JvmOverloads
    constructor(isTemp: Boolean = false) {
        if (!isTemp) {
            delegates[KtStockSettingType.GOODS] = GoodsStockManagerDelegate()
        }
    }

    /**
     * Calling this(true) avoids building a GoodsStockManagerDelegate that would be discarded. The
     * entries are then copied, so later changes to the caller's map do not affect this handler,
     * although the handler instances themselves are shared.
     */
    constructor(delegates: MutableMap<KtStockSettingType, StockHandler>) : this(true) {
        this.delegates.clear()
        this.delegates.putAll(delegates)
    }

    /**
     * Only SPU, SKU, COMBO_INNER, FIX_COMBO_STATE and SELECTABLE_COMBO_STATE map to the GOODS
     * delegate. Any other type, or a missing GOODS delegate, returns null, and queryStock and
     * checkStock then return StockResult.empty().
     */
    private fun selectDelegate(param: StockCheckParam): StockHandler? {
        if (param.type == KtStockType.SPU || param.type == KtStockType.SKU || param.type == KtStockType.COMBO_INNER
                || param.type == KtStockType.FIX_COMBO_STATE
                || param.type == KtStockType.SELECTABLE_COMBO_STATE) {
            return delegates[KtStockSettingType.GOODS]
        }
        return null
    }

    override fun queryStock(param: StockCheckParam): StockResult {
        val handler = selectDelegate(param)
        if (handler != null) {
            // The result is held as nullable so that a null from a delegate falls back to
            // StockResult.empty() instead of reaching the caller.
            val result: StockResult? = handler.queryStock(param)
            if (result != null) {
                return result
            }
        }
        return StockResult.empty()
    }

    /**
     * The GOODS delegate is always used here, with no check on what kind of goods is passed.
     */
    override fun getGoodsStock(goods: IGoods): StockResult {
        val handler = delegates[KtStockSettingType.GOODS]
        if (handler != null) {
            val result: StockResult? = handler.getGoodsStock(goods)
            if (result != null) {
                return result
            }
        }
        return StockResult.empty()
    }

    override fun checkStock(param: StockCheckParam): StockResult {
        val handler = selectDelegate(param)
        if (handler != null) {
            val result: StockResult? = handler.checkStock(param)
            if (result != null) {
                return result
            }
        }
        return StockResult.empty()
    }

    override fun checkGoodsStock(goods: IGoods, targetCount: BigDecimal): StockResult {
        val handler = delegates[KtStockSettingType.GOODS]
        if (handler != null) {
            val result: StockResult? = handler.checkGoodsStock(goods, targetCount)
            if (result != null) {
                return result
            }
        }
        return StockResult.empty()
    }

    /**
     * The same type is passed on, so the delegate decides whether it is enabled. A type with no
     * delegate reports false.
     */
    override fun isEnabled(type: KtStockSettingType): Boolean {
        val handler = delegates[type]
        return if (handler != null) {
            handler.isEnabled(type)
        } else {
            false
        }
    }

    override fun findStockById(id: Long): GoodsStockInfo? {
        val handler = delegates[KtStockSettingType.GOODS]
        return if (handler != null) {
            handler.findStockById(id)
        } else {
            null
        }
    }

    override fun findStockRecord(id: Long): GoodsStockInfo? {
        val handler = delegates[KtStockSettingType.GOODS]
        return if (handler != null) {
            handler.findStockRecord(id)
        } else {
            null
        }
    }

    /**
     * The GOODS delegate answers for every type argument, and any filtering by type happens inside
     * it.
     */
    override fun getStocksByType(type: KtStockSettingType): Map<Long, GoodsStockInfo> {
        val handler = delegates[KtStockSettingType.GOODS]
        if (handler != null) {
            val result: Map<Long, GoodsStockInfo>? = handler.getStocksByType(type)
            if (result != null) {
                return result
            }
        }
        return emptyMap()
    }

    /**
     * Each registered delegate receives the same order, null included, one after another in enum
     * order.
     */
    override fun applyOrder(order: Order?) {
        for (type in KtStockSettingType.values()) {
            val handler = delegates[type]
            handler?.applyOrder(order)
        }
    }

    override fun removeGoods(goods: IGoods?) {
        for (type in KtStockSettingType.values()) {
            delegates[type]?.removeGoods(goods)
        }
    }

    override fun removeGoodsList(goods: List<IGoods?>?) {
        for (type in KtStockSettingType.values()) {
            delegates[type]?.removeGoodsList(goods)
        }
    }

    override fun reduceGoodsStock(goods: IGoods?, diffCount: BigDecimal) {
        for (type in KtStockSettingType.values()) {
            delegates[type]?.reduceGoodsStock(goods, diffCount)
        }
    }

    override fun syncGoodsCounts(counts: Map<IGoods, BigDecimal>?) {
        for (type in KtStockSettingType.values()) {
            delegates[type]?.syncGoodsCounts(counts)
        }
    }

    override fun removeGoodsCounts(counts: Map<String, BigDecimal>?) {
        for (type in KtStockSettingType.values()) {
            delegates[type]?.removeGoodsCounts(counts)
        }
    }

    override fun syncGoodsList(goods: List<IGoods?>?) {
        for (type in KtStockSettingType.values()) {
            delegates[type]?.syncGoodsList(goods)
        }
    }

    override fun syncGoods(goods: IGoods?) {
        for (type in KtStockSettingType.values()) {
            delegates[type]?.syncGoods(goods)
        }
    }

    /**
     * Each delegate applies the same diff. With only a GOODS delegate registered, a diff of -2 is
     * applied once, to that delegate.
     */
    override fun adjustStock(id: Long, diffCount: BigDecimal) {
        for (type in KtStockSettingType.values()) {
            delegates[type]?.adjustStock(id, diffCount)
        }
    }

    override fun resetCounts(counts: Map<Long, BigDecimal>?) {
        for (type in KtStockSettingType.values()) {
            delegates[type]?.resetCounts(counts)
        }
    }

    /**
     * Only the delegate registered under this type is cleared; the others keep their data.
     */
    override fun clearType(type: KtStockSettingType) {
        val handler = delegates[type]
        if (handler != null) {
            handler.clearType(type)
        }
    }

    /**
     * The delegates are reset but stay registered, so the composite keeps routing to them
     * afterwards.
     */
    override fun reset() {
        for (type in KtStockSettingType.values()) {
            delegates[type]?.reset()
        }
    }

    /**
     * If no delegate is registered for the type, the listener is dropped without error, and later
     * remove, pause or resume calls for it do nothing.
     */
    override fun addListener(listener: StockChangeListener, type: KtStockSettingType) {
        delegates[type]?.addListener(listener, type)
    }

    override fun addListener(listener: StockRefreshListener, type: KtStockSettingType) {
        delegates[type]?.addListener(listener, type)
    }

    override fun removeListener(listener: StockChangeListener, type: KtStockSettingType) {
        delegates[type]?.removeListener(listener, type)
    }

    override fun removeListener(listener: StockRefreshListener, type: KtStockSettingType) {
        delegates[type]?.removeListener(listener, type)
    }

    override fun clearListener(listener: StockChangeListener, type: KtStockSettingType) {
        delegates[type]?.clearListener(listener, type)
    }

    override fun pauseListener(listener: StockRefreshListener, type: KtStockSettingType) {
        delegates[type]?.pauseListener(listener, type)
    }

    override fun resumeListener(listener: StockRefreshListener, type: KtStockSettingType) {
        delegates[type]?.resumeListener(listener, type)
    }

    override fun copy(): StockHandler {
        return copy(false)
    }

    /**
     * A type with no delegate is skipped by continue. Example: an original holding only GOODS
     * yields {GOODS: goodsDelegate.copy(isTemp)}. The map constructor is used so that no default
     * GoodsStockManagerDelegate is added, even when isTemp is false.
     */
    override fun copy(isTemp: Boolean): StockHandler {
        val types: Array<KtStockSettingType> = KtStockSettingType.values()
        val delegates: MutableMap<KtStockSettingType, StockHandler> = mutableMapOf()
        for (type in types) {
            delegates[type] = this.delegates[type]?.copy(isTemp) ?: continue
        }
        return CompositeStockHandler(delegates)
    }
}
