/*
 * 文字字号的取法：默认字号、按 size 指定的字号、按倍数缩放。
 */
package com.sankuai.erp.core.bean;

public enum FontType {
    DEFAULT,
    SIZE,
    SCALE
}
