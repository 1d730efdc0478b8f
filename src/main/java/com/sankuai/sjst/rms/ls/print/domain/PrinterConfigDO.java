/*
 * Maps one PRINTER_CONFIG row linking a printer to a print config through ORMLite. A printer may
 * have several such rows.
 */
package com.sankuai.sjst.rms.ls.print.domain;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.sankuai.sjst.rms.ls.common.db.entity.CommonEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 打印机与打印方案（云端打印配置）的关联：一台打印机可挂多个方案，方案里的票据打到它上面
 */
@Data
@EqualsAndHashCode(callSuper = true)
@DatabaseTable(tableName = "PRINTER_CONFIG")
public class PrinterConfigDO extends CommonEntity {

    public interface Properties {
        String Id = "ID";
        String PrinterId = "PRINTER_ID";
        String ConfigId = "CONFIG_ID";
    }

    @DatabaseField(columnName = Properties.Id, generatedId = true)
    private Integer id;

    @DatabaseField(columnName = Properties.PrinterId)
    private Integer printerId;

    /**
     * Long, matching the ConfigTO ids held in memory by ConfigDao. The field declares no
     * foreign-key mapping to them.
     */
    @DatabaseField(columnName = Properties.ConfigId)
    private Long configId;
}
