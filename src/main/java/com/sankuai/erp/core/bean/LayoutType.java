/*
 * 布局方式：相对布局按顺序排，绝对布局按坐标放。
 */
package com.sankuai.erp.core.bean;

public enum LayoutType {
    RELATIVE,
    ABSOLUTE
}
