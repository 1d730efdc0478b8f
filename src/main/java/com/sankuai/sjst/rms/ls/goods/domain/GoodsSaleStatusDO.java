/*
 * Maps an item's sale status for today and its sync setting into GOODS_SALE_STATUS.
 */
package com.sankuai.sjst.rms.ls.goods.domain;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.sankuai.sjst.rms.ls.common.db.entity.CommonEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 菜品今日售卖状态（SaleStatusEnum）与同步外卖下架设置。
 */
@Data
@EqualsAndHashCode(callSuper = true)
@DatabaseTable(tableName = "GOODS_SALE_STATUS")
public class GoodsSaleStatusDO extends CommonEntity {

    public interface Properties {
        String Id = "_id";
        String ItemId = "ITEM_ID";
        String ItemType = "ITEM_TYPE";
        String Status = "STATUS";
        String SyncSellingOff = "SYNC_SELLING_OFF";
    }

    @DatabaseField(columnName = Properties.Id, generatedId = true)
    private Long id;

    /**
     * Looked up by GoodsSaleStatusDao.queryByItemId, which returns the first match.
     */
    @DatabaseField(columnName = Properties.ItemId, index = true)
    private Long itemId;

    @DatabaseField(columnName = Properties.ItemType)
    private Integer itemType;

    /**
     * When this row exists, isSaleOut uses this value even if it is null, and never reads the
     * plan's status. Only code 2 counts as sold out.
     */
    @DatabaseField(columnName = Properties.Status)
    private Integer status;

    /**
     * Kept here as well as on the plan row; the helper's TOs copy only the plan's value.
     */
    @DatabaseField(columnName = Properties.SyncSellingOff)
    private Integer syncSellingOff;
}
