/*
 * 加料单品"限选一份"的配置来源：按商品限制（必选一份/最多一份）、按分组限制（必选一份/最多一份），或不限制。
 */
package com.sankuai.ng.business.shoppingcart.logic.control;

/**
 * Five constants with no data; OTHER stands for the case with no one-portion limit.
 */
public enum SideSingleConfigType {
    CONFIG_SPU_MUST_1,
    CONFIG_SPU_MOST_1,
    CONFIG_GROUP_MUST_1,
    CONFIG_GROUP_MOST_1,
    OTHER
}
