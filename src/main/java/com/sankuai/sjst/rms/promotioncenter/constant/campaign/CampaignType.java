/*
 * 营销活动类型：每种活动一个编码，计算器、会员权益（MemberDiscountType）和全局优惠类型（GlobalDiscountType）
 * 都以此编码区分活动；valueOf(int) 由编码取回类型，未知编码返回 null。
 */
package com.sankuai.sjst.rms.promotioncenter.constant.campaign;

/**
 * 营销活动类型
 */
public enum CampaignType {

    /**
     * UNKNOWN is a real constant for code 0, so valueOf(0) returns UNKNOWN, while an unlisted code
     * such as 18 returns null.
     */
    UNKNOWN(0, "未知活动"),

    /**
     * Order-level campaigns use codes 11 to 17 and goods-level ones use 21 to 33; code 30 is
     * unused.
     */
    ORDER_DISCOUNT(11, "整单折扣"),
    ORDER_MULTI_DISCOUNT(12, "分类折扣"),
    ORDER_FULL_REDUCE(13, "订单满减"),
    ORDER_FULL_FREE(14, "订单满赠"),
    ORDER_FULL_ADDITION(15, "订单满额加价购"),
    ORDER_FULL_DISCOUNT(16, "订单满折"),
    ORDER_FULL_GOODS_REDUCE(17, "订单满减菜品"),

    GOODS_DISCOUNT(21, "菜品折扣"),
    GOODS_SPECIAL_PRICE(22, "特价菜"),
    GOODS_BUY_FREE(23, "菜品买赠"),
    GOODS_NTH_DISCOUNT(24, "第N份折扣"),
    GOODS_FULL_ADDITION(25, "菜品加价购"),
    GOODS_NTH_REDUCE(26, "第N份减免"),
    GOODS_NTH_SPECIAL(27, "第N份指定金额"),
    GOODS_BUY_SINGLE_FREE(28, "菜品买免"),
    GOODS_FULL_SPECIAL(29, "菜品满额特价"),
    GOODS_PACKAGE_DISCOUNT(31, "套餐折扣"),
    GOODS_PACKAGE_REDUCE(32, "套餐减免"),
    GOODS_PACKAGE_SPECIAL(33, "套餐特价"),
    ;

    private final int value;
    private final String title;

    CampaignType(int value, String title) {
        this.value = value;
        this.title = title;
    }

    public int getValue() {
        return value;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Overloads the generated valueOf(String). This version scans the constants linearly,
     * comparing codes.
     */
    public static CampaignType valueOf(int value) {
        for (CampaignType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return null;
    }
}
