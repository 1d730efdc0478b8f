/*
 * Wraps a CouponCashPayRule so its own fields and the shared pay-rule fields can be reached from
 * one object.
 */
package com.sankuai.ng.kmp.campaign.rms.ls.order.bo

import com.sankuai.sjst.rms.ls.order.bo.CouponCashPayRule

/**
 * 基于JVM的CouponCashPayRule封装类
 * 
 * 原始JVM类：com.sankuai.sjst.rms.ls.order.bo.CouponCashPayRule
 */
class CouponCashPayRuleJVMWrapper private constructor() : AbstractOrderPayRule() {
    /**
     * Always assigned by the public constructor, which is the only way to build an instance from
     * outside.
     */
    lateinit var rule: CouponCashPayRule

    constructor(
        rule: CouponCashPayRule,
        jvm: com.sankuai.sjst.rms.ls.order.bo.AbstractOrderPayRule? = null,
        ios: AbstractOrderPayRuleIos? = null
    ) : this() {
        this.rule = rule
        this.jvm = jvm
        this.ios = ios
    }
    
    companion object {
        @JvmStatic
        fun create(): CouponCashPayRuleJVMWrapper {
            val rule = CouponCashPayRule()
            // Passing the same rule as jvm makes the base accessors and the rule's extensions act
            // on one object; ios stays null.
            return CouponCashPayRuleJVMWrapper(rule, rule, null)
        }
    }
}
