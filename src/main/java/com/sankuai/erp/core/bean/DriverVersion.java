/*
 * 驱动版本：V1 为旧驱动，V2 为新驱动，创建驱动时经 ExtraParam 传入。
 */
package com.sankuai.erp.core.bean;

public enum DriverVersion {
    V1,
    V2
}
