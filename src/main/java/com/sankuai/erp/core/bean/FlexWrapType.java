/*
 * Maps a wrap-mode string to one of three wrap modes. It falls back to WRAP whenever the string is
 * empty or matches no mode's value.
 */
package com.sankuai.erp.core.bean;

import com.sankuai.erp.core.utils.PrinterTextUtils;

/**
 * 换行模式
 */
public enum FlexWrapType {
    NOWRAP("nowrap", "不换行"),
    WRAP("wrap", "默认换行"),
    ITEM_WRAP("item-wrap", "子元素换行");

    FlexWrapType(final String wrap, final String desc) {
        this.wrap = wrap;
        this.desc = desc;
    }

    /**
     * 根据换行类型,返回相应的标志
     *
     * @param wrap 换行类型
     * @return 相应的type
     */
    public static FlexWrapType fromType(final String wrap) {
        if (PrinterTextUtils.isEmpty(wrap)) {
            return WRAP;
        }
        FlexWrapType[] values = FlexWrapType.values();
        for (FlexWrapType type : values) {
            if (PrinterTextUtils.equalsNullSafe(type.wrap, wrap)) {
                return type;
            }
        }
        // A string that matches no constant's value also yields WRAP, so callers cannot tell an
        // unknown mode from an explicit "wrap".
        return WRAP;
    }

    public String getWrap() {
        return this.wrap;
    }

    public String getDesc() {
        return desc;
    }

    private String wrap;
    private String desc;
}
