/*
 * Stateless matcher shared through one static instance that selects order discounts in storage
 * status for OrderDiscountCleanupFactory; compare casts its argument to OrderDiscount, so other
 * element types throw ClassCastException.
 */
package com.sankuai.erp.waiter.ng.dish.menu.factory;

import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.sjst.rms.ls.order.bo.OrderDiscount;

public final class StorageDiscountFilter implements CollectionUtils2.Matcher2 {
    public static final CollectionUtils2.Matcher2 storageDiscountFilter;

    static {
        storageDiscountFilter = new StorageDiscountFilter();
    }

    @Override
    public boolean compare(Object o) {
        return OrderDiscountCleanupFactory.isStorageDiscount((OrderDiscount) o);
    }


}
