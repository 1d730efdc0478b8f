/*
 * Wraps a cash pay rule together with the base pay-rule wrapper, so the shared pay-rule properties
 * act on the held rule.
 */
package com.sankuai.ng.kmp.campaign.rms.ls.order.bo

import com.sankuai.sjst.rms.ls.order.bo.DouYinCashPayRule

/**
 * 基于JVM的DouyinCashPayRule封装类
 * 
 * 原始JVM类：com.sankuai.sjst.rms.ls.order.bo.DouYinCashPayRule
 */
class DouyinCashPayRuleJVMWrapper private constructor() : AbstractOrderPayRule() {
    /**
     * Always assigned by the public constructor before any use.
     */
    lateinit var rule: DouYinCashPayRule

    constructor(
        rule: DouYinCashPayRule,
        jvm: com.sankuai.sjst.rms.ls.order.bo.AbstractOrderPayRule? = null,
        ios: AbstractOrderPayRuleIos? = null
    ) : this() {
        this.rule = rule
        this.jvm = jvm
        this.ios = ios
    }
    
    companion object {
        @JvmStatic
        fun create(): DouyinCashPayRuleJVMWrapper {
            val rule = DouYinCashPayRule()
            // Sharing one instance as rule and jvm keeps the base accessors in step with rule; ios
            // is left null.
            return DouyinCashPayRuleJVMWrapper(rule, rule, null)
        }
    }
}
