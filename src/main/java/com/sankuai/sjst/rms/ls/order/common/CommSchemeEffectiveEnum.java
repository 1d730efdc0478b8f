/*
 * Holds a single code, so callers test for permanent effect by comparing a stored value against
 * getCode() rather than by looking up a constant.
 */
package com.sankuai.sjst.rms.ls.order.common;

/**
 * 提成方案的生效方式（CommSchemeTO.permanentEffective）：永久生效；其他值按方案的起止时间生效
 * 编码在树中没有出处，是选定的。
 */
public enum CommSchemeEffectiveEnum {
    PERMANENT(1, "永久生效");

    private int code;
    private String desc;

    CommSchemeEffectiveEnum(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
