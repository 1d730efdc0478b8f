/*
 * Maps one PRINTER_BIND row through ORMLite. Each row pairs a device and a receipt type with a
 * target; type gives the target's kind and bindId gives its id.
 */
package com.sankuai.sjst.rms.ls.print.domain;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.sankuai.sjst.rms.ls.common.db.entity.CommonEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 设备的票据绑定：某设备（收银、服务员端）的某种票据打到哪里——type 为打印机时 bindId 是打印机 id，
 * 为 POS 时 bindId 是代为出票的收银设备 id（PrinterBindEnum.BindType）
 */
@Data
@EqualsAndHashCode(callSuper = true)
@DatabaseTable(tableName = "PRINTER_BIND")
public class PrinterBindDO extends CommonEntity {

    public interface Properties {
        String Id = "ID";
        String DeviceId = "DEVICE_ID";
        String ReceiptType = "RECEIPT_TYPE";
        String Type = "TYPE";
        String BindId = "BIND_ID";
    }

    @DatabaseField(columnName = Properties.Id, generatedId = true)
    private Integer id;

    @DatabaseField(columnName = Properties.DeviceId)
    private Integer deviceId;

    /**
     * PrinterBindDao looks rows up by DEVICE_ID, optionally together with this column.
     */
    @DatabaseField(columnName = Properties.ReceiptType)
    private Integer receiptType;

    @DatabaseField(columnName = Properties.Type)
    private Integer type;

    /**
     * bindId is a Long, while the printer and device ids elsewhere are Integer, so one column can
     * hold either kind of id.
     */
    @DatabaseField(columnName = Properties.BindId)
    private Long bindId;
}
