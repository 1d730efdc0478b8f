/*
 * Predicate that decides whether a given serial device is accepted.
 */
package com.sankuai.erp.device;

/**
 *  设备过滤器接口
 */
public interface DeviceFilter {
    boolean accept(SerialDevice2 device);
}
