/*
 * Lists each receipt tag with its XML name and a bitmask built by OR-ing flags from Type, so one
 * tag can carry several roles at once; for example, DIV is SOLID | ROW | TEXT, which is 0x02 |
 * 0x08 | 0x20 = 0x2A.
 */
package com.sankuai.sjst.print.receipt.definition;

/**
 * 标签枚举
 *
 */
public enum NodeEnum {
    /**
     * 根节点
     */
    PRINT("print", Type.ROOT),

    /**
     * 箱子
     */
    BLOCK("block", Type.BLOCK | Type.ROW),

    /**
     * div 布局帮助区
     */
    DIV("div", Type.SOLID | Type.ROW | Type.TEXT),

    /**
     * 行
     */
    TR("tr", Type.ROW),

    /**
     * 列
     */
    TD("td", Type.SOLID | Type.COL | Type.TEXT),

    /**
     * 二维码
     */
    QR("qr", Type.SOLID | Type.ROW | Type.MEDIA_QR),

    /**
     * 图片
     */
    IMG("img", Type.SOLID | Type.ROW | Type.MEDIA_IMG),

    /**
     * 条形码
     */
    BARCODE("barcode", Type.SOLID | Type.ROW | Type.MEDIA_BARCODE),
    ;

    /**
     * 名称
     */
    private String name;
    /**
     * 类型
     */
    private int type;

    NodeEnum(String name, int type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    /**
     * A single role is found by masking; for example, DIV's 0x2A masked with Type.TEXT gives 0x20,
     * which is non-zero.
     */
    public int getType() {
        return type;
    }
}
