/*
 * 扫码点餐接单功能的管控状态：可用、已过期、未开通。
 */
package com.sankuai.ng.waiter.ordertaking.bean;

/**
 * Decides whether the page shows the order lists or an expired or not-opened notice.
 */
public enum SaasControlStatus {
    AVAILABLE,
    EXPIRED,
    UNAVAILABLE
}
