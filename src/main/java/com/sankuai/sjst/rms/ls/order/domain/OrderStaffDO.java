/*
 * Maps the ORDER_STAFF table through ORMLite annotations, one field per column named through
 * Properties. The database generates the id, and ORDER_ID is indexed so an order's staff rows can
 * be loaded together. No logic beyond Lombok's accessors is present.
 */
package com.sankuai.sjst.rms.ls.order.domain;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.sankuai.sjst.rms.ls.common.db.entity.CommonEntity;

import lombok.Data;

/**
 * 订单员工 (提成员工): 一单一员工一行. 字段与 OrderStaff (OrderBOTransHelper.staffBo2Do/staffDo2Bo) 对应.
 */
@Data
@DatabaseTable(tableName = "ORDER_STAFF")
public class OrderStaffDO extends CommonEntity {

    public interface Properties {
        String Id = "_id";
        String OrderId = "ORDER_ID";
        String StaffId = "STAFF_ID";
        String PositionId = "POSITION_ID";
        String IsCommission = "IS_COMMISSION";
        String CreatedTime = "CREATED_TIME";
        String ModifyTime = "MODIFY_TIME";
    }

    @DatabaseField(columnName = Properties.Id, generatedId = true)
    private Long id;

    /**
     * The index is not unique, and nothing here stops the same staffId being stored twice for one
     * order.
     */
    @DatabaseField(columnName = Properties.OrderId, index = true)
    private String orderId;

    @DatabaseField(columnName = Properties.StaffId)
    private Long staffId;

    @DatabaseField(columnName = Properties.PositionId)
    private Long positionId;

    /**
     * isCommission is a nullable Boolean, so unboxing it directly throws when the column is NULL.
     */
    @DatabaseField(columnName = Properties.IsCommission)
    private Boolean isCommission;

    /**
     * Nothing in this class fills the timestamps; a new object leaves both null until a caller
     * sets them.
     */
    @DatabaseField(columnName = Properties.CreatedTime)
    private Long createdTime;

    @DatabaseField(columnName = Properties.ModifyTime)
    private Long modifyTime;

}
