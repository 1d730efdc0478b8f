/*
 * Builds a Matcher2 around a string set once at construction and checks it against each candidate
 * OrderGoods. It mirrors the code matcher, except that the comparison goes through
 * OrderUtil2.isSameNo2 instead of isSameNo.
 */
package com.sankuai.erp.waiter.ng.order;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;

/**
 * Matches OrderGoods against the string fixed at construction, using
 * OrderUtil2.isSameNo2.
 */
public final class OrderGoodsNameMatcher implements CollectionUtils2.Matcher2 {

    public static ChangeQuickRedirect patchRedirect;
    private final String name;

    public OrderGoodsNameMatcher(final String name) {
        this.name = name;
    }

    @Override
    public boolean compare(final Object goods) {
        if (PatchProxy.isSupport(new Object[]{goods}, this, patchRedirect, false, "a17224bd627dfd5414969fe302fd2164", 4611686018427387904L, new Class[]{Object.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{goods}, this, patchRedirect, false, "a17224bd627dfd5414969fe302fd2164", new Class[]{Object.class}, Boolean.TYPE);
        } else {
            // The string comes first and the candidate second. A candidate of another type makes
            // the cast throw, while a null candidate is passed on.
            return OrderUtil2.isSameNo2(this.name, (OrderGoods) goods);
        }
    }
}
