/*
 * 菜品多优惠展示设置：模式 1 只展示一个优惠，模式 2 展示多个优惠。
 */
package com.sankuai.ng.config.sdk.business;

/**
 * The mode reads 0 until it is assigned, and no setter or constructor sets it.
 */
public class MultiDiscountConfig {

    int mode;

    public int getMode() {
        return mode;
    }
}
