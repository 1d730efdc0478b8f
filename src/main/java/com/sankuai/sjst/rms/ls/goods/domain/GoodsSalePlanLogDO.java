/*
 * Maps one stock-change log entry into GOODS_SALE_PLAN_LOG. GoodsSalePlanHelper.log builds new
 * rows with UPLOADED false and the current time, and GoodsSalePlanLogDao.queryNotUploaded reads
 * them back in id order.
 */
package com.sankuai.sjst.rms.ls.goods.domain;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.sankuai.sjst.rms.ls.common.db.entity.CommonEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 沽清操作流水：操作类型（GoodsSalePlanOperateType）、数量变化与原因（QuantityChangeReason）、变化后剩余、操作人与时间；未上传的由同步任务上传。
 */
@Data
@EqualsAndHashCode(callSuper = true)
@DatabaseTable(tableName = "GOODS_SALE_PLAN_LOG")
public class GoodsSalePlanLogDO extends CommonEntity {

    public interface Properties {
        String Id = "_id";
        String ItemId = "ITEM_ID";
        String ItemType = "ITEM_TYPE";
        String OperateType = "OPERATE_TYPE";
        String Reason = "REASON";
        String Quantity = "QUANTITY";
        String RemainQuantity = "REMAIN_QUANTITY";
        String Operator = "OPERATOR";
        String OperateTime = "OPERATE_TIME";
        String Uploaded = "UPLOADED";
    }

    /**
     * Generated by the database on insert, so a new row's id stays null until it is saved.
     */
    @DatabaseField(columnName = Properties.Id, generatedId = true)
    private Long id;

    /**
     * Indexed for lookups of an item's history.
     */
    @DatabaseField(columnName = Properties.ItemId, index = true)
    private Long itemId;

    @DatabaseField(columnName = Properties.ItemType)
    private Integer itemType;

    @DatabaseField(columnName = Properties.OperateType)
    private Integer operateType;

    @DatabaseField(columnName = Properties.Reason)
    private Integer reason;

    @DatabaseField(columnName = Properties.Quantity)
    private Double quantity;

    /**
     * Holds the remainder after this change, as given by the caller of GoodsSalePlanHelper.log.
     */
    @DatabaseField(columnName = Properties.RemainQuantity)
    private Double remainQuantity;

    @DatabaseField(columnName = Properties.Operator)
    private Integer operator;

    /**
     * Epoch milliseconds, taken from System.currentTimeMillis when the row is built.
     */
    @DatabaseField(columnName = Properties.OperateTime)
    private Long operateTime;

    /**
     * Starts false; once it becomes true, the row is no longer returned by queryNotUploaded.
     */
    @DatabaseField(columnName = Properties.Uploaded)
    private Boolean uploaded;
}
