/*
 * Identifies client terminal kinds by a numeric code and a lowercase description string. Lookups
 * go from either value to the constant or to the other value; all of them scan values() and return
 * null when nothing matches.
 */
package com.sankuai.sjst.rms.ls.order.common;

/**
 * 客户端（POS）类型
 */
public enum OrderPosTypeEnum {

    ANDROID(1, "androidpos"),
    WIN_POS(2, "windowspos"),
    E_POS(3, "e_pos"),
    IOS(4, "ios");

    private Integer code;
    private String desc;

    OrderPosTypeEnum(Integer code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Unboxes the Integer field to int, which is what the == comparison in get(int) relies on.
     */
    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public static OrderPosTypeEnum get(int code) {
        for (OrderPosTypeEnum opte : values()) {
            if (opte.getCode() == code) {
                return opte;
            }
        }
        return null;
    }

    /**
     * Matching uses equals on each description, so it is case-sensitive: "androidpos" finds
     * ANDROID, but "AndroidPOS" yields null.
     */
    public static OrderPosTypeEnum get(String desc) {
        for (OrderPosTypeEnum opte : values()) {
            if (opte.getDesc().equals(desc)) {
                return opte;
            }
        }
        return null;
    }


    public static String getDesc(Integer code) {
        for (OrderPosTypeEnum opte : values()) {
            if (opte.code.equals(code)) {
                return opte.getDesc();
            }
        }
        return null;
    }

    public static Integer getCode(String desc) {
        for (OrderPosTypeEnum opte : values()) {
            if (opte.getDesc().equals(desc)) {
                return opte.code;
            }
        }
        return null;
    }

}
