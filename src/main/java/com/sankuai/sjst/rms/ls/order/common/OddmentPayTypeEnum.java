/*
 * Auto rounding-off payment scopes keyed by an int. Only the code is exposed, so matching a stored
 * value means comparing it against getCode().
 */
package com.sankuai.sjst.rms.ls.order.common;

/**
 * 自动抹零的收款方式：仅现金收款时抹零，或全部支付方式都抹零（0 为未设置，计算时按仅现金）
 * 编码 1、2 是选定的：树中没有这张编码表。
 */
public enum OddmentPayTypeEnum {
    CASH(1, "仅现金"),
    ALL(2, "全部支付");

    private final int code;
    private final String desc;

    OddmentPayTypeEnum(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public int getCode() {
        return code;
    }
}
