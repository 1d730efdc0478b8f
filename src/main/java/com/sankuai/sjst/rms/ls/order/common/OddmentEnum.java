/*
 * Ways of handling the fractional remainder of an amount, coded 1 to 13: NO_HANDLE, then groups of
 * four for each unit.
 */
package com.sankuai.sjst.rms.ls.order.common;

/**
 * 零头处理方式
 */
public enum  OddmentEnum {
    NO_HANDLE(1),//无零头处理

    FEN_MOLING(2),
    FEN_CARRY_OVER(3),
    FEN_ROUND_UP(4),
    FEN_ROUND_UP_SIX(5),

    JIAO_MOLING(6),
    JIAO_CARRY_OVER(7),
    JIAO_ROUND_UP(8),
    JIAO_ROUND_UP_SIX(9),

    YUAN_MOLING(10),
    YUAN_CARRY_OVER(11),
    YUAN_ROUND_UP(12),
    YUAN_ROUND_UP_SIX(13),
    ;

    private int  code;

    OddmentEnum(int code){
        this.code=code;
    }

    public int getCode() {
        return code;
    }

    /**
     * The Integer is unboxed for ==, so a null code throws NullPointerException; unmatched codes
     * such as 14 fall back to NO_HANDLE.
     */
    public static OddmentEnum getOddmenEnum(Integer code){
        for(OddmentEnum oddmenEnum:OddmentEnum.values()){
            if(oddmenEnum.getCode()==code){
                return oddmenEnum;
            }
        }
        return NO_HANDLE;
    }



}
