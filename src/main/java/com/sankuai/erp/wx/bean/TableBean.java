/*
 * Lombok @Data bean pairing a seat count with its remainSeat figure.
 */
package com.sankuai.erp.wx.bean;

import lombok.Data;

/**
 * 按座位数汇总的空闲桌台
 */
@Data
public class TableBean {
    private int seatNum;
    private int remainSeat;
}
