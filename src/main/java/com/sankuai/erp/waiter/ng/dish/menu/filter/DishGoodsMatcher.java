/*
 * Predicate bound to one menu dish that accepts an OrderGoods with the same skuId as the dish's
 * goods; syncComboChildren uses it to pair each combo child with its order goods.
 */
package com.sankuai.erp.waiter.ng.dish.menu.filter;

import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2.Matcher2;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;

/**
 * 当前菜品信息与 OrderGoods 的过滤器谓语，返回是否一致
 */
public final class DishGoodsMatcher implements Matcher2 {
    private final OrderDishBean dishBean;

    public DishGoodsMatcher(OrderDishBean dishBean) {
        this.dishBean = dishBean;
    }

    @Override
    public boolean compare(Object o) {
        return OrderDishFilter.isSkuMatch(dishBean, (OrderGoods) o);
    }
}
