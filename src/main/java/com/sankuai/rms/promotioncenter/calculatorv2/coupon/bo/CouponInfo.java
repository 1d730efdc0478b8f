/*
 * Holds one coupon's identity, validity window, usage limits and one rule object per coupon kind,
 * and answers whether the coupon applies at a given time and spend amount. The time check tests
 * the start/end window first and consults the timeLimit rule through TimeLimitUtil only if the
 * window passes. The amount check compares a spend against amountCondition. clone calls clone on
 * the time-limit, cash, goods and discount rule objects after the shallow copy. The coupon's type
 * becomes the sub-type of a COUPON group key used for grouping promotions.
 */
package com.sankuai.rms.promotioncenter.calculatorv2.coupon.bo;

import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.CalculatorConfig;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.GlobalDiscountType;
import com.sankuai.rms.promotioncenter.calculatorv2.util.TimeLimitUtil;
import com.sankuai.rms.promotioncenter.calculatorv3.key.bo.PromotionGroupKey;
import com.sankuai.rms.promotioncenter.calculatorv3.key.exporter.IPromotionGroupKeyExporter;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.util.Date;
import java.util.Objects;

@ToString
@Setter
public class CouponInfo implements IPromotionGroupKeyExporter, Cloneable {
    /**
     * 优惠券 couponId
     */
    @Getter
    private long couponId;

    /**
     * 第三方优惠券 code
     */
    @Getter
    private String thirdCouponCode;

    /**
     * 优惠券摘要信息key
     */
    @Getter
    private String couponSummaryKey;

    /**
     * 优惠券名称
     */
    @Getter
    private String title;

    /**
     * 券模板 id
     */
    @Getter
    private Long templateId;

    /**
     * 优惠券类型
     */
    @Getter
    private Integer type;

    /**
     * 生效时间
     */
    @Getter
    private Long startTime;
    /**
     * 使用截至时间
     */
    @Getter
    private Long endTime;

    /**
     * 是否可与自动活动叠加
     */
    @Getter
    private boolean overlay = false;

    /**
     * 可与自动活动叠加的数量
     */
    @Getter
    private int overlayNum = 1;

    /**
     * 每日剩余可用次数，若无限制，则返回null
     */
    @Getter
    private Integer remainingDailyQuota;

    /**
     * 是否可共用
     */
    @Getter
    private boolean shared = true;

    /**
     * 限时使用规则
     */
    @Getter
    private CouponTimeLimit timeLimit;

    /**
     * 消费满多少可用
     */
    @Getter
    private Long amountCondition;

    /**
     * 消费用券的上限，表示的是现金券的抵扣额度。
     */
    @Getter
    private Long upperAmount;

    /**
     * 代金券规则
     */
    @Getter
    private CashCouponRule cashCouponRule;

    /**
     * 菜品抵扣券规则
     */
    @Getter
    private GoodsCouponRule goodsCouponRule;

    /**
     * 折扣券规则
     */
    @Getter
    private DiscountCouponRule discountCouponRule;

    /**
     * 配送券规则
     */
    @Getter
    private DeliveryCouponRule deliveryCouponRule;

    /**
     * A null checkTime skips every check and counts as available. Otherwise both the period window
     * and the timeLimit rule must match.
     */
    public boolean isAvailableWhenCheckTime(Date checkTime) {
        if (checkTime == null) {
            return true;
        }
        boolean timeValid = this.isPeriodLimitMatch(checkTime);
        if (timeValid) {
            timeValid = TimeLimitUtil.isCouponTimeRuleMatch(checkTime, timeLimit);
        }
        return timeValid;
    }

    /**
     * Both bounds are exclusive and compared in epoch milliseconds, so a checkTime exactly equal
     * to startTime or endTime fails. startTime and endTime are unboxed here, so both must be set
     * before any non-null time is checked.
     */
    private boolean isPeriodLimitMatch(Date checkTime) {
        return checkTime.after(new Date(startTime)) && checkTime.before(new Date(endTime));
    }

    /**
     * A null or non-positive amountCondition means there is no threshold. Otherwise the spend must
     * be at least the threshold: with amountCondition 5000, a spend of 4999 fails and 5000 passes.
     */
    public boolean isAvailableWhenCheckAmountCondition(long checkAmount) {
        if (amountCondition == null || amountCondition <= 0) {
            return true;
        }
        if (checkAmount < amountCondition) {
            return false;
        }
        return true;
    }

    @Override
    public CouponInfo clone() throws CloneNotSupportedException {
        // super.clone copies every field as is, so the nested rule objects below are replaced with
        // their own clones. Rules that are null stay null.
        CouponInfo clone = (CouponInfo) super.clone();
        if (timeLimit != null) {
            clone.setTimeLimit(this.timeLimit.clone());
        }
        if (cashCouponRule != null) {
            clone.setCashCouponRule(this.cashCouponRule.clone());
        }
        if (goodsCouponRule != null) {
            clone.setGoodsCouponRule(this.goodsCouponRule.clone());
        }
        if (discountCouponRule != null) {
            clone.setDiscountCouponRule(this.discountCouponRule.clone());
        }
        return clone;
    }

    @Override
    public PromotionGroupKey exportPromotionGroupKey(DiscountMode mode) {
        // Without a type there is no sub-type to group by, so no key is exported. The mode
        // argument is not read, and the promotion type is always COUPON.
        if (this.type == null) {
            return null;
        }
        // The supportDynamicCondition flag comes from CalculatorConfig, using the global discount
        // type that COUPON plus this coupon's type resolves to.
        return PromotionGroupKey.builder().promotionType(DiscountMode.COUPON).promotionSubType(this.type)
                .supportDynamicCondition(CalculatorConfig.INSTANCE.conditionGoodsIsDynamic(GlobalDiscountType.getByModeAndSubType(DiscountMode.COUPON, type)))
                .build();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CouponInfo that = (CouponInfo) o;
        // Every field except upperAmount takes part, so two coupons that differ only in
        // upperAmount compare equal. Nested rules are compared through their own equals.
        return couponId == that.couponId && overlay == that.overlay && overlayNum == that.overlayNum &&
                shared == that.shared && Objects.equals(thirdCouponCode, that.thirdCouponCode) && Objects.equals(couponSummaryKey, that.couponSummaryKey) &&
                Objects.equals(title, that.title) && Objects.equals(templateId, that.templateId) && Objects.equals(type, that.type)
                && Objects.equals(startTime, that.startTime) && Objects.equals(endTime, that.endTime) &&
                Objects.equals(remainingDailyQuota, that.remainingDailyQuota) && Objects.equals(amountCondition, that.amountCondition)
                && Objects.equals(timeLimit, that.timeLimit) && Objects.equals(cashCouponRule, that.cashCouponRule)
                && Objects.equals(goodsCouponRule, that.goodsCouponRule) && Objects.equals(discountCouponRule, that.discountCouponRule)
                && Objects.equals(deliveryCouponRule, that.deliveryCouponRule);
    }

    @Override
    public int hashCode() {
        // Built from a subset of the fields that equals compares, so equal coupons share a hash.
        return Objects.hash(couponId, overlay, overlayNum, shared, thirdCouponCode, couponSummaryKey, title, templateId,
                type, startTime, endTime, remainingDailyQuota, amountCondition);
    }
}
