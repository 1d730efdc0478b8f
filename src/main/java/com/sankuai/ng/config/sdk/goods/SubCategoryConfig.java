/*
 * 商品子分类配置：挂在主分类下的分类，字段同 CategoryConfig。
 */
package com.sankuai.ng.config.sdk.goods;

public class SubCategoryConfig extends CategoryConfig {
}
