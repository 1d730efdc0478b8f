/*
 * Defines eight custom discount kinds (gifted goods, free order, and discounts or reductions on
 * goods, orders and service fees), each pairing a numeric code with a display title exposed
 * through Lombok getters.
 */
package com.sankuai.rms.promotioncenter.calculatorv2.custom;

import lombok.Getter;

/**
 * 自定义类型
 */
@Getter
public enum CustomType {

    /**
     * 赠菜
     */
    GOODS_PRESENT(1, "赠菜"),

    /**
     * 菜品自定义折扣
     */
    GOODS_CUSTOM(2, "菜品自定义折扣"),

    /**
     * 免单
     */
    ORDER_FREE(3, "免单"),

    /**
     * 订单自定义折扣
     */
    ORDER_CUSTOM(4, "订单自定义折扣"),

    /**
     * 菜品减免（5 到 8 这四个编码是选定的：树中没有它们的来源）
     */
    GOODS_REDUCE(5, "菜品减免"),

    /**
     * 订单减免
     */
    ORDER_REDUCE(6, "订单减免"),

    /**
     * 服务费折扣
     */
    SERVICE_FEE_CUSTOM(7, "服务费折扣"),

    /**
     * 服务费减免
     */
    SERVICE_FEE_REDUCE(8, "服务费减免");

    /**
     * Numeric code; the constants use distinct values 1 through 8.
     */
    private int value;

    private String title;

    CustomType(int value, String title) {
        this.value = value;
        this.title = title;
    }

}
