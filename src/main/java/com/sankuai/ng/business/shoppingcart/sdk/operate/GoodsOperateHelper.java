/*
 * 菜品操作的判断：撤单时是否可打印退菜单——有菜品（含套餐内菜品）已送厨房打印时才可打印。
 */
package com.sankuai.ng.business.shoppingcart.sdk.operate;

import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

import java.util.List;

public final class GoodsOperateHelper {

    private GoodsOperateHelper() {
    }

    public static boolean canPrintCancel(List<IGoods> goodsList) {
        if (goodsList == null) {
            return false;
        }
        for (IGoods goods : goodsList) {
            // Recurses into each goods' combo list, so a combo qualifies when inner goods at any
            // depth were printed to the kitchen. Null entries are skipped, a null combo list
            // returns false, and the first match returns true at once.
            if (goods != null && (goods.isPrintKitchen() || canPrintCancel(goods.getComboGoodsList()))) {
                return true;
            }
        }
        return false;
    }
}
