/*
 * Maps one TABLE_ACTIVITY row; TableActivityDao and ActivityClearService filter on its columns
 * through the names in Properties.
 */
package com.sankuai.sjst.rms.ls.table.domain;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.sankuai.sjst.rms.ls.common.db.entity.CommonEntity;

import lombok.Data;

/**
 * 桌台活动：桌台上开出的一单（开台、拼桌或联台主桌）到清台为止的占用记录。
 * 拼桌序号 VIRTUAL_NUM 从 0 起；联台子桌的 PARENT_ID 是主桌活动 id；清台后 CLEARED = true。
 */
@Data
@DatabaseTable(tableName = "TABLE_ACTIVITY")
public class TableActivityDO extends CommonEntity {

    public interface Properties {
        String ActivityId = "ACTIVITY_ID";
        String TableId = "TABLE_ID";
        String OrderId = "ORDER_ID";
        String CustomerCount = "CUSTOMER_COUNT";
        String TableType = "TABLE_TYPE";
        String VirtualNum = "VIRTUAL_NUM";
        String ParentId = "PARENT_ID";
        String Cleared = "CLEARED";
        String CreatedTime = "CREATED_TIME";
        String ModifyTime = "MODIFY_TIME";
    }

    /**
     * Assigned by the database on insert.
     */
    @DatabaseField(columnName = Properties.ActivityId, generatedId = true)
    private Integer activityId;

    /**
     * Indexed because activities are looked up by table id and, below, by order id.
     */
    @DatabaseField(columnName = Properties.TableId, index = true)
    private Long tableId;

    @DatabaseField(columnName = Properties.OrderId, index = true)
    private String orderId;

    @DatabaseField(columnName = Properties.CustomerCount)
    private Integer customerCount;

    @DatabaseField(columnName = Properties.TableType)
    private Integer tableType;

    @DatabaseField(columnName = Properties.VirtualNum)
    private Integer virtualNum;

    @DatabaseField(columnName = Properties.ParentId)
    private Integer parentId;

    /**
     * Uncleared rows (false) are the busy activities that every TableActivityDao query selects;
     * only rows with true can be deleted by ActivityClearService.
     */
    @DatabaseField(columnName = Properties.Cleared)
    private Boolean cleared;

    @DatabaseField(columnName = Properties.CreatedTime)
    private Long createdTime;

    /**
     * Compared against a millisecond cutoff when cleared activities are purged; a null value never
     * satisfies the SQL less-than test, so such rows are kept.
     */
    @DatabaseField(columnName = Properties.ModifyTime)
    private Long modifyTime;

}
