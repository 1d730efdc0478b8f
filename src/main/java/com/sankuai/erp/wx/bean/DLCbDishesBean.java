/*
 * Adds a dish count, tagged DataLen max 9, to the dish download fields; toString() prints the
 * count, a plus sign, then the parent's output.
 */
package com.sankuai.erp.wx.bean;

import com.sankuai.erp.wx.util.annocheck.DataLen;

public class DLCbDishesBean extends DLDishesBean{

    @DataLen(max = 9)
    private int dishesCount; // 菜品数量

    public int getDishesCount() {
        return dishesCount;
    }

    public void setDishesCount(int dishesCount) {
        this.dishesCount = dishesCount;
    }

    @Override
    public String toString() {
        return "DLCbDishesBean{" +
                "dishesCount=" + dishesCount + "+" + super.toString() +
                "}";
    }
}
