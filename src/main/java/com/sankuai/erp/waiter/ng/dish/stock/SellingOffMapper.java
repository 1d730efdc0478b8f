/*
 * Acts as an Rx Func1 step that passes each upstream value, cast to Boolean, to
 * SellingOffManager.handleSellingOffResult together with the DishCart fixed at construction, and
 * emits whatever the manager returns.
 */
package com.sankuai.erp.waiter.ng.dish.stock;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.dish.menu.data.DishCart;

import rx.functions.Func1;

public final class SellingOffMapper implements Func1<Object, Object> {
    public static ChangeQuickRedirect patchRedirect;
    private final SellingOffManager manager;
    private final DishCart menuData;

    public SellingOffMapper(SellingOffManager manager, DishCart menuData) {
        this.manager = manager;
        this.menuData = menuData;
    }

    @Override
    public Object call(Object o) {
        if (PatchProxy.isSupport(new Object[]{o}, this, patchRedirect, false, "bfe82c782e0674ce408c82fd70018325", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return (Object) PatchProxy.accessDispatch(new Object[]{o}, this, patchRedirect, false, "bfe82c782e0674ce408c82fd70018325", new Class[]{Object.class}, Object.class);
        }
        // The upstream value must be a Boolean or null; any other type throws ClassCastException
        // before the manager is called.
        return manager.handleSellingOffResult(menuData, (Boolean) o);
    }
}
