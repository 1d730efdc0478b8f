/*
 * Adapts CalculateResult2.matchDiscount as one shared, stateless matcher; each element passed must
 * be an OrderDiscount, or the cast throws.
 */
package com.sankuai.erp.waiter.ng.calculate;

import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.sjst.rms.ls.order.bo.OrderDiscount;

public final class DiscountFilter implements CollectionUtils2.Matcher2 {
    public static final CollectionUtils2.Matcher2 INSTANCE = new DiscountFilter();

    @Override
    public boolean compare(Object o) {
        return CalculateResult2.matchDiscount((OrderDiscount) o);
    }
}
