/*
 * Maps one PRINT_JOB row through ORMLite. Its id is a String marked id = true, not a generated id,
 * so the caller must set it before the row is created. JobDao filters on STATUS, PRINTER_ID and
 * CREATED_TIME and sorts on CREATED_TIME.
 */
package com.sankuai.sjst.rms.ls.print.domain;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.sankuai.sjst.rms.ls.common.db.entity.CommonEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 打印任务：哪张票（票据类型、订单、桌台）打到哪台打印机，排好版的内容（ESC 票据 XML）与状态（JobEnum.Status）
 */
@Data
@EqualsAndHashCode(callSuper = true)
@DatabaseTable(tableName = "PRINT_JOB")
public class JobDO extends CommonEntity {

    public interface Properties {
        String Id = "ID";
        String OrderNo = "ORDER_NO";
        String PrinterId = "PRINTER_ID";
        String PrinterName = "PRINTER_NAME";
        String DeviceId = "DEVICE_ID";
        String ReceiptType = "RECEIPT_TYPE";
        String ReceiptName = "RECEIPT_NAME";
        String TableName = "TABLE_NAME";
        String Content = "CONTENT";
        String Status = "STATUS";
        String FailReason = "FAIL_REASON";
        String CreatedTime = "CREATED_TIME";
        String ModifyTime = "MODIFY_TIME";
    }

    @DatabaseField(columnName = Properties.Id, id = true)
    private String id;

    @DatabaseField(columnName = Properties.OrderNo)
    private String orderNo;

    @DatabaseField(columnName = Properties.PrinterId)
    private Integer printerId;

    /**
     * The printer name and receipt name are columns of the job itself. A job's row therefore keeps
     * the names it was written with, without a lookup into other tables.
     */
    @DatabaseField(columnName = Properties.PrinterName)
    private String printerName;

    /**
     * 驱动该打印机出票的设备
     */
    @DatabaseField(columnName = Properties.DeviceId)
    private Integer deviceId;

    @DatabaseField(columnName = Properties.ReceiptType)
    private Integer receiptType;

    @DatabaseField(columnName = Properties.ReceiptName)
    private String receiptName;

    @DatabaseField(columnName = Properties.TableName)
    private String tableName;

    @DatabaseField(columnName = Properties.Content)
    private String content;

    @DatabaseField(columnName = Properties.Status)
    private Integer status;

    @DatabaseField(columnName = Properties.FailReason)
    private String failReason;

    /**
     * JobDao sorts on this value and compares it with the since argument of queryRecent.
     */
    @DatabaseField(columnName = Properties.CreatedTime)
    private Long createdTime;

    @DatabaseField(columnName = Properties.ModifyTime)
    private Long modifyTime;
}
