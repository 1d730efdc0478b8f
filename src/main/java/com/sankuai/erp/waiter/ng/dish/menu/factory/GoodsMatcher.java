/*
 * Adapts OrderCartFactory.isSameGoods to the CollectionUtils2.Matcher2 interface, so that a cart
 * dish can be found among order goods by goods number, as syncDishes does with findFirst.
 */
package com.sankuai.erp.waiter.ng.dish.menu.factory;

import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;

public final class GoodsMatcher implements CollectionUtils2.Matcher2 {

    private final OrderDishBean bean;

    public GoodsMatcher(OrderDishBean bean) {
        this.bean = bean;
    }

    @Override
    public boolean compare(Object obj) {
        return OrderCartFactory.isSameGoods(bean, (OrderGoods) obj);
    }
}
