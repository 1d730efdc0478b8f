/*
 * Adds no members and only names IGoodsMenuAndroidModule under another type.
 */
package com.sankuai.ng.business.goods.common.interfaces;

public interface GoodsMenuCombinedModule extends IGoodsMenuAndroidModule {
}
