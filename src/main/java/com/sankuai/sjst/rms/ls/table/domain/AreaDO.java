/*
 * Maps one row of the AREA table; the column names are listed in Properties so that DAO queries
 * can reference them.
 */
package com.sankuai.sjst.rms.ls.table.domain;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.sankuai.sjst.rms.ls.common.db.entity.CommonEntity;

import lombok.Data;

/**
 * 桌台区域配置：名称、排序与特殊类型（SpecialTypeEnum），由桌台配置同步写入。
 */
@Data
@DatabaseTable(tableName = "AREA")
public class AreaDO extends CommonEntity {

    public interface Properties {
        String AreaId = "AREA_ID";
        String Name = "NAME";
        String Rank = "RANK";
        String SpecialType = "SPECIAL_TYPE";
    }

    /**
     * Primary key taken from the area config id rather than generated by the database.
     */
    @DatabaseField(columnName = Properties.AreaId, id = true)
    private Integer areaId;

    @DatabaseField(columnName = Properties.Name)
    private String name;

    /**
     * Sort key for AreaDao.queryAllSorted.
     */
    @DatabaseField(columnName = Properties.Rank)
    private Integer rank;

    @DatabaseField(columnName = Properties.SpecialType)
    private Integer specialType;

}
