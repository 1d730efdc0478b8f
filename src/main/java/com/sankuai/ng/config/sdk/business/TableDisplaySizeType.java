/*
 * 桌台卡片的显示尺寸
 */
package com.sankuai.ng.config.sdk.business;

/**
 * Holds a single constant, so a switch over it has one case.
 */
public enum TableDisplaySizeType {
    /**
     * 标准尺寸
     */
    NORMAL
}
