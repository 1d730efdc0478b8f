/*
 * Maps one QUOTA_REMAINDER row, written by ControlConfigService.refreshQuotaRemainders and read
 * when a device consumes a point.
 */
package com.sankuai.sjst.rms.ls.control.domain;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.sankuai.sjst.rms.ls.common.db.entity.CommonEntity;

import lombok.Data;

/**
 * 门店购买的配额：配额编号（QuotaNoEnum）与可用总数，由云端同步而来。
 */
@Data
@DatabaseTable(tableName = "QUOTA_REMAINDER")
public class QuotaRemainderDO extends CommonEntity {

    public interface Properties {
        String Id = "_id";
        String QuotaNo = "QUOTA_NO";
        String Total = "TOTAL";
        String SyncTime = "SYNC_TIME";
    }

    @DatabaseField(columnName = Properties.Id, generatedId = true)
    private Long id;

    /**
     * The code is unique, so a refresh updates the existing row for a code rather than inserting a
     * second one.
     */
    @DatabaseField(columnName = Properties.QuotaNo, unique = true)
    private String quotaNo;

    /**
     * A null total makes consume reject the quota as not found.
     */
    @DatabaseField(columnName = Properties.Total)
    private Integer total;

    @DatabaseField(columnName = Properties.SyncTime)
    private Long syncTime;
}
