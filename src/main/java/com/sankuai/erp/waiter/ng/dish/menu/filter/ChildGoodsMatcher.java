/*
 * Predicate bound to one order goods that accepts another OrderGoods whose no equals the bound
 * goods' parentNo, so scanning a goods list with it finds that goods' parent.
 */
package com.sankuai.erp.waiter.ng.dish.menu.filter;

import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2.Matcher2;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;

/**
 * 筛选 订单中的商品配置 与传入的商品的父商品一致
 * 只有当子商品与所有 商品的父商品都不一致的时候才需要 清空之前的订单数据
 */
public final class ChildGoodsMatcher implements Matcher2 {
    private final OrderGoods goods;

    public ChildGoodsMatcher(OrderGoods goods) {
        this.goods = goods;
    }

    @Override
    public boolean compare(Object o) {
        return OrderDishFilter.isChildGoods(goods, (OrderGoods) o);
    }
}
