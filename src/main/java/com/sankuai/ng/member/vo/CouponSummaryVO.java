/*
 * 会员可用券的汇总（同一种券聚合为一条）：券面信息、使用门槛与上限、叠加与同享、每日限用次数、
 * 可用时段，按券类型的商品/折扣规则，聚合在其中的每张券（CouponItem），以及不可用的状态与原因。
 */
package com.sankuai.ng.member.vo;

import com.sankuai.ng.common.annotation.Keep;
import com.sankuai.ng.member.verification.sdk.to.BuyFreeGoodsCouponRuleTO;
import com.sankuai.ng.member.verification.sdk.to.CouponGroupRuleTimeTO;
import com.sankuai.ng.member.verification.sdk.to.NSkuDiscountCouponRuleTO;

import java.io.Serializable;
import java.util.List;

/**
 * Summary of one coupon kind: its face values, limits, goods and discount rules, and the
 * individual coupons grouped under it. Most fields are reached through getters.
 * remainingDailyQuota is the one field with a setter, and amountCondition, nSkuDiscountCouponRule
 * and unusableStatusList are public fields. The rule objects for the different subtypes sit side
 * by side as separate fields, and nothing here checks which of them is set. CouponItem is the
 * per-coupon entry that MemberCouponDetail selects and removes by couponId.
 */
@Keep
public class CouponSummaryVO implements Serializable {

    /** 券聚合key */
    private String couponSummaryKey;

    private String title;

    private long couponTemplateId;

    /** 券类型（CouponType：代金、商品、折扣） */
    private int type;

    /** 11:代金券-直接减价, 21:商品券-直接兑换, 22:商品券-买赠, 31:折扣券-直接折扣, 32:折扣券-第N件折扣 */
    private int subType;

    private long startTime;

    private long endTime;

    /** 是否可叠加及叠加张数 */
    private boolean overlay;

    private int overlayNum;

    /** 是否与店内促销同享 */
    private boolean shared;

    private CouponGroupRuleTimeTO timeLimit;

    /** 使用门槛，单位分；0 为无门槛 */
    public long amountCondition;

    /** 抵扣上限，单位分 */
    private long upperAmount;

    /** 券面值，单位分 */
    private long price;

    /** 折扣券折扣，如7折为70 */
    private long discount;

    private CouponGoodsRuleVO goodsLimit;

    private MultiGoodsCouponRuleVO multiGoodsCouponRule;

    private BuyFreeGoodsCouponRuleTO buyFreeGoodsCouponRule;

    /**
     * Public, and also readable through getnSkuDiscountCouponRule, whose name keeps the field's
     * lowercase n.
     */
    public NSkuDiscountCouponRuleTO nSkuDiscountCouponRule;

    /** 每天剩余可用次数，-1:不限制 */
    private int remainingDailyQuota;

    /** 券说明 */
    private String note;

    /**
     * MemberCouponDetail.addSelectCoupon walks this list in order, so its order decides which
     * coupon gets picked next.
     */
    private List<CouponItem> couponItems;

    /** 不可用状态及其文案 */
    public List<Integer> unusableStatusList;

    /**
     * The messages have a getter, while the status codes are read through the public
     * unusableStatusList field.
     */
    private List<String> unusableStatusMsgs;

    public String getCouponSummaryKey() {
        return couponSummaryKey;
    }

    public String getTitle() {
        return title;
    }

    public long getCouponTemplateId() {
        return couponTemplateId;
    }

    public int getType() {
        return type;
    }

    public int getSubType() {
        return subType;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public boolean isOverlay() {
        return overlay;
    }

    public int getOverlayNum() {
        return overlayNum;
    }

    public boolean isShared() {
        return shared;
    }

    public CouponGroupRuleTimeTO getTimeLimit() {
        return timeLimit;
    }

    public long getAmountCondition() {
        return amountCondition;
    }

    public long getUpperAmount() {
        return upperAmount;
    }

    public long getPrice() {
        return price;
    }

    public long getDiscount() {
        return discount;
    }

    public CouponGoodsRuleVO getGoodsLimit() {
        return goodsLimit;
    }

    public MultiGoodsCouponRuleVO getMultiGoodsCouponRule() {
        return multiGoodsCouponRule;
    }

    public BuyFreeGoodsCouponRuleTO getBuyFreeGoodsCouponRule() {
        return buyFreeGoodsCouponRule;
    }

    public NSkuDiscountCouponRuleTO getnSkuDiscountCouponRule() {
        return nSkuDiscountCouponRule;
    }

    public int getRemainingDailyQuota() {
        return remainingDailyQuota;
    }

    /**
     * The one setter in this class, so the daily quota is the value that can be changed after
     * loading, for example to -1 for no limit.
     */
    public void setRemainingDailyQuota(int remainingDailyQuota) {
        this.remainingDailyQuota = remainingDailyQuota;
    }

    public String getNote() {
        return note;
    }

    public List<CouponItem> getCouponItems() {
        return couponItems;
    }

    public List<String> getUnusableStatusMsgs() {
        return unusableStatusMsgs;
    }

    /**
     * 聚合在汇总里的一张券
     */
    @Keep
    public static class CouponItem implements Serializable {

        /**
         * The key MemberCouponDetail uses to find and remove coupons; two items with the same ID
         * count as the same coupon there.
         */
        private long couponId;

        public long getCouponId() {
            return couponId;
        }
    }
}
