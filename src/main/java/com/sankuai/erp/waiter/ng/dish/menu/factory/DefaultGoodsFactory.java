/*
 * Fallback factory for dishes whose extra matches none of the known menu types; both create
 * methods return a bare new OrderGoods. Neither dish nor keepFlag is read, and newBaseGoods is not
 * called. The record therefore has no generated number, creator, category or pack setting.
 */
package com.sankuai.erp.waiter.ng.dish.menu.factory;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;

public class DefaultGoodsFactory extends GoodsFactory {
    public static ChangeQuickRedirect patchRedirect;

    public DefaultGoodsFactory() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "7267ec196b78566b4005e584ad18b44c", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "7267ec196b78566b4005e584ad18b44c", new Class[0], void.class);
        }
    }

    @Override
    public OrderGoods create() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "720ba460e3afc94b135e57e6c08518f4", 4611686018427387904L, new Class[0], OrderGoods.class)) {
            return (OrderGoods) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "720ba460e3afc94b135e57e6c08518f4", new Class[0], OrderGoods.class);
        }
        return create(false);
    }

    @Override
    public OrderGoods create(boolean keepFlag) {
        if (PatchProxy.isSupport(new Object[]{new Byte(keepFlag ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "b516457ef853a5d49a7b566169b85286", 4611686018427387904L, new Class[]{boolean.class}, OrderGoods.class)) {
            return (OrderGoods) PatchProxy.accessDispatch(new Object[]{new Byte(keepFlag ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "b516457ef853a5d49a7b566169b85286", new Class[]{boolean.class}, OrderGoods.class);
        }
        // Each call returns a new object, even with keepFlag false, unlike ComboGoodsFactory and
        // ComboSkuGoodsFactory, which return dish.dish when it exists.
        return new OrderGoods();
    }

}
