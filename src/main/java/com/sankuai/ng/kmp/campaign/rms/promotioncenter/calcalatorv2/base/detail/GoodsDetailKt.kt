/*
 * Adds non-null accessors to GoodsDetailBean for goodsNo, isWeight and discountCount. Getters pass
 * the stored value through orEmptyString, orFalse or orZeroInt according to its type, and setters
 * write the value straight back with no check.
 */
package com.sankuai.ng.kmp.campaign.rms.promotioncenter.calcalatorv2.base.detail

import com.sankuai.ng.kmp.common.utils.orEmptyString
import com.sankuai.ng.kmp.common.utils.orFalse
import com.sankuai.ng.kmp.common.utils.orZeroInt
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.GoodsDetailBean

var GoodsDetailBean.kGoodsNo: String
    get() = orEmptyString(this.goodsNo)
    set(value) {
        this.goodsNo = value
    }

var GoodsDetailBean.kIsWeight: Boolean
    get() = orFalse(this.isWeight)
    set(value) {
        this.isWeight = value
    }

var GoodsDetailBean.kDiscountCount: Int
    get() = orZeroInt(this.discountCount)
    set(value) {
        this.discountCount = value
    }
