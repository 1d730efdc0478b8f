/*
 * 菜品标签（点菜页按标签筛选菜品时的一个标签）。
 */
package com.sankuai.ng.business.goods.common.bean;

public class GoodsTagVO {
}
