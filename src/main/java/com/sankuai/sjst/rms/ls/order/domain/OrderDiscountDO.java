/*
 * Maps one row of the ORDER_DISCOUNT table through ORMLite annotations. Each field names its
 * column through the Properties constants. The database generates the id, and ORDER_ID is indexed
 * so that all discounts of an order can be fetched together. The class has no logic of its own:
 * Lombok's @Data supplies the accessors, equals and hashCode.
 */
package com.sankuai.sjst.rms.ls.order.domain;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.sankuai.sjst.rms.ls.common.db.entity.CommonEntity;

import lombok.Data;

/**
 * 订单优惠: 每条优惠一行, discountNo 为优惠在单内的编号.
 * 字段与 OrderDiscount (OrderBOTransHelper.discountBo2Do/discountDo2Bo) 对应.
 */
@Data
@DatabaseTable(tableName = "ORDER_DISCOUNT")
public class OrderDiscountDO extends CommonEntity {

    /**
     * Queries and annotations share these column names, so a renamed constant must match the table
     * schema or the field stops being read and written.
     */
    public interface Properties {
        String Id = "_id";
        String OrderId = "ORDER_ID";
        String DiscountNo = "DISCOUNT_NO";
        String Target = "TARGET";
        String Type = "TYPE";
        String Mode = "MODE";
        String DiscountAmount = "DISCOUNT_AMOUNT";
        String DiscountInfo = "DISCOUNT_INFO";
        String Detail = "DETAIL";
        String Reason = "REASON";
        String Status = "STATUS";
        String Extra = "EXTRA";
        String CreatedTime = "CREATED_TIME";
        String ModifyTime = "MODIFY_TIME";
    }

    /**
     * The database assigns this on insert, so a new row in memory has a null id until it is saved.
     */
    @DatabaseField(columnName = Properties.Id, generatedId = true)
    private Long id;

    /**
     * The index is not unique, because an order carries one row per discount.
     */
    @DatabaseField(columnName = Properties.OrderId, index = true)
    private String orderId;

    @DatabaseField(columnName = Properties.DiscountNo)
    private String discountNo;

    /**
     * target, type, mode and status are plain integer codes. Nothing here checks their range, so
     * any value is written as given.
     */
    @DatabaseField(columnName = Properties.Target)
    private Integer target;

    @DatabaseField(columnName = Properties.Type)
    private Integer type;

    @DatabaseField(columnName = Properties.Mode)
    private Integer mode;

    /**
     * This is a whole-number Long, and nothing in this class relates it to the goods or order
     * totals.
     */
    @DatabaseField(columnName = Properties.DiscountAmount)
    private Long discountAmount;

    @DatabaseField(columnName = Properties.DiscountInfo)
    private String discountInfo;

    /**
     * These free-text columns are stored and returned as given, and nothing here parses them.
     */
    @DatabaseField(columnName = Properties.Detail)
    private String detail;

    @DatabaseField(columnName = Properties.Reason)
    private String reason;

    @DatabaseField(columnName = Properties.Status)
    private Integer status;

    @DatabaseField(columnName = Properties.Extra)
    private String extra;

    @DatabaseField(columnName = Properties.CreatedTime)
    private Long createdTime;

    @DatabaseField(columnName = Properties.ModifyTime)
    private Long modifyTime;

}
