/*
 * Lists the reasons a campaign can be unusable, each with a numeric code and a display message.
 * valueOf(int) maps a code back to its constant.
 */
package com.sankuai.rms.promotioncenter.calculatorv2.base.constant;

/**
 * 优惠活动不可用原因
 */
public enum CampaignUnusableReason {
    /**
     * Codes are not contiguous: 1–7, 99, 101–102, 201 and 301. Code lookups must therefore go
     * through getCode and never through the ordinal.
     */
    TIME_NOT_SUITABLE(1, "不满足该活动规则中的[活动时间]"),
    ORDER_CONFLICT(2, "订单冲突"),
    NO_SUITABLE_GOODS(3, "没有适用菜品"),
    GOODS_USED_IN_OTHER_CAMPAIGN(4, "适用菜品已使用其他优惠"),
    THRESHOLD_NOT_SUITABLE(5, "不满足活动门槛"),
    CAMPAIGN_AREA_NOT_SUITABLE(6, "不满足该活动规则中的[活动桌台]"),
    /**
     * 适用菜品超出限购份数不可用
     */
    GOODS_EXCEED_PURCHASE_LIMIT(7, "适用菜品已超出限购份数"),

    CAMPAIGN_RULE_ERROR(99, "优惠规则异常"),

    PAY_DISCOUNT_ERROR(101, "支付优惠异常"),

    NO_CAN_USED_LIMIT(102, "当前时段特价菜已达到会员卡限购数量"),
    CONTEXT_ERROR(201, "上下文信息异常"),
    CONDITION_NOT_MATCH(301, "条件不满足");


    private int code;
    private String message;

    CampaignUnusableReason(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Scans all constants in a linear search and returns null for an unknown code, where the
     * built-in valueOf(String) would throw an exception.
     */
    public static CampaignUnusableReason valueOf(int code) {
        for (CampaignUnusableReason unusableReason : CampaignUnusableReason.values()) {
            if (unusableReason.getCode() == code) {
                return unusableReason;
            }
        }
        return null;
    }
}
