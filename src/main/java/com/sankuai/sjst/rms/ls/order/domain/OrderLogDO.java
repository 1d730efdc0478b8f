/*
 * Maps the ORDER_LOG table through ORMLite annotations. Each row records one operation on an
 * order, with its target, old and new status, reason, operator, device and time. Unlike the other
 * order tables, the row's key is a caller-supplied string, not a generated number. The log also
 * has no created or modified columns: operateTime is its only timestamp.
 */
package com.sankuai.sjst.rms.ls.order.domain;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.sankuai.sjst.rms.ls.common.db.entity.CommonEntity;

import lombok.Data;

/**
 * 订单操作日志: 每次操作一行, 主键 logId. type 为 OrderLogConstant.OrderLogTypeEnum 的 code,
 * orderSnapshot 为操作后的订单 json. 字段见 OrderBOTransHelper.logDo2Bo.
 */
@Data
@DatabaseTable(tableName = "ORDER_LOG")
public class OrderLogDO extends CommonEntity {

    /**
     * There is no CreatedTime or ModifyTime constant here, so generic code that expects those
     * columns on every order table does not apply to this one.
     */
    public interface Properties {
        String LogId = "LOG_ID";
        String OrderId = "ORDER_ID";
        String Type = "TYPE";
        String Target = "TARGET";
        String TargetId = "TARGET_ID";
        String OldStatus = "OLD_STATUS";
        String NewStatus = "NEW_STATUS";
        String Reason = "REASON";
        String OrderSnapshot = "ORDER_SNAPSHOT";
        String Extra = "EXTRA";
        String Operator = "OPERATOR";
        String OperatorName = "OPERATOR_NAME";
        String OperateTime = "OPERATE_TIME";
        String DeviceId = "DEVICE_ID";
        String DeviceType = "DEVICE_TYPE";
    }

    /**
     * With id = true, ORMLite does not generate the key, so logId must be set before insert. A
     * second insert with the same logId violates the primary key.
     */
    @DatabaseField(columnName = Properties.LogId, id = true)
    private String logId;

    /**
     * The index is not unique, because an order accumulates one log row per operation.
     */
    @DatabaseField(columnName = Properties.OrderId, index = true)
    private String orderId;

    @DatabaseField(columnName = Properties.Type)
    private Integer type;

    @DatabaseField(columnName = Properties.Target)
    private Integer target;

    @DatabaseField(columnName = Properties.TargetId)
    private String targetId;

    /**
     * This old and new pair records a status change. Both are nullable Integers, so operations
     * that change no status can leave them empty.
     */
    @DatabaseField(columnName = Properties.OldStatus)
    private Integer oldStatus;

    @DatabaseField(columnName = Properties.NewStatus)
    private Integer newStatus;

    @DatabaseField(columnName = Properties.Reason)
    private String reason;

    /**
     * Each row stores a whole order as text, so the table grows with order size times the number
     * of operations logged.
     */
    @DatabaseField(columnName = Properties.OrderSnapshot)
    private String orderSnapshot;

    @DatabaseField(columnName = Properties.Extra)
    private String extra;

    @DatabaseField(columnName = Properties.Operator)
    private Integer operator;

    @DatabaseField(columnName = Properties.OperatorName)
    private String operatorName;

    /**
     * operateTime is the only time column, and this class does not set it.
     */
    @DatabaseField(columnName = Properties.OperateTime)
    private Long operateTime;

    @DatabaseField(columnName = Properties.DeviceId)
    private Integer deviceId;

    @DatabaseField(columnName = Properties.DeviceType)
    private Integer deviceType;

}
