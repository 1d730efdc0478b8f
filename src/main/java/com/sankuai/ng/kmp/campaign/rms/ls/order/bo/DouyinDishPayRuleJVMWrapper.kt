/*
 * Wraps a dish pay rule together with the base pay-rule wrapper, so the shared pay-rule properties
 * act on the held rule.
 */
package com.sankuai.ng.kmp.campaign.rms.ls.order.bo

import com.sankuai.sjst.rms.ls.order.bo.DouYinDishPayRule

/**
 * 基于JVM的DouyinDishPayRule封装类
 * 
 * 原始JVM类：com.sankuai.sjst.rms.ls.order.bo.DouYinDishPayRule
 */
class DouyinDishPayRuleJVMWrapper private constructor() : AbstractOrderPayRule() {
    lateinit var rule: DouYinDishPayRule

    constructor(
        rule: DouYinDishPayRule,
        jvm: com.sankuai.sjst.rms.ls.order.bo.AbstractOrderPayRule? = null,
        ios: AbstractOrderPayRuleIos? = null
    ) : this() {
        // If a different jvm is passed here, the base properties no longer reflect rule.
        this.rule = rule
        this.jvm = jvm
        this.ios = ios
    }
    
    companion object {
        @JvmStatic
        fun create(): DouyinDishPayRuleJVMWrapper {
            val rule = DouYinDishPayRule()
            // create() binds the new rule to both slots, so the base properties read and write it;
            // ios stays null.
            return DouyinDishPayRuleJVMWrapper(rule, rule, null)
        }
    }
}
