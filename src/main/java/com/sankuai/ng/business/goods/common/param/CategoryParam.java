/*
 * 分类查询参数（取主分类、子分类时的条件）。
 */
package com.sankuai.ng.business.goods.common.param;

public class CategoryParam {
}
