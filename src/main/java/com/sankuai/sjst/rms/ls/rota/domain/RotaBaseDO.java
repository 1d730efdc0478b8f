/*
 * ORMLite entity for table ROTA_BASE, one row per shift. Lombok generates accessors and a
 * field-based equals that ignores inherited fields. Status, times and money are boxed, so a column
 * never written reads back as null, and callers apply their own defaults; for example,
 * queryImprestMoney treats a null preImprestMoney as 0. The nested Properties constants are the
 * column names used both by the field annotations and by every DAO query, so renaming one changes
 * the schema and the queries together.
 */
package com.sankuai.sjst.rms.ls.rota.domain;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.sankuai.sjst.local.server.db.entity.SyncBaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 班次：一位收银员从开班到交班的一段；统计区间为 [dataBeginTime, dataEndTime]，交班前 dataEndTime 为空
 */
@Data
@EqualsAndHashCode(callSuper = false)
@DatabaseTable(tableName = "ROTA_BASE")
public class RotaBaseDO extends SyncBaseEntity {

    /**
     * Generated primary key. RotaSummaryDO.rotaPkId refers to it, and queryOnDuty breaks ties on
     * it.
     */
    @DatabaseField(columnName = Properties.Id, generatedId = true)
    private Long id;

    @DatabaseField(columnName = Properties.PoiId)
    private Integer poiId;

    /**
     * Business id used by getRota. The unique constraint makes a second row with the same value
     * fail on insert.
     */
    @DatabaseField(columnName = Properties.RotaId, unique = true)
    private String rotaId;

    /**
     * Daily sequence assigned by nextRotaNo: the number of shifts opened since today's start, plus
     * one.
     */
    @DatabaseField(columnName = Properties.RotaNo)
    private Integer rotaNo;

    /**
     * Holds RotaStatusEnum codes, where 1 means on duty and 2 means handed over.
     */
    @DatabaseField(columnName = Properties.RotaStatus)
    private Integer rotaStatus;

    @DatabaseField(columnName = Properties.RotaType)
    private Integer rotaType;

    @DatabaseField(columnName = Properties.AccountId)
    private Integer accountId;

    @DatabaseField(columnName = Properties.OperatorName)
    private String operatorName;

    @DatabaseField(columnName = Properties.DeviceId)
    private Integer deviceId;

    @DatabaseField(columnName = Properties.ShiftCode)
    private Integer shiftCode;

    @DatabaseField(columnName = Properties.ShiftName)
    private String shiftName;

    /**
     * Open time. It is counted against today's start to number shifts, and it bounds the search
     * for the previous hand-over.
     */
    @DatabaseField(columnName = Properties.EstablishTime)
    private Long establishTime;

    /**
     * Hand-over time, which the finished-shift queries sort and filter on.
     */
    @DatabaseField(columnName = Properties.RotaTime)
    private Long rotaTime;

    @DatabaseField(columnName = Properties.DataBeginTime)
    private Long dataBeginTime;

    @DatabaseField(columnName = Properties.DataEndTime)
    private Long dataEndTime;

    /**
     * The float the shift started with. queryImprestMoney reads null as 0 and uses it as the
     * baseline for the difference.
     */
    @DatabaseField(columnName = Properties.PreImprestMoney)
    private Long preImprestMoney;

    /**
     * The float actually counted. When null, queryImprestMoney falls back to preImprestMoney,
     * which gives a difference of 0.
     */
    @DatabaseField(columnName = Properties.ImprestMoney)
    private Long imprestMoney;

    @DatabaseField(columnName = Properties.NeedImprestMoney)
    private Boolean needImprestMoney;

    @DatabaseField(columnName = Properties.CashAbnormal)
    private Boolean cashAbnormal;

    @DatabaseField(columnName = Properties.HandInMoney)
    private Long handInMoney;

    @DatabaseField(columnName = Properties.Cash)
    private Long cash;

    @DatabaseField(columnName = Properties.NextImprestMoney)
    private Long nextImprestMoney;

    @DatabaseField(columnName = Properties.Remark)
    private String remark;

    /**
     * RotaBaseService sets this to NO_SYNCHRONIZED on every save or update, so each change is
     * picked up for upload again.
     */
    @DatabaseField(columnName = Properties.SyncFlag)
    private Integer syncFlag;

    /**
     * Set only when still null, so it keeps the time of the first write while modifyTime moves
     * with each write.
     */
    @DatabaseField(columnName = Properties.CreatedTime)
    private Long createdTime;

    @DatabaseField(columnName = Properties.ModifyTime)
    private Long modifyTime;

    /**
     * Column names, also used as query keys by RotaBaseDao.
     */
    public static class Properties {
        public static final String Id = "ID";
        public static final String PoiId = "POI_ID";
        public static final String RotaId = "ROTA_ID";
        public static final String RotaNo = "ROTA_NO";
        public static final String RotaStatus = "ROTA_STATUS";
        public static final String RotaType = "ROTA_TYPE";
        public static final String AccountId = "ACCOUNT_ID";
        public static final String OperatorName = "OPERATOR_NAME";
        public static final String DeviceId = "DEVICE_ID";
        public static final String ShiftCode = "SHIFT_CODE";
        public static final String ShiftName = "SHIFT_NAME";
        public static final String EstablishTime = "ESTABLISH_TIME";
        public static final String RotaTime = "ROTA_TIME";
        public static final String DataBeginTime = "DATA_BEGIN_TIME";
        public static final String DataEndTime = "DATA_END_TIME";
        public static final String PreImprestMoney = "PRE_IMPREST_MONEY";
        public static final String ImprestMoney = "IMPREST_MONEY";
        public static final String NeedImprestMoney = "NEED_IMPREST_MONEY";
        public static final String CashAbnormal = "CASH_ABNORMAL";
        public static final String HandInMoney = "HAND_IN_MONEY";
        public static final String Cash = "CASH";
        public static final String NextImprestMoney = "NEXT_IMPREST_MONEY";
        public static final String Remark = "REMARK";
        public static final String SyncFlag = "SYNC_FLAG";
        public static final String CreatedTime = "CREATED_TIME";
        public static final String ModifyTime = "MODIFY_TIME";
    }
}
