/*
 * 团购券信息：按券码查到的券（couponInfo）、它所属的团购（dealInfo）与团购的菜品规则（goodsRules），
 * 核销时据此组装核销请求；couponPayNum 为券在当前订单上可核销的张数（校验时算出）。
 */
package com.sankuai.ng.sdk.groupcoupon.bean;

import java.util.List;

/**
 * Nothing here sets or checks the fields, so any of them may be null. couponPayNum is the only
 * field without a getter.
 */
public class GroupCouponInfo {

    public CouponInfo couponInfo;

    public DealInfo dealInfo;

    /**
     * Dishes of the deal's rule. dealInfo.ruleRestriction tells whether they form a blacklist (1)
     * or a whitelist (2).
     */
    public List<Goods> goodsRules;

    public CouponPayNum couponPayNum;

    public CouponInfo getCouponInfo() {
        return couponInfo;
    }

    public DealInfo getDealInfo() {
        return dealInfo;
    }

    public List<Goods> getGoodsRules() {
        return goodsRules;
    }

    /**
     * 券：券码、团购标题、顾客购买价与面值（分）、券平台、张数；抖音券另有加密券码与核销凭证
     */
    public static class CouponInfo {
        public String couponCode;
        public String dealTitle;
        public long couponBuyPrice;
        public long dealValue;
        /**
         * couponPlatform appears on both CouponInfo and DealInfo, and this class does not keep the
         * two in step.
         */
        public String couponPlatform;
        public String verifyToken;
        public List<String> encryptedCodes;
        public int count;
    }

    /**
     * 团购：团购 id、类型（1 现金券，2 菜品券）、券平台、菜品限制（1 黑名单，2 白名单）
     */
    public static class DealInfo {
        public double dealId;
        public int dealType;
        public String couponPlatform;
        /**
         * Uses the same 1 and 2 codes as CouponPayNum.ruleRestriction.
         */
        public int ruleRestriction;
    }

    /**
     * 团购规则里的菜品：规格 id、菜品类型（20 为套餐）与菜品名
     */
    public static class Goods {
        public long goodsId;
        public int goodsType;
        public String goodsName;
    }
}
