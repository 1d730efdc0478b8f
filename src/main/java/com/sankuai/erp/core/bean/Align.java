/*
 * 元素在行内的对齐方式，模板里写作 left / center / right。
 */
package com.sankuai.erp.core.bean;

public enum Align {
    LEFT("left"),
    CENTER("center"),
    RIGHT("right");

    private final String align;

    Align(String align) {
        this.align = align;
    }

    public String getAlign() {
        return align;
    }

    /**
     * 模板值转对齐方式；空值或其他值按左对齐
     */
    public static Align fromAlign(String align) {
        // Exact, case-sensitive match: "center" gives CENTER. "Center", "" or null match nothing,
        // since equals(null) is false, and fall back to LEFT.
        for (Align value : values()) {
            if (value.align.equals(align)) {
                return value;
            }
        }
        return LEFT;
    }
}
