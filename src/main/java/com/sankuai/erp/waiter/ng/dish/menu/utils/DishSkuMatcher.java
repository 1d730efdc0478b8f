/*
 * Matches item-center SKU objects against one order dish fixed at construction, through
 * DishBoxUtils.isBoxSku.
 */
package com.sankuai.erp.waiter.ng.dish.menu.utils;

import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosGoodsSkuV1TO;

/**
 * 饭菜规格匹配器
 */
public final class DishSkuMatcher implements CollectionUtils2.Matcher2 {
    private final OrderDishBean dishBean;

    public DishSkuMatcher(OrderDishBean dish) {
        dishBean = dish;
    }

    @Override
    public boolean compare(Object obj) {
        // The dish goes first and the candidate second; the candidate must be a PosGoodsSkuV1TO,
        // or the cast throws ClassCastException.
        return DishBoxUtils.isBoxSku(dishBean, (PosGoodsSkuV1TO) obj);
    }
}
