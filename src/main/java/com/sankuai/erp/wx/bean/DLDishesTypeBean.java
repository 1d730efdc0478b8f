/*
 * Lombok-generated accessors; dishesList holds the dishes filed under this category code.
 */
package com.sankuai.erp.wx.bean;

import java.util.List;

import lombok.Data;

/**
 * 下发数据中的菜品分类及其菜品
 */
@Data
public class DLDishesTypeBean {
    private String typeCode;
    private String typeName;
    private List<DLDishesBean> dishesList;
}
