/*
 * Yes/no flag for price-modified goods; NO is 2 rather than 0, so a zero or unset value matches
 * neither constant.
 */
package com.sankuai.sjst.rms.ls.order.common;

/**
 * 是否改价菜（OrderGoods.priceModified）：1-是、2-否
 */
public enum GoodsPriceModifiedEnum {
    YES(1, "是"),
    NO(2, "否");

    private Integer type;
    private String name;

    GoodsPriceModifiedEnum(Integer type, String name) {
        this.type = type;
        this.name = name;
    }

    public Integer getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
