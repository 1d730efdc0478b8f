/*
 * Maps one total-stock row per item into GOODS_SALE_PLAN_TOTAL. GoodsSalePlanHelper reads this row
 * when the plan type includes total stock.
 */
package com.sankuai.sjst.rms.ls.goods.domain;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.sankuai.sjst.rms.ls.common.db.entity.CommonEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 菜品总库存：设置的总数量与剩余数量（不随营业日清零）。
 */
@Data
@EqualsAndHashCode(callSuper = true)
@DatabaseTable(tableName = "GOODS_SALE_PLAN_TOTAL")
public class GoodsSalePlanTotalDO extends CommonEntity {

    public interface Properties {
        String Id = "_id";
        String ItemId = "ITEM_ID";
        String ItemType = "ITEM_TYPE";
        String TotalQuantity = "TOTAL_QUANTITY";
        String RemainQuantity = "REMAIN_QUANTITY";
    }

    @DatabaseField(columnName = Properties.Id, generatedId = true)
    private Long id;

    /**
     * GoodsSalePlanTotalDao queries and deletes by this indexed column.
     */
    @DatabaseField(columnName = Properties.ItemId, index = true)
    private Long itemId;

    @DatabaseField(columnName = Properties.ItemType)
    private Integer itemType;

    /**
     * Reported as totalQuantity in the TOs, or as NO_SET when there is no row.
     */
    @DatabaseField(columnName = Properties.TotalQuantity)
    private Double totalQuantity;

    /**
     * This is the starting value of available for plans with total stock.
     */
    @DatabaseField(columnName = Properties.RemainQuantity)
    private Double remainQuantity;
}
