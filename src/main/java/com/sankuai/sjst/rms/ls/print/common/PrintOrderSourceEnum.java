/*
 * Maps each order source code to the name printed on templates. toString returns that name, so
 * printing or concatenating a constant shows its label.
 */
package com.sankuai.sjst.rms.ls.print.common;

/**
 * 打印模板里的订单来源（AbstractTemplate.orderSource），打印时输出其名称；来源编码同订单的 OrderSourceEnum
 */
public enum PrintOrderSourceEnum {
    /**
     * Codes run 1 to 3 and then 21 to 26, so match on getSource rather than on ordinal.
     */
    POS(1, "收银"),
    WAITER(2, "服务员"),
    DC(3, "扫码点餐"),
    MT_WM(21, "美团外卖"),
    ELE_WM(22, "饿了么外卖"),
    PRE_DC(23, "预点餐"),
    QUEUE_DC(24, "排队点餐"),
    ORDER_PDA(25, "点菜宝"),
    PAD_DC(26, "平板点餐");

    private final int source;
    private final String name;

    PrintOrderSourceEnum(int source, String name) {
        this.source = source;
        this.name = name;
    }

    public int getSource() {
        return source;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
