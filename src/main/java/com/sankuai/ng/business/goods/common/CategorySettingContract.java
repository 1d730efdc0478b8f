/*
 * 分类设置仓库（点菜模块对外接口 IGoodsMenuModule 交出的分类相关设置）。
 */
package com.sankuai.ng.business.goods.common;

public interface CategorySettingContract {
}
