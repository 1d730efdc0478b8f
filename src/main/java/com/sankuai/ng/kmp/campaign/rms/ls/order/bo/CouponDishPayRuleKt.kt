/*
 * Exposes CouponDishPayRule fields on its wrapper, reading and writing rule directly whatever the
 * environment check says.
 */
package com.sankuai.ng.kmp.campaign.rms.ls.order.bo

import com.sankuai.sjst.rms.ls.order.bo.VoucherPayLimitRule

var CouponDishPayRuleJVMWrapper.kVoucherIncome: Long
    get() = rule.voucherIncome
    set(value) {
        rule.voucherIncome = value
    }

var CouponDishPayRuleJVMWrapper.kLimitRule: VoucherPayLimitRule
    get() = rule.limitRule
    set(value) {
        rule.limitRule = value
    }
