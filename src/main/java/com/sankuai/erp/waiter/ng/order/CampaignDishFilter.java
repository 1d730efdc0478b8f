/*
 * Adapts a static OrderActivity check to the Matcher2 interface. It binds one OrderDishBean at
 * construction so that dish can be compared with each candidate. When PatchProxy reports a patch,
 * the patched code replaces the check.
 */
package com.sankuai.erp.waiter.ng.order;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;

public final class CampaignDishFilter implements CollectionUtils2.Matcher2 {

    public static ChangeQuickRedirect patchRedirect;
    /**
     * The dish that every candidate is compared with; it is set once and never reassigned.
     */
    private final OrderDishBean dish;

    public CampaignDishFilter(final OrderDishBean dish) {
        this.dish = dish;
    }

    @Override
    public boolean compare(final Object o) {
        if (PatchProxy.isSupport(new Object[]{o}, this, patchRedirect, false, "381adefa8488ec55243e8621ee2a4ca0", 4611686018427387904L, new Class[]{Object.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{o}, this, patchRedirect, false, "381adefa8488ec55243e8621ee2a4ca0", new Class[]{Object.class}, Boolean.TYPE);
        } else {
            // Candidates must be OrderDishBean, or the cast throws ClassCastException before the
            // activity method runs.
            return OrderActivity._lambda$showCampaignInValidDialog$54$OrderActivity(this.dish, (OrderDishBean) o);
        }
    }
}
