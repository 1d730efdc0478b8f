/*
 * Lombok @Data bean naming a dish by table and code, with a float weight.
 */
package com.sankuai.erp.wx.bean;

import lombok.Data;

/**
 * 称重菜品确认重量请求
 */
@Data
public class WeightModifyBean {
    private String tableNo;
    private String dishesCode;
    private float weight;
}
