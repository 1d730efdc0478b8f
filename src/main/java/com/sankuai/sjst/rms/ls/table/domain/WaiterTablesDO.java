/*
 * Maps one WAITER_TABLES row linking a waiter id to a table id, with a database-generated
 * surrogate key.
 */
package com.sankuai.sjst.rms.ls.table.domain;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.sankuai.sjst.rms.ls.common.db.entity.CommonEntity;

import lombok.Data;

/**
 * 服务员负责的桌台：一名服务员一张桌台一行。
 */
@Data
@DatabaseTable(tableName = "WAITER_TABLES")
public class WaiterTablesDO extends CommonEntity {

    public interface Properties {
        String Id = "_id";
        String WaiterId = "WAITER_ID";
        String TableId = "TABLE_ID";
    }

    @DatabaseField(columnName = Properties.Id, generatedId = true)
    private Long id;

    /**
     * Indexed because rows are read and deleted by waiter id.
     */
    @DatabaseField(columnName = Properties.WaiterId, index = true)
    private Integer waiterId;

    /**
     * Not indexed, although deleteByTableIds filters on it.
     */
    @DatabaseField(columnName = Properties.TableId)
    private Long tableId;

}
