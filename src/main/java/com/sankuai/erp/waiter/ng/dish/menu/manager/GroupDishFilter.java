/*
 * Stateless Matcher2 that accepts only OrderDishBean items whose isGroup returns true; the shared
 * INSTANCE can be reused because it holds no fields.
 */
package com.sankuai.erp.waiter.ng.dish.menu.manager;

import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;

public final class GroupDishFilter implements CollectionUtils2.Matcher2 {
    @Override
    public boolean compare(Object data) {
        return ((OrderDishBean) data).isGroup();
    }

    public static final CollectionUtils2.Matcher2 INSTANCE = new GroupDishFilter();

}
