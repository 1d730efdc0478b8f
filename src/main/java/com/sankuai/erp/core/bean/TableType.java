/*
 * Names the two table modes by their template strings, and formType maps a string back to a mode
 * with NORMAL as the fallback.
 */
package com.sankuai.erp.core.bean;

import com.sankuai.erp.core.utils.StringUtils2;

public enum TableType {
    NORMAL("normal", "正常模式"),
    CROSS_ROW("cross-row", "跨行模式");


    private String type;
    private String desc;

    TableType(String type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    public String getType() {
        return type;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Example: "cross-row" gives CROSS_ROW. A null or empty string, or an unmatched value such as
     * "grid", gives NORMAL. It never returns null.
     */
    public static TableType formType(String type) {

        if (StringUtils2.isEmpty(type)) {
            return NORMAL;
        }

        for (TableType tableType : values()) {
            if (StringUtils2.isEqualNullSafe(tableType.type, type)) {
                return tableType;
            }
        }

        return NORMAL;
    }
}
