/*
 * Maps one BACKUP_PRINTER row, which links a printer to one backup printer, through ORMLite. The
 * database generates the id.
 */
package com.sankuai.sjst.rms.ls.print.domain;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.sankuai.sjst.rms.ls.common.db.entity.CommonEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 备用打印机：主打印机出票失败时，任务改派到它的备用打印机
 */
@Data
@EqualsAndHashCode(callSuper = true)
@DatabaseTable(tableName = "BACKUP_PRINTER")
public class BackupPrinterDO extends CommonEntity {

    /**
     * Column names that BackupPrinterDao queries use. Renaming a constant changes the column those
     * queries filter on.
     */
    public interface Properties {
        String Id = "ID";
        String PrinterId = "PRINTER_ID";
        String BackupPrinterId = "BACKUP_PRINTER_ID";
    }

    @DatabaseField(columnName = Properties.Id, generatedId = true)
    private Integer id;

    @DatabaseField(columnName = Properties.PrinterId)
    private Integer printerId;

    @DatabaseField(columnName = Properties.BackupPrinterId)
    private Integer backupPrinterId;
}
