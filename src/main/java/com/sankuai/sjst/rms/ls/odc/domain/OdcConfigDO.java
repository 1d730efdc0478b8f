/*
 * ORMLite entity holding one accept-order config entry per row: its name, its string value and
 * when it was last written.
 */
package com.sankuai.sjst.rms.ls.odc.domain;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.sankuai.sjst.rms.ls.common.db.entity.CommonEntity;

import lombok.Data;

/**
 * 扫码点餐（接单）配置项：一项一行，键为 OdcConstants 中的配置名（如 autoTakeOrder），值为云端下发的字符串；
 * 按门店存取（POI_ID 等公共列，CommonDao 按门店查）
 */
@Data
@DatabaseTable(tableName = "ODC_CONFIG")
public class OdcConfigDO extends CommonEntity {

    /**
     * The config key is the primary key, so saveOrUpdate with an existing key overwrites its value
     * instead of adding a row.
     */
    @DatabaseField(columnName = Properties.ConfigKey, id = true)
    private String configKey;

    @DatabaseField(columnName = Properties.ConfigValue)
    private String configValue;

    /**
     * Millisecond time from DateUtils.getTime when the entry is saved. All entries written by one
     * saveConfigs call share the same value.
     */
    @DatabaseField(columnName = Properties.ModifyTime)
    private Long modifyTime;

    public static class Properties {
        public static final String ConfigKey = "config_key";
        public static final String ConfigValue = "config_value";
        public static final String ModifyTime = "modify_time";
    }
}
