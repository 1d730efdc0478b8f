/*
 * Maps the ORDER_THIRD table through ORMLite annotations. Each row links a local order id to an
 * external order id of a given type. Both id columns carry their own index, so lookups run from
 * either side, and the database generates the row id.
 */
package com.sankuai.sjst.rms.ls.order.domain;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.sankuai.sjst.rms.ls.common.db.entity.CommonEntity;

import lombok.Data;

/**
 * 订单与第三方订单的对应: thirdType (ThirdType) 加 thirdOrderId 找到本地订单 (OrderThirdDao).
 */
@Data
@DatabaseTable(tableName = "ORDER_THIRD")
public class OrderThirdDO extends CommonEntity {

    public interface Properties {
        String Id = "_id";
        String OrderId = "ORDER_ID";
        String ThirdType = "THIRD_TYPE";
        String ThirdOrderId = "THIRD_ORDER_ID";
        String CreatedTime = "CREATED_TIME";
        String ModifyTime = "MODIFY_TIME";
    }

    @DatabaseField(columnName = Properties.Id, generatedId = true)
    private Long id;

    @DatabaseField(columnName = Properties.OrderId, index = true)
    private String orderId;

    /**
     * thirdType is a plain Integer code that is stored without any range check.
     */
    @DatabaseField(columnName = Properties.ThirdType)
    private Integer thirdType;

    /**
     * Both indexes are single-column and non-unique. A lookup by thirdOrderId alone may therefore
     * match rows of several types, and duplicate links can be stored.
     */
    @DatabaseField(columnName = Properties.ThirdOrderId, index = true)
    private String thirdOrderId;

    @DatabaseField(columnName = Properties.CreatedTime)
    private Long createdTime;

    @DatabaseField(columnName = Properties.ModifyTime)
    private Long modifyTime;

}
