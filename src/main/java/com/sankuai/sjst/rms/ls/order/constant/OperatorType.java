/*
 * Kinds of operator, each with a numeric type (1 customer, 2 waiter) and a description.
 */
package com.sankuai.sjst.rms.ls.order.constant;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 操作人类型
 */
@Getter
@AllArgsConstructor
public enum OperatorType {

    /**
     * 点餐用户
     */
    CUSTOMER(1 , "点餐用户"),

    /**
     * 服务员
     */
    WAITER(2, "服务员"),

    ;

    int type;

    String desc;
}
