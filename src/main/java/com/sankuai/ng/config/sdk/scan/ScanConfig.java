/*
 * 扫码点餐配置的读取接口：当前的扫码点餐配置（未同步时为 null）。
 */
package com.sankuai.ng.config.sdk.scan;

/**
 * One accessor. Callers must handle a null model before reading its map.
 */
public interface ScanConfig {

    ScanOrderModel getConfig();
}
