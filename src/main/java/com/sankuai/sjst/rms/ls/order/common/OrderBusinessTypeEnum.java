/*
 * Top-level order business types (fast food, dinner, two delivery platforms, banquet), each with
 * an integer code and a Chinese description exposed as its name.
 */
package com.sankuai.sjst.rms.ls.order.common;

/**
 * Description 大业务类型枚举值
 *
 */
public enum OrderBusinessTypeEnum {

    /**
     * Codes 1 to 5 are matched by getByType. Anything else is not valid.
     */
    FAST_FOOD(1, "快餐"), // 快餐
    DINNER(2, "正餐"),  // 正餐
    MT_WM(3, "美团外卖"), // 美团外卖
    ELE_WM(4, "饿了么外卖"), // 饿了么外卖
    BANQUET(5, "宴会"); // 宴会


    private String desc;
    private Integer code;

    OrderBusinessTypeEnum(Integer code, String desc) {
        this.desc = desc;
        this.code = code;
    }

    /**
     * Delegates to getByType, so null yields false.
     */
    public static boolean isValid(Integer type) {

        return getByType(type) != null;
    }


    /**
     * Returns the description for a code, e.g. getName(2) yields the DINNER label; null for
     * unmatched codes.
     */
    public static String getName(Integer type) {

        for (OrderBusinessTypeEnum orderTypeEnum : OrderBusinessTypeEnum.values()) {
            if (orderTypeEnum.getType().equals(type)) {
                return orderTypeEnum.desc;
            }
        }
        return null;
    }

    public String getName() {
        return this.desc;
    }

    /**
     * Reverse of getName: exact match on the description, null when none matches.
     */
    public static Integer getType(String name) {

        for (OrderBusinessTypeEnum orderBusinessTypeEnum : OrderBusinessTypeEnum.values()) {
            if (orderBusinessTypeEnum.getName().equals(name)) {
                return orderBusinessTypeEnum.code;
            }
        }
        return null;
    }

    public Integer getType() {
        return this.code;
    }


    /**
     * Scans in declaration order and returns the first constant with an equal code.
     */
    public static OrderBusinessTypeEnum getByType(Integer type) {

        for (OrderBusinessTypeEnum orderTypeSceneEnum : OrderBusinessTypeEnum.values()) {
            if (orderTypeSceneEnum.getType().equals(type)) {
                return orderTypeSceneEnum;
            }
        }
        return null;
    }
}
