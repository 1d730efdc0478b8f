/*
 * Exposes CouponCashPayRule fields on its wrapper, and each accessor reads or writes rule directly
 * with no environment check and no null fallback.
 */
package com.sankuai.ng.kmp.campaign.rms.ls.order.bo

import com.sankuai.sjst.rms.ls.order.bo.VoucherPayLimitRule

var CouponCashPayRuleJVMWrapper.kDealValue: Long
    get() = rule.dealValue
    set(value) {
        rule.dealValue = value
    }

var CouponCashPayRuleJVMWrapper.kVoucherIncome: Long
    get() = rule.voucherIncome
    set(value) {
        rule.voucherIncome = value
    }

var CouponCashPayRuleJVMWrapper.kLimitRule: VoucherPayLimitRule
    get() = rule.limitRule
    set(value) {
        rule.limitRule = value
    }
