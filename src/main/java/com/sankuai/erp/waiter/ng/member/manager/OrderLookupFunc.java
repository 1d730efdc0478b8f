/*
 * Binds a MemberPayRepository and an Order at construction. For each value received, it returns
 * what that repository's logoutWithVersion gives for the order and the value cast to Integer.
 */
package com.sankuai.erp.waiter.ng.member.manager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.sjst.rms.ls.order.bo.Order;

import rx.functions.Func1;

/**
 * 把订单和 Integer 结果交给 MemberPayRepository 处理的函数
 */
public final class  OrderLookupFunc implements Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final MemberPayRepository manager;
    private final Order order;

    public OrderLookupFunc(MemberPayRepository manager, Order order) {
        super();
        this.manager = manager;
        this.order = order;
    }

    @Override
    public Object call(Object value) {
        if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, "53c182561df491f7a6a37cd01af5f949", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{value}, this, changeQuickRedirect, false, "53c182561df491f7a6a37cd01af5f949", new Class[]{Object.class}, Object.class);
        }
        // A null value passes the Integer cast and reaches logoutWithVersion as null, while a
        // non-Integer value throws ClassCastException.
        return this.manager.logoutWithVersion(this.order, (Integer) value);
    }

}
