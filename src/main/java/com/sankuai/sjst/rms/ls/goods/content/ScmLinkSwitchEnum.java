/*
 * Gives the supply-chain stock link switch states the codes 0 to 2 and tests nullable codes
 * against them.
 */
package com.sankuai.sjst.rms.ls.goods.content;

/**
 * 供应链库存联动开关状态
 *
 */
public enum ScmLinkSwitchEnum {
    /**
     * 无状态
     */
    NONE(0),
    /**
     * 开启状态
     */
    OPEN(1),
    /**
     * 关闭状态
     */
    CLOSE(2);


    private int code;

    ScmLinkSwitchEnum(int code) {
        this.code = code;
    }

    public int getCode(){
        return this.code;
    }

    public static boolean isClose(Integer code) {
        return code  != null && code == CLOSE.getCode();
    }

    public static boolean isOpen(Integer code) {
        return code  != null && code == OPEN.getCode();
    }

    /**
     * True only for OPEN (1) or CLOSE (2); NONE (0), null and other codes give false.
     */
    public static boolean isLink(Integer code) {
        return code  != null && (code == OPEN.getCode() || code == CLOSE.getCode());
    }
}
