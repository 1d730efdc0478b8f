/*
 * Builds a Matcher2 from one string captured at construction and compares it with each candidate
 * OrderGoods through OrderUtil2. A patch reported by PatchProxy replaces the comparison for every
 * call.
 */
package com.sankuai.erp.waiter.ng.order;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;

/**
 * Matches OrderGoods by code: the stored string, though called name, goes to
 * OrderUtil2.isSameNo.
 */
public final class OrderGoodsCodeMatcher implements CollectionUtils2.Matcher2 {

    public static ChangeQuickRedirect patchRedirect;
    /**
     * Never reassigned; a null string is stored as is and handed to isSameNo on each call.
     */
    private final String name;

    public OrderGoodsCodeMatcher(final String name) {
        this.name = name;
    }

    @Override
    public boolean compare(final Object goods) {
        if (PatchProxy.isSupport(new Object[]{goods}, this, patchRedirect, false, "9ee1a9a9f3691c25d5485031fccb330f", 4611686018427387904L, new Class[]{Object.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{goods}, this, patchRedirect, false, "9ee1a9a9f3691c25d5485031fccb330f", new Class[]{Object.class}, Boolean.TYPE);
        } else {
            // Candidates that are not OrderGoods make the cast throw ClassCastException.
            return OrderUtil2.isSameNo(this.name, (OrderGoods) goods);
        }
    }
}
