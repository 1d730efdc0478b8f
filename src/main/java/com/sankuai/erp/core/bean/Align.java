/*
 * 元素在行内的对齐方式。
 */
package com.sankuai.erp.core.bean;

public enum Align {
    LEFT,
    CENTER,
    RIGHT
}
