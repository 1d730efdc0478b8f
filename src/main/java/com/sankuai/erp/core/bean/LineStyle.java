/*
 * 分隔线样式。
 */
package com.sankuai.erp.core.bean;

/**
 * Two line styles, a lenient lookup by name and a dash pattern for drawing.
 */
public enum LineStyle {
    SOLID,
    DASHED;

    /**
     * 模板中的样式名（solid / dashed，不分大小写），其他按实线
     */
    public static LineStyle fromName(String name) {
        // The name is compared against each constant, so null or an unknown name falls through to
        // SOLID.
        for (LineStyle style : values()) {
            if (style.name().equalsIgnoreCase(name)) {
                return style;
            }
        }
        return SOLID;
    }

    /**
     * 画线用的间隔（实、空交替的长度，单位点）：实线不留空，虚线按线宽实 4 倍、空 2 倍
     */
    public float[] getDashedArray(int thickness) {
        // A thickness below 1 is raised to 1; for example, DASHED with thickness 2 gives {8, 4},
        // and SOLID with thickness 3 gives {3, 0}.
        int unit = Math.max(1, thickness);
        return this == DASHED ? new float[]{unit * 4, unit * 2} : new float[]{unit, 0};
    }
}
