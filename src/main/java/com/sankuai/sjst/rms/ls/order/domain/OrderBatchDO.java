/*
 * Maps one row of the ORDER_BATCH table through ORMLite annotations, and builds new batch rows in
 * memory. Each field takes its column name from the Properties constants. getInstance fills the
 * order id, order time, a random batch number and both timestamps, and leaves the id for the
 * database to assign on insert.
 */
package com.sankuai.sjst.rms.ls.order.domain;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.sankuai.sjst.local.server.utils.DateUtils;
import com.sankuai.sjst.local.server.utils.UUIDUtil;
import com.sankuai.sjst.rms.ls.common.db.entity.CommonEntity;

import lombok.Data;

/**
 * 订单批次: 每次下单 (加菜) 一批, batchNo 由 OrderBatchDao 生成, 菜品的 batchNo 指向它.
 */
@Data
@DatabaseTable(tableName = "ORDER_BATCH")
public class OrderBatchDO extends CommonEntity {

    /**
     * Annotations and queries share these column names, so renaming a constant changes which
     * column is read and written, and the schema has to match.
     */
    public interface Properties {
        String Id = "_id";
        String OrderId = "ORDER_ID";
        String BatchNo = "BATCH_NO";
        String OrderTime = "ORDER_TIME";
        String Comment = "COMMENT";
        String CreatedTime = "CREATED_TIME";
        String ModifyTime = "MODIFY_TIME";
    }

    @DatabaseField(columnName = Properties.Id, generatedId = true)
    private Long id;

    /**
     * The index only speeds lookups by order. It is not unique, so one order can hold many batch
     * rows.
     */
    @DatabaseField(columnName = Properties.OrderId, index = true)
    private String orderId;

    @DatabaseField(columnName = Properties.BatchNo)
    private String batchNo;

    @DatabaseField(columnName = Properties.OrderTime)
    private Long orderTime;

    @DatabaseField(columnName = Properties.Comment)
    private String comment;

    @DatabaseField(columnName = Properties.CreatedTime)
    private Long createdTime;

    @DatabaseField(columnName = Properties.ModifyTime)
    private Long modifyTime;

    /**
     * 新的批次: 订单id与下单时间, 新的批次号 (下单时先写到本批菜品上, 再随批次保存).
     */
    public static OrderBatchDO getInstance(String orderId, Long orderTime) {
        OrderBatchDO batchDO = new OrderBatchDO();
        batchDO.setOrderId(orderId);
        batchDO.setOrderTime(orderTime);
        // Each call draws a fresh random UUID, so two calls for the same order give two different
        // batch numbers.
        batchDO.setBatchNo(UUIDUtil.randomUUID());
        // The clock is read twice, so createdTime and modifyTime can differ slightly if time moves
        // between the calls.
        batchDO.setCreatedTime(DateUtils.getTime());
        batchDO.setModifyTime(DateUtils.getTime());
        return batchDO;
    }

}
