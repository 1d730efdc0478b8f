/*
 * 宴会/包桌的固定餐标：订单 mealStandard 字段（json）里的餐标金额（分）。
 */
package com.sankuai.sjst.rms.ls.order.bo;

/**
 * Plain holder with a hand-written getter and setter, and no equals or toString.
 */
public class FixedMealStandard {

    /**
     * Primitive long, so an unset standard reads as 0 and not null.
     */
    private long amount;

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }
}
