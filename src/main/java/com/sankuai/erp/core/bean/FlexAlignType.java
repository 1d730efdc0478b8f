/*
 * Maps layout alignment keywords such as "space-between" to constants, each with a Chinese
 * description.
 */
package com.sankuai.erp.core.bean;

import com.sankuai.erp.core.utils.PrinterTextUtils;

/**
 * @description: 排版枚举
 **/
public enum  FlexAlignType {

    LEFT("left", "左对齐"),
    RIGHT("right", "右对齐"),
    CENTER("center", "居中对齐"),
    SPACE_BETWEEN("space-between", "两端对齐"),
    SPACE_AROUND("space-around", "间隔相等");

    private String desc;

    private String value;

    /**
     * Arguments arrive as value then description, the reverse of the field declarations above.
     */
    FlexAlignType(String value, String desc) {
        this.desc = desc;
        this.value = value;
    }


    /**
     * Returns the first constant whose value equals the given text under
     * PrinterTextUtils.equalsNullSafe; empty input or an unknown keyword falls back to LEFT, so
     * the result is never null.
     */
    public static FlexAlignType fromType(String typeStr) {
        if (!PrinterTextUtils.isEmpty(typeStr)) {
            for (FlexAlignType flexAlign : FlexAlignType.values()) {
                if (PrinterTextUtils.equalsNullSafe(flexAlign.value, typeStr)) {
                    return flexAlign;
                }
            }
        }
        return LEFT;
    }

    public String getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }



}
