/*
 * Rounding-off channel scopes keyed by an int. Only getCode() is exposed, so there is no reverse
 * lookup from a stored code.
 */
package com.sankuai.sjst.rms.ls.order.common;

/**
 * 抹零的适用渠道：全部渠道，或扫码点餐（DC）以外的渠道（0 为未设置，两者都不算）
 * 编码 1、2 是选定的：树中没有这张编码表。
 */
public enum OddmentChannelEnum {
    ALL(1, "全部渠道"),
    EXCLUDE_DC(2, "扫码点餐除外");

    private final int code;
    private final String desc;

    OddmentChannelEnum(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public int getCode() {
        return code;
    }
}
