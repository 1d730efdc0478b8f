/*
 * Builds display text for group-coupon screens and classifies coupon revoke records. Every
 * function is stateless and reads only its arguments.
 */
package com.sankuai.ng.kmp.groupcoupon.utils

import com.sankuai.ng.kmp.groupcoupon.bean.GroupCouponInfo
import com.sankuai.ng.kmp.groupcoupon.bean.cancelcoupon.CouponPayRevoke

object CouponAssistUtil {
    private const val TAG = "CouponAssistUtil"
    /**
     * 获取团购券的菜品规则描述
     */
    fun getRuleDescription(groupCouponInfo: GroupCouponInfo): String {
        var pretext = ""
        // If couponInfo or dealInfo is missing, the function logs a warning and returns the empty
        // pretext, so the !! accesses below cannot throw.
        if (groupCouponInfo.couponInfo == null || groupCouponInfo.dealInfo == null) {
            GroupCouponLogger.warn(TAG, "getRuleDes: groupCouponInfo = $groupCouponInfo")
            return pretext
        }

        val title = groupCouponInfo.couponInfo!!.dealTitle
        // ruleRestriction 1 picks the excluded-dishes text, 2 picks the only-these-dishes text,
        // and any other value picks the not-configured text. For example, title A with 2 gives 【A】
        // followed by the whitelist text.
        val preRuleDes = groupCouponInfo.dealInfo!!.ruleRestriction.let {
            // 1：黑名单，2：白名单
            when (it) {
                1 -> "不适用于以下菜品"
                2 -> "仅适用于以下菜品"
                else -> {
                    "菜品未设置黑名单或者白名单"
                }
            }
        }
        pretext = "【$title】$preRuleDes"
        return pretext
    }

    /**
     * 连接多个商品名
     */
    fun joinGoodsNames(goodsList: List<String>?): String {
        var goodsName: String
        // Null and empty lists both return a fixed no-dishes-linked message.
        if (goodsList.isNullOrEmpty()) {
            GroupCouponLogger.warn(TAG, "goodsList is null")
            goodsName = "团购券未关联菜品"
        } else {
            goodsName = ""
            for (name in goodsList) {
                goodsName += name
                goodsName += "；"
            }
            // Each name is followed by a full-width semicolon, and the final one is dropped, so
            // [a, b] gives a；b.
            goodsName = goodsName.substring(0, goodsName.length - 1)
        }
        return goodsName
    }

    /**
     * 验证是否成功撤销
     */
    fun isRevokeValid(couponRevoke: CouponPayRevoke): Boolean {
        // Returns true only when status is true, revokeTime is positive and revokeSource is not
        // MS_PLAT. A null status or revokeTime makes the result false.
        return couponRevoke.status != null && couponRevoke.status
                && couponRevoke.revokeTime != null && couponRevoke.revokeTime > 0
                && "MS_PLAT" != couponRevoke.revokeSource
    }

    /**
     * 验证是否不可撤销
     */
    fun isRevokeInvalid(couponRevoke: CouponPayRevoke): Boolean {
        // Returns true only for an explicit false status, so a null status counts as neither valid
        // nor invalid.
        return couponRevoke.status != null && !couponRevoke.status
    }

    /**
     * 获得星期
     */
    fun getWeekdayName(weekday: Int): String {
        var str = ""
        // Maps 1 to Monday through 7 to Sunday. Any other value leaves str empty.
        when (weekday) {
            1 -> str = "星期一"
            2 -> str = "星期二"
            3 -> str = "星期三"
            4 -> str = "星期四"
            5 -> str = "星期五"
            6 -> str = "星期六"
            7 -> str = "星期日"
            else -> {}
        }
        return str
    }
}
