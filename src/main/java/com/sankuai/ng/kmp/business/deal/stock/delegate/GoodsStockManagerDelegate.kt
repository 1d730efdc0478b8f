/*
 * Keeps a per-SKU map of live goods stock for the current order and keeps it current in two ways.
 * The first is a full recalculation from the synchronizer's sale plans whenever refreshState
 * becomes NEED_RECALCULATE, INVALID or REFRESH_FAILED. The second is incremental diffs applied
 * when goods are added, removed or recounted. A coroutine collecting refreshState calls
 * triggerRecalculate, which launches recalculate; recalculate refills skuStockMap in place and
 * notifies the listener lists. The incremental paths walk combos, inner dishes, weighted goods and
 * side dishes down to SKU ids, change each one through applySkuDiff and report all touched ids in
 * a single notifySkuChanged call. Stock checks read the same map through StockCalculator, and
 * snapshot copies the map, state and order into a new delegate.
 */
package com.sankuai.ng.kmp.business.deal.stock.delegate

import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods
import com.sankuai.ng.deal.data.sdk.bean.order.Order
import com.sankuai.ng.kmp.business.deal.stock.beans.GoodsStockInfo
import com.sankuai.ng.kmp.business.deal.stock.beans.StockCheckParam
import com.sankuai.ng.kmp.business.deal.stock.beans.StockResult
import com.sankuai.ng.kmp.business.deal.stock.calculator.StockCalculator
import com.sankuai.ng.kmp.business.deal.stock.StockChangeListener
import com.sankuai.ng.kmp.business.deal.stock.StockRefreshListener
import com.sankuai.ng.kmp.business.deal.stock.StockHandler
import com.sankuai.ng.kmp.business.deal.stock.enums.KtStockRefreshState
import com.sankuai.ng.kmp.business.deal.stock.events.StockEventManager
import com.sankuai.ng.kmp.business.deal.stock.synchronizer.KtStockSettingType
import com.sankuai.ng.kmp.business.deal.stock.synchronizer.StockSynchronizer
import com.sankuai.ng.kmp.business.deal.stock.utils.StockPlanUtils
import com.sankuai.ng.kmp.common.coroutine.CoroutineManager
import com.sankuai.ng.kmp.common.logger.KmpLogger
import com.sankuai.ng.kmp.common.math.DecimalMath
import com.sankuai.ng.kmp.common.math.DecimalConstants

import kmp.autocode.com.sankuai.ng.deal.data.sdk.bean.goods.kGetComboGoodsList
import kmp.autocode.com.sankuai.ng.deal.data.sdk.bean.goods.kGetCount
import kmp.autocode.com.sankuai.ng.deal.data.sdk.bean.goods.kGetEnclosingGoods
import kmp.autocode.com.sankuai.ng.deal.data.sdk.bean.goods.kGetName
import kmp.autocode.com.sankuai.ng.deal.data.sdk.bean.goods.kGetParentUUID
import kmp.autocode.com.sankuai.ng.deal.data.sdk.bean.goods.kGetSideGoodsList
import kmp.autocode.com.sankuai.ng.deal.data.sdk.bean.goods.kGetSkuId
import kmp.autocode.com.sankuai.ng.deal.data.sdk.bean.goods.kGetUUID
import kmp.autocode.com.sankuai.ng.deal.data.sdk.bean.goods.kGetWeight
import kmp.autocode.com.sankuai.ng.deal.data.sdk.bean.goods.kIsCombo
import kmp.autocode.com.sankuai.ng.deal.data.sdk.bean.goods.kIsInnerDish
import kmp.autocode.com.sankuai.ng.deal.data.sdk.bean.goods.kIsWeight
import kmp.autocode.com.sankuai.ng.deal.data.sdk.bean.order.kGetGoodsMap

import kotlinx.coroutines.bh
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.math.BigDecimal
import java.math.MathContext

/**
 * 商品库存管理的实现代理类
 */
class GoodsStockManagerDelegate(
    // key sku, 实时库存信息
    private var skuStockMap: MutableMap<Long, GoodsStockInfo>,
    private var registerEvents: Boolean
) : CoroutineManager(), StockHandler {

    /**
     * Default setup starts with an empty map and subscribes to synchronizer and config events, so
     * the first plan change or config update fills the map.
     */
    constructor() : this(mutableMapOf(), true)

    private val tag = "GoodsStockManagerDelegate"

    /**
     * Drives recalculation. Every distinct value set here reaches the collector started in init.
     * Because a StateFlow does not re-emit a value equal to the current one, setting the same
     * state twice in a row triggers only one pass.
     */
    private var refreshState: MutableStateFlow<KtStockRefreshState> =
          MutableStateFlow( KtStockRefreshState.WAIT_INIT)

    // 当前正在执行的重算任务
    private var recalculateJob: Job? = null

    // 库存变更监听器列表
    private val changeListeners = mutableListOf<StockChangeListener>()
    // 库存刷新监听器列表
    private val refreshListeners = mutableListOf<StockRefreshListener>()
    // 库存变更及 SKU 变化时通知的监听器
    private val recalculateListeners = mutableListOf<StockRefreshListener>()
    // 库存失效重算后通知的监听器
    private val completeListeners = mutableListOf<StockChangeListener>()

    /**
     * Every listener registration and refresh method below acts only for this GOODS type and
     * silently ignores other types.
     */
    private val settingType = KtStockSettingType.GOODS

    /**
     * Kept as a single instance so that unregisterEvents can remove the same object that init
     * added.
     */
    private val internalListener = InternalStockListener()

    /**
     * Goods already in this order are passed to StockPlanUtils.calculateStockMap on every full
     * recalculation. The order is also the lookup source for the uuid-based updates.
     */
    private var order: Order? = null

    init {
        // Snapshots built with registerEvents = false skip these subscriptions and change only
        // through direct calls or state assignment.
        if (registerEvents) {
            StockSynchronizer.addListener(internalListener, settingType)
            // 监听配置更新事件
            StockEventManager.addConfigUpdateListener {
                KmpLogger.info(tag, "receive ConfigUpdateEvent")
                // A config update forces a full recalculation without the INVALID flag, so
                // complete listeners are not notified for it.
                refreshState.value = KtStockRefreshState.NEED_RECALCULATE
            }
        }
        // 状态变化时触发重算
        launch {
            // Collection starts with the current value, WAIT_INIT, which triggerRecalculate
            // ignores. Each later state change re-enters triggerRecalculate, including the
            // RECALCULATING and REFRESH_COMPLETE values that recalculate sets itself, which are
            // ignored in the same way.
            refreshState.asStateFlow().collect {
                triggerRecalculate()
            }
        }
    }

    private inner class InternalStockListener : StockChangeListener{
        /**
         * Any plan change reported by the synchronizer marks the map INVALID. That leads to
         * recalculate(true), which also notifies complete listeners.
         */
        override fun onStockChanged() {
            val state = refreshState.value
            KmpLogger.info(tag, "${state.name}\u53d8\u66f4\u4e3a INVALID")
            refreshState.value = KtStockRefreshState.INVALID
        }

        /**
         * Per-SKU events from the synchronizer are ignored; only the whole-plan signal above
         * causes a rebuild.
         */
        override fun onSkuStockChanged(skuIds: List<Long>) {}

    }
    /**
     * 当前委托类消失的时候，清理相关的数据
     */
    override fun release() {
        // Unregistration runs even when this instance never registered, and
        // StockEventManager.removeAllListeners drops every config listener there, not only the one
        // this instance added.
        unregisterEvents()
        // Only the change and recalculate lists are cleared here; the refresh and complete lists
        // keep their entries.
        changeListeners.clear()
        recalculateListeners.clear()
        //重置状态
        refreshState.value = KtStockRefreshState.WAIT_INIT
        // The collector receives WAIT_INIT, which starts no recalculation, so after release the
        // map keeps its last contents until the state changes again.
        order = null
    }

    override fun checkStock(param: StockCheckParam): StockResult {
        return StockCalculator.checkStock(param, skuStockMap)
    }

    override fun checkGoodsStock(goods: IGoods): StockResult {
        return StockCalculator.checkGoodsStock(goods, skuStockMap)
    }

    override fun checkSpecIdStockResult(param: StockCheckParam): StockResult {
        KmpLogger.info(tag, "checkSpecIdStockResult param = $param")
        return StockCalculator.checkSpecIdStockResult(param, skuStockMap)
    }

    override fun checkGoodsTargetCount(goods: IGoods, targetCount: BigDecimal): StockResult {
        // Current amount of the line: its weight for weighted goods, otherwise its count.
        val count = if (goods.kIsWeight()) DecimalMath.valueOf(goods.kGetWeight()) else BigDecimal(goods.kGetCount())
        // Only the difference between the requested amount and the current amount is checked. For
        // example, a count of 2 and a target of 5 check 3 more units.
        var quantity = DecimalMath.subtract(targetCount, count)
        if (goods.kIsInnerDish()){
            // Inner dishes are scaled by the counts of the goods enclosing them, as when adding.
            // With a ratio of 3, the 3 extra units from the example become 9.
            quantity = DecimalMath.multiply(quantity, goods.getEnclosingCountProduct())
        }
        return StockCalculator.checkGoodsTargetCount(goods, quantity, skuStockMap)
    }

    override fun hasSalePlan(type: KtStockSettingType): Boolean {
        // Unlike most methods here, this one uses the type argument, asking the synchronizer for
        // that type's plans.
        return StockSynchronizer.getSalePlans(type).isNotEmpty()
    }

    /**
     * Builds a throwaway map from the current plans and order goods and returns one SKU entry, or
     * null if no plan covers it; skuStockMap is not touched.
     */
    override fun calculateSkuStock(skuId: Long): GoodsStockInfo? {
        // 用于计算商品库存的map
        val targetMap: MutableMap<Long, GoodsStockInfo> = mutableMapOf()
        // 获取商品库存设置
        val plans = StockSynchronizer.getSalePlans(settingType)
        // 根据库存设置计算商品库存
        StockPlanUtils.calculateStockMap(plans, targetMap, order?.kGetGoodsMap()?.values)
        return targetMap[skuId]
    }

    override fun getSkuStock(skuId: Long): GoodsStockInfo? {
        return skuStockMap[skuId]
    }

    /**
     * Returns the live map itself, whatever the type argument, so callers read later updates and
     * any edits they make change this delegate's state.
     */
    override fun getSkuStockMap(type: KtStockSettingType): MutableMap<Long, GoodsStockInfo> {
        return this.skuStockMap
    }

    override fun updateOrder(order: Order?) {
        this.order = order
        // Before the first initialisation, and while the synchronizer is not ready, only the order
        // is stored. Whatever recalculation runs later reads it from the field.
        if (refreshState.value == KtStockRefreshState.WAIT_INIT &&
            !StockSynchronizer.isReady(settingType)){
            return
        }
        // If the state is already NEED_RECALCULATE, this assignment does not emit again, so no
        // extra pass is queued.
        refreshState.value = KtStockRefreshState.NEED_RECALCULATE
    }

    override fun addGoods(goods: IGoods?) {
        // A null goods is ignored and sends no notification.
        goods?:return
        val changedStockSkuList= mutableListOf<Long>()
        // 累加商品库存
        accumulateGoodsStock(goods, changedStockSkuList)
        if (changedStockSkuList.isNotEmpty()){
            // Listeners get one notification per call, listing every SKU whose entry changed,
            // including side dishes and combo children. A SKU touched more than once can appear
            // more than once in the list.
            notifySkuChanged(changedStockSkuList)
        }
    }

    override fun addGoodsList(goodsList: List<IGoods>?) {
        if (goodsList.isNullOrEmpty()){
            return
        }
        val changedStockSkuList= mutableListOf<Long>()
        // Every goods in the list adds to the same list of changed SKU ids, so listeners get one
        // combined notification for the whole batch.
        goodsList.forEach { goods ->
            accumulateGoodsStock(goods,changedStockSkuList)
        }
        if (changedStockSkuList.isNotEmpty()){
            notifySkuChanged(changedStockSkuList)
        }
    }

    /**
     * Turns one order line into SKU diffs. The line's amount, multiplied by the portions of its
     * enclosing goods, is pushed down to the line itself, its combo children and its side dishes.
     */
    private fun accumulateGoodsStock(goods:IGoods, changedStockSkuList: MutableList<Long>) {
        // 计算当前商品数量
        var quantity = if (goods.kIsWeight()) {
            DecimalMath.valueOf(goods.kGetWeight())
        } else {
            // 普通商品使用 count 属性计算数量
            BigDecimal(goods.kGetCount())
        }
        if (goods.kIsInnerDish()){
            //内部菜品累加，要求外部商品的数量
            quantity = DecimalMath.multiply(quantity, goods.getEnclosingCountProduct())
        }
        // A top-level combo adds nothing for its own SKU; only its children are changed, each by
        // combo amount × child amount.
        if (goods.kIsCombo() && !goods.kIsInnerDish()){
            if (!goods.kGetComboGoodsList().isNullOrEmpty()) {
                for (comboGoods in goods.kGetComboGoodsList()!!) {
                    // A null child aborts the whole call with an exception, so changes already
                    // applied to earlier children stay in place.
                    comboGoods!!
                    if (comboGoods.kIsWeight()){
                        // 称重子品按重量累加，并累加其配菜
                        accumulateSpecialBom(comboGoods, DecimalMath.multiply(quantity, DecimalMath.valueOf(comboGoods.kGetWeight())), changedStockSkuList, true)
                        val sides = comboGoods.kGetSideGoodsList() ?: continue
                        for (side in sides) {
                            if (side == null) continue
                            // Side dishes of a weighted child scale by the combo amount and their
                            // own count only, not by the child's weight. For example, a combo of 2
                            // with a side of count 1 adds 2.
                            accumulateSpecialBom(side, DecimalMath.multiply(quantity, BigDecimal(side.kGetCount())), changedStockSkuList, true)
                        }
                        continue
                    }
                    // A non-weighted child is passed with isWeight false, so accumulateSpecialBom
                    // also walks its sides by the ratio of side count to child count.
                    accumulateSpecialBom(comboGoods, DecimalMath.multiply(quantity, BigDecimal(comboGoods.kGetCount())), changedStockSkuList, false)
                }
            }
        } else if (!goods.kIsWeight()) {
            //非套餐走常规累加逻辑
            accumulateSpecialBom(goods, quantity, changedStockSkuList, false)
        } else {
            /*
             *  称重商品：累加本身的库存，
             *  配菜按外层商品的份数累加
             */
            accumulateSpecialBom(goods, quantity, changedStockSkuList, true)
            val subs = goods.kGetSideGoodsList()?: return
            // Sides of a weighted goods scale by the portions of the enclosing goods, not by its
            // weight. A weighted dish of 0.5 with a side of count 2 changes the dish by 0.5 and
            // the side by 2.
            val factor = if (goods.kIsInnerDish()) goods.getEnclosingCountProduct() else DecimalConstants.ONE
            for (sub in subs) {
                if (sub == null){
                    continue
                }
                accumulateSpecialBom(sub, DecimalMath.multiply(BigDecimal(sub.kGetCount()), factor), changedStockSkuList, true)
            }
        }
    }

    /**
     * diffCount is already a delta, so unlike accumulateGoodsStock it is applied without
     * multiplying by the enclosing goods' counts.
     */
    override fun updateGoodsStock(goods: IGoods?, diffCount: BigDecimal) {
        goods?:return
        val changedStockSkuList= mutableListOf<Long>()
        if (goods.kIsCombo() && !goods.kIsInnerDish()) {
            // Combo children change by diff × child count, or diff × child weight for weighted
            // children, whose sides then change by diff × side count.
            goods.applyComboChildrenDiff(diffCount, changedStockSkuList)
        } else {
            accumulateSpecialBom(goods, diffCount, changedStockSkuList, goods.kIsWeight())
        }
        if (changedStockSkuList.isNotEmpty()){
            notifySkuChanged(changedStockSkuList)
        }
    }


    /**
     * The map keys are goods and the values are deltas. Each entry goes through the combo or plain
     * path, and all changes are reported together.
     */
    override fun updateGoodsStockMap(goodsList: Map<IGoods, BigDecimal>?) {
        if ( goodsList.isNullOrEmpty()){
            return
        }
        val goodsKeys = goodsList.keys
        val changedStockSkuList= mutableListOf<Long>()
        for (goods in goodsKeys){
            val value = goodsList[goods]
            // A missing delta skips that goods and only logs it; the other entries are still
            // applied.
            if (value == null){
                KmpLogger.info(tag,"${goods.kGetName()} diffCount is null")
                continue
            }
            KmpLogger.info(tag,"${goods.kGetName()} changed ${value.toDouble()}")
            updateGoodsSkuStockInner(goods,value,changedStockSkuList)
        }
        if (changedStockSkuList.isNotEmpty()){
            notifySkuChanged(changedStockSkuList)
        }
   }

    private  fun updateGoodsSkuStockInner(goods: IGoods, diffCount: BigDecimal, changedStockSkuList: MutableList<Long>) {
        // The combo's own SKU is not changed here; only its children are.
        if (goods.isPureCombo()){
            // 处理套餐商品
            updateComboGoods(goods, diffCount, changedStockSkuList)
            return
        }
        // 处理普通商品
        val isWeight = goods.kIsWeight()
        accumulateSpecialBom(goods,diffCount,changedStockSkuList,isWeight)
    }

    private fun updateComboGoods(goods: IGoods, diffValue: BigDecimal, changedStockSkuList: MutableList<Long>) {
        val comboGoodsList = goods.kGetComboGoodsList()
       if (comboGoodsList.isNullOrEmpty()){
           return
       }
       comboGoodsList.forEach { comboGoods ->
           comboGoods!!
           if (comboGoods.kIsWeight()){
               // Weighted children change by diff × weight. Because their flag is true,
               // accumulateSpecialBom skips their sides, so their sides are walked here and
               // change by diff × side count.
               accumulateSpecialBom(comboGoods, DecimalMath.multiply(diffValue, DecimalMath.valueOf(comboGoods.kGetWeight())),changedStockSkuList, comboGoods.kIsWeight())
               comboGoods.kGetSideGoodsList()?.forEach { side ->
                   if (side != null) {
                       accumulateSpecialBom(side, DecimalMath.multiply(diffValue, BigDecimal(side.kGetCount())), changedStockSkuList, true)
                   }
               }
           }else{
               accumulateSpecialBom(comboGoods, DecimalMath.multiply(diffValue, BigDecimal(comboGoods.kGetCount())),changedStockSkuList, comboGoods.kIsWeight())
           }
       }
    }

    // 辅助函数用于检查商品是否是纯套餐（不包含内部菜品）
    private fun IGoods.isPureCombo(): Boolean {
        // Inner dishes flagged as combos count as ordinary goods in the branches that use this
        // check.
        return kIsCombo() && !kIsInnerDish()
    }

    // 辅助函数用于处理套餐的子品及称重子品的配菜
    private fun IGoods.applyComboChildrenDiff(diffCount: BigDecimal, changedStockSkuList: MutableList<Long>) {
        // Same child walk as the combo branch of accumulateGoodsStock, with the given diff in
        // place of the combo's amount.
        if (this.kGetComboGoodsList().isNullOrEmpty()) return
        for (comboGoods in this.kGetComboGoodsList()!!) {
            // A null child throws here and leaves the changes to earlier children applied.
            comboGoods!!
            if (comboGoods.kIsWeight()) {
                accumulateSpecialBom(comboGoods, DecimalMath.multiply(diffCount, DecimalMath.valueOf(comboGoods.kGetWeight())), changedStockSkuList, true)
                val sides = comboGoods.kGetSideGoodsList() ?: continue
                for (side in sides) {
                    if (side == null) continue
                    accumulateSpecialBom(side, DecimalMath.multiply(diffCount, BigDecimal(side.kGetCount())), changedStockSkuList, true)
                }
                continue
            }
            accumulateSpecialBom(comboGoods, DecimalMath.multiply(diffCount, BigDecimal(comboGoods.kGetCount())), changedStockSkuList, false)
        }
    }

    // 在订单中查找与给定商品对应的商品
    private fun findOrderGoods(goods: IGoods): IGoods? {
        // Returns null when there is no order or its goods map is empty.
        val goodsMap = order?.kGetGoodsMap()
        if (goodsMap.isNullOrEmpty()) {
            return null
        }
        if (goods.kIsInnerDish()) {
            // Inner dishes are not looked up directly. The dish is found by its uuid inside the
            // combo list of the parent stored under its parent uuid.
            val parentGoods = goodsMap[goods.kGetParentUUID()]
            if (parentGoods != null && parentGoods.kGetComboGoodsList() != null) {
                for (comboGoods in parentGoods.kGetComboGoodsList()!!) {
                    if ((comboGoods?.kGetUUID()).equals(goods.kGetUUID())) {
                        return comboGoods
                    }
                }
                return null
            }
            return null
        }
        // Top-level goods are keyed by uuid in the order's goods map.
        return goodsMap[goods.kGetUUID()]
    }

    override fun updateGoodsStockByUuid(goodsList: Map<String, BigDecimal>?) {
        if (goodsList.isNullOrEmpty()){
            return
        }
        val goodKeys: Set<String> = goodsList.keys
        // Without an order nothing is applied and nothing is logged, because the uuids cannot be
        // resolved.
        val goodMap = order?.kGetGoodsMap() ?: return
        val changedStockSkuList= mutableListOf<Long>()
        for (key in goodKeys) {
            // 根据键值获取对应的变化值
            val changedValue = goodsList[key]
            // 去除无效或零值的变化值
            if (changedValue == null || changedValue == DecimalConstants.ZERO){
                KmpLogger.info(tag,"$key changeCount is null or Zero")
                continue
            }
            // Keys are uuids looked up only in the order's top-level goods map; unknown keys are
            // logged and skipped.
            val changeGoods = goodMap[key]
            if (changeGoods == null){
                KmpLogger.info(tag,"$key goods not found")
                continue
            }
            // The delta goes to the found goods and, for non-weighted goods, to its sides by count
            // ratio, without the enclosing-count scaling used when adding.
            accumulateSpecialBom(changeGoods,changedValue,changedStockSkuList, changeGoods.kIsWeight())
        }
        if (changedStockSkuList.isNotEmpty()){
            notifySkuChanged(changedStockSkuList)
        }
    }

    override fun removeGoodsList(goodsList: List<IGoods>?) {
        if (goodsList.isNullOrEmpty()){
            return
        }
        val changedStockSkuList= mutableListOf<Long>()
        for (goods in goodsList){
            // Each goods adds to one shared list of changed SKU ids, so the batch sends a single
            // notification.
            updateSkuStockAfterRemoveGoods(goods,changedStockSkuList)
        }
        if (changedStockSkuList.isNotEmpty()){
            notifySkuChanged(changedStockSkuList)
        }
    }

    override fun removeGoods(goods: IGoods?) {
        goods?:return
        val changedStockSkuList= mutableListOf<Long>()
        // 处理删除商品后的库存减少
        updateSkuStockAfterRemoveGoods(goods,changedStockSkuList)
        if (changedStockSkuList.isNotEmpty()){
            notifySkuChanged(changedStockSkuList)
        }
    }

    /**
     * Mirrors the adding logic with negated amounts: an amount that raised a SKU when the goods
     * was added lowers it by the same value here.
     */
    private fun updateSkuStockAfterRemoveGoods(goods: IGoods,changedStockSkuList: MutableList<Long>) {
        //存在子品的逻辑
        if (goods.kIsCombo() && !goods.kIsInnerDish()){
            val goodsList = goods.kGetComboGoodsList()
            if (!goodsList.isNullOrEmpty()) {
                for (comboGoods in goodsList) {
                    if (comboGoods == null) {
                        continue
                    }
                    updateSkuStockAfterRemoveGoods(comboGoods,changedStockSkuList)
                }
            }
            // 与累加一致：顶层套餐本身及其配菜不参与库存变化
            return
        }
        //数量取反之后执行相同的逻辑，减少代码冗余
        var reduceToalCount: BigDecimal = if (goods.kIsWeight()) {
            DecimalMath.valueOf(-goods.kGetWeight())
        } else {
            BigDecimal(-goods.kGetCount())
        }
        var quantity: BigDecimal = DecimalConstants.ONE
        if (goods.kIsInnerDish()){
            quantity = goods.getEnclosingCountProduct()
            // For example, a child of count 1 in a combo of 2 is reduced by 2.
            reduceToalCount = DecimalMath.multiply(reduceToalCount, quantity)
        }
        if (applySkuDiff(goods.kGetSkuId(), reduceToalCount)){
            changedStockSkuList.add(goods.kGetSkuId())
        }
        //处理配菜
        val sideGoods = goods.kGetSideGoodsList()

        if (!sideGoods.isNullOrEmpty()) {
            for (innerDish in sideGoods) {
                if (innerDish == null) {
                    continue
                }
                val innerDishCount = BigDecimal(-innerDish.kGetCount())
                // Sides are reduced by side count × enclosing product, whether or not the goods is
                // weighted.
                val sideQuantity = DecimalMath.multiply(innerDishCount, quantity)
                if (applySkuDiff(innerDish.kGetSkuId(), sideQuantity)){
                    changedStockSkuList.add(innerDish.kGetSkuId())
                }
            }
        }
    }

    // 外层商品数量之积
    private fun IGoods.getEnclosingCountProduct(): BigDecimal {
        // Multiplies the counts of every enclosing goods up to the outermost one, giving 1 for
        // top-level goods. A dish in a combo of 2, nested in goods of 3, gets 6.
        var result = 1
        var curGoods: IGoods = this
        while (curGoods.kGetEnclosingGoods() != null) {
            val parentGoods = curGoods.kGetEnclosingGoods() ?: break
            result *= parentGoods.kGetCount()
            curGoods = parentGoods
        }
        return BigDecimal(result)
    }

    override fun updateSkuStock(skuId: Long, diffCount: BigDecimal) {
        // Listeners hear about the SKU only if it has an entry and the diff is non-zero.
        if (applySkuDiff(skuId,diffCount)){
            val changeSkuList= listOf(skuId)
            notifySkuChanged(changeSkuList)
        }
    }

    /**
     * 更新单个 SKU 的剩余库存，返回是否发生变更。
     * @param skuId 单个 SKU 的唯一标识符
     */
    private fun applySkuDiff(skuId: Long, diffCount: BigDecimal):Boolean{
        KmpLogger.info(tag,"updateSkuStock skuId = $skuId diffCount = ${diffCount.toDouble()}")
        // A zero diff changes nothing and is not reported.
        if (diffCount == DecimalConstants.ZERO) {
            return false
        }
        val stockInfo = skuStockMap[skuId]
        // SKUs without an entry have no sale plan in the map, so they are skipped and never added.
        if (stockInfo == null){
            return false
        }
        // The diff is passed as given. Adding goods passes positive amounts and removing passes
        // negative ones; the meaning of the sign belongs to GoodsStockInfo.updateRemainQuantity.
        stockInfo.updateRemainQuantity(diffCount)
        // Puts the entry back under the same key after it is updated.
        skuStockMap[skuId] = stockInfo
        return true
    }

    override fun updateSkuStockMap(skuList: Map<Long, BigDecimal>?) {
        if (skuList.isNullOrEmpty()){
            return
        }
        val skuKeys: Set<Long> = skuList.keys
        val changedStockSkuList= mutableListOf<Long>()
        for (skuId in skuKeys) {
            // 根据键值获取对应的变化值
            val changedValue = skuList[skuId]
            // 非空则处理
            if (changedValue != null) {
                if (applySkuDiff(skuId, changedValue)){
                    changedStockSkuList.add(skuId)
                }
            }
        }
        if (changedStockSkuList.isNotEmpty()){
            notifySkuChanged(changedStockSkuList)
        }
    }

    // 累加商品及其配菜的库存变化，返回是否有 SKU 库存变更
    private fun accumulateSpecialBom(good: IGoods, quantity: BigDecimal?, changedStockSkuList: MutableList<Long>, isWeight: Boolean): Boolean {
        // A null quantity changes nothing.
        if (quantity == null) {
            return false
        }
        var changed = applySkuDiff(good.kGetSkuId(), quantity)
        if (changed) {
            changedStockSkuList.add(good.kGetSkuId())
        }
        // Weighted goods skip this walk, so their callers handle sides separately.
        if (!good.kGetSideGoodsList().isNullOrEmpty() && !isWeight && good.kGetCount() != 0) {
            // 处理配菜：按配菜数量与主商品数量的比例累加
            for (subGood in good.kGetSideGoodsList()!!) {
                if (subGood != null) {
                    changed = accumulateSpecialBom(
                        subGood,
                        DecimalMath.multiply(quantity, BigDecimal(subGood.kGetCount())).divide(BigDecimal(good.kGetCount()), MathContext.DECIMAL128),
                        changedStockSkuList,
                        isWeight
                    ) || changed
                }
            }
        }
        return changed
    }

    override fun refreshStock(type: KtStockSettingType) {
        if (type == KtStockSettingType.GOODS) {
            // Only forwards a GOODS refresh to the synchronizer. Any resulting plan change comes
            // back through internalListener.
            StockSynchronizer.refresh(type)
        }
    }

    override fun addChangeListener(listener: StockChangeListener, type: KtStockSettingType) {
        if (type == KtStockSettingType.GOODS) {
            changeListeners.add(listener)
        }
    }

    override fun addRefreshListener(listener: StockRefreshListener, type: KtStockSettingType) {
        if (type == KtStockSettingType.GOODS) {
            refreshListeners.add(listener)
        }
    }

    override fun addCompleteListener(listener: StockChangeListener, type: KtStockSettingType) {
        if (type == KtStockSettingType.GOODS) {
            completeListeners.add(listener)
        }
    }

    override fun removeRefreshListener(listener: StockRefreshListener, type: KtStockSettingType) {
        if (type == KtStockSettingType.GOODS) {
            refreshListeners.remove(listener)
        }
    }

    override fun addRecalculateListener(listener: StockRefreshListener, type: KtStockSettingType) {
        if (type == KtStockSettingType.GOODS) {
            recalculateListeners.add(listener)
        }
    }

    override fun removeChangeListener(listener: StockChangeListener, type: KtStockSettingType) {
        if (type == KtStockSettingType.GOODS) {
            changeListeners.remove(listener)
        }
    }

    override fun removeRecalculateListener(listener: StockRefreshListener, type: KtStockSettingType) {
        if (type == KtStockSettingType.GOODS) {
            recalculateListeners.remove(listener)
        }
    }

    /**
     * Maps the current state to an action. NEED_RECALCULATE, INVALID and REFRESH_FAILED start a
     * recalculation, and only INVALID asks for complete listeners to be notified.
     */
    private suspend fun triggerRecalculate(){
        // A pass still running picks up state changes made during it. Waiting for it to end keeps
        // two passes from rebuilding the map at once; the state is read only afterwards, so a
        // change made as that pass was ending still starts a new one.
        recalculateJob?.join()
        val state = refreshState.value
        KmpLogger.info(tag,"\u5f53\u524d\u72b6\u6001${state.name}")
        // The try covers launching the coroutine. Failures inside recalculate are caught there and
        // set REFRESH_FAILED themselves.
        try {
            when(state){
                KtStockRefreshState.NEED_RECALCULATE, KtStockRefreshState.INVALID, KtStockRefreshState.REFRESH_FAILED -> {
                    recalculateJob = launch {
                        recalculate(state == KtStockRefreshState.INVALID)
                    }
                }
                else -> {}
            }
        } catch (e: Exception) {
            KmpLogger.info(tag,"\u72b6\u6001\u53d8\u66f4\u4e3a REFRESH_FAILED  \uff0c errMsg = ${e.message}")
            refreshState.value = KtStockRefreshState.REFRESH_FAILED
        }
    }

    /**
     * 替换库存map并通知
     */
    private suspend fun replaceStockMapAsync(resultSkuStock: Map<Long, GoodsStockInfo>, invalidState: Boolean){
        KmpLogger.info(tag,"\u65b0\u5e93\u5b58\u4fe1\u606f\u8ba1\u7b97\u5b8c\u6210,sku size=${resultSkuStock.size}")
        // Compares by map equality. Change and recalculate listeners are notified only when the
        // new contents differ, while refresh listeners are notified in both cases.
        if (skuStockMap != resultSkuStock) {
            skuStockMap.clear()
            skuStockMap.putAll(resultSkuStock)
            KmpLogger.info(tag,"\u901a\u77e5\u5e93\u5b58\u53d8\u66f4")
            notifyStateChangedAsync(invalidState)
        } else {
            KmpLogger.info(tag,"\u5e93\u5b58\u4fe1\u606f\u672a\u53d8\u66f4")
        }
        notifyRefreshListenersAsync()
    }


    /**
     * Runs one full rebuild and repeats it if the state was moved back to a recalculation state
     * while the rebuild was running.
     */
    private suspend fun recalculate(notifySettingChange: Boolean) {
        KmpLogger.info(tag,"\u72b6\u6001\u53d8\u66f4\u4e3aRECALCULATING")
        // The collector receives RECALCULATING and does nothing, which marks that a pass is in
        // progress.
        refreshState.value = KtStockRefreshState.RECALCULATING
        withContext(bh.a()) {
            try {
                val resultSkuStockInfo = HashMap<Long, GoodsStockInfo>()
                val plan = StockSynchronizer.getSalePlans(settingType)
                // With no plans the result map is empty. If the current map had entries, that
                // clears it and notifies listeners.
                if (plan.isNotEmpty()) {
                    StockPlanUtils.calculateStockMap(plan, resultSkuStockInfo, order?.kGetGoodsMap()?.values)
                }
                // Any exception in computing or replacing sets REFRESH_FAILED, and the check below
                // then starts another pass.
                replaceStockMapAsync(resultSkuStockInfo, notifySettingChange)
            } catch (e: Exception) {
              KmpLogger.error(tag,"recalculate failed, exception = ${e.message}")
              refreshState.value = KtStockRefreshState.REFRESH_FAILED
            }
        }
        // Moves to REFRESH_COMPLETE only if nothing changed the state during the pass.
        if (refreshState.value == KtStockRefreshState.RECALCULATING) {
            KmpLogger.info(tag,"RECALCULATING -> REFRESH_COMPLETE")
            refreshState.value = KtStockRefreshState.REFRESH_COMPLETE
        }
        when (refreshState.value) {
            // A config change, plan change or failure during the pass leaves one of these states,
            // so another pass runs with the same notifySettingChange value.
            KtStockRefreshState.NEED_RECALCULATE, KtStockRefreshState.INVALID, KtStockRefreshState.REFRESH_FAILED -> {
                KmpLogger.info(tag,"current state NEED_RECALCULATE")
                recalculate(notifySettingChange)
            }
            else -> {}
        }
    }

    /**
     * 获取库存map的深拷贝
     * @return 深拷贝的库存map
     */
    private fun deepCopyStockMap(source: MutableMap<Long, GoodsStockInfo>): MutableMap<Long, GoodsStockInfo> {
        // Always builds a new map, so edits made through a snapshot land in a different map from
        // the original's. Null entries and null copies are left out.
        val deepCopyMap = mutableMapOf<Long, GoodsStockInfo>()
        if (source.isEmpty()) return deepCopyMap
        for (key in source.keys) {
            val originalStockInfo = source[key]
            val copiedStockInfo = originalStockInfo?.deepCopy()
            if (copiedStockInfo != null) {
                deepCopyMap[key] = copiedStockInfo
            }
        }
        return deepCopyMap
    }

    private suspend fun notifyRefreshListenersAsync() {
        if ( refreshListeners.isNotEmpty()){
            // Refresh listeners are told after every finished rebuild, whether the contents
            // changed or not.
            refreshListeners.forEach { it.onStockRefresh() }
        }
    }

    /**
     * 通知状态变更
     */
    private suspend fun notifyStateChangedAsync(needNotifyComplete: Boolean) {
        // Called in order: change listeners first, then recalculate listeners, then complete
        // listeners only when the rebuild came from INVALID.
        changeListeners.forEach { listener ->
            listener.onStockChanged()
        }
        recalculateListeners.forEach { listener ->
            listener.onStockRefresh()
        }
        if (needNotifyComplete){
            completeListeners.forEach { it.onStockChanged() }
        }
    }

    /**
     * 只通知库存变化的 SKU
     */
    private fun notifySkuChanged(skuIds: List<Long>) {
        // Incremental updates reach only the change and recalculate listeners; refresh and
        // complete listeners are told only after full rebuilds.
        changeListeners.forEach { listener ->
            listener.onSkuStockChanged(skuIds)
        }
        recalculateListeners.forEach { listener ->
            listener.onSkuStockChanged(skuIds)
        }
    }

    /**
     * 取消注册事件
     */
    private fun unregisterEvents(){
        // Clears every listener registered with StockEventManager, then removes this instance's
        // synchronizer listener.
        StockEventManager.removeAllListeners()
        StockSynchronizer.removeListener(internalListener, settingType)
    }

    /**
     * 创建库存处理器的快照
     * @return 新的 StockHandler 实例
     */
    override fun snapshot(): StockHandler = snapshot(false)

    /**
     * 创建库存处理器的快照
     * @param registerEvents 是否注册事件监听器
     * @return 新的 StockHandler 实例
     */
    override fun snapshot(registerEvents: Boolean): StockHandler {
        // The new delegate gets its own map built from each entry's deepCopy.
        val copyMap = deepCopyStockMap(this@GoodsStockManagerDelegate.skuStockMap)
        // The new delegate starts its own state collector, subscribing to events only when asked.
        // Listener lists are not carried over.
        val newDelegate = GoodsStockManagerDelegate(
            skuStockMap = copyMap,
            registerEvents = registerEvents
        )
        // Copying a recalculation state here makes the snapshot's collector start its own rebuild
        // from the shared plans.
        newDelegate.refreshState.value = this@GoodsStockManagerDelegate.refreshState.value
        // The order reference is shared with the source, not copied, so both delegates rebuild
        // from the same Order object.
        newDelegate.order = this@GoodsStockManagerDelegate.order

        return newDelegate
    }
}
