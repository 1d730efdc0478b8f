/*
 * ORMLite entity for one bill row, written once per checkout of an order version. Column names
 * come from the nested Properties constants, which the DAOs also use in their query builders, so
 * renaming a constant changes the column and every query together. Sync state is held in syncFlag,
 * which BookDataDao.markSynced sets and the unsynced and old-synced queries filter on.
 */
package com.sankuai.sjst.rms.ls.book.domain;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.sankuai.sjst.local.server.db.entity.SyncBaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 收支账单：订单每次结账记一行（订单id + 订单版本），字段与上报云端的 BookOrderSyncData 对应；支付流水见 BookOrderPaySeqDO
 */
@Data
@EqualsAndHashCode(callSuper = false)
@DatabaseTable(tableName = "BOOK_ORDER_DATA")
public class BookOrderDataDO extends SyncBaseEntity {

    /**
     * generatedId: the database assigns the id on insert when the field is null.
     */
    @DatabaseField(columnName = Properties.Id, generatedId = true)
    private Long id;

    @DatabaseField(columnName = Properties.PoiId)
    private Integer poiId;

    @DatabaseField(columnName = Properties.BusinessSystem)
    private Integer businessSystem;

    @DatabaseField(columnName = Properties.BusinessType)
    private Integer businessType;

    /**
     * 是否反结账过的订单（Whether）
     */
    @DatabaseField(columnName = Properties.StrikeFlag)
    private Integer strikeFlag;

    /**
     * 订单类型
     */
    @DatabaseField(columnName = Properties.OrderKind)
    private Integer orderKind;

    /**
     * Indexed because every lookup and delete in the bill DAO filters on order id.
     */
    @DatabaseField(columnName = Properties.OrderId, index = true)
    private String orderId;

    @DatabaseField(columnName = Properties.OrderNo)
    private String orderNo;

    /**
     * Paired with orderId, this identifies a bill. BookDataDao deletes the pair before saving, and
     * queryLastByOrderId picks the highest version.
     */
    @DatabaseField(columnName = Properties.OrderVersion)
    private Integer orderVersion;

    /**
     * 来源（OrderSourceEnum）
     */
    @DatabaseField(columnName = Properties.Source)
    private Integer source;

    @DatabaseField(columnName = Properties.DeviceId)
    private String deviceId;

    /**
     * 实收金额
     */
    @DatabaseField(columnName = Properties.RealMoney)
    private Long realMoney;

    /**
     * Indexed for the ascending order of the unsynced query and the cutoff of the old-synced
     * query.
     */
    @DatabaseField(columnName = Properties.CheckoutTime, index = true)
    private Long checkoutTime;

    @DatabaseField(columnName = Properties.OperatorId)
    private String operatorId;

    @DatabaseField(columnName = Properties.OperatorName)
    private String operatorName;

    @DatabaseField(columnName = Properties.Remark)
    private String remark;

    /**
     * 是否不需要上游红冲（Whether）：反结的是已交班班次的账单
     */
    @DatabaseField(columnName = Properties.SkipStrike)
    private Integer skipStrike;

    @DatabaseField(columnName = Properties.OperatorRotaId)
    private String operatorRotaId;

    @DatabaseField(columnName = Properties.BelongRotaId)
    private String belongRotaId;

    @DatabaseField(columnName = Properties.Income)
    private Long income;

    @DatabaseField(columnName = Properties.Expense)
    private Long expense;

    /**
     * Holds SyncFlagEnum values. NO_SYNCHRONIZED rows are picked for upload; SYNCHRONIZED rows are
     * returned by queryOldSynced once their checkout time is before the cutoff.
     */
    @DatabaseField(columnName = Properties.SyncFlag)
    private Integer syncFlag;

    @DatabaseField(columnName = Properties.SyncVersion)
    private Long syncVersion;

    @DatabaseField(columnName = Properties.CreatedTime)
    private Long createdTime;

    @DatabaseField(columnName = Properties.ModifyTime)
    private Long modifyTime;

    /**
     * These must stay compile-time constants because the field annotations use them as column
     * names. The DAO query builders reference the same constants.
     */
    public static class Properties {
        public static final String Id = "ID";
        public static final String PoiId = "POI_ID";
        public static final String BusinessSystem = "BUSINESS_SYSTEM";
        public static final String BusinessType = "BUSINESS_TYPE";
        public static final String StrikeFlag = "STRIKE_FLAG";
        public static final String OrderKind = "ORDER_KIND";
        public static final String OrderId = "ORDER_ID";
        public static final String OrderNo = "ORDER_NO";
        public static final String OrderVersion = "ORDER_VERSION";
        public static final String Source = "SOURCE";
        public static final String DeviceId = "DEVICE_ID";
        public static final String RealMoney = "REAL_MONEY";
        public static final String CheckoutTime = "CHECKOUT_TIME";
        public static final String OperatorId = "OPERATOR_ID";
        public static final String OperatorName = "OPERATOR_NAME";
        public static final String Remark = "REMARK";
        public static final String SkipStrike = "SKIP_STRIKE";
        public static final String OperatorRotaId = "OPERATOR_ROTA_ID";
        public static final String BelongRotaId = "BELONG_ROTA_ID";
        public static final String Income = "INCOME";
        public static final String Expense = "EXPENSE";
        public static final String SyncFlag = "SYNC_FLAG";
        public static final String SyncVersion = "SYNC_VERSION";
        public static final String CreatedTime = "CREATED_TIME";
        public static final String ModifyTime = "MODIFY_TIME";
    }
}
