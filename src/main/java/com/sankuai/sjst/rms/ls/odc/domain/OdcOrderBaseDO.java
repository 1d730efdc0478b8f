/*
 * ORMLite row tracking one accept-center task locally. OdcOrderServiceImpl creates it in status
 * INIT, moves its status and reason through the flow, and fills the table and order fields.
 * OdcVerifyServiceImpl reads the status to refuse a repeated accept or reject. The cleanup deletes
 * rows whose modify time is older than its cutoff.
 */
package com.sankuai.sjst.rms.ls.odc.domain;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.sankuai.sjst.rms.ls.common.db.entity.CommonEntity;

import lombok.Data;

/**
 * 接单任务在本地的记录：接单中心的任务 id、当前状态（TaskStatusEnum 的 code）、所属桌台与生成的店内订单，
 * 用于判断任务是否已被本机或其他端处理过；按门店存取（POI_ID 等公共列）
 */
@Data
@DatabaseTable(tableName = "ODC_ORDER_BASE")
public class OdcOrderBaseDO extends CommonEntity {

    /**
     * The task id from the accept center is the primary key, so there is one row per task.
     */
    @DatabaseField(columnName = Properties.TaskId, id = true)
    private Long taskId;

    /**
     * Holds a TaskStatusEnum code. A null or unrecognized code is treated as still processable.
     */
    @DatabaseField(columnName = Properties.Status)
    private Integer status;

    /**
     * Set only when the row is first created. It is null if the row was first created by a status
     * or order update.
     */
    @DatabaseField(columnName = Properties.Action)
    private Integer action;

    @DatabaseField(columnName = Properties.TableId)
    private Long tableId;

    @DatabaseField(columnName = Properties.OrderId)
    private String orderId;

    @DatabaseField(columnName = Properties.OrderNo)
    private String orderNo;

    /**
     * Every status update overwrites this, so it holds only the reason for the latest status,
     * which may be null.
     */
    @DatabaseField(columnName = Properties.Reason)
    private String reason;

    @DatabaseField(columnName = Properties.CreatedTime)
    private Long createdTime;

    /**
     * Refreshed on every status or order update. The cleanup deletes rows whose value is older
     * than its cutoff.
     */
    @DatabaseField(columnName = Properties.ModifyTime)
    private Long modifyTime;

    public static class Properties {
        public static final String TaskId = "task_id";
        public static final String Status = "status";
        public static final String Action = "action";
        public static final String TableId = "table_id";
        public static final String OrderId = "order_id";
        public static final String OrderNo = "order_no";
        public static final String Reason = "reason";
        public static final String CreatedTime = "created_time";
        public static final String ModifyTime = "modify_time";
    }
}
