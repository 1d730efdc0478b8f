/*
 * Converts a LimitParam into a VoucherPayLimitRule, copying the deal id, maxAvailableNum and
 * start/end dates from it and stamping the rule with the current time.
 */
package com.sankuai.ng.kmp.groupcoupon.calculate.parameter

import com.sankuai.ng.kmp.campaign.setCurrentTime
import com.sankuai.ng.kmp.common.utils.TimeUtils
import com.sankuai.ng.kmp.common.utils.orZeroInt
import com.sankuai.sjst.rms.ls.order.bo.TimeLimitRule
import com.sankuai.sjst.rms.ls.order.bo.VoucherPayLimitRule

/**
 * LimitParam 扩展函数：转换为 VoucherPayLimitRule 限制对象
 */
fun LimitParam.toVoucherPayLimitRule(): VoucherPayLimitRule {
    val rule = VoucherPayLimitRule()
    rule.dealId = this.dealLimitRules?.dealId?.toString()
    // A missing dealLimitRules or maxAvailableNum becomes 0 through orZeroInt rather than null.
    rule.maxAvailableNum = this.dealLimitRules?.maxAvailableNum.orZeroInt()
    rule.setCurrentTime(TimeUtils.currentTime())
    val timeLimitRule = TimeLimitRule()
    timeLimitRule.startDate = this.startDate
    timeLimitRule.endDate = this.endDate
    // Available time, weekdays and unavailable dates are assigned only when present, so any absent
    // one keeps the TimeLimitRule default.
    this.dealLimitRules?.availableTime?.let { timeLimitRule.availableTime = it }
    this.dealLimitRules?.availableWeekdays?.let { timeLimitRule.weekdays = it }
    this.dealLimitRules?.unavailableDate?.let { timeLimitRule.unavailableDate = it }
    rule.timeLimitRule = timeLimitRule
    return rule
}
