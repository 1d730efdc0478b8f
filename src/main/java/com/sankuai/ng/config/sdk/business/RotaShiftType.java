/*
 * 交班方式（由配置转换填入）。
 */
package com.sankuai.ng.config.sdk.business;

/**
 * With no constants, values() is empty and any field of this type is null.
 */
public enum RotaShiftType {
}
