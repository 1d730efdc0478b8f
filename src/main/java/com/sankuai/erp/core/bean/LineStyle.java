/*
 * 分隔线样式。
 */
package com.sankuai.erp.core.bean;

public enum LineStyle {
    SOLID,
    DASHED;

    /**
     * 模板中的样式名（solid / dashed，不分大小写），其他按实线
     */
    public static LineStyle fromName(String name) {
        for (LineStyle style : values()) {
            if (style.name().equalsIgnoreCase(name)) {
                return style;
            }
        }
        return SOLID;
    }
}
