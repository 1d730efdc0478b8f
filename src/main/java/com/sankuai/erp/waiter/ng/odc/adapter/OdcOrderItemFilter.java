/*
 * Adapts OdcOrderAdapter.isRecent to CollectionUtils2.Matcher2 for use by OdcOrderAdapter.clear;
 * the cast requires every element to be an OdcOrderItem.
 */
package com.sankuai.erp.waiter.ng.odc.adapter;

import com.sankuai.erp.waiter.ng.odc.bean.OdcOrderItem;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;

public final class OdcOrderItemFilter implements CollectionUtils2.Matcher2 {

    public static final CollectionUtils2.Matcher2 INSTANCE = new OdcOrderItemFilter();

    @Override
    public boolean compare(Object obj) {
        return OdcOrderAdapter.isRecent((OdcOrderItem) obj);
    }
}
