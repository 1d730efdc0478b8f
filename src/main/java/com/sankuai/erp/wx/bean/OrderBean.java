/*
 * Lombok @Data bean; single and combo dishes travel in separate arrays, and the money accessors
 * are getRecieveMoney and setRecieveMoney.
 */
package com.sankuai.erp.wx.bean;

import lombok.Data;

/**
 * 点菜请求：桌号、备注、实收金额、人数、单品与组合菜品
 */
@Data
public class OrderBean {
    private String tableNo;
    private String memo;
    private float recieveMoney;
    private int customerCount;
    private SingleDishes[] singleDishes;
    private ComboDishes[] comboDishes;
}
