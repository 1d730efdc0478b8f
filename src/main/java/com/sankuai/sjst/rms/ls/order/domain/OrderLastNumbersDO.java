/*
 * Maps the ORDER_LAST_NUMBERS table through ORMLite annotations. Each row holds a store's last
 * order number and last serial number, each with its own creation time, plus a rota reset flag.
 * getNewInstance builds the starting row for a store before any number has been issued.
 */
package com.sankuai.sjst.rms.ls.order.domain;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.sankuai.sjst.rms.ls.common.db.entity.CommonEntity;

import lombok.Data;

/**
 * 门店最近一次的订单号与取餐流水号 (一门店一行), OrderNoService 按日/交班重置.
 */
@Data
@DatabaseTable(tableName = "ORDER_LAST_NUMBERS")
public class OrderLastNumbersDO extends CommonEntity {

    /**
     * These strings must match the table's column names exactly, because annotations and queries
     * both use them.
     */
    public interface Properties {
        String Id = "_id";
        String OrderNo = "ORDER_NO";
        String OrderNoCreatedTime = "ORDERNO_CREATEDTIME";
        String OrderSerialNumber = "ORDER_SERIALNUMBER";
        String OrderSerialNumberCreatedTime = "ORDERSERIALNUMBER_CREATEDTIME";
        String RotaReset = "ROTA_RESET";
    }

    @DatabaseField(columnName = Properties.Id, generatedId = true)
    private Long id;

    /**
     * Both numbers are held as strings, so any numeric increment happens outside this class.
     */
    @DatabaseField(columnName = Properties.OrderNo)
    private String orderNo;

    @DatabaseField(columnName = Properties.OrderNoCreatedTime)
    private Long orderNoCreatedTime;

    @DatabaseField(columnName = Properties.OrderSerialNumber)
    private String orderSerialNumber;

    @DatabaseField(columnName = Properties.OrderSerialNumberCreatedTime)
    private Long orderSerialNumberCreatedTime;

    @DatabaseField(columnName = Properties.RotaReset)
    private Boolean rotaReset;

    /**
     * 门店的第一行: 号码为空, 创建时间为0 (OrderNoService 视为已过期, 从头编号).
     */
    public static OrderLastNumbersDO getNewInstance(Integer poiId) {
        OrderLastNumbersDO numbersDO = new OrderLastNumbersDO();
        // poiId comes from CommonEntity; this class does not declare it.
        numbersDO.setPoiId(poiId);
        // A non-null 0 keeps numeric comparisons on these Longs from unboxing a null, and the
        // number fields themselves stay null.
        numbersDO.setOrderNoCreatedTime(0L);
        numbersDO.setOrderSerialNumberCreatedTime(0L);
        // Setting rotaReset explicitly keeps the Boolean non-null on a fresh row.
        numbersDO.setRotaReset(false);
        return numbersDO;
    }

}
