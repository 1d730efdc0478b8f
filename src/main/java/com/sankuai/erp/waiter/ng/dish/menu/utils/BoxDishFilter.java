/*
 * Adapts DishBoxUtils.isBox to CollectionUtils2.Matcher2, so collection helpers can pick out box
 * entries. isPacked passes the shared BOX_FILTER instance to findFirst over a dish's direct
 * children. compare first offers the call to the Robust patch hook and then runs its own test.
 */
package com.sankuai.erp.waiter.ng.dish.menu.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;

public final class BoxDishFilter implements CollectionUtils2.Matcher2 {

    public static ChangeQuickRedirect patchRedirect;

    /**
     * Holds no state, so this single instance can be shared by every caller.
     */
    public static final CollectionUtils2.Matcher2 BOX_FILTER = new BoxDishFilter();

    @Override
    public boolean compare(Object object) {
        if (PatchProxy.isSupport(new Object[]{object}, this, patchRedirect, false, "8ec85a62dccbc8fd3ec43c3978bd4ff5", 4611686018427387904L, new Class[]{Object.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{object}, this, patchRedirect, false, "8ec85a62dccbc8fd3ec43c3978bd4ff5", new Class[]{Object.class}, Boolean.TYPE)).booleanValue();
        }
        // The cast throws ClassCastException for any element that is not an OrderDishBean, so only
        // lists of order dishes may be filtered with this matcher.
        return DishBoxUtils.isBox((OrderDishBean) object);
    }
}
