package com.sankuai.sjst.rms.ls.order.common;

public enum PayDetailTypeEnum {
    /**
     * The third value is rank, which is separate from type. Cash coupons carry higher ranks (60
     * and 50) than dish coupons (20 and 10).
     */
    COUPON_CASH(1, "团购代金券", 60),
    COUPON_DISH(2, "团购菜品券", 20),
    OFFLINE_VOUCHER_CASH(3, "抵用代金券", 50),
    OFFLINE_VOUCHER_DISH(4, "抵用菜品券", 10),;

    private Integer type;
    private String name;
    private Integer rank;

    PayDetailTypeEnum(Integer type, String name, Integer rank) {
        this.type = type;
        this.name = name;
        this.rank = rank;
    }

    /**
     * Lookup by type number. It returns null when nothing matches.
     */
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

    /**
     * An unknown or null type returns null.
     */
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

    public Integer getRank() {
        return rank;
    }
}
