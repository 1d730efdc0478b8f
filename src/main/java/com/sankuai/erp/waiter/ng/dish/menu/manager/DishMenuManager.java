/*
 * Only forwards to DishCart.getInstance, so both calls return the same object.
 */
package com.sankuai.erp.waiter.ng.dish.menu.manager;

/**
 * 点菜菜单与当前订单的管理者：菜单（SPU/SKU 查找、展示的菜品）与订单都在 DishCart 单例里，getInstance 返回它。
 */
public final class DishMenuManager {

    private DishMenuManager() {
    }

    public static DishCart getInstance() {
        return DishCart.getInstance();
    }
}
