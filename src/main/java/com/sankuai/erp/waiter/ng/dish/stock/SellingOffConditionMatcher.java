/*
 * Turns a SellingOffRequest into a Matcher2 predicate: each compared element is checked against
 * the request by SellingOffManager.matchRequest, letting collection filters pick the dishes a
 * sell-off request applies to.
 */
package com.sankuai.erp.waiter.ng.dish.stock;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;

public final class SellingOffConditionMatcher implements CollectionUtils2.Matcher2 {
    public static ChangeQuickRedirect patchRedirect;
    private final SellingOffRequest condition;

    public SellingOffConditionMatcher(final SellingOffRequest condition) {
        this.condition = condition;
    }

    @Override
    public boolean compare(Object o) {
        if (PatchProxy.isSupport(new Object[]{o}, this, patchRedirect, false, "131e33f78186098c83d3ae1a5f6ad84c", 4611686018427387904L, new Class[]{Object.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{o}, this, patchRedirect, false, "131e33f78186098c83d3ae1a5f6ad84c", new Class[]{Object.class}, Boolean.TYPE)).booleanValue();
        }
        // The element is cast without a type check, so anything that is not an OrderDishBean
        // throws ClassCastException.
        return SellingOffManager.matchRequest(condition, (OrderDishBean) o);
    }
}
