/*
 * 估清的售卖状态：可售、售罄（编码为此处所定：树中没有给出编码的地方）
 */
package com.sankuai.sjst.rms.ls.goods.content;

/**
 * isSaleOut compares a stored status against SALE_OUT's code 2, and toTO and toListItem write
 * either 1 or 2 from these constants.
 */
public enum SaleStatusEnum {
    SALEABLE(1, "可售"),
    SALE_OUT(2, "售罄");

    private final int status;

    private final String name;

    SaleStatusEnum(int status, String name) {
        this.status = status;
        this.name = name;
    }

    public int getStatus() {
        return status;
    }

    public String getName() {
        return name;
    }
}
