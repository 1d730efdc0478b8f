/*
 * Lists voucher-based payment detail types, each with a type code, a display name and a rank.
 * Codes and names are resolved by a linear scan that returns null on no match, and isPayVoucher
 * picks out the two offline voucher types.
 */
package com.sankuai.sjst.rms.ls.order.common;

public enum PayDetailTypeEnum {
    COUPON_CASH(1, "团购代金券", 60),
    COUPON_DISH(2, "团购菜品券", 20),
    OFFLINE_VOUCHER_CASH(3, "抵用代金券", 50),
    OFFLINE_VOUCHER_DISH(4, "抵用菜品券", 10),
    /**
     * 抖音、口碑、快手的团购券：代金券、菜品券、次卡。
     */
    DOUYIN_CASH(5, "抖音代金券", 60),
    DOUYIN_DISH(6, "抖音菜品券", 20),
    /**
     * Type codes do not follow declaration order: 12 sits here between 6 and 7, so ordinal()
     * cannot be relied on to match the code.
     */
    DOUYIN_CARD(12, "抖音次卡", 20),
    KOUBEI_CASH(7, "口碑代金券", 60),
    KOUBEI_DISH(8, "口碑菜品券", 20),
    KOUBEI_CARD(9, "口碑次卡", 20),
    KUAISHOU_CASH(10, "快手代金券", 60),
    KUAISHOU_DISH(11, "快手菜品券", 20),;

    private Integer type;
    private String name;
    private Integer rank;

    PayDetailTypeEnum(Integer type, String name, Integer rank) {
        this.type = type;
        this.name = name;
        this.rank = rank;
    }

    public static String getName(Integer type) {
        for (PayDetailTypeEnum pdte : values()) {
            if (pdte.getType().equals(type)) {
                return pdte.name;
            }
        }
        return null;
    }

    public static Integer getType(String name) {
        for (PayDetailTypeEnum pdte : values()) {
            if (pdte.getName().equals(name)) {
                return pdte.type;
            }
        }
        return null;
    }

    public static PayDetailTypeEnum getByType(Integer type) {
        for (PayDetailTypeEnum pdte : values()) {
            if (pdte.getType().equals(type)) {
                return pdte;
            }
        }
        return null;
    }

    public Integer getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    /**
     * Cash voucher types carry 60 (50 for offline), while dish voucher and card types carry 20 (10
     * for offline); nothing in this enum reads the rank beyond this getter.
     */
    public Integer getRank() {
        return rank;
    }

    /**
     * 支付型优惠券（线下抵用代金券、菜品券）：金额不计入应收与已收
     */
    public static boolean isPayVoucher(int type) {
        return OFFLINE_VOUCHER_CASH.type == type || OFFLINE_VOUCHER_DISH.type == type;
    }
}
