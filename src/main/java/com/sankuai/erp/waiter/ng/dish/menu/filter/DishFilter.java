package com.sankuai.erp.waiter.ng.dish.menu.filter;

import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;

import java.util.List;

/**
 * 代表了一个抽象的过滤器
 */
public interface DishFilter {
    /**
     * 执行过滤操作，这些操作中包含删除动作，所以会直接影响输入的参数
     * @param inputList 待过滤的原始数据，应该是菜品栏目 还未过滤的
     */
    void filter(List<OrderDishBean> inputList) ;
}
