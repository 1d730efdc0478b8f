/*
 * A CollectionUtils2 matcher that accepts an item when CampaignDishChooseFragment.isSingleDish
 * reports it as a single dish; callers share the one instance held in INSTANCE.
 */
package com.sankuai.erp.waiter.ng.campaign;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;

public final class CampaignDishFilter implements CollectionUtils2.Matcher2 {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Created once in the static block below, and left null if the PatchProxy check there returns
     * true.
     */
    public static CollectionUtils2.Matcher2 INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "b377eb2a3f6f5b28c8bc1144db54ce18", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "b377eb2a3f6f5b28c8bc1144db54ce18", new Class[0], Void.TYPE);
        } else {
            INSTANCE = new CampaignDishFilter();
        }
    }

    /**
     * Each item is cast to OrderDishBean, so a collection holding any other type throws
     * ClassCastException here; the accept decision is left entirely to isSingleDish.
     */
    @Override
    public boolean compare(Object item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "6f360c80f76f4e9af4196e054ed2548d", 4611686018427387904L, new Class[]{Object.class}, Boolean.TYPE)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, "6f360c80f76f4e9af4196e054ed2548d", new Class[]{Object.class}, Boolean.TYPE);
        }
        return CampaignDishChooseFragment.isSingleDish((OrderDishBean) item);
    }
}
