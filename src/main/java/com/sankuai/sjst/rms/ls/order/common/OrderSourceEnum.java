/*
 * Lists the channels an order can come from, each with a source code and a display name, and
 * resolves codes and names to each other by a linear scan. Lookups return null when nothing
 * matches.
 */
package com.sankuai.sjst.rms.ls.order.common;

public enum OrderSourceEnum {
    /**
     * UNKNOWN is an ordinary constant with code -1, so getBySource(-1) returns it and isValid(-1)
     * is true; only codes outside the list count as invalid.
     */
    UNKNOWN(-1, "未知类型"),
    POS(1, "收银POS"),
    WAITER(2, "服务员"),
    DC(3, "扫码点餐"),
    /**
     * Codes jump from 3 to 21 here, so values 4 through 20 resolve to null.
     */
    MT_WM(21, "美团外卖"),
    ELE_WM(22, "饿了么外卖"),
    PRE_DC(23, "预点餐"),
    QUEUE_DC(24, "排队点餐"),
    ORDER_PDA(25, "点菜宝"),
    PAD_DC(26,"平板点餐"),
    THIRD_APPLET(27, "第三方小程序");

    private String name;
    //类型
    private Integer source;

    OrderSourceEnum(Integer source, String name) {
        this.name = name;
        this.source = source;
    }

    public static boolean isValid(Integer source){
        if(getBySource(source) == null){
            return false;
        }
        return true;
    }

    public static String getName(Integer source) {
        for (OrderSourceEnum ose : values()) {
            if (ose.getSource().equals(source)) {
                return ose.name;
            }
        }
        return null;
    }

    public String getName() {
        return name;
    }

    public static Integer getSource(String name) {
        for (OrderSourceEnum ose : values()) {
            if (ose.getName().equals(name)) {
                return ose.source;
            }
        }
        return null;
    }

    public Integer getSource() {
        return source;
    }

    public static OrderSourceEnum getBySource(Integer source) {
        for (OrderSourceEnum ose : values()) {
            if (ose.getSource().equals(source)) {
                return ose;
            }
        }
        return null;
    }
}
