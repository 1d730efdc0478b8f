/*
 * Maps the ORDER_WM table through ORMLite annotations. Each row pairs a local order id with a
 * takeaway order id. Both id columns are indexed for lookup from either side, and the database
 * generates the row id.
 */
package com.sankuai.sjst.rms.ls.order.domain;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.sankuai.sjst.rms.ls.common.db.entity.CommonEntity;

import lombok.Data;

/**
 * 外卖订单与本地订单的对应 (OrderModule 建表).
 */
@Data
@DatabaseTable(tableName = "ORDER_WM")
public class OrderWmDO extends CommonEntity {

    public interface Properties {
        String Id = "_id";
        String OrderId = "ORDER_ID";
        String WmOrderId = "WM_ORDER_ID";
        String CreatedTime = "CREATED_TIME";
        String ModifyTime = "MODIFY_TIME";
    }

    @DatabaseField(columnName = Properties.Id, generatedId = true)
    private Long id;

    @DatabaseField(columnName = Properties.OrderId, index = true)
    private String orderId;

    /**
     * The index is not unique, so the same takeaway id can appear on several rows, and nothing
     * here prevents it.
     */
    @DatabaseField(columnName = Properties.WmOrderId, index = true)
    private String wmOrderId;

    @DatabaseField(columnName = Properties.CreatedTime)
    private Long createdTime;

    @DatabaseField(columnName = Properties.ModifyTime)
    private Long modifyTime;

}
