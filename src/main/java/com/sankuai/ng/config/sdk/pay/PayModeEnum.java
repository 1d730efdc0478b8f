/*
 * Maps integer payment-mode codes to ONLINE or OFFLINE. The deprecated getMode pair only forwards
 * to getType, so old and new callers see the same values.
 */
package com.sankuai.ng.config.sdk.pay;

import com.sankuai.ng.config.sdk.TypedEnum;

public enum PayModeEnum implements TypedEnum {
    /**
     * 付款方式枚举 -> 线上
     */
    ONLINE(1),
    /**
     * 付款方式枚举 -> 线下
     */
    OFFLINE(2);

    private int mode;

    PayModeEnum(int mode) {
        this.mode = mode;
    }

    @Deprecated
    public static PayModeEnum getMode(int mode){
        return getType(mode);
    }

    public static PayModeEnum getType(int type){
        if (ONLINE.mode == type){
            return ONLINE;
        } else {
            if (OFFLINE.mode == type){
                return OFFLINE;
            } else {
                // Unknown codes resolve to OFFLINE, the same result as code 2.
                return OFFLINE;
            }
        }
    }

    @Override
    public String toString() {
        // Builds JSON-like text from the constant name and its code, for example
        // {"PayModeEnum":ONLINE, "mode":"1"}.
        return "{" +
                "\"PayModeEnum\":" + super.toString() +
                ", \"mode\":\"" + mode + "\"" +
                '}';
    }

    @Deprecated
    public int getMode() {
        return mode;
    }

    @Override
    public int getType() {
        return mode;
    }
}
