/*
 * Defines which time field an order query filters on, code 1 or 2 with a display name. It converts
 * between code, name and constant by a linear scan that returns null on no match.
 */
package com.sankuai.sjst.rms.ls.order.common;

public enum QueryTimeTypeEnum {
    //（1：下单时间，2：结账时间）
    SUBMIT(1, "下单时间"),
    CHECKOUT(2, "结账时间"),;

    private String name;
    //类型
    private Integer type;

    QueryTimeTypeEnum(Integer type, String name) {
        this.name = name;
        this.type = type;
    }

    /**
     * True only for 1 or 2; null and every other value give false.
     */
    public static boolean isValid(Integer type){
        if(getByType(type) == null){
            return false;
        }
        return true;
    }


    public static String getName(Integer type) {
        for (QueryTimeTypeEnum qtte : values()) {
            if (qtte.getType().equals(type)) {
                return qtte.name;
            }
        }
        return null;
    }

    public static Integer getType(String name) {
        for (QueryTimeTypeEnum qtte : values()) {
            if (qtte.getName().equals(name)) {
                return qtte.type;
            }
        }
        return null;
    }

    /**
     * A null type returns null, because equals is called on each stored code and never matches
     * null.
     */
    public static QueryTimeTypeEnum getByType(Integer type) {
        for (QueryTimeTypeEnum qtte : values()) {
            if (qtte.getType().equals(type)) {
                return qtte;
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
