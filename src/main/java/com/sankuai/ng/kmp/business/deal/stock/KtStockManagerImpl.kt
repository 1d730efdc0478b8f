/*
 * 库存查询的实现：init 时订阅 StockSynchronizer 的菜品（GOODS）同步，每轮同步完成后把销售计划换算成按菜品 id 的库存
 * （StockConverter 的规则），查询都从这份库存里取；销售计划按菜品 id 给出，所以菜品与规格 id 查的是同一份。
 * 有销售计划时库存启用；release 退订，reset 清空库存。数据源是交易数据给出的库存同步器。
 */
package com.sankuai.ng.kmp.business.deal.stock

import com.sankuai.ng.deal.common.sdk.stock.StockConverter
import com.sankuai.ng.kmp.business.deal.stock.beans.GoodsStockInfo
import com.sankuai.ng.kmp.business.deal.stock.beans.StockEntity
import com.sankuai.ng.kmp.business.deal.stock.synchronizer.KtStockSettingType
import com.sankuai.ng.kmp.business.deal.stock.synchronizer.StockSynchronizer

/**
 * Holds an in-memory per-id stock snapshot built from the GOODS sale plans of the injected
 * StockSynchronizer companion, and answers the get lookups from it. init subscribes and builds the
 * first snapshot, each listener callback rebuilds the whole map, and release unsubscribes. Dish
 * and spec lookups read the same map.
 */
class KtStockManagerImpl(private val dataSource: StockSynchronizer.Companion) : KtStockManager {

    @Volatile
    private var stockInfoMap: Map<Long, GoodsStockInfo> = emptyMap()

    private val listener = object : StockChangeListener {
        override fun onSyncFinished() {
            refresh()
        }

        // The changed spec ids are ignored, so any change triggers a full rebuild.
        override fun onStockChanged(skuIds: List<Long>) {
            refresh()
        }
    }

    override fun init() {
        dataSource.addListener(listener, KtStockSettingType.GOODS)
        refresh()
    }

    override fun release() {
        dataSource.removeListener(listener, KtStockSettingType.GOODS)
    }

    private fun refresh() {
        val infoMap = HashMap<Long, GoodsStockInfo>()
        StockConverter.toStockInfoMap(dataSource.getGoodsSalePlans(KtStockSettingType.GOODS), infoMap, false)
        stockInfoMap = infoMap
    }

    override fun getStockInfo(id: Long): GoodsStockInfo? = stockInfoMap[id]

    override fun getSkuStockInfo(skuId: Long): GoodsStockInfo? = stockInfoMap[skuId]

    override fun getStock(id: Long): StockEntity? = getStockInfo(id)?.let { StockEntity(it.id, it.type) }

    override fun getSkuStock(skuId: Long): StockEntity? = getSkuStockInfo(skuId)?.let { StockEntity(it.id, it.type) }

    /**
     * Reads the sale plans live rather than the cached map, so it can report true after reset or
     * before init.
     */
    override fun isEnabled(): Boolean = dataSource.getGoodsSalePlans(KtStockSettingType.GOODS).isNotEmpty()

    override fun reset() {
        stockInfoMap = emptyMap()
    }
}
