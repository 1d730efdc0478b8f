/*
 * 一个分类在某种分类样式下的设置。
 */
package com.sankuai.ng.config.sdk.goods;

/**
 * Declares no fields or methods, so its instances carry no data.
 */
public class CategoryStyleConfig {
}
