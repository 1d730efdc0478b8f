/*
 * Defines every discount kind the calculator handles. Each constant carries a DiscountMode, an
 * integer sub-type value taken from that mode's own type enum, and a display title. The mode and
 * sub-type pair is the key: getByModeAndSubType scans the constants to turn an external pair back
 * into a constant. The static predicates group constants for callers, and two of them read a
 * shared static set of member benefits that behave like campaigns. Each constant can also produce
 * its sharing-relation entity by handing itself to SharedRelationEntity.
 */
package com.sankuai.rms.promotioncenter.calculatorv2.base.constant;

import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.SharedRelationEntity;
import com.sankuai.rms.promotioncenter.calculatorv2.coupon.CouponType;
import com.sankuai.rms.promotioncenter.calculatorv2.custom.CustomType;
import com.sankuai.sjst.rms.promotioncenter.discountshared.constant.MemberDiscountType;
import com.sankuai.sjst.rms.promotioncenter.discountshared.constant.PayDiscountType;
import com.sankuai.sjst.rms.promotioncenter.constant.campaign.CampaignType;

import java.util.EnumSet;
import java.util.List;
import com.google.common.collect.Lists;

/**
 * 全局折扣类型
 */
public enum GlobalDiscountType {
    // CUSTOM
    CUSTOM_ORDER_FREE(DiscountMode.CUSTOM, CustomType.ORDER_FREE.getValue(), "免单"),
    CUSTOM_ORDER_DISCOUNT(DiscountMode.CUSTOM, CustomType.ORDER_CUSTOM.getValue(), "订单自定义折扣"),
    CUSTOM_GOODS_FREE(DiscountMode.CUSTOM, CustomType.GOODS_PRESENT.getValue(), "赠菜"),
    CUSTOM_GOODS_DISCOUNT(DiscountMode.CUSTOM, CustomType.GOODS_CUSTOM.getValue(), "菜品自定义折扣"),
    //会员
    MEMBER_GOODS_SPECIAL(DiscountMode.VIP, MemberDiscountType.MEMBER_PRICE.getValue(), "会员价"),
    MEMBER_DISCOUNT(DiscountMode.VIP, MemberDiscountType.DISCOUNT.getValue(), "会员折扣"),
    MEMBER_ORDER_DISCOUNT(DiscountMode.VIP, MemberDiscountType.ORDER_DISCOUNT.getValue(), "会员整单折扣"),
    MEMBER_ORDER_MULTI_DISCOUNT(DiscountMode.VIP, MemberDiscountType.ORDER_MULTI_DISCOUNT.getValue(), "会员分类折扣"),
    MEMBER_GOODS_DISCOUNT(DiscountMode.VIP, MemberDiscountType.GOODS_DISCOUNT.getValue(), "会员菜品折扣"),
    // COUPON
    GOODS_COUPON(DiscountMode.COUPON, CouponType.GOODS.getValue(), "菜品兑换券"),
    CASH_COUPON(DiscountMode.COUPON, CouponType.CASH.getValue(), "代金券"),
    DISCOUNT_COUPON(DiscountMode.COUPON, CouponType.DISCOUNT.getValue(), "折扣券"),
    THIRD_MEMBER_COUPON(DiscountMode.COUPON, CouponType.THIRD_MEMBER.getValue(), "第三方会员券"),
    // CAMPAIGN
    GOODS_SPECIAL_CAMPAIGN(DiscountMode.CAMPAIGN, CampaignType.GOODS_SPECIAL_PRICE.getValue(), "特价菜"),
    GOODS_DISCOUNT_CAMPAIGN(DiscountMode.CAMPAIGN, CampaignType.GOODS_DISCOUNT.getValue(), "菜品折扣"),
    GOODS_BUY_FREE_CAMPAIGN(DiscountMode.CAMPAIGN, CampaignType.GOODS_BUY_FREE.getValue(), "菜品买赠"),
    GOODS_NTH_DISCOUNT_CAMPAIGN(DiscountMode.CAMPAIGN, CampaignType.GOODS_NTH_DISCOUNT.getValue(), "菜品第N份折扣"),
    GOODS_ADDITION_CAMPAIGN(DiscountMode.CAMPAIGN, CampaignType.GOODS_FULL_ADDITION.getValue(), "菜品加价购"),

    ORDER_DISCOUNT_CAMPAIGN(DiscountMode.CAMPAIGN, CampaignType.ORDER_DISCOUNT.getValue(), "订单折扣"),
    ORDER_MULTI_DISCOUNT_CAMPAIGN(DiscountMode.CAMPAIGN, CampaignType.ORDER_MULTI_DISCOUNT.getValue(), "分类折扣"),
    ORDER_FULL_REDUCE_CAMPAIGN(DiscountMode.CAMPAIGN, CampaignType.ORDER_FULL_REDUCE.getValue(), "订单满减"),
    ORDER_FULL_FREE_CAMPAIGN(DiscountMode.CAMPAIGN, CampaignType.ORDER_FULL_FREE.getValue(), "订单满赠"),
    ORDER_FULL_ADDITION_CAMPAIGN(DiscountMode.CAMPAIGN, CampaignType.ORDER_FULL_ADDITION.getValue(), "订单满额加价购"),

    /**
     * Pay-side discounts take their sub-type values from PayDiscountType; the two offline voucher
     * entries below are the ones isPayOfflineVoucher singles out.
     */
    PAY_COUPON_CASH(DiscountMode.PAY, PayDiscountType.COUPON_CASH.getValue(), "团购代金券"),
    PAY_COUPON_DISH(DiscountMode.PAY, PayDiscountType.COUPON_DISH.getValue(), "团购套餐券"),
    PAY_OFFLINE_VOUCHER_CASH(DiscountMode.PAY, PayDiscountType.OFFLINE_VOUCHER_CASH.getValue(), "抵用代金券"),
    PAY_OFFLINE_VOUCHER_DISH(DiscountMode.PAY, PayDiscountType.OFFLINE_VOUCHER_DISH.getValue(), "抵用菜品券"),
    THIRD_CRM_STORE_PAY(DiscountMode.PAY, PayDiscountType.THIRD_CRM_STORE_PAY.getValue(), "第三方会员储值"),
    THIRD_CRM_POINT_PAY(DiscountMode.PAY, PayDiscountType.THIRD_CRM_POINT_PAY.getValue(), "第三方积分抵现"),
    PAY_KOUBEI_CARD(DiscountMode.PAY, PayDiscountType.KOUBEI_CARD.getValue(), "口碑次卡"),
    PAY_CRM_POINT_PAY(DiscountMode.PAY, PayDiscountType.CRM_POINT_PAY.getValue(), "积分抵现");

    /**
     * 会员权益中的营销活动（会员整单折扣、分类折扣、菜品折扣）
     */
    private static final EnumSet<GlobalDiscountType> MEMBER_CAMPAIGN_TYPES = EnumSet.of(
            MEMBER_ORDER_DISCOUNT, MEMBER_ORDER_MULTI_DISCOUNT, MEMBER_GOODS_DISCOUNT);


    /**
     * Nothing here keeps the integer sub-type unique across modes, so any lookup must match mode
     * and value together rather than the value alone.
     */
    private DiscountMode mode;
    private int subTypeValue;
    private String title;

    GlobalDiscountType(DiscountMode mode, int subTypeValue, String title) {
        this.mode = mode;
        this.subTypeValue = subTypeValue;
        this.title = title;
    }

    public DiscountMode getMode() {
        return mode;
    }

    public int getSubTypeValue() {
        return subTypeValue;
    }

    public String getTitle() {
        return title;
    }

    public static GlobalDiscountType getByModeAndSubType(DiscountMode mode, int subTypeValue) {
        for (GlobalDiscountType globalDiscountType : GlobalDiscountType.values()) {
            // Constants are checked in declaration order, so if two ever shared a mode and value
            // the earlier one would be returned; enum identity makes == correct for comparing
            // modes.
            if (globalDiscountType.mode == mode && subTypeValue == globalDiscountType.getSubTypeValue()) {
                return globalDiscountType;
            }
        }
        // An unknown pair yields null rather than an exception, for example COUPON mode with a
        // value matching none of the four coupon constants, so callers must check the result.
        return null;
    }

    /**
     * 是否基于营销活动：促销活动与会员权益中的营销活动
     */
    public static boolean isCampaignBasedDiscountType(GlobalDiscountType type) {
        // A null argument gives false. Every CAMPAIGN-mode constant qualifies, plus the three
        // member entries in MEMBER_CAMPAIGN_TYPES even though their mode is VIP;
        // MEMBER_GOODS_SPECIAL and MEMBER_DISCOUNT do not.
        return type != null && (type.mode == DiscountMode.CAMPAIGN || MEMBER_CAMPAIGN_TYPES.contains(type));
    }

    /**
     * 是否为抵用券（线下支付优惠）
     */
    public static boolean isPayOfflineVoucher(GlobalDiscountType type) {
        // Identity comparison means a null argument simply returns false instead of throwing.
        return type == PAY_OFFLINE_VOUCHER_CASH || type == PAY_OFFLINE_VOUCHER_DISH;
    }

    public static List<GlobalDiscountType> getAllThirdMemberDiscountType() {
        // A fresh mutable list is built on each call, holding only THIRD_MEMBER_COUPON, so callers
        // may change it without affecting other callers.
        return Lists.newArrayList(THIRD_MEMBER_COUPON);
    }

    public static List<GlobalDiscountType> getAllMemberCampaignDiscountType() {
        // Copies the shared set into a new list in declaration order, since EnumSet iterates by
        // ordinal, so the static set itself is never handed out.
        return Lists.newArrayList(MEMBER_CAMPAIGN_TYPES);
    }

    /**
     * 是否为券实体（券以模板区分，同一模板的券相互共享）
     */
    public static boolean isCouponEntity(GlobalDiscountType type) {
        // True for all four COUPON-mode constants and false for null or any other mode.
        return type != null && type.mode == DiscountMode.COUPON;
    }

    /**
     * 该类型对应的共享关系实体（不带实体 id）
     */
    public SharedRelationEntity getSharedRelationEntity() {
        // The result depends only on this constant, so every caller asking the same type gets an
        // equivalent entity.
        return SharedRelationEntity.buildEntityByGlobalDiscountType(this);
    }
}
