/*
 * Collects the outcome of matching coupons against an order: usable coupons, unusable coupons with
 * their reasons, the goods numbers for usable goods coupons, and the match details for usable
 * coupons keyed by each coupon's summary key. Callers build a result through the add methods, and
 * merge folds in another result. The collections start empty, so the add methods can append
 * straight away.
 */
package com.sankuai.rms.promotioncenter.calculatorv2.coupon.result;

import com.sankuai.rms.promotioncenter.calculatorv2.coupon.bo.CouponInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.rule.result.AbstractRuleMatchResult;
import com.sankuai.rms.promotioncenter.calculatorv2.rule.result.GoodsPackageSingleDiscountRuleMatchResult;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 券匹配结果
 */
@Data
public class MatchCouponResult {

    /**
     * 可用的券
     */
    private List<CouponInfo> usableCouponList = new ArrayList<>();

    /**
     * 不可用券
     */
    private List<UnusableCouponInfo> unusableCouponInfoList = new ArrayList<>();

    /**
     * 可用的商品券对应的商品编号
     */
    private Map<Long, List<String>> goodsCouponIdGoodsNoMap = new HashMap<>();

    /**
     * 券的汇总 key -> 可用券的匹配信息
     */
    private Map<String, UsableCouponInfo> usableCouponInfoMap = new HashMap<>();

    /**
     * 添加不可用券
     */
    public void addUnusableCouponInfo(UnusableCouponInfo unusableCouponInfo) {
        this.unusableCouponInfoList.add(unusableCouponInfo);
    }

    /**
     * 添加可用券
     */
    public void addUsableCouponInfo(CouponInfo couponInfo) {
        this.usableCouponList.add(couponInfo);
    }

    /**
     * 添加可用券及其匹配信息，以券的汇总 key 记下
     */
    public void addUsableCouponInfo(UsableCouponInfo usableCouponInfo) {
        this.usableCouponList.add(usableCouponInfo.getCoupon());
        // The list keeps every coupon that is added. The map keeps only the latest info for each
        // summary key, so adding two coupons with the same key leaves both in the list but only
        // the second in the map.
        this.usableCouponInfoMap.put(usableCouponInfo.getCoupon().getCouponSummaryKey(), usableCouponInfo);
    }

    /**
     * 添加可用的商品券和对应的商品编号列表
     */
    public void addUsableGoodsCouponAndGoodsNoList(CouponInfo couponInfo, List<String> goodsNos) {
        this.usableCouponList.add(couponInfo);
        // This map is keyed by coupon id, so adding the same coupon id again replaces its goods
        // number list while the coupon is listed twice.
        this.goodsCouponIdGoodsNoMap.put(couponInfo.getCouponId(), goodsNos);
    }

    /**
     * 合并
     *
     * @param matchCouponResult 匹配结果
     */
    public void merge(MatchCouponResult matchCouponResult) {
        // The lists are concatenated. The maps use putAll, so an entry from the argument
        // overwrites an existing entry with the same key. The argument itself is only read through
        // its getters.
        this.usableCouponList.addAll(matchCouponResult.getUsableCouponList());
        this.unusableCouponInfoList.addAll(matchCouponResult.getUnusableCouponInfoList());
        this.goodsCouponIdGoodsNoMap.putAll(matchCouponResult.getGoodsCouponIdGoodsNoMap());
        this.usableCouponInfoMap.putAll(matchCouponResult.getUsableCouponInfoMap());
    }

    /**
     * 不可用信息
     */
    @Data
    @AllArgsConstructor
    @NoArgsConstructor
    public static class UnusableCouponInfo {

        private CouponInfo coupon;

        private List<UnusableReason> unusableReasonList;
    }

    /**
     * 可用券的匹配信息：券、最多可用张数、可用商品，以及各类券规则的匹配结果
     */
    @Data
    @AllArgsConstructor
    @NoArgsConstructor
    public static class UsableCouponInfo implements Cloneable {

        private CouponInfo coupon;

        /**
         * This is 0 when the no-argument constructor is used.
         */
        private int maxUsableCount;

        private List<String> usableGoodsNoList;

        private AbstractRuleMatchResult goodsBuyFreeRuleMatchResult;

        private GoodsPackageSingleDiscountRuleMatchResult goodsPackageSingleDiscountRuleMatchResult;

        private AbstractRuleMatchResult additionalFeeReduceRuleMatchResult;

        private List<UnusableReason> unusableReasonList;

        @Override
        public UsableCouponInfo clone() throws CloneNotSupportedException {
            // Object.clone makes a shallow copy, so the clone shares the coupon, the lists and the
            // rule match results with the original. Because the class implements Cloneable, this
            // call does not throw.
            return (UsableCouponInfo) super.clone();
        }
    }

    /**
     * 不可用原因
     */
    @Data
    @AllArgsConstructor
    @NoArgsConstructor
    public static class UnusableReason {

        /**
         * 不可用错误码
         */
        private int code;

        /**
         * 不可用描述
         */
        private String msg;
    }
}
