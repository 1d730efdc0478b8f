/*
 * Predicate bound to one order goods that accepts a menu dish matching it by spuId, by skuId, or
 * by a contained skuId; addNewDishes uses it to find each goods' menu dish.
 */
package com.sankuai.erp.waiter.ng.dish.menu.filter;

import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2.Matcher2;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;

/**
 * OrderGoods 与当前菜品信息的过滤器谓语，返回是否一致
 */
public final class GoodsDishMatcher implements Matcher2 {
    private final OrderGoods goods;

    public GoodsDishMatcher(OrderGoods goods) {
        this.goods = goods;
    }

    @Override
    public boolean compare(Object o) {
        return OrderDishFilter.matchesGoods(goods, (OrderDishBean) o);
    }
}
