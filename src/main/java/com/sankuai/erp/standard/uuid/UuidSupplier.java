/*
 * 取当前设备 UUID 的函数（UuidManager.getUuidSupplier）
 */
package com.sankuai.erp.standard.uuid;

public interface UuidSupplier {
    String get();
}
