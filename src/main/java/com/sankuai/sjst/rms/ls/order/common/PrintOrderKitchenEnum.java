/*
 * 是否打印后厨单（整单或单个菜品）：PRINT 打印、UN_PRINT 不打印。OrderTO 中未填（0）按打印处理，只有 UN_PRINT 的编码表示不打印。
 * 编码在树中没有出处，是选定的。
 */
package com.sankuai.sjst.rms.ls.order.common;

/**
 * Codes are boxed Integers exposed only through getType, so callers must compare using equals
 * rather than ==.
 */
public enum PrintOrderKitchenEnum {
    PRINT(1, "打印"),
    UN_PRINT(2, "不打印");

    private Integer type;
    private String name;

    PrintOrderKitchenEnum(Integer type, String name) {
        this.type = type;
        this.name = name;
    }

    public Integer getType() {
        return type;
    }
}
