/*
 * A subclass supplies the debounced title-click handling and also receives the new diner count.
 */
package com.sankuai.erp.waiter.ng.dish.menu;

import com.sankuai.erp.waiter.widget.ThrottledClickListener;

/**
 * 点菜页标题的点击监听：修改就餐人数后，新人数由 DishMenuIntegerAction 交回给它。
 */
public abstract class DishMvpActivityCallback extends ThrottledClickListener {

    public abstract void onDiningCountChanged(Integer count);
}
