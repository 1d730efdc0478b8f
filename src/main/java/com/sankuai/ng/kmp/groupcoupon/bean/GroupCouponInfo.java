/*
 * KMP 团购券信息：券（couponInfo）、所属团购（dealInfo）与本单可核销张数的计算结果（couponPayNum），
 * 验券失败时随 CouponVerifyException 交给结账页展示菜品规则。
 */
package com.sankuai.ng.kmp.groupcoupon.bean;

/**
 * Groups three parts as public mutable fields with no logic. Only couponPayNum has a getter,
 * CouponInfo carries just a deal title, and DealInfo just the restriction kind.
 */
public class GroupCouponInfo {

    public CouponInfo couponInfo;

    public DealInfo dealInfo;

    public CouponPayNum couponPayNum;

    public CouponPayNum getCouponPayNum() {
        return couponPayNum;
    }

    public static class CouponInfo {
        public String dealTitle;
    }

    public static class DealInfo {
        // 1：黑名单，2：白名单
        public int ruleRestriction;
    }
}
