/*
 * Maps invoice status codes 0, 1 and 2 to constants and display names, with lookups in both
 * directions that scan values(). Each lookup returns null when nothing matches, and isValid
 * reduces the constant lookup to a boolean.
 */
package com.sankuai.sjst.rms.ls.order.common;

public enum OrderInvoiceStatusEnum {
    //（0: 未开发票，1: 纸质发票，2: 电子发票）
    UNINVOICED(0, "未开发票"),
    PAPER(1, "纸质发票"),
    SHOP_ELECTRONIC(2, "电子发票"),

    ;

    private String name;
    //类型
    private Integer type;

    OrderInvoiceStatusEnum(Integer status, String name) {
        this.name = name;
        this.type = status;
    }

    /**
     * True only for 0, 1 or 2; null or any other value gives false because getByType finds no
     * match.
     */
    public static boolean isValid(Integer type){
        if(getByType(type) == null){
            return false;
        }
        return true;
    }

    public static String getName(Integer status) {
        for (OrderInvoiceStatusEnum oise : values()) {
            if (oise.getType().equals(status)) {
                return oise.name;
            }
        }
        return null;
    }

    /**
     * The match is exact and case-sensitive on the stored name, so any other string returns null.
     */
    public static Integer getType(String name) {
        for (OrderInvoiceStatusEnum oise : values()) {
            if (oise.getName().equals(name)) {
                return oise.type;
            }
        }
        return null;
    }

    public static OrderInvoiceStatusEnum getByType(Integer type) {
        for (OrderInvoiceStatusEnum oise : values()) {
            if (oise.getType().equals(type)) {
                return oise;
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
}
