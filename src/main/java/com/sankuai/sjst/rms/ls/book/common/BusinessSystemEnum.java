/*
 * Top-level business source codes. The codes are not contiguous: they jump from 3 (ACCOUNT) to 7
 * (DEPOSIT).
 */
package com.sankuai.sjst.rms.ls.book.common;

public enum BusinessSystemEnum {

    /**
     * 订单编码
     */
    ORDER(1, "订单"),
    /**
     * 会员归口
     */
    MEMBER(2, "会员"),
    /**
     * 挂账归口
     */
    ACCOUNT(3, "挂账"),
    /**
     * 订金
     */
    DEPOSIT(7, "订金");

    private int code;

    private String msg;

    BusinessSystemEnum(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Scans all constants in a line. A null code returns null, and so does an unmatched code such
     * as 4, while 7 yields DEPOSIT.
     */
    public static BusinessSystemEnum getByCode(Integer code) {
        if (null == code ) {
            return null;
        }

        for(BusinessSystemEnum bse : BusinessSystemEnum.values()) {
            if (bse.getCode() == code) {
                return bse;
            }
        }

        return null;
    }
}
