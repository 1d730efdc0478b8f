/*
 * Matches String items by whether they appear in the list given at construction, as judged by
 * CampaignDiscountHandler.containsNo.
 */
package com.sankuai.erp.waiter.ng.campaign.factory;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;

import java.util.List;

/**
 * 字符串列表匹配
 *
 */
public final class StringListMatcher implements CollectionUtils2.Matcher2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * This raw List is kept by reference and not copied, so changes the caller makes to it are
     * seen by later compare calls.
     */
    private final List items;

    public StringListMatcher(List items) {
        this.items = items;
    }

    @Override
    public boolean compare(Object item) {
        // Bypassed in favour of accessDispatch when isSupport is true.
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "5ff0884693811f5f6765d55a6d10ee24",
                4611686018427387904L, new Class[]{Object.class}, boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false,
                    "5ff0884693811f5f6765d55a6d10ee24", new Class[]{Object.class}, boolean.class);
        }
        // An item that is not a String throws ClassCastException.
        return CampaignDiscountHandler.containsNo(items, (String) item);
    }
}
