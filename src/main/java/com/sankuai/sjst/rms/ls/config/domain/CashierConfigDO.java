/*
 * Maps one row of CASHIER_CONFIG with ORMLite: a module name, its configuration JSON text, the
 * config version at which it was last written and the write time in milliseconds.
 */
package com.sankuai.sjst.rms.ls.config.domain;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.sankuai.sjst.rms.ls.common.db.entity.CommonEntity;

import lombok.Data;

/**
 * 门店配置：一个模块（ConfigModuleEnum 的 module）一行，内容为该模块配置的 json，cv 为写入时的配置版本。
 */
@Data
@DatabaseTable(tableName = "CASHIER_CONFIG")
public class CashierConfigDO extends CommonEntity {

    /**
     * Column names are kept as constants so that queries such as CashierConfigDao.queryByModule
     * use the same strings as the field mappings.
     */
    public interface Properties {
        String Id = "_id";
        String Module = "MODULE";
        String Content = "CONTENT";
        String Cv = "CV";
        String UpdateTime = "UPDATE_TIME";
    }

    @DatabaseField(columnName = Properties.Id, generatedId = true)
    private Long id;

    /**
     * Unique, so each module has at most one row; save relies on this by updating the row that
     * queryByModule finds.
     */
    @DatabaseField(columnName = Properties.Module, unique = true)
    private String module;

    @DatabaseField(columnName = Properties.Content)
    private String content;

    @DatabaseField(columnName = Properties.Cv)
    private Long cv;

    @DatabaseField(columnName = Properties.UpdateTime)
    private Long updateTime;
}
