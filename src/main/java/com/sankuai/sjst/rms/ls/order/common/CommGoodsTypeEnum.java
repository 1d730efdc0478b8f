/*
 * Pairs each commission goods scope with a boxed Integer code and a label; compare codes with
 * equals, not ==, because they are boxed.
 */
package com.sankuai.sjst.rms.ls.order.common;

/**
 * 提成规则作用的菜品范围：按菜品本身、按菜品分类
 * 编码在树中没有出处，是选定的。
 */
public enum CommGoodsTypeEnum {
    GOODS_SELF(1, "菜品"),
    GOODS_CATEGORY(2, "菜品分类");

    private Integer code;
    private String desc;

    CommGoodsTypeEnum(Integer code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public Integer getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
