/*
 * Static entry point that routes each stock setting type to its synchronizer. Only GOODS has one,
 * so calls for any other type do nothing, report not idle and return an empty plan map.
 */
package com.sankuai.ng.kmp.business.deal.stock.synchronizer

import com.sankuai.ng.kmp.business.deal.stock.StockChangeListener
import com.sankuai.ng.kmp.business.deal.stock.beans.KtGoodsSalePlanTO

class StockSynchronizer {

    companion object {

        /**
         * Built once along with the companion object, which creates the goods synchronizer and
         * starts its trigger collection.
         */
        private val synchronizers = mapOf<KtStockSettingType, Synchronizer>(
            KtStockSettingType.GOODS to GoodsStockSynchronizer()
        )

        fun startAll() {
            KtStockSettingType.values().forEach {
                synchronizers[it]?.start()
            }
        }

        /**
         * A missing synchronizer yields null, which the equality check turns into false.
         */
        fun isIdle(type: KtStockSettingType) = synchronizers[type]?.isIdle() == true

        fun triggerSync(type: KtStockSettingType) {
            synchronizers[type]?.triggerSync()
        }

        fun getGoodsSalePlans(type: KtStockSettingType): Map<Long, KtGoodsSalePlanTO> {
            return synchronizers[type]?.goodsSalePlans ?: emptyMap()
        }

        /**
         * 添加库存变更监听器
         * @param listener 监听器实例
         * @param type 库存类型
         */
        fun addListener(listener: StockChangeListener, type: KtStockSettingType) {
            synchronizers[type]?.addListener(listener)
        }

        /**
         * 移除库存变更监听器
         * @param listener 监听器实例
         * @param type 库存类型
         */
        fun removeListener(listener: StockChangeListener, type: KtStockSettingType) {
            synchronizers[type]?.removeListener(listener)
        }
    }
}
