/*
 * Lombok @Data bean; remainCount is a float, so remaining quantities can be fractional.
 */
package com.sankuai.erp.wx.bean;

import lombok.Data;

/**
 * 沽清菜品及剩余数量
 */
@Data
public class SoldOutDishesBean {
    private String dishesName;
    private float remainCount;
}
