/*
 * Holds a combo dish: its id and the array of single dishes it contains. The array is stored and
 * returned by reference, and toString() prints it element by element through Arrays.toString,
 * which shows null when no array was set.
 */
package com.sankuai.erp.wx.bean;

import java.util.Arrays;

/**
 * 组合菜品的数据结构
 *
 */
public class ComboDishes {

    private SingleDishes[] details;//组合菜品明细
    private String comboId; //组合菜品号

    public SingleDishes[] getDetails() {
        return details;
    }

    public void setDetails(SingleDishes[] details) {
        this.details = details;
    }

    public String getComboId() {
        return comboId;
    }

    public void setComboId(String comboId) {
        this.comboId = comboId;
    }

    @Override
    public String toString() {
        return "ComboDishes{" +
                "details=" + Arrays.toString(details) +
                ", comboId='" + comboId + "'" +
                '}';
    }
}
