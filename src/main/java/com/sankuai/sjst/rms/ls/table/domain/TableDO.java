/*
 * Maps one TABLE_INFO row holding a table's configuration; the Properties names are the column
 * names used in queries.
 */
package com.sankuai.sjst.rms.ls.table.domain;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.sankuai.sjst.rms.ls.common.db.entity.CommonEntity;

import lombok.Data;

/**
 * 桌台配置：一张桌台一行（所属区域、名称、座位数、排序、编号与拼音），由桌台配置同步写入。
 */
@Data
@DatabaseTable(tableName = "TABLE_INFO")
public class TableDO extends CommonEntity {

    public interface Properties {
        String TableId = "TABLE_ID";
        String AreaId = "AREA_ID";
        String Name = "NAME";
        String Seats = "SEATS";
        String Rank = "RANK";
        String No = "NO";
        String Pinyin = "PINYIN";
    }

    /**
     * Primary key copied from the config id by TableConfigListener rather than generated.
     */
    @DatabaseField(columnName = Properties.TableId, id = true)
    private Long tableId;

    /**
     * Indexed link to AreaDO.areaId; it may be null, and getTablesOfArea skips such rows.
     */
    @DatabaseField(columnName = Properties.AreaId, index = true)
    private Integer areaId;

    @DatabaseField(columnName = Properties.Name)
    private String name;

    @DatabaseField(columnName = Properties.Seats)
    private Integer seats;

    /**
     * Sort key for TableDao.queryAllSorted, ascending.
     */
    @DatabaseField(columnName = Properties.Rank)
    private Integer rank;

    @DatabaseField(columnName = Properties.No)
    private Integer no;

    @DatabaseField(columnName = Properties.Pinyin)
    private String pinyin;

}
