/*
 * Maps one KDS_SETTING row keyed by store id, which holds that store's KDS mode as an integer.
 * Lombok's Data generates the accessors, and Properties holds the column names that the field
 * annotations reference.
 */
package com.sankuai.sjst.rms.ls.kds.domain;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import lombok.Data;

@Data
@DatabaseTable(tableName = "KDS_SETTING")
public class KdsSetting {

    /**
     * 门店id
     */
    @DatabaseField(columnName = KdsSetting.Properties.PoiId, id = true)
    private Integer poiId;

    /**
     * kds模式
     */
    @DatabaseField(columnName = KdsSetting.Properties.Mode)
    private Integer mode;

    public static class Properties {

        public static final String PoiId = "poi_id";
        public static final String Mode = "mode";

    }
}
