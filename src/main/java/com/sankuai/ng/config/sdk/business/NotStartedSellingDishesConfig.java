/*
 * 未到售卖时间的菜品设置：展示方式。
 */
package com.sankuai.ng.config.sdk.business;

/**
 * The type is null until assigned; its enum holds codes 1 and 2.
 */
public class NotStartedSellingDishesConfig {

    NotStartedSellingDishesType type;

    public NotStartedSellingDishesType getType() {
        return type;
    }
}
