/*
 * Lombok @Data bean; gift and cancel are independent boolean flags on each line.
 */
package com.sankuai.erp.wx.bean;

import lombok.Data;

/**
 * 账单查询中的一条菜品
 */
@Data
public class QueryDishesBean {
    private String dishesName;
    private float count;
    private boolean gift;
    private boolean cancel;
}
