/*
 * Enumerates order service types with codes 100 to 400 in steps of 100 and display names. By-code
 * and by-name lookups return null when nothing matches.
 */
package com.sankuai.sjst.rms.ls.order.common;

public enum OrderTypeEnum {
    DINE_IN(100, "堂食"),
    //整单外带
    TAKE_OUT(200, "整单外带"),
    WM(300, "外卖"),
    PART_TAKE_OUT(400, "部分外带"),

    ;

    private String name;
    //类型
    private Integer type;

    /**
     * True for 100, 200, 300 or 400 only; for example, 150 or null gives false.
     */
    public static boolean isValid(Integer type){
        if(getByType(type) == null){
            return false;
        }
        return true;
    }

    OrderTypeEnum(Integer type, String name) {
        this.name = name;
        this.type = type;
    }

    public static String getName(Integer type) {
        for (OrderTypeEnum ote : values()) {
            if (ote.getType().equals(type)) {
                return ote.name;
            }
        }
        return null;
    }

    /**
     * The name must equal the stored string exactly, character for character, or null is returned.
     */
    public static Integer getType(String name) {
        for (OrderTypeEnum ote : values()) {
            if (ote.getName().equals(name)) {
                return ote.type;
            }
        }
        return null;
    }

    public static OrderTypeEnum getByType(Integer type) {
        for (OrderTypeEnum ote : values()) {
            if (ote.getType().equals(type)) {
                return ote;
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
