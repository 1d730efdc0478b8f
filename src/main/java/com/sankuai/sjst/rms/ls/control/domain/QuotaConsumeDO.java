/*
 * Maps one QUOTA_CONSUME row; Lombok @Data supplies the getters and setters that the DAOs and
 * services call.
 */
package com.sankuai.sjst.rms.ls.control.domain;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.sankuai.sjst.rms.ls.common.db.entity.CommonEntity;

import lombok.Data;

/**
 * 配额占用：某台设备占用了某种配额的一个点位。
 */
@Data
@DatabaseTable(tableName = "QUOTA_CONSUME")
public class QuotaConsumeDO extends CommonEntity {

    /**
     * Holds the column names shared by the field mappings and the DAO query builders.
     */
    public interface Properties {
        String Id = "_id";
        String QuotaNo = "QUOTA_NO";
        String DeviceId = "DEVICE_ID";
        String ConsumeTime = "CONSUME_TIME";
    }

    @DatabaseField(columnName = Properties.Id, generatedId = true)
    private Long id;

    /**
     * uniqueCombo on this field and deviceId makes each quota-device pair unique in the table.
     */
    @DatabaseField(columnName = Properties.QuotaNo, uniqueCombo = true)
    private String quotaNo;

    @DatabaseField(columnName = Properties.DeviceId, uniqueCombo = true)
    private Integer deviceId;

    /**
     * Holds epoch milliseconds, and ControlConfigService uses this order to keep the earliest
     * holders when a total shrinks.
     */
    @DatabaseField(columnName = Properties.ConsumeTime)
    private Long consumeTime;
}
