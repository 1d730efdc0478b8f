/*
 * 桌台卡片上显示的时间：开台后的持续时长，或开台时刻
 */
package com.sankuai.ng.config.sdk.business;

public enum TableDisplayTimeType {
    /**
     * 持续时长
     */
    DURATION,
    /**
     * 开台时间
     */
    OPEN_TIME
}
