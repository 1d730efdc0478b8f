/*
 * ORMLite entity for ROTA_SUMMARY, which holds a shift's hand-over statistics as JSON text
 * columns. The unique rotaPkId is the shift's generated id and limits each shift to one summary.
 * That is why saveSummary looks the row up before writing. orderSummary holds the Gson form of
 * RotaOrderStats.
 */
package com.sankuai.sjst.rms.ls.rota.domain;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.sankuai.sjst.local.server.db.entity.SyncBaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 班次交班时的统计汇总（json），与班次一一对应（rotaPkId 为班次的 id）；字段与云端的 RotaSummaryTo 对应
 */
@Data
@EqualsAndHashCode(callSuper = false)
@DatabaseTable(tableName = "ROTA_SUMMARY")
public class RotaSummaryDO extends SyncBaseEntity {

    @DatabaseField(columnName = Properties.Id, generatedId = true)
    private Long id;

    @DatabaseField(columnName = Properties.PoiId)
    private Integer poiId;

    /**
     * This column is unique, so inserting a second summary for the same shift fails and writers
     * must reuse the existing row.
     */
    @DatabaseField(columnName = Properties.RotaPkId, unique = true)
    private Long rotaPkId;

    @DatabaseField(columnName = Properties.PaySummary)
    private String paySummary;

    /**
     * saveSummary writes this as Gson JSON of RotaOrderStats, for example
     * {"checkoutOrderCount":3,"totalMoney":4500}.
     */
    @DatabaseField(columnName = Properties.OrderSummary)
    private String orderSummary;

    @DatabaseField(columnName = Properties.ImprestMoneyDetail)
    private String imprestMoneyDetail;

    /**
     * saveSummary resets this to NO_SYNCHRONIZED on each write.
     */
    @DatabaseField(columnName = Properties.SyncFlag)
    private Integer syncFlag;

    @DatabaseField(columnName = Properties.CreatedTime)
    private Long createdTime;

    @DatabaseField(columnName = Properties.ModifyTime)
    private Long modifyTime;

    public static class Properties {
        public static final String Id = "ID";
        public static final String PoiId = "POI_ID";
        public static final String RotaPkId = "ROTA_PK_ID";
        public static final String PaySummary = "PAY_SUMMARY";
        public static final String OrderSummary = "ORDER_SUMMARY";
        public static final String ImprestMoneyDetail = "IMPREST_MONEY_DETAIL";
        public static final String SyncFlag = "SYNC_FLAG";
        public static final String CreatedTime = "CREATED_TIME";
        public static final String ModifyTime = "MODIFY_TIME";
    }
}
