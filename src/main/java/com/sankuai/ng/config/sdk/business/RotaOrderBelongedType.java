/*
 * 交班订单归属方式（由配置转换填入）。
 */
package com.sankuai.ng.config.sdk.business;

/**
 * No constants are declared, so a field of this type can hold only null.
 */
public enum RotaOrderBelongedType {
}
