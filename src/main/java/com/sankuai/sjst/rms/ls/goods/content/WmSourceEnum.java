/*
 * Defines the order channels, dine-in and two delivery platforms, with codes 0 to 2 and labels,
 * plus lookup and test helpers for nullable codes.
 */
package com.sankuai.sjst.rms.ls.goods.content;

/**
 * 外卖平台渠道
 *
 */
public enum WmSourceEnum {

    /**
     * 堂食
     */
    NONE(0, "堂食"),
    /**
     * 美团外卖
     */
    MEITUAN(1, "美团外卖"),
    /**
     * 饿了么外卖
     */
    ELEME(2, "饿了么外卖"),;


    private int code;
    private String desc;

    WmSourceEnum(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public int getCode() {
        return this.code;
    }

    public String getDesc() {
        return this.desc;
    }

    /**
     * Linear scan by code; null or an unknown code such as 3 returns null.
     */
    public static WmSourceEnum valueOf(Integer code) {
        if (code != null) {
            for (WmSourceEnum wse : WmSourceEnum.values()) {
                if (wse.getCode() == code) {
                    return wse;
                }
            }
        }
        return null;
    }

    /**
     * Each is* test returns false for null instead of throwing on unboxing.
     */
    public static boolean isEleme(Integer code) {
        return code != null && ELEME.getCode() == code;
    }

    public static boolean isMeituan(Integer code) {
        return code != null && MEITUAN.getCode() == code;
    }

    public static boolean isNone(Integer code) {
        return code != null && NONE.getCode() == code;
    }
}
