/*
 * 桌台卡片上显示的时间：开台后的持续时长
 */
package com.sankuai.ng.config.sdk.business;

/**
 * Holds a single constant, so a switch over it has one case.
 */
public enum TableDisplayTimeType {
    /**
     * 持续时长
     */
    DURATION
}
