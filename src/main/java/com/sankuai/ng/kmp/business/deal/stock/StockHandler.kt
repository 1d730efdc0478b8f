/*
 * Declares the stock contract that callers use to query and check goods stock, apply orders and
 * goods changes to stock counts, manage change and refresh listeners per KtStockSettingType, and
 * make copies. CompositeStockHandler implements it by routing each call to per-type delegates that
 * implement the same interface, so one handler can stand in for a tree of handlers. Query methods
 * return a StockResult, a GoodsStockInfo or a map. Mutating methods return nothing, and most of
 * them accept nullable input.
 */
package com.sankuai.ng.kmp.business.deal.stock

import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods
import com.sankuai.ng.deal.data.sdk.bean.order.Order
import com.sankuai.ng.kmp.business.deal.stock.beans.GoodsStockInfo
import com.sankuai.ng.kmp.business.deal.stock.beans.StockCheckParam
import com.sankuai.ng.kmp.business.deal.stock.beans.StockResult
import com.sankuai.ng.kmp.business.deal.stock.synchronizer.KtStockSettingType
import java.math.BigDecimal

/**
 * Every method takes a KtStockSettingType or works across types, so an implementation can hold
 * several typed handlers and still present this single interface to callers.
 */
interface StockHandler {

    /**
     * @description: 查询 StockResult
     */
    fun queryStock(param: StockCheckParam): StockResult

    /**
     * @description: 查询 StockResult
     */
    fun getGoodsStock(goods: IGoods): StockResult

    /**
     * @description: 核对库存
     */
    fun checkStock(param: StockCheckParam): StockResult

    /**
     * @description: 查询 StockResult
     */
    fun checkGoodsStock(goods: IGoods, targetCount: BigDecimal): StockResult

    /**
     * @description: 是否开启
     */
    fun isEnabled(type: KtStockSettingType): Boolean

    /**
     * @description: 查询
     */
    fun findStockById(id: Long): GoodsStockInfo?

    /**
     * @description: 查询
     */
    fun findStockRecord(id: Long): GoodsStockInfo?

    /**
     * @description: 按照类型查询
     */
    fun getStocksByType(type: KtStockSettingType): Map<Long, GoodsStockInfo>

    /**
     * @description: 根据订单更新库存
     */
    fun applyOrder(order: Order?)

    /**
     * @description: 商品对应的库存信息
     */
    fun removeGoods(goods: IGoods?)

    /**
     * @description: 商品对应的库存信息
     */
    fun removeGoodsList(goods: List<IGoods?>?)

    /**
     * @description: 调整商品库存
     */
    fun reduceGoodsStock(goods: IGoods?, diffCount: BigDecimal)

    /**
     * @description: 商品对应的库存信息
     */
    fun syncGoodsCounts(counts: Map<IGoods, BigDecimal>?)

    /**
     * @description: 移除对应Id的记录
     */
    fun removeGoodsCounts(counts: Map<String, BigDecimal>?)

    /**
     * @description: 商品对应的库存信息
     */
    fun syncGoodsList(goods: List<IGoods?>?)

    /**
     * @description: 商品对应的库存信息
     */
    fun syncGoods(goods: IGoods?)

    /**
     * @description: 指定ID调整库存
     */
    fun adjustStock(id: Long, diffCount: BigDecimal)

    /**
     * @description: 用于将 key -> value 指定的数量同步
     */
    fun resetCounts(counts: Map<Long, BigDecimal>?)

    /**
     * @description: 清理指定类型
     */
    fun clearType(type: KtStockSettingType)

    /**
     * 重置
     */
    fun reset()

    /**
     * @description: 设置监听
     */
    fun addListener(listener: StockChangeListener, type: KtStockSettingType)

    /**
     * @description: 设置监听
     */
    fun addListener(listener: StockRefreshListener, type: KtStockSettingType)

    /**
     * @description: 清理监听
     */
    fun removeListener(listener: StockChangeListener, type: KtStockSettingType)
    
    /**
     * @description: 清理监听
     */
    fun clearListener(listener: StockChangeListener, type: KtStockSettingType)

    /**
     * @description: 移除监听
     */
    fun removeListener(listener: StockRefreshListener, type: KtStockSettingType)

    /**
     * @description: 暂停库存刷新
     */
    fun pauseListener(listener: StockRefreshListener, type: KtStockSettingType)

    /**
     * @description: 恢复库存刷新
     */
    fun resumeListener(listener: StockRefreshListener, type: KtStockSettingType)

    /**
     * Copy with default temp handling; in CompositeStockHandler this forwards to copy(false).
     */
    fun copy(): StockHandler

    /**
     * In CompositeStockHandler, isTemp is passed to every delegate's own copy, so the flag reaches
     * the whole delegate tree.
     */
    fun copy(isTemp: Boolean): StockHandler
}
