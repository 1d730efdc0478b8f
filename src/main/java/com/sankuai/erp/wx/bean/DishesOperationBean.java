/*
 * Lombok @Data bean; dishesCount is a float, so fractional quantities can be carried.
 */
package com.sankuai.erp.wx.bean;

import lombok.Data;

/**
 * 退菜/赠菜请求：桌号、菜品号、数量与原因编号
 */
@Data
public class DishesOperationBean {
    private String tableNo;
    private String dishesNo;
    private float dishesCount;
    private String reasonNo;
}
