/*
 * Gives PurchaseLimit non-null Int accessors for goodsCountForOrder and goodsCountForSame: reads
 * go through orZeroInt, writes store the given value unchanged.
 */
package com.sankuai.ng.kmp.campaign.rms.promotioncenter.calcalatorv2.base.bo

import com.sankuai.ng.kmp.common.utils.orZeroInt
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.PurchaseLimit

var PurchaseLimit.kGoodsCountForOrder: Int
    get() = orZeroInt(goodsCountForOrder)
    set(value) {
        goodsCountForOrder = value
    }

var PurchaseLimit.kGoodsCountForSame: Int
    get() = orZeroInt(goodsCountForSame)
    set(value) {
        goodsCountForSame = value
    }
