/*
 * Lombok-generated accessors; dishesList holds the combo's member dishes as DLCbDishesBean items.
 */
package com.sankuai.erp.wx.bean;

import java.util.List;

import lombok.Data;

/**
 * 下发数据中的套餐及其子菜
 */
@Data
public class DLComboDishesBean {
    private String comboId;
    private String comboName;
    private List<DLCbDishesBean> dishesList;
}
