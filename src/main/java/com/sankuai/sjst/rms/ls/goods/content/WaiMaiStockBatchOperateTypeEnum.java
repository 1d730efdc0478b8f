/*
 * 外卖库存批量操作：置满、清零（编码为此处所定：树中没有给出编码的地方）
 */
package com.sankuai.sjst.rms.ls.goods.content;

/**
 * FILL is code 1 and CLEAR is code 2, exposed through getType, with the Chinese label through
 * getName; there is no reverse lookup.
 */
public enum WaiMaiStockBatchOperateTypeEnum {
    FILL(1, "置满"),
    CLEAR(2, "清零");

    private final int type;

    private final String name;

    WaiMaiStockBatchOperateTypeEnum(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
