/*
 * Maps one sale plan row per item into GOODS_SALE_PLAN through ORMLite annotations. Lombok
 * generates the accessors, and equals and hashCode include CommonEntity's fields.
 * GoodsSalePlanHelper combines this row with the total and status rows to derive what can still be
 * sold.
 */
package com.sankuai.sjst.rms.ls.goods.domain;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.sankuai.sjst.rms.ls.common.db.entity.CommonEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 菜品沽清设置（销售计划）：菜品、计划类型（GoodsSalePlanTypeUtil 的位）、营业日限售与剩余、售卖状态、同步外卖下架、超卖与供应链联动开关。总库存在 GoodsSalePlanTotalDO，餐段限售在 GoodsSalePlanTimeIntervalDO。
 */
@Data
@EqualsAndHashCode(callSuper = true)
@DatabaseTable(tableName = "GOODS_SALE_PLAN")
public class GoodsSalePlanDO extends CommonEntity {

    /**
     * These column names are reused by the DAOs' query builders, so renaming one changes both the
     * schema and those queries.
     */
    public interface Properties {
        String Id = "_id";
        String ItemId = "ITEM_ID";
        String ItemType = "ITEM_TYPE";
        String ItemName = "ITEM_NAME";
        String PlanType = "PLAN_TYPE";
        String LimitQuantity = "LIMIT_QUANTITY";
        String RemainQuantity = "REMAIN_QUANTITY";
        String Status = "STATUS";
        String SyncSellingOff = "SYNC_SELLING_OFF";
        String AllowOversold = "ALLOW_OVERSOLD";
        String ScmLinkSwitch = "SCM_LINK_SWITCH";
        String UpdateTime = "UPDATE_TIME";
    }

    // 计划 id 取商品 id：一个商品一份计划，app 按列表里的计划 id 查详情、取消计划
    @DatabaseField(columnName = Properties.Id, id = true)
    private Long id;

    /**
     * Indexed because plans are looked up by item.
     */
    @DatabaseField(columnName = Properties.ItemId, index = true)
    private Long itemId;

    @DatabaseField(columnName = Properties.ItemType)
    private Integer itemType;

    @DatabaseField(columnName = Properties.ItemName)
    private String itemName;

    /**
     * Decoded only through GoodsSalePlanTypeUtil; hasTotal and hasDailyLimit decide which
     * remainders count.
     */
    @DatabaseField(columnName = Properties.PlanType)
    private Integer planType;

    /**
     * A null value is reported as NO_SET by GoodsSalePlanHelper.
     */
    @DatabaseField(columnName = Properties.LimitQuantity)
    private Double limitQuantity;

    /**
     * Counts toward available only when it is non-null and at least 0, and only when the plan type
     * has a daily limit in business-day mode.
     */
    @DatabaseField(columnName = Properties.RemainQuantity)
    private Double remainQuantity;

    /**
     * Read by isSaleOut only when the item has no GoodsSaleStatusDO row.
     */
    @DatabaseField(columnName = Properties.Status)
    private Integer status;

    @DatabaseField(columnName = Properties.SyncSellingOff)
    private Integer syncSellingOff;

    /**
     * Only code 1 lets the item be oversold.
     */
    @DatabaseField(columnName = Properties.AllowOversold)
    private Integer allowOversold;

    @DatabaseField(columnName = Properties.ScmLinkSwitch)
    private Integer scmLinkSwitch;

    @DatabaseField(columnName = Properties.UpdateTime)
    private Long updateTime;
}
