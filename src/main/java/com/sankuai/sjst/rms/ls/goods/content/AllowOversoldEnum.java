/*
 * 库存为零时是否允许超卖（编码为此处所定：树中没有给出编码的地方）
 */
package com.sankuai.sjst.rms.ls.goods.content;

/**
 * Only ALLOW_OVERSOLD, code 1, is what GoodsSalePlanHelper.allowOversold compares a plan's
 * allowOversold against; any other value, including null, means no overselling.
 */
public enum AllowOversoldEnum {
    ALLOW_OVERSOLD(1, "允许超卖"),
    NO_OVERSOLD(0, "不允许超卖");

    private final int code;

    private final String name;

    AllowOversoldEnum(int code, String name) {
        this.code = code;
        this.name = name;
    }

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
