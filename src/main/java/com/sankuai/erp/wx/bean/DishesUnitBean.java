/*
 * Code/content pair with Lombok-generated accessors, equality and toString.
 */
package com.sankuai.erp.wx.bean;

import lombok.Data;

/**
 * 下发数据中的菜品单位
 */
@Data
public class DishesUnitBean {
    private String code;
    private String content;
}
