/*
 * Holds one shared, stateless Matcher2 that accepts an OrderGoods when OrderUtil2.hasNoQuantity
 * returns true for it. INSTANCE is created once in the static block and can be reused by any
 * CollectionUtils2 matching call.
 */
package com.sankuai.erp.waiter.ng.order;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;

public final class NotComboGoodsPredicate implements CollectionUtils2.Matcher2 {

    public static ChangeQuickRedirect patchRedirect;
    public static final CollectionUtils2.Matcher2 INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "67e7e5909e14aa7e3e7513b205b8d38a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "67e7e5909e14aa7e3e7513b205b8d38a", new Class[0], Void.TYPE);
            INSTANCE = null;
        } else {
            INSTANCE = new NotComboGoodsPredicate();
        }
    }

    @Override
    public boolean compare(Object goods) {
        if (PatchProxy.isSupport(new Object[]{goods}, this, patchRedirect, false, "ffded5312cc183f0900302f7503e1a91", 4611686018427387904L, new Class[]{Object.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{goods}, this, patchRedirect, false, "ffded5312cc183f0900302f7503e1a91", new Class[]{Object.class}, Boolean.TYPE);
        } else {
            // The argument is cast to OrderGoods, so any other type throws ClassCastException. The
            // result is exactly what hasNoQuantity returns for that goods.
            return OrderUtil2.hasNoQuantity((OrderGoods) goods);
        }
    }
}
