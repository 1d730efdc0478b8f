/*
 * Commission types with integer codes and labels; the lookup by type falls back to the first
 * constant instead of returning null.
 */
package com.sankuai.sjst.rms.ls.order.common;

public enum CommTypeEnum {
    GOODS_ORIGINAL_PRICE(1, "菜品原价提成"),
    ORDER_PAID_AMOUNT(2, "订单实付金额提成"),
    CRM_RECHARGE(3, "会员充值提成");
    /**
     * 提成名称
     */
    private String name;
    private Integer type;

    CommTypeEnum(Integer type, String name) {
        this.name = name;
        this.type = type;
    }

    /**
     * Returns null for an unknown name, unlike getByType.
     */
    public static Integer getType(String name) {
        for (CommTypeEnum typeEnum : CommTypeEnum.values()) {
            if (typeEnum.getName().equals(name)) {
                return typeEnum.type;
            }
        }
        return null;
    }

    /**
     * Any unmatched or null type yields GOODS_ORIGINAL_PRICE, so the result alone cannot tell an
     * unknown code from code 1.
     */
    public static CommTypeEnum getByType(Integer type){
        for (CommTypeEnum typeEnum : CommTypeEnum.values()) {
            if (typeEnum.getType().equals(type)) {
                return typeEnum;
            }
        }
        return GOODS_ORIGINAL_PRICE;
    }
    public String getName() {
        return name;
    }

    public Integer getType() {
        return type;
    }
}
