/*
 * 优惠信息展示方式。
 */
package com.sankuai.ng.config.sdk.business;

/**
 * Holds a single constant, so any switch over it has one case.
 */
public enum PreferentialShowType {
    /**
     * 展示
     */
    SHOW
}
