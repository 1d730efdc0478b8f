/*
 * 分隔线样式。
 */
package com.sankuai.erp.core.bean;

public enum LineStyle {
    SOLID,
    DASHED
}
