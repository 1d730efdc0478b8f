/*
 * Lists five order and payment actions, each with an int code from 1 to 5 and a Chinese label;
 * getByCode scans the constants to turn a code back into its constant.
 */
package com.sankuai.sjst.rms.ls.common.constant.odc;

/***
 * dinein order payment paycallback行为收敛枚举
 */
public enum OdcActionEnum {
    /**
     * 下单行为
     */
    ORDER(1, "下单"),
    /**
     * 下单并支付行为
     */
    ORDER_AND_PAY(2, "下单并支付"),
    /**
     * 加菜行为
     */
    ADD_DISH(3, "加菜"),
    /**
     * 加菜并支付行为
     */
    ADD_DISH_AND_PAY(4, "加菜并支付"),
    /**
     * 支付行为
     */
    PAY(5, "支付"),
    ;
    private int code;
    private String msg;

    OdcActionEnum(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public static OdcActionEnum getByCode(int code) {
        for (OdcActionEnum odcActionEnum : OdcActionEnum.values()) {
            if (odcActionEnum.getCode() == code) {
                return odcActionEnum;
            }
        }
        // Codes outside 1 to 5 return null, so callers must check the result before use.
        return null;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

}
