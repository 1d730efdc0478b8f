/*
 * Enumerates the table business types, each pairing a numeric code with a display description, and
 * maps a stored code back to its constant.
 */
package com.sankuai.ng.business.table.common.bean;

/**
 * 台位类型
 *
 */
public enum TableBusinessType {
    /**
     * 单桌台
     */
    TABLE_TYPE_SINGLE(1,"单桌台"),
    /**
     * 普通联台
     */
    TABLE_TYPE_UNION(2,"普通联台"),
    /**
     * 宴会联台
     */
    TABLE_TYPE_BANQUET(3,"宴会联台"),
    /**
     * 调整单桌台
     */
    TABLE_TYPE_ADJUST(4,"调整单"),
    /**
     * 外卖手动录单桌台
     */
    TABLE_TYPE_MANUAL(5,"外卖手动录单");

    private final int type;
    private final String des;

    TableBusinessType(int type,String des) {
        this.type = type;
        this.des = des;
    }

    /**
     * Scans values() in order. A code outside 1–5, such as 0 or 9, falls back to TABLE_TYPE_SINGLE
     * instead of null, so callers cannot tell an unknown code from a real single table.
     */
    public static TableBusinessType getByType(int type){
        for (TableBusinessType value : TableBusinessType.values()) {
            if (value.getType() == type) {
                return value;
            }
        }
        return TABLE_TYPE_SINGLE;
    }

    public int getType() {
        return type;
    }

    public String getDes() {
        return des;
    }
}
