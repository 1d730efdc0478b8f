/*
 * 估清校验请求中的库存状态（树中没有取用它的值的地方，故未列出常量）
 */
package com.sankuai.sjst.rms.ls.goods.content;

public enum GoodsSalePlanStockStatusType {
    /**
     * The lone semicolon ends an empty constant list, so values() returns an empty array.
     */
    ;
}
