/*
 * 点菜行在购物车里的修改状态；新建的行为 NONE。
 */
package com.sankuai.ng.deal.data.sdk.bean.goods;

/**
 * Holds the single constant NONE.
 */
public enum GoodsModifyState {
    NONE
}
