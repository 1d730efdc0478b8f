/*
 * 交给驱动的控制任务。
 */
package com.sankuai.erp.core.driver;

/**
 * RECONNECT is the only constant; DriverApi.onTask receives it.
 */
public enum DriverTaskEnum {
    RECONNECT
}
