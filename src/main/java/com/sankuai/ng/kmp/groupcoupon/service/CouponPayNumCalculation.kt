/*
 * Works out how many group coupons can be redeemed. It first normalizes the limit rule on the
 * given DealWithRuleList in place, then passes the list's first three components to a Calculator
 * built from this service's request context and calc config. The rule is changed on the caller's
 * object, so the filled-in rule and the cleared fields remain after the call returns.
 */
package com.sankuai.ng.kmp.groupcoupon.service

import com.sankuai.ng.kmp.groupcoupon.bean.CouponPayNum
import com.sankuai.ng.kmp.groupcoupon.bean.DealWithRuleList
import com.sankuai.ng.kmp.groupcoupon.bean.GroupCouponInfo
import com.sankuai.ng.kmp.groupcoupon.calculate.Calculator

/**
 * 计算团购券可核销数量
 *
 * 没有限制规则时补一条最多可用999张的规则；计算前清空可用时段、可用星期和不可用日期。
 * @return CouponPayNum
 */
suspend fun GroupCouponService.calculateCouponPayNum(
    dealWithRuleList: DealWithRuleList
): CouponPayNum {
    // This runs before the clears below, so a freshly created rule goes through them too.
    if (dealWithRuleList.dealLimitRule == null) {
        dealWithRuleList.dealLimitRule = GroupCouponInfo.DealLimitRules().apply {
            maxAvailableNum = 999
        }
    }
    dealWithRuleList.dealLimitRule?.availableTime = null
    dealWithRuleList.dealLimitRule?.availableWeekdays = null
    dealWithRuleList.dealLimitRule?.unavailableDate = null
    val dealInfo = dealWithRuleList.component1()
    val buyCouponList = dealWithRuleList.component2()
    val dealLimitRules = dealWithRuleList.component3()
    val calculator = Calculator(
        requestContext = this.requestContext,
        calcConfig = this.calcConfig,
        dealInfo = dealInfo,
        buyCouponList = buyCouponList,
        postpayTicketIds = null,
        dealLimitRules = dealLimitRules,
        ifCheckPindan = false
    )
    return calculator.calculate()
}
