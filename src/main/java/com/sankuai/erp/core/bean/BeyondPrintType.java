/*
 * 内容超出布局区域时的处理方式（模板属性 beyond-print）：CUT 截断，ZOOM 缩小。
 */
package com.sankuai.erp.core.bean;

public enum BeyondPrintType {
    CUT,
    ZOOM;

    /**
     * 按名称（不区分大小写）取类型，无法识别时返回 null，由调用方使用默认方式。
     */
    public static BeyondPrintType formType(String type) {
        // Case-insensitive match on the constant name: "zoom" gives ZOOM, while null or any other
        // text gives null.
        for (BeyondPrintType value : values()) {
            if (value.name().equalsIgnoreCase(type)) {
                return value;
            }
        }
        return null;
    }
}
