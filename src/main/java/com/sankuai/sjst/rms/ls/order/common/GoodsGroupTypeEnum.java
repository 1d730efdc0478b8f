/*
 * Goods group types (unknown, fixed, optional) keyed by integer code, with name and code lookups
 * that scan the constants in declaration order.
 */
package com.sankuai.sjst.rms.ls.order.common;

public enum GoodsGroupTypeEnum {
    UN_KNOWN(0, "未知"),
    FIX(1, "固定分组"),
    OPTIONAL(2, "可选分组");
    private Integer type;
    private String name;


    GoodsGroupTypeEnum(Integer type, String name) {
        this.type = type;
        this.name = name;
    }

    /**
     * Validity is checked through getName, so 0 (UN_KNOWN) is valid and only undeclared codes or
     * null are not.
     */
    public static boolean isValid(Integer status) {

        return getName(status) != null;
    }


    public static String getName(Integer type) {
        for (GoodsGroupTypeEnum goodsGroupTypeEnum : GoodsGroupTypeEnum.values()) {
            if (goodsGroupTypeEnum.getType().equals(type)) {
                return goodsGroupTypeEnum.name;
            }
        }
        return null;
    }


    /**
     * Exact label match; null when none matches.
     */
    public static Integer getType(String name) {

        for (GoodsGroupTypeEnum goodsGroupTypeEnum : GoodsGroupTypeEnum.values()) {
            if (goodsGroupTypeEnum.getName().equals(name)) {
                return goodsGroupTypeEnum.type;
            }
        }
        return null;
    }

    /**
     * Unlike getName, an unmatched code returns UN_KNOWN instead of null, e.g. getByType(9) gives
     * UN_KNOWN, whose type is 0.
     */
    public static GoodsGroupTypeEnum getByType(Integer type) {
        for (GoodsGroupTypeEnum goodsGroupTypeEnum : GoodsGroupTypeEnum.values()) {
            if (goodsGroupTypeEnum.getType().equals(type)) {
                return goodsGroupTypeEnum;
            }
        }

        return UN_KNOWN;
    }

    public Integer getType() {
        return type;
    }

    public String getName() {
        return name;
    }


}
