/*
 * Maps one PRINTER row through ORMLite, with a generated id. It holds identity (puid, name, brand,
 * model) and integer-coded connection, output and buzzer settings. It also holds runtime state
 * such as status, started and errorReason. Rows are soft-deleted through the deleted flag, and
 * PrinterDao filters those rows out. PrintMigration513 back-fills type from instruct.
 */
package com.sankuai.sjst.rms.ls.print.domain;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.sankuai.sjst.rms.ls.common.db.entity.CommonEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 打印机：连接方式与标识（puid）、所在设备（deviceIdOwn，由该设备驱动出票）、纸宽、指令集、蜂鸣、启停与连接状态
 */
@Data
@EqualsAndHashCode(callSuper = true)
@DatabaseTable(tableName = "PRINTER")
public class PrinterDO extends CommonEntity {

    /**
     * Column names used by the PrinterDao queries. Changing a constant changes which column those
     * filters hit.
     */
    public interface Properties {
        String Id = "ID";
        String DeviceIdOwn = "DEVICE_ID_OWN";
        String DeviceIdSdk = "DEVICE_ID_SDK";
        String Puid = "PUID";
        String Name = "NAME";
        String Brand = "BRAND";
        String Model = "MODEL";
        String Comm = "COMM";
        String Instruct = "INSTRUCT";
        String Width = "WIDTH";
        String Buzz = "BUZZ";
        String BuzzTimes = "BUZZ_TIMES";
        String BuzzLevel = "BUZZ_LEVEL";
        String PrintMethod = "PRINT_METHOD";
        String Status = "STATUS";
        String Started = "STARTED";
        String Type = "TYPE";
        String RetryTimes = "RETRY_TIMES";
        String FeedLine = "FEED_LINE";
        String PrinterDpi = "PRINTER_DPI";
        String ErrorReason = "ERROR_REASON";
        String Deleted = "DELETED";
    }

    @DatabaseField(columnName = Properties.Id, generatedId = true)
    private Integer id;

    /**
     * The device that owns this printer and drives its output.
     */
    @DatabaseField(columnName = Properties.DeviceIdOwn)
    private Integer deviceIdOwn;

    @DatabaseField(columnName = Properties.DeviceIdSdk)
    private Integer deviceIdSdk;

    @DatabaseField(columnName = Properties.Puid)
    private String puid;

    @DatabaseField(columnName = Properties.Name)
    private String name;

    @DatabaseField(columnName = Properties.Brand)
    private String brand;

    @DatabaseField(columnName = Properties.Model)
    private String model;

    @DatabaseField(columnName = Properties.Comm)
    private Integer comm;

    /**
     * An integer code for the instruction set. PrintMigration513 treats the TSPL value as marking
     * a label printer.
     */
    @DatabaseField(columnName = Properties.Instruct)
    private Integer instruct;

    @DatabaseField(columnName = Properties.Width)
    private Integer width;

    @DatabaseField(columnName = Properties.Buzz)
    private Integer buzz;

    @DatabaseField(columnName = Properties.BuzzTimes)
    private Integer buzzTimes;

    @DatabaseField(columnName = Properties.BuzzLevel)
    private Integer buzzLevel;

    @DatabaseField(columnName = Properties.PrintMethod)
    private Integer printMethod;

    @DatabaseField(columnName = Properties.Status)
    private Integer status;

    @DatabaseField(columnName = Properties.Started)
    private Integer started;

    /**
     * Null or the DEFAULT value means the printer is untyped. PrintMigration513 replaces such
     * values with LABEL or THERMAL.
     */
    @DatabaseField(columnName = Properties.Type)
    private Integer type;

    @DatabaseField(columnName = Properties.RetryTimes)
    private Integer retryTimes;

    @DatabaseField(columnName = Properties.FeedLine)
    private Integer feedLine;

    @DatabaseField(columnName = Properties.PrinterDpi)
    private Integer printerDpi;

    @DatabaseField(columnName = Properties.ErrorReason)
    private String errorReason;

    /**
     * Soft-delete flag. PrinterDao queries match only rows whose value is not true.
     */
    @DatabaseField(columnName = Properties.Deleted)
    private Boolean deleted;
}
