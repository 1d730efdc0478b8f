/*
 * Lombok @Data bean holding both a float num and an int count, plus its own tableNo besides the
 * order's.
 */
package com.sankuai.erp.wx.bean;

import lombok.Data;

/**
 * 点菜请求中的一道单品（或组合菜品的明细、临时菜）
 */
@Data
public class SingleDishes {
    private String tableNo;
    private String dishesNo;
    private String dishesName;
    private float num;
    private int count;
    private int option;
    private String method;
    private float price;
    private String unit;
}
