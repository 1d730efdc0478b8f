/*
 * Sale status codes are held as primitive short, so getStatus() compares with == against another
 * short without boxing. A zero status matches neither constant.
 */
package com.sankuai.sjst.rms.ls.order.common;

/**
 * 菜品（SPU/套餐）售卖状态，与商品中心菜品的 short 型 status 比较：在售、停售
 * 编码在树中没有出处，是选定的。
 */
public enum GoodsSalesStatusEnum {
    ON_SALE((short) 1, "在售"),
    STOP_SALE((short) 2, "停售");

    private short status;
    private String name;

    GoodsSalesStatusEnum(short status, String name) {
        this.status = status;
        this.name = name;
    }

    public short getStatus() {
        return status;
    }

    public String getName() {
        return name;
    }
}
