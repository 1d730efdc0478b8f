/*
 * Lists table activity types, each with a fixed code from 1 to 5 and a display name, returned by
 * getType and getName.
 */
package com.sankuai.sjst.rms.ls.table.common;

/**
 * Description  桌台（开台）类型：正餐单桌、拼桌、联台、宴会联台，以及联台本身
 */
public enum TableType {
    DINNER_SINGLE(1, "正餐单桌"),
    DINNER_SHARE(2, "正餐拼桌"),
    DINNER_UNION(3, "正餐联台"),
    YH_UNION(4, "宴会联台"),
    UNION(5, "联台");

    private int type;
    private String name;

    TableType(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
