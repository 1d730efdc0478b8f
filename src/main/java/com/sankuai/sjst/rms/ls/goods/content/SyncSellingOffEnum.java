/*
 * 售罄是否同步到外卖（编码为此处所定：树中没有给出编码的地方）
 */
package com.sankuai.sjst.rms.ls.goods.content;

/**
 * Codes 1 and 0 give the integer form through getCode, and getName gives the label; no lookup from
 * an integer back to a constant exists here.
 */
public enum SyncSellingOffEnum {
    SYNC_SELLING_OFF(1, "同步"),
    NOT_SYNC_SELLING_OFF(0, "不同步");

    private final int code;

    private final String name;

    SyncSellingOffEnum(int code, String name) {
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
