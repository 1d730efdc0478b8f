/*
 * Wraps a CouponDishPayRule next to the base pay-rule wrapper, so the rule's own fields and the
 * shared ones live on one object.
 */
package com.sankuai.ng.kmp.campaign.rms.ls.order.bo

import com.sankuai.sjst.rms.ls.order.bo.CouponDishPayRule

/**
 * 基于JVM的CouponDishPayRule封装类
 * 
 * 原始JVM类：com.sankuai.sjst.rms.ls.order.bo.CouponDishPayRule
 */
class CouponDishPayRuleJVMWrapper private constructor() : AbstractOrderPayRule() {
    lateinit var rule: CouponDishPayRule

    constructor(
        rule: CouponDishPayRule,
        jvm: com.sankuai.sjst.rms.ls.order.bo.AbstractOrderPayRule? = null,
        ios: AbstractOrderPayRuleIos? = null
    ) : this() {
        this.rule = rule
        // jvm and ios are set after this(), replacing the nulls the private constructor gave the
        // base.
        this.jvm = jvm
        this.ios = ios
    }
    
    companion object {
        @JvmStatic
        fun create(): CouponDishPayRuleJVMWrapper {
            val rule = CouponDishPayRule()
            // The one instance is both rule and jvm, so writes through either view land on the
            // same object.
            return CouponDishPayRuleJVMWrapper(rule, rule, null)
        }
    }
}
