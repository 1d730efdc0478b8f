/*
 * Enumerates member discount methods. It has two fixed codes, for member price and member
 * discount, plus member-benefit campaign kinds whose codes are taken from CampaignType, so each
 * campaign kind and its member discount share one code. valueOf(int) maps a code back to a
 * constant.
 */
package com.sankuai.sjst.rms.promotioncenter.discountshared.constant;

import com.sankuai.sjst.rms.promotioncenter.constant.campaign.CampaignType;

/**
 * 会员优惠方式枚举
 */
public enum MemberDiscountType {

    MEMBER_PRICE(1, "会员价"),

    DISCOUNT(2, "会员折扣"),

    /**
     * The code is read from CampaignType when this enum initializes, so any change to a
     * CampaignType code also changes this constant's code.
     */
    ORDER_DISCOUNT(CampaignType.ORDER_DISCOUNT.getValue(), "会员权益-整单折扣"),

    ORDER_MULTI_DISCOUNT(CampaignType.ORDER_MULTI_DISCOUNT.getValue(), "会员权益-分类折扣"),

    GOODS_DISCOUNT(CampaignType.GOODS_DISCOUNT.getValue(), "会员权益-菜品折扣"),

    GOODS_SPECIAL_PRICE(CampaignType.GOODS_SPECIAL_PRICE.getValue(), "会员权益-特价菜"),

    GOODS_BUY_FREE(CampaignType.GOODS_BUY_FREE.getValue(), "会员权益-买赠"),

    GOODS_NTH_DISCOUNT(CampaignType.GOODS_NTH_DISCOUNT.getValue(), "会员权益-第N份折扣"),

    GOODS_NTH_REDUCE(CampaignType.GOODS_NTH_REDUCE.getValue(), "会员权益-第N份减免"),

    GOODS_NTH_SPECIAL(CampaignType.GOODS_NTH_SPECIAL.getValue(), "会员权益-第N份指定金额"),

    GOODS_BUY_SINGLE_FREE(CampaignType.GOODS_BUY_SINGLE_FREE.getValue(), "会员权益-买免"),

    ;

    private int value;
    private String title;

    MemberDiscountType(int value, String title) {
        this.value = value;
        this.title = title;
    }

    /**
     * Returns the first constant in declaration order with a matching code, or null if none
     * matches; if a CampaignType code were 1 or 2, MEMBER_PRICE or DISCOUNT would be returned
     * instead.
     */
    public static MemberDiscountType valueOf(int value) {
        for(MemberDiscountType memberDiscountType : values()) {
            if(memberDiscountType.value == value) {
                return memberDiscountType;
            }
        }
        return null;
    }

    public int getValue() {
        return value;
    }


    public String getTitle() {
        return title;
    }

    /**
     * Each enum constant is a single shared instance, so this setter changes the code for every
     * caller and alters what valueOf matches.
     */
    public void setValue(int value) {
        this.value = value;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
