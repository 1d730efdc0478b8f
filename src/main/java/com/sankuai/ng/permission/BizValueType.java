/*
 * 按业务校验权限时随请求带上的业务值的种类：金额（分）与折扣率。
 */
package com.sankuai.ng.permission;

/**
 * Builder.addBizValue accepts these but stores nothing, so neither kind changes a check.
 */
public enum BizValueType {
    AMOUNT,
    RATE
}
