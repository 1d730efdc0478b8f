/*
 * Maps a per-meal-period limit and remainder into GOODS_SALE_PLAN_TIME_INTERVAL. Rows are read and
 * deleted by item id through GoodsSalePlanTimeIntervalDao, and GoodsSalePlanHelper.toTO copies
 * them into the plan's interval list.
 */
package com.sankuai.sjst.rms.ls.goods.domain;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.sankuai.sjst.rms.ls.common.db.entity.CommonEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 餐段限售：某沽清设置在某餐段的限售数量与剩余数量。
 */
@Data
@EqualsAndHashCode(callSuper = true)
@DatabaseTable(tableName = "GOODS_SALE_PLAN_TIME_INTERVAL")
public class GoodsSalePlanTimeIntervalDO extends CommonEntity {

    public interface Properties {
        String Id = "_id";
        String PlanId = "PLAN_ID";
        String ItemId = "ITEM_ID";
        String MealId = "MEAL_ID";
        String LimitQuantity = "LIMIT_QUANTITY";
        String RemainQuantity = "REMAIN_QUANTITY";
    }

    @DatabaseField(columnName = Properties.Id, generatedId = true)
    private Long id;

    /**
     * Indexed, but the DAO shown here keys its queries on ITEM_ID rather than on this column.
     */
    @DatabaseField(columnName = Properties.PlanId, index = true)
    private Long planId;

    /**
     * The key used by queryByItemId and deleteByItemId.
     */
    @DatabaseField(columnName = Properties.ItemId, index = true)
    private Long itemId;

    @DatabaseField(columnName = Properties.MealId)
    private Long mealId;

    @DatabaseField(columnName = Properties.LimitQuantity)
    private Double limitQuantity;

    /**
     * Copied to the API object unchanged, with null mapped to NO_SET; it is not folded into
     * available.
     */
    @DatabaseField(columnName = Properties.RemainQuantity)
    private Double remainQuantity;
}
