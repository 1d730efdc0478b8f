/*
 * 点餐订单所在的桌台：桌台 id、名称、区域、就餐人数与桌上订单号，开台进入点餐时随订单保存。
 */
package com.sankuai.ng.deal.data.sdk.bean.table;

import java.io.Serializable;

/**
 * Plain holder. Numeric fields default to 0 and strings to null until set, so a 0 table or area id
 * cannot be told apart from "not set".
 */
public class TableParams implements Serializable {

    private long tableId;
    /** 桌台名 */
    private String name;
    /**
     * Held as int, while tableId is a long.
     */
    private int areaId;
    /** 就餐人数 */
    private int customerCount;
    private String orderId;

    public long getTableId() {
        return tableId;
    }

    public void setTableId(long tableId) {
        this.tableId = tableId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getAreaId() {
        return areaId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public int getCustomerCount() {
        return customerCount;
    }

    /**
     * Any int is accepted, including zero or negative values.
     */
    public void setCustomerCount(int customerCount) {
        this.customerCount = customerCount;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
