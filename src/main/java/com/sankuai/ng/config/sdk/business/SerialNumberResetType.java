/*
 * 流水号重置方式。
 */
package com.sankuai.ng.config.sdk.business;

/**
 * Holds a single constant, so a switch over it has one case.
 */
public enum SerialNumberResetType {
    /**
     * 归零重置
     */
    ZERO_RESET
}
