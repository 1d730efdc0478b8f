package com.sankuai.sjst.print.receipt.annotation;

/**
 * 类型
 *
 */
public enum Type {
    /**
     * 非数字、非金额
     */
    string,
    /**
     * 金额
     */
    money,
    /**
     * 数字
     */
    number,
    /**
     * 时间
     */
    time
}
