/*
 * 桌台显示时间的设置：显示时间的类型，未设置时为 null（桌台按持续时长显示）
 */
package com.sankuai.ng.config.sdk.business;

public class TableDisplayTimeSetting {

    /**
     * No setter, so type stays null unless code in this package assigns it.
     */
    TableDisplayTimeType type;

    public TableDisplayTimeType getType() {
        return type;
    }
}
